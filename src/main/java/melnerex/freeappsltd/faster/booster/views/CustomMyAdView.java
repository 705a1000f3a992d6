/*
 * Builds an app-promotion card from values saved in preferences under the keys name, category,
 * description, icon, feature and packageName. The constructor fills the text fields, starts the
 * image loads through Picasso and wires a click that opens the promoted app. getView then hands
 * the card to the caller. The whole card is hidden when the stored feature value is one character
 * or shorter.
 */
package melnerex.freeappsltd.faster.booster.views;

import android.app.Activity;
import android.app.Service;
import android.graphics.Point;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import chuwxntc.helpers.PreferenceHelper;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import melnerex.freeappsltd.faster.booster.ApplicationHelper;
import melnerex.freeappsltd.faster.booster.R;

public class CustomMyAdView {
    private View view;

    private int screenWidth;

    private TextView tvAppCategoryAds, tvAppDescriptionAds, tvAppNameAds;
    private ImageView ivAppAds, ivFeature;

    public CustomMyAdView(final Activity activity) {
        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Service.LAYOUT_INFLATER_SERVICE);
        view = layoutInflater.inflate(R.layout.view_my_ad, null);

        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        screenWidth = size.x;

        tvAppCategoryAds = (TextView) view.findViewById(R.id.tvAppCategoryAds);
        tvAppDescriptionAds = (TextView) view.findViewById(R.id.tvAppDescriptionAds);
        tvAppNameAds = (TextView) view.findViewById(R.id.tvAppNameAds);
        ivAppAds = (ImageView) view.findViewById(R.id.ivAppAds);
        ivFeature = (ImageView) view.findViewById(R.id.ivFeature);
        // The banner height is half the screen width in pixels, for example 540 on a 1080-wide
        // display.
        ivFeature.getLayoutParams().height = screenWidth / 2;

        // Any exception in this block is swallowed, and whatever was set before it stays as it is.
        try {
            tvAppNameAds.setText(PreferenceHelper.getString(activity, "name", ""));
            tvAppCategoryAds.setText(PreferenceHelper.getString(activity, "category", ""));
            tvAppDescriptionAds.setText(PreferenceHelper.getString(activity, "description", ""));
            String strIcon = PreferenceHelper.getString(activity, "icon", "");
            // When no icon is stored, the load is skipped and the image view stays as inflated.
            if (strIcon.length() > 0)
                Picasso.with(activity).load(strIcon).into(ivAppAds);
            String strFeature = PreferenceHelper.getString(activity, "feature", "");
            // The banner is hidden first and shown only from onSuccess, so a failed load leaves it
            // hidden instead of showing an empty gap.
            ivFeature.setVisibility(View.GONE);
            if (strFeature.length() > 1) {
                Picasso.with(activity).load(strFeature).into(ivFeature, new Callback() {
                    @Override
                    public void onSuccess() {
                        ivFeature.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError() {

                    }
                });
            } else {
                // A short feature value hides the whole card, not just the banner.
                view.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }

        view.findViewById(R.id.llAppAds).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The package name is read at click time, so a value saved after construction is
                // the one that gets opened.
                ApplicationHelper.openApp(activity, PreferenceHelper.getString(activity, "packageName", ""));
            }
        });
    }

    public View getView() {
        return view;
    }
}
