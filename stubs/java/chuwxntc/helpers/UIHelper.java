// Stand-in for the chuwxntc helper library (not served by any registry): a small working
// replacement, written from this app's calls.
package chuwxntc.helpers;

import android.content.Context;

public class UIHelper {

    /**
     * Density-independent pixels to screen pixels, rounded.
     */
    public static int getPixel(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
