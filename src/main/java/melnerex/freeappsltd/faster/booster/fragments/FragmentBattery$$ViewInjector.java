/*
 * Binds the battery fragment's view fields from an inflated layout and routes taps on llTip to the
 * fragment's onClickTip. inject finds each view by its id, casts it to the field's type and
 * assigns it to the target. reset nulls the same five fields, so the target keeps no view
 * references after teardown. The click listener on llTip is not a field, so reset leaves it in
 * place.
 */
package melnerex.freeappsltd.faster.booster.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import melnerex.freeappsltd.faster.booster.R;

public class FragmentBattery$$ViewInjector<T extends FragmentBattery> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description only names the field in the error Butter Knife raises if the layout
    // lacks this id.
    view = finder.findRequiredView(source, R.id.llProcess, "field 'llProcess'");
    target.llProcess = finder.castView(view, R.id.llProcess, "field 'llProcess'");
    view = finder.findRequiredView(source, R.id.arcProgress, "field 'arcProgress'");
    target.arcProgress = finder.castView(view, R.id.arcProgress, "field 'arcProgress'");
    view = finder.findRequiredView(source, R.id.tvTemperature, "field 'tvTemperature'");
    target.tvTemperature = finder.castView(view, R.id.tvTemperature, "field 'tvTemperature'");
    view = finder.findRequiredView(source, R.id.tvVoltage, "field 'tvVoltage'");
    target.tvVoltage = finder.castView(view, R.id.tvVoltage, "field 'tvVoltage'");
    view = finder.findRequiredView(source, R.id.ivHelp, "field 'ivHelp'");
    target.ivHelp = finder.castView(view, R.id.ivHelp, "field 'ivHelp'");
    view = finder.findRequiredView(source, R.id.llTip, "method 'onClickTip'");
    // The debouncing listener drops a second tap that arrives before the next frame, so a quick
    // double tap calls onClickTip once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickTip(p0);
        }
      });
  }

  @Override public void reset(T target) {
    target.llProcess = null;
    target.arcProgress = null;
    target.tvTemperature = null;
    target.tvVoltage = null;
    target.ivHelp = null;
  }
}
