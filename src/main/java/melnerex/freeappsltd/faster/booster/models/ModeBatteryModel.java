/*
 * Holds one battery mode's name, description, four connectivity switches and its timeout,
 * brightness and ring settings, and flattens it to a single string and back. toString joins the
 * name, the four switches and the three enums with a fixed separator. loadModeFromString splits on
 * that separator and reads the pieces by position, so both methods must keep the same field order.
 * modeDes and isChecked are not written to the string, so they come back at their defaults.
 */
package melnerex.freeappsltd.faster.booster.models;

import chuwxntc.helpers.SettingsHelper;

public class ModeBatteryModel  {

    public String modeName;
    public String modeDes;

    public Boolean isWifi;
    public Boolean isMobile;
    public Boolean isAutoSync;
    public Boolean isBluetooth;

    public Boolean isChecked;

    public SettingsHelper.Display.SleepModeType sleepMode;
    public SettingsHelper.Display.DisplayModeType displayMode;
    public SettingsHelper.Sound.RingModeType ringMode;

    /**
     * Sets every Boolean to false and every enum to a non-null value, so toString can call
     * toString on each field without a null check.
     */
    public ModeBatteryModel() {
        isBluetooth = false;
        isAutoSync = false;
        isMobile = false;
        isWifi = false;
        isChecked = false;
        sleepMode = SettingsHelper.Display.SleepModeType.SEC_15;
        displayMode = SettingsHelper.Display.DisplayModeType.PERCENT_10;
        ringMode = SettingsHelper.Sound.RingModeType.ENABLE_SOUND_DISABLE_VIBRATION;
    }

    private static String SPLIT_KEY = "_!!!_";

    public String toString() {
        String res = "";
        res += this.modeName + SPLIT_KEY +
                this.isWifi.toString() + SPLIT_KEY +
                this.isMobile.toString() + SPLIT_KEY +
                this.isAutoSync.toString() + SPLIT_KEY +
                this.isBluetooth.toString() + SPLIT_KEY +
                this.sleepMode.toString() + SPLIT_KEY +
                this.displayMode.toString() + SPLIT_KEY +
                this.ringMode.toString();
        return res;
    }

    public static ModeBatteryModel loadModeFromString(String res) {
        ModeBatteryModel model = new ModeBatteryModel();
        // split takes a regex, but the separator contains no special characters, so it matches
        // literally. A name containing the separator would shift every later field by one.
        String[] arr = res.split(SPLIT_KEY);
        // Each field is read in its own try, so a short or malformed string keeps the constructor
        // defaults for the missing fields. Boolean.valueOf gives false for anything but "true",
        // ignoring case.
        try {
            model.modeName = arr[0];
        } catch (Exception e) {
        }
        try {
            model.isWifi = Boolean.valueOf(arr[1]);
        } catch (Exception e) {
        }
        try {
            model.isMobile = Boolean.valueOf(arr[2]);
        } catch (Exception e) {
        }
        try {
            model.isAutoSync = Boolean.valueOf(arr[3]);
        } catch (Exception e) {
        }
        try {
            model.isBluetooth = Boolean.valueOf(arr[4]);
        } catch (Exception e) {
        }
        try {
            model.sleepMode = SettingsHelper.Display.getSleepMode(arr[5]);
        } catch (Exception e) {
        }
        try {
            model.displayMode = SettingsHelper.Display.getDisplayMode(arr[6]);
        } catch (Exception e) {
        }
        try {
            model.ringMode = SettingsHelper.Sound.getRingMode(arr[7]);
        } catch (Exception e) {
        }
        return model;
    }

}
