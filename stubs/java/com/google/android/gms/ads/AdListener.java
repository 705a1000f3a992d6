// Stand-in for the Google Mobile Ads SDK (an ad service, not served here): a plain stand-in that
// never fills an ad, so the app's "no ad ready" paths run.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
