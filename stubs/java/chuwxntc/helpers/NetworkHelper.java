// Stand-in for the chuwxntc helper library (not served by any registry): a small working
// replacement, written from this app's calls, over TelephonyManager.
package chuwxntc.helpers;

import android.content.Context;
import android.telephony.TelephonyManager;

public class NetworkHelper {

    public static void setMobileDataEnabled(Context context, boolean enabled) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        telephonyManager.setDataEnabled(enabled);
    }
}
