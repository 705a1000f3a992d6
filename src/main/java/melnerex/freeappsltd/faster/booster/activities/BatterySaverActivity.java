/*
 * Battery saver screen: it inflates its layout, and the close icon finishes the activity. A banner
 * ad stays hidden until it has loaded. The content is a ModeFragment placed into frameLayout
 * through the framework fragment manager, not the support one used by MainActivity.
 */
package melnerex.freeappsltd.faster.booster.activities;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import melnerex.freeappsltd.faster.booster.R;
import melnerex.freeappsltd.faster.booster.fragments.ModeFragment;

public class BatterySaverActivity extends Activity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_battery_saver);
        findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        final AdView mAdView = (AdView) findViewById(R.id.adView);
        // Hidden first so no empty space shows. The listener makes it visible only once an ad
        // loads, and if loading fails it stays gone.
        mAdView.setVisibility(View.GONE);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                mAdView.setVisibility(View.VISIBLE);
            }
        });

        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        Fragment fragment = new ModeFragment();
        FragmentManager fragmentManager = getFragmentManager();
        // replace, not add, so each onCreate, including re-creation after a configuration change,
        // leaves one new ModeFragment in the container.
        fragmentManager.beginTransaction().replace(R.id.frameLayout, fragment).commit();

    }
}
