/*
 * Checks the battery saver's mode list. There are three built-in modes, and choosing one applies
 * its settings to the system and is remembered. Added and edited modes survive a restart, and
 * deletes shift the remembered choice. The add dialog's values cycle in a fixed order. Reopening
 * through open() is how each test sees what was stored rather than what is in memory.
 */
package melnerex.freeappsltd.faster.booster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import chuwxntc.helpers.PreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import melnerex.freeappsltd.faster.booster.activities.BatterySaverActivity;
import melnerex.freeappsltd.faster.booster.models.ModeBatteryModel;

@RunWith(RobolectricTestRunner.class)
public class ModeFragmentTest {
    private BatterySaverActivity activity;

    /**
     * Opens the battery saver anew, as after a restart.
     */
    private ListView open() {
        // A new activity each time, so anything it shows must come from storage.
        activity = Robolectric.buildActivity(BatterySaverActivity.class).setup().get();
        return (ListView) activity.findViewById(R.id.lvMode);
    }

    private ModeBatteryModel mode(ListView list, int position) {
        // Throws ClassCastException if an item is not a ModeBatteryModel.
        return (ModeBatteryModel) list.getAdapter().getItem(position);
    }

    private String dialogText(int id) {
        return ((TextView) Ui.inDialog(activity, id)).getText().toString();
    }

    private void tap(int id, int times) {
        for (int i = 0; i < times; i++) {
            Ui.click(Ui.inDialog(activity, id));
        }
    }

    private void choose(ListView list, int position) {
        // The position doubles as the row id.
        list.performItemClick(null, position, position);
        // btChoice is in the dialog that the item click opens.
        Ui.click(Ui.inDialog(activity, R.id.btChoice));
    }

    /**
     * Adds a mode named name through the floating button, with sleep tapped once (30 SEC).
     */
    private void add(ListView list, String name) {
        Ui.click(activity.findViewById(R.id.ivFloat));
        ((EditText) Ui.inDialog(activity, R.id.etModeName)).setText(name);
        // Sleep starts at 15 SEC, so one step gives 30 SEC, stored as SEC_30.
        tap(R.id.llSleepTimeoutAdd, 1);
        Ui.click(Ui.inDialog(activity, R.id.btAdd));
    }

    @Test
    public void choosingModeAppliesItsSettingsAndIsRemembered() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Each setting starts opposite to what Balance sets, so every assertion shows a change.
        wifi.setWifiEnabled(true);
        ContentResolver.setMasterSyncAutomatically(true);
        BluetoothAdapter.getDefaultAdapter().enable();
        audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);

        ListView list = open();
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("Balance", mode(list, 1).modeName);
        choose(list, 1);
        // Mobile data is the one radio Balance turns on, so it marks the mode as applied.
        Ui.waitFor(telephony::isDataEnabled);
        ContentResolver resolver = context.getContentResolver();
        // 15000 ms is a 15-second screen timeout.
        assertEquals(15000, Settings.System.getInt(resolver, Settings.System.SCREEN_OFF_TIMEOUT));
        assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL, Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE));
        assertEquals(25, Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS));
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());
        assertFalse(wifi.isWifiEnabled());
        assertFalse(ContentResolver.getMasterSyncAutomatically());
        assertFalse(BluetoothAdapter.getDefaultAdapter().isEnabled());

        // Each open() reads the checked flag back from storage: Balance is checked and Long is
        // not.
        assertTrue(mode(open(), 1).isChecked);
        assertFalse(mode(open(), 0).isChecked);
    }

    @Test
    public void addedModeIsKeptAcrossRestarts() {
        ListView list = open();
        add(list, "Night");
        // Built-ins sit at 0 to 2, so the added mode is at 3.
        assertEquals(4, list.getAdapter().getCount());

        ModeBatteryModel night = mode(open(), 3);
        assertEquals("Night", night.modeName);
        assertEquals("SEC_30", night.sleepMode.name());
    }

    @Test
    public void editedModeIsKeptAcrossRestarts() {
        ListView list = open();
        add(list, "Night");
        list.performItemClick(null, 3, 3);
        // ivEdit switches the dialog to edit mode: the button reads EDIT and the fields hold the
        // mode's values.
        Ui.click(Ui.inDialog(activity, R.id.ivEdit));
        assertEquals("EDIT", dialogText(R.id.btAdd));
        assertEquals("30 SEC", dialogText(R.id.tvSleepTimeoutAdd));
        ((EditText) Ui.inDialog(activity, R.id.etModeName)).setText("Work");
        // Wi-Fi is OFF in the saved mode, so one step makes it ON.
        tap(R.id.llWifiAdd, 1);
        assertEquals("ON", dialogText(R.id.tvWifi));
        Ui.click(Ui.inDialog(activity, R.id.btAdd));

        list = open();
        // Still four, because editing replaces the mode in place.
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("Work", mode(list, 3).modeName);
        assertTrue(mode(list, 3).isWifi);
    }

    @Test
    public void deletingModeRecomputesTheRememberedChoice() {
        ListView list = open();
        add(list, "Night");
        add(list, "Work");
        choose(list, 4);
        // CBA holds the chosen position, here 4 for Work.
        assertEquals(4, PreferenceHelper.getInt(activity, "CBA", -1));
        // Built-in rows hide their delete button; a null convertView makes getView build a fresh
        // row.
        assertEquals(View.GONE, list.getAdapter().getView(0, null, list).findViewById(R.id.ivDelete).getVisibility());

        // Deleting Night at 3 moves Work from 4 to 3, and the remembered position follows.
        Ui.click(list.getAdapter().getView(3, null, list).findViewById(R.id.ivDelete));
        assertEquals(3, PreferenceHelper.getInt(activity, "CBA", -1));
        // Position 3 is now Work itself, so deleting it clears the choice to -1.
        Ui.click(list.getAdapter().getView(3, null, list).findViewById(R.id.ivDelete));
        assertEquals(-1, PreferenceHelper.getInt(activity, "CBA", -1));
        assertEquals(3, open().getAdapter().getCount());
    }

    @Test
    public void dialogValuesCycleAndWrapAround() {
        open();
        Ui.click(activity.findViewById(R.id.ivFloat));
        // Seven steps through six values: the last wraps back to the start, 15 SEC.
        String[] sleep = {"30 SEC", "1 MIN", "2 MIN", "5 MIN", "10 MIN", "30 MIN", "15 SEC"};
        for (String expected : sleep) {
            tap(R.id.tvSleepTimeoutAdd, 1);
            assertEquals(expected, dialogText(R.id.tvSleepTimeoutAdd));
        }
        // Brightness starts at 10%, passes AUTOMATIC and wraps back.
        String[] brightness = {"20%", "30%", "40%", "50%", "100%", "AUTOMATIC", "10%"};
        for (String expected : brightness) {
            tap(R.id.llBrightnessAdd, 1);
            assertEquals(expected, dialogText(R.id.tvBrightnessAdd));
        }
        // Three values starting from Normal, so three steps return to it.
        String[] ring = {"Vibrate", "Mute", "Normal"};
        for (String expected : ring) {
            tap(R.id.llRingModeAdd, 1);
            assertEquals(expected, dialogText(R.id.tvRingMode));
        }
        // Two steps bring Bluetooth back to OFF.
        tap(R.id.llBluetouthAdd, 2);
        assertEquals("OFF", dialogText(R.id.tvBluetooth));
        Ui.click(Ui.inDialog(activity, R.id.btCancel));
        // Cancel adds nothing, so the list still has three modes.
        assertEquals(3, ((ListView) activity.findViewById(R.id.lvMode)).getAdapter().getCount());
    }
}
