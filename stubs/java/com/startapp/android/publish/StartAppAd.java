// Stand-in for the StartApp ad SDK (an ad service, not served here): a plain stand-in that shows
// nothing.
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.startapp.android.publish.splash.SplashConfig;

public class StartAppAd {

    public StartAppAd(Context context) {
    }

    public static void showSplash(Activity activity, Bundle savedInstanceState, SplashConfig splashConfig) {
    }

    public void onResume() {
    }

    public void onPause() {
    }
}
