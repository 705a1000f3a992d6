/*
 * Supplies the three built-in battery modes and turns a mode's sleep-timeout, brightness and
 * ring-mode enums into the short labels the mode views show. getSimpleModes builds new
 * ModeBatteryModel objects on each call, so callers can change them without affecting later
 * results. The three label methods are pure switches and share no state. Each throws
 * NullPointerException if passed null, because a Java switch on an enum dereferences it.
 */
package melnerex.freeappsltd.faster.booster.helpers;

import chuwxntc.helpers.SettingsHelper;

import java.util.ArrayList;

import melnerex.freeappsltd.faster.booster.models.ModeBatteryModel;

public class DataHelper {
    /**
     * Builds the presets in a fixed order: Long, Balance, Sleep. DetailModeView hides its edit
     * icon for positions below 3, which matches these three entries. Every preset keeps the
     * constructor's false for Wi-Fi, auto-sync and Bluetooth, and only Balance turns mobile data
     * on.
     */
    public static ArrayList<ModeBatteryModel> getSimpleModes() {
        ArrayList<ModeBatteryModel> list = new ArrayList<>();

        // All three presets share the 15-second timeout and 10% brightness, which are also the
        // constructor defaults. They differ only in ring mode and mobile data.
        ModeBatteryModel modeLow = new ModeBatteryModel();
        modeLow.modeName = "Long";
        modeLow.modeDes = "Only reserved for calls and SMS";
        modeLow.sleepMode = SettingsHelper.Display.SleepModeType.SEC_15;
        modeLow.displayMode = SettingsHelper.Display.DisplayModeType.PERCENT_10;
        modeLow.ringMode = SettingsHelper.Sound.RingModeType.DISABLE_SOUND_DISABLE_VIBRATION;
        list.add(modeLow);

        ModeBatteryModel modeBalance = new ModeBatteryModel();
        modeBalance.modeName = "Balance";
        modeBalance.modeDes = "Turn on call, SMS and data network";
        modeBalance.sleepMode = SettingsHelper.Display.SleepModeType.SEC_15;
        modeBalance.displayMode = SettingsHelper.Display.DisplayModeType.PERCENT_10;
        modeBalance.ringMode = SettingsHelper.Sound.RingModeType.ENABLE_SOUND_DISABLE_VIBRATION;
        modeBalance.isMobile = true;
        list.add(modeBalance);

        ModeBatteryModel modeSleep = new ModeBatteryModel();
        modeSleep.modeName = "Sleep";
        modeSleep.modeDes = "Retaining only the alarm clock";
        modeSleep.sleepMode = SettingsHelper.Display.SleepModeType.SEC_15;
        modeSleep.displayMode = SettingsHelper.Display.DisplayModeType.PERCENT_10;
        modeSleep.ringMode = SettingsHelper.Sound.RingModeType.DISABLE_SOUND_ENABLE_VIBRATION;
        list.add(modeSleep);

        return list;
    }

    /**
     * Maps each listed timeout to its label. The default branch reports "15 SEC", the same as
     * SEC_15 and the model's constructor default, so any unlisted constant shows as the shortest
     * timeout.
     */
    public static String getSleepModeString(SettingsHelper.Display.SleepModeType sleepMode) {
        String res = "";
        switch (sleepMode) {
            case SEC_15:
                res = "15 SEC";
                break;
            case SEC_30:
                res = "30 SEC";
                break;
            case MIN_1:
                res = "1 MIN";
                break;
            case MIN_2:
                res = "2 MIN";
                break;
            case MIN_5:
                res = "5 MIN";
                break;
            case MIN_10:
                res = "10 MIN";
                break;
            case MIN_30:
                res = "30 MIN";
                break;
            case NEVER:
                res = "NEVER";
                break;
            default:
                res = "15 SEC";
                break;
        }
        return res;

    }

    /**
     * Unlike the sleep labels, any unlisted brightness constant falls to "AUTOMATIC" rather than
     * to a fixed percentage.
     */
    public static String getDisplayModeString(SettingsHelper.Display.DisplayModeType displayMode) {
        String res = "";
        switch (displayMode) {
            case PERCENT_10:
                res = "10%";
                break;
            case PERCENT_20:
                res = "20%";
                break;
            case PERCENT_30:
                res = "30%";
                break;
            case PERCENT_40:
                res = "40%";
                break;
            case PERCENT_50:
                res = "50%";
                break;
            case PERCENT_100:
                res = "100%";
                break;
            default:
                res = "AUTOMATIC";
                break;
        }
        return res;
    }

    /**
     * There is no default branch, so a constant other than the three listed matches nothing and
     * the initial value of res is returned unchanged.
     */
    public static String getRingModeString(SettingsHelper.Sound.RingModeType ringMode) {
        String res = "";
        switch (ringMode) {
            case ENABLE_SOUND_DISABLE_VIBRATION:
                res = "Normal";
                break;
            case DISABLE_SOUND_ENABLE_VIBRATION:
                res = "Vibrate";
                break;
            case DISABLE_SOUND_DISABLE_VIBRATION:
                res = "Mute";
                break;
        }
        return res;

    }
}
