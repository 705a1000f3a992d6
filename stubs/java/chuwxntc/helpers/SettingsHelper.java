// Stand-in for the chuwxntc helper library (not served by any registry): a small working
// replacement, written from this app's calls, over Android's system settings and AudioManager.
package chuwxntc.helpers;

import android.content.Context;
import android.media.AudioManager;
import android.provider.Settings;

public class SettingsHelper {

    public static class Display {

        public enum SleepModeType {
            SEC_15(15000), SEC_30(30000), MIN_1(60000), MIN_2(120000), MIN_5(300000),
            MIN_10(600000), MIN_30(1800000), NEVER(Integer.MAX_VALUE);

            final int timeoutMillis;

            SleepModeType(int timeoutMillis) {
                this.timeoutMillis = timeoutMillis;
            }
        }

        /**
         * AUTOMATIC hands brightness to the light sensor; the others set that share of 255.
         */
        public enum DisplayModeType {
            PERCENT_10(10), PERCENT_20(20), PERCENT_30(30), PERCENT_40(40), PERCENT_50(50),
            PERCENT_100(100), AUTOMATIC(-1);

            final int percent;

            DisplayModeType(int percent) {
                this.percent = percent;
            }
        }

        public static void setSleepMode(Context context, SleepModeType sleepMode) {
            Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT,
                    sleepMode.timeoutMillis);
        }

        public static void setDisplayMode(Context context, DisplayModeType displayMode) {
            if (displayMode == DisplayModeType.AUTOMATIC) {
                Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
                        Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
                return;
            }
            Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
                    Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
            Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS,
                    255 * displayMode.percent / 100);
        }

        public static SleepModeType getSleepMode(String name) {
            return SleepModeType.valueOf(name);
        }

        public static DisplayModeType getDisplayMode(String name) {
            return DisplayModeType.valueOf(name);
        }
    }

    public static class Sound {

        public enum RingModeType {
            ENABLE_SOUND_DISABLE_VIBRATION(AudioManager.RINGER_MODE_NORMAL),
            DISABLE_SOUND_ENABLE_VIBRATION(AudioManager.RINGER_MODE_VIBRATE),
            DISABLE_SOUND_DISABLE_VIBRATION(AudioManager.RINGER_MODE_SILENT);

            final int ringerMode;

            RingModeType(int ringerMode) {
                this.ringerMode = ringerMode;
            }
        }

        public static void setRingMode(Context context, RingModeType ringMode) {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            audioManager.setRingerMode(ringMode.ringerMode);
        }

        public static RingModeType getRingMode(String name) {
            return RingModeType.valueOf(name);
        }
    }
}
