/*
 * inject looks up the required view with id pager in the source, failing if it is absent, casts it
 * and stores it in the target's viewPager field; reset sets that field back to null.
 */
package melnerex.freeappsltd.faster.booster.activities;

import android.view.View;

import butterknife.ButterKnife;

import melnerex.freeappsltd.faster.booster.R;

public class BatteryTipActivity$$ViewInjector<T extends BatteryTipActivity> implements ButterKnife.Injector<T> {

    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.pager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.pager, "field 'viewPager'");
    }

    @Override public void reset(T target) {
        target.viewPager = null;
    }

}
