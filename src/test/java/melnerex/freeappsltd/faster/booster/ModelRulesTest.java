/*
 * Plain JUnit checks of ModeBatteryModel's string form, its defaults for missing or unreadable
 * fields, and DataHelper's built-in modes and labels; none of it needs Robolectric.
 */
package melnerex.freeappsltd.faster.booster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import chuwxntc.helpers.SettingsHelper.Display.DisplayModeType;
import chuwxntc.helpers.SettingsHelper.Display.SleepModeType;
import chuwxntc.helpers.SettingsHelper.Sound.RingModeType;

import org.junit.Test;

import melnerex.freeappsltd.faster.booster.helpers.DataHelper;
import melnerex.freeappsltd.faster.booster.models.ModeBatteryModel;

public class ModelRulesTest {

    @Test
    public void modeSurvivesItsStringForm() {
        ModeBatteryModel mode = new ModeBatteryModel();
        mode.modeName = "Night shift";
        mode.isMobile = true;
        mode.isBluetooth = true;
        mode.sleepMode = SleepModeType.NEVER;
        mode.displayMode = DisplayModeType.AUTOMATIC;
        mode.ringMode = RingModeType.DISABLE_SOUND_DISABLE_VIBRATION;

        // Every field must survive the round trip, and the final check also compares the two
        // strings.
        ModeBatteryModel back = ModeBatteryModel.loadModeFromString(mode.toString());
        assertEquals("Night shift", back.modeName);
        // Fields never set come back at their default, false.
        assertFalse(back.isWifi);
        assertTrue(back.isMobile);
        assertFalse(back.isAutoSync);
        assertTrue(back.isBluetooth);
        assertEquals(SleepModeType.NEVER, back.sleepMode);
        assertEquals(DisplayModeType.AUTOMATIC, back.displayMode);
        assertEquals(RingModeType.DISABLE_SOUND_DISABLE_VIBRATION, back.ringMode);
        assertEquals(mode.toString(), back.toString());
    }

    @Test
    public void shortOrBadStringKeepsDefaultsForWhatIsMissing() {
        // Splits on "_!!!_" into Old, true, yes, true, false, MIN_5 and DIM, with no ring field.
        ModeBatteryModel back = ModeBatteryModel.loadModeFromString("Old_!!!_true_!!!_yes_!!!_true_!!!_false_!!!_MIN_5_!!!_DIM");
        assertEquals("Old", back.modeName);
        assertTrue(back.isWifi);
        // "yes" is not read as true, so isMobile keeps its default.
        assertFalse(back.isMobile);
        assertTrue(back.isAutoSync);
        // MIN_5 is a constant name and is taken as is.
        assertEquals(SleepModeType.MIN_5, back.sleepMode);
        // DIM is not read as a display mode, so PERCENT_10 stays.
        assertEquals(DisplayModeType.PERCENT_10, back.displayMode);
        // The missing ring field leaves the default.
        assertEquals(RingModeType.ENABLE_SOUND_DISABLE_VIBRATION, back.ringMode);
    }

    @Test
    public void builtInModesAndTheirLabels() {
        // The built-in modes in order: Long, Balance, Sleep.
        assertEquals("[Long, Balance, Sleep]", DataHelper.getSimpleModes().stream().map(m -> m.modeName).toList().toString());
        assertTrue(DataHelper.getSimpleModes().get(1).isMobile);
        // Long uses the ring mode labelled Mute, and Sleep the one labelled Vibrate.
        assertEquals("Mute", DataHelper.getRingModeString(DataHelper.getSimpleModes().get(0).ringMode));
        assertEquals("Vibrate", DataHelper.getRingModeString(DataHelper.getSimpleModes().get(2).ringMode));
        assertEquals("NEVER", DataHelper.getSleepModeString(SleepModeType.NEVER));
        assertEquals("AUTOMATIC", DataHelper.getDisplayModeString(DisplayModeType.AUTOMATIC));
    }
}
