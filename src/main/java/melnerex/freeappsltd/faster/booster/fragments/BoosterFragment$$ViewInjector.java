/*
 * Binds BoosterFragment's view fields and click handlers to views found in an inflated layout, and
 * clears those fields again. inject looks up each view by resource id through the ButterKnife
 * Finder, casts it to the field's type and stores it on the target. For views tied to a handler,
 * it also installs a debouncing click listener that forwards the click to the fragment. reset
 * undoes only the field assignments. inject must run on a view hierarchy that holds every listed
 * id before the fragment uses any of these fields.
 */
package melnerex.freeappsltd.faster.booster.fragments;

import android.view.View;

import butterknife.ButterKnife;

import melnerex.freeappsltd.faster.booster.R;

public class BoosterFragment$$ViewInjector<T extends BoosterFragment> implements ButterKnife.Injector<T> {
    /**
     * Each lookup reuses the single local view, so each listener goes on the view found just
     * before it. findRequiredView raises an error naming the field or method from the description
     * string when an id is absent. One missing id in the layout therefore stops the whole
     * injection.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rlProcessExecute, "field 'rlProcessExecute'");
        target.rlProcessExecute = finder.castView(view, R.id.rlProcessExecute, "field 'rlProcessExecute'");
        view = finder.findRequiredView(source, R.id.llMainContent, "field 'llMainContent'");
        target.llMainContent = finder.castView(view, R.id.llMainContent, "field 'llMainContent'");
        // The donut ring is both stored in a field and given a click handler, so the description
        // names both uses.
        view = finder.findRequiredView(source, R.id.donut_progress, "field 'donut_progress' and method 'processBarClick'");
        target.donut_progress = finder.castView(view, R.id.donut_progress, "field 'donut_progress'");
        // DebouncingOnClickListener ignores further clicks until the main thread has run its
        // re-enable step, so a rapid double tap reaches processBarClick only once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                // castParam casts the clicked View to DonutProgress because processBarClick
                // declares that parameter type. The strings identify the listener and the handler
                // in the error raised if the cast fails.
                target.processBarClick(
                        finder.<com.github.lzyzsd.circleprogress.DonutProgress>castParam(p0, "doClick", 0, "processBarClick", 0)
                );
            }
        });
        view = finder.findRequiredView(source, R.id.tvStatusBattery, "field 'tvStatusBattery'");
        target.tvStatusBattery = finder.castView(view, R.id.tvStatusBattery, "field 'tvStatusBattery'");
        view = finder.findRequiredView(source, R.id.ivStatusBattery, "field 'ivStatusBattery'");
        target.ivStatusBattery = finder.castView(view, R.id.ivStatusBattery, "field 'ivStatusBattery'");
        view = finder.findRequiredView(source, R.id.ivGPS, "field 'ivGPS'");
        target.ivGPS = finder.castView(view, R.id.ivGPS, "field 'ivGPS'");
        view = finder.findRequiredView(source, R.id.ivAirplane, "field 'ivAirplane'");
        target.ivAirplane = finder.castView(view, R.id.ivAirplane, "field 'ivAirplane'");
        view = finder.findRequiredView(source, R.id.ivBrightness, "field 'ivBrightness'");
        target.ivBrightness = finder.castView(view, R.id.ivBrightness, "field 'ivBrightness'");
        view = finder.findRequiredView(source, R.id.ivRotate, "field 'ivRotate'");
        target.ivRotate = finder.castView(view, R.id.ivRotate, "field 'ivRotate'");
        view = finder.findRequiredView(source, R.id.ivBatterySaver, "field 'ivBatterySaver' and method 'ivBatterySaverClick'");
        target.ivBatterySaver = finder.castView(view, R.id.ivBatterySaver, "field 'ivBatterySaver'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                // ivBatterySaverClick takes a plain View, so no cast is needed here.
                target.ivBatterySaverClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvRotate, "field 'tvRotate'");
        target.tvRotate = finder.castView(view, R.id.tvRotate, "field 'tvRotate'");
        // llGPS and the other row layouts below are bound only for clicks. No field holds them,
        // and their handlers receive the view cast to LinearLayout.
        view = finder.findRequiredView(source, R.id.llGPS, "method 'processGPSClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.processGPSClick(
                        finder.<android.widget.LinearLayout>castParam(p0, "doClick", 0, "processGPSClick", 0)
                );
            }
        });
        view = finder.findRequiredView(source, R.id.ivStore, "method 'ivStoreClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.ivStoreClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.llAirplane, "method 'processAirplaneClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.processAirplaneClick(
                        finder.<android.widget.LinearLayout>castParam(p0, "doClick", 0, "processAirplaneClick", 0)
                );
            }
        });
        view = finder.findRequiredView(source, R.id.llRotate, "method 'processRotationClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.processRotationClick(
                        finder.<android.widget.LinearLayout>castParam(p0, "doClick", 0, "processRotationClick", 0)
                );
            }
        });
        view = finder.findRequiredView(source, R.id.llBrightness, "method 'processBrightnesClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.processBrightnesClick(
                        finder.<android.widget.LinearLayout>castParam(p0, "doClick", 0, "processBrightnesClick", 0)
                );
            }
        });
    }

    /**
     * Only the view fields are nulled. The click listeners stay on the views themselves, and
     * llGPS, ivStore and the other click-only views have no field to clear.
     */
    @Override public void reset(T target) {
        target.rlProcessExecute = null;
        target.llMainContent = null;
        target.donut_progress = null;
        target.tvStatusBattery = null;
        target.ivStatusBattery = null;
        target.ivGPS = null;
        target.ivAirplane = null;
        target.ivBrightness = null;
        target.ivRotate = null;
        target.ivBatterySaver = null;
        target.tvRotate = null;
    }
}
