/*
 * Fills the llMainContent container with ad entries: a CustomMyAdView's view goes first, then one
 * MyADView per MyAdModel from the list held by DataSingletonHelper, in list order. A close button
 * finishes the activity, and the banner AdView stays hidden until its ad loads.
 */
package melnerex.freeappsltd.faster.booster.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.List;

import melnerex.freeappsltd.faster.booster.DataSingletonHelper;
import melnerex.freeappsltd.faster.booster.R;
import melnerex.freeappsltd.faster.booster.models.MyAdModel;
import melnerex.freeappsltd.faster.booster.views.CustomMyAdView;
import melnerex.freeappsltd.faster.booster.views.MyADView;

public class MarketActivity extends Activity {

    private LinearLayout llMainContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market);

        llMainContent = (LinearLayout) findViewById(R.id.llMainContent);

        // Added before the loop, so this view always sits at the top of the container.
        View marketView = new CustomMyAdView(MarketActivity.this).getView();
        llMainContent.addView(marketView);

        findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        final AdView mAdView = (AdView) findViewById(R.id.adView);
        mAdView.setVisibility(View.GONE);

        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                mAdView.setVisibility(View.VISIBLE);
            }
        });

        List<MyAdModel> list = DataSingletonHelper.getInstance().list;
        // A null or empty list adds nothing, leaving only the first view; views are built once
        // here, so later list changes don't update this screen.
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                View view = new MyADView(this, list.get(i)).getView();
                llMainContent.addView(view);
            }
        }




        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }
}
