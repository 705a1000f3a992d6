// Stand-in for the Google Mobile Ads SDK (an ad service, not served here): a plain stand-in that
// never fills an ad, so the app's "no ad ready" paths run.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
    }

    /**
     * No ad is ever filled, so the listener is never told of one.
     */
    public void loadAd(AdRequest adRequest) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
