/*
 * Binds ModeFragment's views for ButterKnife. inject looks up the required lvMode list view and
 * stores it in the fragment. It then sends clicks on ivFloat, through a debouncing listener, to
 * onFloatButton, with the clicked view cast to ImageView. reset clears only the list view
 * reference.
 */
package melnerex.freeappsltd.faster.booster.fragments;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import melnerex.freeappsltd.faster.booster.R;

public class ModeFragment$$ViewInjector<T extends melnerex.freeappsltd.faster.booster.fragments.ModeFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lvMode, "field 'lvMode'");
    target.lvMode = finder.castView(view, R.id.lvMode, "field 'lvMode'");
    view = finder.findRequiredView(source, R.id.ivFloat, "method 'onFloatButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onFloatButton(
            finder.<ImageView>castParam(p0, "doClick", 0, "onFloatButton", 0)
          );
        }
      });
  }

  @Override public void reset(T target) {
    target.lvMode = null;
  }
}
