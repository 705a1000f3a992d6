// Stand-in for the StartApp ad SDK (an ad service, not served here): a plain stand-in that shows
// nothing.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppSDK {

    public static void init(Context context, String accountId, String appId, boolean returnAds) {
    }
}
