/*
 * Shows battery tips in a ViewPager, one inflated page per tip, and uses each page's root view as
 * the key the pager tracks that page by.
 */
package melnerex.freeappsltd.faster.booster;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.startapp.android.publish.StartAppAd;

import java.util.ArrayList;

import melnerex.freeappsltd.faster.booster.models.BatteryTipModel;

/**
 * One page a tip: its icon, title and content.
 */
public class BatteryTipAdapter extends PagerAdapter {
    /**
     * Supplies the layout inflater for each page.
     */
    private Activity activity;
    /**
     * Read on every getCount and instantiateItem call, so changing it without notifying the pager
     * puts the count and the pages out of step.
     */
    private ArrayList<BatteryTipModel> listTip;

    /**
     * startAppAd is the activity's own; the activity forwards its resume and pause, so the pages
     * need nothing more of it.
     */
    public BatteryTipAdapter(Activity activity, ArrayList<BatteryTipModel> listTip, StartAppAd startAppAd) {
        this.activity = activity;
        this.listTip = listTip;
    }

    @Override
    public int getCount() {
        return listTip.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Holds because instantiateItem returns the page view itself as its key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with attachToRoot false because addView below attaches it; attaching it twice
        // would throw.
        View view = activity.getLayoutInflater().inflate(R.layout.item_battery_tip, container, false);
        BatteryTipModel tip = listTip.get(position);
        ((ImageView) view.findViewById(R.id.ivTipIcon)).setImageResource(tip.resIcon);
        ((TextView) view.findViewById(R.id.tvTipTitle)).setText(tip.title);
        ((TextView) view.findViewById(R.id.tvTipContent)).setText(tip.content);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view that instantiateItem returned, so the cast holds.
        container.removeView((View) object);
    }
}
