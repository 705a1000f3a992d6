/*
 * Shows the battery level, temperature and voltage, and opens tips behind an optional interstitial
 * ad. onCreateView inflates the layout, injects the views and registers the arc and the two text
 * views with the DataSingletonHelper singleton. It then pushes the singleton's stored level,
 * temperature and voltage into the views. A one-shot layout listener sizes the panel from its
 * first layout pass. Tapping the tip opens the tips screen through the host MainActivity.
 */
package melnerex.freeappsltd.faster.booster.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.google.android.gms.ads.AdListener;

import melnerex.freeappsltd.faster.booster.DataSingletonHelper;
import melnerex.freeappsltd.faster.booster.MainActivity;
import melnerex.freeappsltd.faster.booster.R;

public class FragmentBattery extends Fragment {


    @InjectView(R.id.llProcess)
    LinearLayout llProcess;

    @InjectView(R.id.arcProgress)
    ArcProgress arcProgress;

    @InjectView(R.id.tvTemperature)
    TextView tvTemperature;

    @InjectView(R.id.tvVoltage)
    TextView tvVoltage;

    @InjectView(R.id.ivHelp)

    ImageView ivHelp;





    /**
     * This is set in onCreateView and stays null when the host is not a MainActivity. onClickTip
     * reads it directly, so the click path assumes a MainActivity host.
     */
    MainActivity mainActivity;

    @OnClick(R.id.llTip)
    void onClickTip(View view) {
        // The listener is attached before show() so that closing the ad both requests the next
        // interstitial and opens tips. Without a loaded ad, tips open at once.
        if (mainActivity.mInterstitialAd.isLoaded()) {
            mainActivity.mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    mainActivity.requestNewInterstitial();
                    mainActivity.openTips();
                }
            });

            mainActivity.mInterstitialAd.show();

        } else {

            mainActivity.openTips();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_battery, container, false);
        try {

            mainActivity = (MainActivity) getActivity();
        } catch (Exception e) {
            // Host activity is not a MainActivity; leave mainActivity unset
        }

        // This must run before the lines below, because they read the injected fields and would
        // otherwise find them null.
        ButterKnife.inject(this,view);
        ivHelp.setColorFilter(getResources().getColor(R.color.colorPrimary));
        // Code outside this fragment can update the battery display through these references.
        DataSingletonHelper.getInstance().arcProgress=arcProgress;
        DataSingletonHelper.getInstance().tvTemperature=tvTemperature;
        DataSingletonHelper.getInstance().tvVoltage=tvVoltage;

        llProcess.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // The listener removes itself first so that the resize and requestLayout below do
                // not trigger it again. It uses right as the width, which matches only while left
                // is 0. For example, right=1000 makes llProcess 1000 high and the arc 700×700.
                llProcess.removeOnLayoutChangeListener(this);
                llProcess.getLayoutParams().height=right;
                arcProgress.getLayoutParams().height=right*70/100;
                arcProgress.getLayoutParams().width=right*70/100;
                arcProgress.invalidate();
                arcProgress.invalidate();
                llProcess.invalidate();

                llProcess.requestLayout();
            }
        });



        // The stored values go through the singleton's setters only after the text views are
        // registered above.
        arcProgress.setProgress(DataSingletonHelper.getInstance().level);

        DataSingletonHelper.getInstance().setTemperature(DataSingletonHelper.getInstance().temperature);

        DataSingletonHelper.getInstance().setVoltage(DataSingletonHelper.getInstance().voltage);

        return view;
    }
}
