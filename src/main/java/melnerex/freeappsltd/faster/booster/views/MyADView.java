/*
 * Builds the same promotion card as CustomMyAdView, but fills it from a MyAdModel passed in rather
 * than from preferences. Text and icon are set only when the model has a non-empty name; otherwise
 * the whole card is hidden. The feature banner appears only after Picasso finishes loading it. A
 * click opens the model's packageName, and the card slides in from the top when first drawn.
 */
package melnerex.freeappsltd.faster.booster.views;

import android.app.Activity;
import android.app.Service;
import android.graphics.Point;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import melnerex.freeappsltd.faster.booster.ApplicationHelper;
import melnerex.freeappsltd.faster.booster.R;
import melnerex.freeappsltd.faster.booster.models.MyAdModel;

public class MyADView {
    private View view;

    private int screenWidth;

    private TextView tvAppCategoryAds, tvAppDescriptionAds, tvAppNameAds;
    private ImageView ivAppAds, ivFeature;

    public MyADView(final Activity activity, final MyAdModel recommendModel) {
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
        // The banner height is half the screen width, for example 360 px on a 720-px-wide screen.
        ivFeature.getLayoutParams().height = screenWidth / 2;

        try {
            // The name alone decides visibility: a null or empty name hides the card even if other
            // fields are set.
            if (recommendModel.name != null && recommendModel.name.length() > 0) {
                tvAppNameAds.setText(recommendModel.name);
                tvAppCategoryAds.setText(recommendModel.category);
                tvAppDescriptionAds.setText(recommendModel.description);
                Picasso.with(activity)
                        .load(recommendModel.icon)
                        .into(ivAppAds);
                ivFeature.setVisibility(View.GONE);
                // feature has no initializer in MyAdModel, so a null value throws here. The catch
                // swallows it after the texts and icon are already set, and the banner stays
                // hidden.
                if (recommendModel.feature.length() > 1) {
                    Picasso.with(activity)
                            .load(recommendModel.feature)
                            .into(ivFeature, new Callback() {
                                @Override
                                public void onSuccess() {
                                    ivFeature.setVisibility(View.VISIBLE);
                                }

                                @Override
                                public void onError() {

                                }
                            });
                }
            } else {
                view.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }

        view.findViewById(R.id.llAppAds).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // recommendModel is captured by the listener, so a packageName changed after
                // construction is the one opened.
                ApplicationHelper.openApp(activity, recommendModel.packageName);
            }
        });

        // setAnimation schedules the slide-in to run when the view is next drawn rather than
        // starting it at once.
        view.setAnimation(AnimationUtils.loadAnimation(activity, R.anim.slide_in_top));
    }

    public View getView() {
        return view;
    }
}
