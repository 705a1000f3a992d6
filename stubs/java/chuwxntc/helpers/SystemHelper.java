// Stand-in for the chuwxntc helper library (not served by any registry): a small working
// replacement, written from this app's calls, over Android's global settings.
package chuwxntc.helpers;

import android.content.Context;
import android.provider.Settings;

public class SystemHelper {

    public static boolean isAirplaneModeOn(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
    }
}
