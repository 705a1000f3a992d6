/*
 * Checks MainActivity's booster and battery pages. Battery broadcasts drive the status, level,
 * temperature and voltage shown. Taps on the ring turn Wi-Fi, sync, Bluetooth and mobile data off
 * and back on. The quick toggles either open a settings screen or flip a system setting. Each test
 * starts from a freshly set-up activity.
 */
package melnerex.freeappsltd.faster.booster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.github.lzyzsd.circleprogress.DonutProgress;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import melnerex.freeappsltd.faster.booster.activities.BatteryTipActivity;

@RunWith(RobolectricTestRunner.class)
public class BoosterFragmentTest {
    private MainActivity activity;
    private ContentResolver resolver;

    @Before
    public void setUp() {
        // setup() runs create, start and resume, so the pager's fragments and their views exist
        // before any lookup.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        resolver = activity.getContentResolver();
    }

    /**
     * Level, temperature and voltage are fixed. Temperature 312 is in tenths of a degree and
     * voltage 4187 in millivolts, as BatteryManager defines them.
     */
    private void battery(int plugged) {
        activity.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_PLUGGED, plugged)
                .putExtra(BatteryManager.EXTRA_LEVEL, 57)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 312)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 4187));
        // Runs the queued receiver call before the caller's assertions read the views.
        ShadowLooper.idleMainLooper();
    }

    private String text(int id) {
        // Throws if the id is absent or the view is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void chargeStatusFollowsTheBatteryBroadcast() {
        battery(BatteryManager.BATTERY_PLUGGED_AC);
        assertEquals("AC charging", text(R.id.tvStatusBattery));
        battery(BatteryManager.BATTERY_PLUGGED_USB);
        assertEquals("USB charging", text(R.id.tvStatusBattery));
        // Only AC and USB get their own text; wireless is expected to read as not charging.
        battery(BatteryManager.BATTERY_PLUGGED_WIRELESS);
        assertEquals("Not charging", text(R.id.tvStatusBattery));
    }

    @Test
    public void batteryPageShowsLevelTemperatureVoltageAndOpensTips() {
        // 0 means no power source is plugged in.
        battery(0);
        assertEquals(57, ((ArcProgress) activity.findViewById(R.id.arcProgress)).getProgress());
        // 312 tenths gives 31.2.
        assertEquals("31.2*C", text(R.id.tvTemperature));
        // 4187 mV is 4.187 V, shown to two places as 4.19.
        assertEquals("4.19V", text(R.id.tvVoltage));

        Ui.click(activity.findViewById(R.id.llTip));
        // getNextStartedActivity removes the oldest recorded start from the shadow's queue.
        assertEquals(BatteryTipActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void boostTurnsRadiosOffAndSecondTapRestoresThem() throws Exception {
        WifiManager wifi = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        TelephonyManager telephony = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        // Every radio starts on, so each assertion below shows a change.
        wifi.setWifiEnabled(true);
        ContentResolver.setMasterSyncAutomatically(true);
        bluetooth.enable();
        telephony.setDataEnabled(true);
        DonutProgress ring = (DonutProgress) activity.findViewById(R.id.donut_progress);

        Ui.click(ring);
        // Both conditions matter, because the next test finds the ring clickable while progress is
        // still below 100.
        Ui.waitFor(() -> ring.getProgress() == 100 && ring.isClickable());
        assertFalse(wifi.isWifiEnabled());
        assertFalse(ContentResolver.getMasterSyncAutomatically());
        assertFalse(bluetooth.isEnabled());
        assertFalse(telephony.isDataEnabled());

        // A second tap after a finished boost restores the radios; mobile data is not checked
        // after the restore.
        Ui.click(ring);
        Ui.waitFor(() -> ring.getProgress() == 0 && ring.isClickable());
        assertTrue(wifi.isWifiEnabled());
        assertTrue(ContentResolver.getMasterSyncAutomatically());
        assertTrue(bluetooth.isEnabled());
    }

    @Test
    public void stopTapWhileRingClimbsLeavesItAtZero() throws Exception {
        DonutProgress ring = (DonutProgress) activity.findViewById(R.id.donut_progress);
        Ui.click(ring);
        Ui.waitFor(ring::isClickable);
        // The ring is clickable again in the middle of its climb, so the second tap acts as stop.
        assertTrue(ring.getProgress() < 100);

        Ui.click(ring);
        Ui.waitFor(ring::isClickable);
        // Stopping resets the ring to 0 rather than leaving it where it stood.
        assertEquals(0, ring.getProgress());
    }

    @Test
    public void quickTogglesOpenSettingsOrToggleThem() throws Exception {
        // GPS and airplane mode open settings screens instead of being toggled.
        Ui.click(activity.findViewById(R.id.llGPS));
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        Ui.click(activity.findViewById(R.id.llAirplane));
        assertEquals(Settings.ACTION_AIRPLANE_MODE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        // Rotation is set to 0 first, so the taps are expected to go 0 to 1 and then back to 0.
        Settings.System.putInt(resolver, Settings.System.ACCELEROMETER_ROTATION, 0);
        Ui.click(activity.findViewById(R.id.llRotate));
        assertEquals(1, Settings.System.getInt(resolver, Settings.System.ACCELEROMETER_ROTATION));
        assertEquals("AUTO ROTATE", text(R.id.tvRotate));
        Ui.click(activity.findViewById(R.id.llRotate));
        assertEquals(0, Settings.System.getInt(resolver, Settings.System.ACCELEROMETER_ROTATION));
        assertEquals("ROTATE LOCKED", text(R.id.tvRotate));

        // From manual, the first tap selects automatic and the second returns to manual.
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
        Ui.click(activity.findViewById(R.id.llBrightness));
        assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC, Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE));
        Ui.click(activity.findViewById(R.id.llBrightness));
        assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL, Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE));
        // The return to manual also writes brightness 1.
        assertEquals(1, Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS));
    }
}
