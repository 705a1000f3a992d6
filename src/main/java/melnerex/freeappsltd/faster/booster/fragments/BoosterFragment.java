/*
 * Runs a battery-boost screen: a ring progress view that starts or stops a boost, a charge status
 * readout, and toggles or shortcuts for GPS, airplane mode, brightness, rotation, a battery saver
 * and a store page. Tapping the ring runs ProcessBatteryCharging on the thread pool. That task
 * records the Wi-Fi, auto-sync and Bluetooth state in phoneState, switches them off, asks
 * NetworkHelper to disable mobile data and animates the ring. The next tap, or stop(), runs
 * ProcessStopCharging, which restores the recorded state and resets the ring. isRunning decides
 * which task a tap starts, and iProgress is shared between the background tasks and the
 * main-thread runnables.
 */
package melnerex.freeappsltd.faster.booster.fragments;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import chuwxntc.hardware.WifiSetting;
import chuwxntc.helpers.NetworkHelper;
import chuwxntc.helpers.SystemHelper;
import chuwxntc.helpers.UIHelper;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.google.android.gms.ads.AdListener;

import java.util.Random;

import melnerex.freeappsltd.faster.booster.DataSingletonHelper;
import melnerex.freeappsltd.faster.booster.MainActivity;
import melnerex.freeappsltd.faster.booster.R;
import melnerex.freeappsltd.faster.booster.models.PhoneState;

public class BoosterFragment extends Fragment {
    @InjectView(R.id.rlProcessExecute)
    RelativeLayout rlProcessExecute;
    @InjectView(R.id.llMainContent)
    LinearLayout llMainContent;
    @InjectView(R.id.donut_progress)
    DonutProgress donut_progress;

    WifiSetting wifiSetting;
    PhoneState phoneState;
    /**
     * Flipped on each ring tap after the matching task has been started. While it is true, the
     * next tap or a stop() call runs the restore task.
     */
    boolean isRunning;
    /**
     * Set by stop() so that the restore task's onPostExecute finishes the host activity.
     */
    boolean isKillApp;
    /**
     * getDefaultAdapter returns null on devices without Bluetooth. Every call on it sits inside a
     * try block whose catch ignores the resulting exception.
     */
    BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    /**
     * Marked volatile because doInBackground reads and writes it on a pool thread, while
     * setProcess runnables and the ring animation write it on the main thread.
     */
    volatile int iProgress;
    /**
     * The boost's self-posting ring animation; the restore task cancels it.
     */
    Runnable runnable;
    @InjectView(R.id.tvStatusBattery)
    TextView tvStatusBattery;
    @InjectView(R.id.ivStatusBattery)
    ImageView ivStatusBattery;

    @InjectView(R.id.ivGPS)
    ImageView ivGPS;
    @InjectView(R.id.ivAirplane)
    ImageView ivAirplane;
    @InjectView(R.id.ivBrightness)
    ImageView ivBrightness;
    @InjectView(R.id.ivRotate)
    ImageView ivRotate;
    @InjectView(R.id.ivBatterySaver)
    ImageView ivBatterySaver;
    MainActivity mainActivity;
    @InjectView(R.id.tvRotate)
    TextView tvRotate;

    /**
     * Receives the sticky battery broadcast, so it fires right after onResume registers it and
     * again on each battery change. It updates the charge label and icon, then copies level,
     * temperature and voltage into DataSingletonHelper. Missing extras read as 0, and any
     * exception is swallowed.
     */
    private BroadcastReceiver batteryInfoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // Also kept in the plugged field, so processBarClick can read the latest plug
                // source.
                plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
                switch (plugged) {
                    case BatteryManager.BATTERY_PLUGGED_AC:
                        tvStatusBattery.setText(getString(R.string.charge_status_ac_charge));
                        ivStatusBattery.setImageResource(R.mipmap.ic_ac_charging);
                        break;
                    case BatteryManager.BATTERY_PLUGGED_USB:
                        tvStatusBattery.setText(getString(R.string.charge_status_usb_charge));
                        ivStatusBattery.setImageResource(R.mipmap.ic_usb);
                        break;
                    // Any other value shows not charging: 0 when unplugged or when the extra is
                    // missing, and any source other than AC or USB.
                    default:
                        tvStatusBattery.setText(getString(R.string.charge_status_not_charge));
                        ivStatusBattery.setImageResource(R.mipmap.ic_not_charging);
                        break;

                }
                // The singleton's fields are written first and then passed to its setters, so both
                // hold the same value. These are raw battery extras; for example, temperature is
                // in tenths of a degree Celsius.
                DataSingletonHelper.getInstance().level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                DataSingletonHelper.getInstance().temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
                DataSingletonHelper.getInstance().voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
                DataSingletonHelper.getInstance().setBattery(DataSingletonHelper.getInstance().level);
                DataSingletonHelper.getInstance().setTemperature(DataSingletonHelper.getInstance().temperature);
                DataSingletonHelper.getInstance().setVoltage(DataSingletonHelper.getInstance().voltage);
            } catch (Exception e) {

            }
        }
    };
    int plugged;

    @OnClick(R.id.llGPS)
    public void processGPSClick(LinearLayout llGPS) {
        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    /**
     * With a loaded interstitial, the battery saver opens only after the ad is closed, and a new
     * ad is requested before it opens. Without a loaded ad, the battery saver opens at once.
     */
    @OnClick(R.id.ivBatterySaver)
    public void ivBatterySaverClick(View ivBatterySaver) {
        if (mainActivity.mInterstitialAd.isLoaded()) {
            mainActivity.mInterstitialAd.setAdListener(new AdListener() {
                public void onAdClosed() {
                    mainActivity.requestNewInterstitial();
                    mainActivity.openBS();
                }
            });
            mainActivity.mInterstitialAd.show();
        } else {
            mainActivity.openBS();
        }

    }
    @OnClick(R.id.ivStore)
    public void ivStoreClick(View ivStore) {
        mainActivity.openMarket();
    }
    @OnClick(R.id.llAirplane)
    public void processAirplaneClick(LinearLayout llAirplane) {
        startActivity(new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS));
    }

    /**
     * The label and colour show the state after the toggle. If rotation was on (1), it is written
     * as 0 and shown as ROTATE LOCKED in colorChoose. This matches what onResume shows for the
     * same setting.
     */
    @OnClick(R.id.llRotate)
    public void processRotationClick(LinearLayout llRotate) {
        if (Settings.System.getInt(getActivity().getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1) {
            ivRotate.setColorFilter(getResources().getColor(R.color.colorChoose));
            tvRotate.setText("ROTATE LOCKED");
            Settings.System.putInt(getActivity().getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
        } else {
            ivRotate.setColorFilter(getResources().getColor(R.color.gray_color_light));
            tvRotate.setText("AUTO ROTATE");
            Settings.System.putInt(getActivity().getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 1);
        }
    }

    /**
     * Toggles between automatic and manual brightness. Switching to manual also writes
     * SCREEN_BRIGHTNESS as 1 on its 0 to 255 scale, so the screen drops to near minimum. The icon
     * shows the new mode. If the mode setting is absent, the SettingNotFoundException is printed
     * and nothing changes.
     */
    @OnClick(R.id.llBrightness)
    public void processBrightnesClick(LinearLayout llBrightness) {
        try {
            int mode = Settings.System.getInt(getActivity().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE);
            if (mode == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
                ivBrightness.setImageResource(R.mipmap.ic_brightness_min);
                ivBrightness.setColorFilter(getResources().getColor(R.color.gray_color_light));
                Settings.System.putInt(getActivity().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
                        Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
                Settings.System.putInt(getActivity().getContentResolver(),
                        Settings.System.SCREEN_BRIGHTNESS, 1);
            } else {
                ivBrightness.setImageResource(R.mipmap.ic_brightness_auto);
                ivBrightness.setColorFilter(getResources().getColor(R.color.colorChoose));
                Settings.System.putInt(getActivity().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
                        Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
            }

        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Vibrates for 30 ms, starts the task opposite to the current state, then flips isRunning.
     * executeOnExecutor runs onPreExecute synchronously on this thread, so the ring is unclickable
     * before this method returns. A second tap is blocked until the task's onPostExecute.
     */
    @OnClick(R.id.donut_progress)
    public void processBarClick(DonutProgress donut_progress) {
        if (!isRunning && plugged != BatteryManager.BATTERY_PLUGGED_AC &&
                plugged != BatteryManager.BATTERY_PLUGGED_USB) {
        }

        ((Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(30);

        if (isRunning) {
            // Zeroed before the restore task starts; that task's onPreExecute removes the pending
            // ring animation within the same call, so the animation cannot run again with this
            // value.
            iProgress = 0;
            new ProcessStopCharging().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            new ProcessBatteryCharging().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }

        isRunning = !isRunning;
    }

    /**
     * Restores the saved state and, through isKillApp, finishes the activity once the restore is
     * done. It does nothing when no boost is running.
     */
    public void stop() {
        if (isRunning) {
            iProgress = 0;
            new ProcessStopCharging().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            Toast.makeText(getActivity(), "Fast Charging mode has stopped!!", Toast.LENGTH_LONG).show();
            isKillApp = true;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here because onCreate precedes onCreateView and any ring tap, so both tasks find
        // wifiSetting set.
        wifiSetting = new WifiSetting(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // This registration must be matched by the unregister in onPause. Unregistering a receiver
        // that is not registered throws IllegalArgumentException.
        getActivity().registerReceiver(this.batteryInfoReceiver,
                new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // The icons are refreshed here because settings may have changed while the fragment was
        // paused, for example on the location or airplane screens that the click handlers open.
        // colorChoose marks GPS or airplane mode as on, and gray marks it as off.
        final LocationManager manager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        boolean statusOfGPS = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean statusOfAir = SystemHelper.isAirplaneModeOn(getActivity());
        if (statusOfGPS) {
            ivGPS.setColorFilter(getResources().getColor(R.color.colorChoose));
        } else {
            ivGPS.setColorFilter(getResources().getColor(R.color.gray_color_light));
        }
        if (statusOfAir) {
            ivAirplane.setColorFilter(getResources().getColor(R.color.colorChoose));
        } else {
            ivAirplane.setColorFilter(getResources().getColor(R.color.gray_color_light));
        }
        try {
            int mode = Settings.System.getInt(getActivity().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE);
            if (mode == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
                ivBrightness.setImageResource(R.mipmap.ic_brightness_auto);
                ivBrightness.setColorFilter(getResources().getColor(R.color.colorChoose));
            } else {
                ivBrightness.setImageResource(R.mipmap.ic_brightness_min);
                ivBrightness.setColorFilter(getResources().getColor(R.color.gray_color_light));

            }

        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        // Rotation uses the opposite colours: auto-rotate shows gray and locked shows colorChoose,
        // matching processRotationClick.
        if (Settings.System.getInt(getActivity().getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1) {
            ivRotate.setColorFilter(getResources().getColor(R.color.gray_color_light));
            tvRotate.setText("AUTO ROTATE");

        } else {

            ivRotate.setColorFilter(getResources().getColor(R.color.colorChoose));
            tvRotate.setText("ROTATE LOCKED");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        getActivity().unregisterReceiver(this.batteryInfoReceiver);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_booster, container, false);
        // Views are injected before any of them is used below.
        ButterKnife.inject(this, view);
        try {
            // A host that is not a MainActivity leaves mainActivity null, because the cast's
            // exception is swallowed.
            mainActivity = (MainActivity) getActivity();
        } catch (Exception e) {
        }

        llMainContent.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Removed at once so the resize runs only on the first layout pass; the
                // requestLayout calls below would otherwise trigger it again.
                llMainContent.removeOnLayoutChangeListener(this);
                // The execute area becomes 40 percent of the main content's bottom coordinate. The
                // ring is a square of that size minus the value UIHelper.getPixel returns for 5.
                // For bottom 1000 and a returned 15, the area is 400 and the ring 385 by 385.
                // Multiplying before dividing keeps precision: bottom 999 gives 399, where
                // dividing first would give 360.
                int iHeight = bottom * 40 / 100;
                rlProcessExecute.getLayoutParams().height = iHeight;
                int iPaddingPixel = UIHelper.getPixel(getActivity(), 5);
                donut_progress.getLayoutParams().height = iHeight - iPaddingPixel;
                donut_progress.getLayoutParams().width = iHeight - iPaddingPixel;
                llMainContent.requestLayout();
                rlProcessExecute.requestLayout();
                donut_progress.requestLayout();
            }
        });
        // Stays gray until onResume recolours it from the actual GPS state.
        ivGPS.setColorFilter(getResources().getColor(R.color.gray_color));

        ivBatterySaver.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.promotion_animation));

        return view;
    }

    /**
     * Posts to the ring's message queue, so the progress and iProgress change on the main thread
     * after delay ms, even when called from doInBackground. A delay of 0 still defers the update
     * until the queue reaches it.
     */
    public void setProcess(final int value, int delay) {
        donut_progress.postDelayed(new Runnable() {
            @Override
            public void run() {
                donut_progress.setProgress(value);
                iProgress = value;
            }
        }, delay);

    }

    /**
     * Restore task: onPreExecute blocks taps and cancels the pending ring animation,
     * doInBackground reapplies the saved Wi-Fi, auto-sync and Bluetooth state, and onPostExecute
     * resets the ring to 0 and re-enables taps.
     */
    public class ProcessStopCharging extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            donut_progress.setClickable(false);
            donut_progress.removeCallbacks(runnable);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // If no boost has run yet, phoneState is null, the first access throws, and the catch
            // skips every restore step. Bluetooth is only re-enabled here, never disabled, since
            // the boost only ever turns it off.
            try {
                wifiSetting.setWifiState(phoneState.wifiEnable);
                ContentResolver.setMasterSyncAutomatically(phoneState.isAutoSync);
                if (phoneState.bluetoothEnable)
                    mBluetoothAdapter.enable();
            } catch (Exception ignored) {

            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                // finish() runs before the reset, and the reset is still posted to the ring.
                // Exceptions, such as getActivity returning null once the fragment is detached,
                // are ignored.
                if (isKillApp)
                    getActivity().finish();
                setProcess(0, 0);
                donut_progress.setClickable(true);
            } catch (Exception ignored) {

            }
        }
    }

    /**
     * Boost task: saves the current Wi-Fi, auto-sync and Bluetooth state into a new PhoneState,
     * switches them off along with mobile data, and starts the ring animation. Taps stay blocked
     * until onPostExecute.
     */
    public class ProcessBatteryCharging extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            donut_progress.setClickable(false);

        }

        @Override
        protected Void doInBackground(Void... voids) {
            iProgress = 0;
            // A new PhoneState replaces the old one on each boost, so a restore always uses the
            // state captured by the latest boost.
            phoneState = new PhoneState();
            // iProgress was just set to 0, so this posts progress 1. Later reads in this method see
            // whatever the posted runnables have applied so far.
            setProcess(iProgress + 1, 0);
            try {
                phoneState.wifiEnable = wifiSetting.isWifiEnabled();
                phoneState.isAutoSync = ContentResolver.getMasterSyncAutomatically();
                phoneState.bluetoothEnable = mBluetoothAdapter.isEnabled();
            } catch (Exception e) {

            }
            setProcess(iProgress + 1, 0);

            try {
                NetworkHelper.setMobileDataEnabled(getActivity(), false);
                // With iProgress at 1, this posts values 1 to 5 at delays of 10 to 50 ms. The bound
                // re-reads iProgress on each pass.
                for (int i = iProgress; i < iProgress + 5; i++) {
                    setProcess(i, i * 10);
                }
                wifiSetting.setWifiState(false);
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // If the loop's posts have been applied by now, iProgress is 5, so this posts 7.
                // After the next sleep, the later call then posts 11.
                setProcess(iProgress + 2, 0);
                ContentResolver.setMasterSyncAutomatically(false);
                if (mBluetoothAdapter.isEnabled())
                    mBluetoothAdapter.disable();
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                setProcess(iProgress + 4, 0);
            } catch (Exception ignored) {

            }

            // Each run adds 0 to 4, clamps the value to 100, shows it, adds 1 and reposts itself
            // after 0 to 199 ms. It stops after showing 100, because iProgress is then at least
            // 101. For example, 98 plus 4 gives 102, which is clamped to 100, shown, then becomes
            // 101. ProcessStopCharging cancels it through this field.
            runnable = new Runnable() {
                @Override
                public void run() {
                    if (iProgress <= 100) {
                        iProgress += (new Random()).nextInt(5);
                        if (iProgress > 100)
                            iProgress = 100;
                        donut_progress.setProgress(iProgress);
                        iProgress++;
                        donut_progress.postDelayed(runnable, new Random().nextInt(200));
                    }
                }
            };
            // Posted rather than run directly, so the animation runs on the main thread while
            // doInBackground returns.
            donut_progress.post(runnable);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            donut_progress.setClickable(true);
        }
    }


}
