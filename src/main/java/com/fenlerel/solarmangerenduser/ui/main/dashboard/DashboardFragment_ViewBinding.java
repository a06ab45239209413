/*
 * Butter Knife view binding for DashboardFragment. The constructor looks up each view by id inside
 * the given source view, stores the views in the fragment's fields, and wraps the fragment's
 * handler methods in listeners. Every lookup is required, so a layout missing any of these ids
 * fails at bind time with an exception naming the field or method. Views that carry listeners are
 * also kept in this object's fields, so unbind can detach those listeners after it nulls the
 * fragment's fields. The binding can be cleared once; a second unbind throws.
 */
package com.fenlerel.solarmangerenduser.ui.main.dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.ui.toolbar.DashboardToolbar;
import com.fenlerel.solarmangerenduser.ui.widget.EnergyBarChartWidget;
import com.fenlerel.solarmangerenduser.ui.widget.PowerFlowCircularChartWidget;
import com.fenlerel.solarmangerenduser.ui.widget.SolarPredictionWidget;

/**
 * Binds the dashboard's view fields to the inflated layout and sets the click and long-click
 * handlers of the power-flow, bar-chart, prediction and feedback views. unbind undoes both.
 */
public class DashboardFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null target is what marks the binding as already cleared.
     */
    private DashboardFragment target;

    /**
     * These views are kept only so unbind can remove the listeners set on them; unbind then nulls
     * these fields too.
     */
    private View powerFlowView;
    private View barChartView;
    private View solarPredictionView;
    private View ekzFeedbackView;

    public DashboardFragment_ViewBinding(final DashboardFragment target, View source) {
        this.target = target;

        View view;
        target.mDashboardToolbar = Utils.findRequiredViewAsType(source, R.id.fragment_dashboard_toolbar, "field 'mDashboardToolbar'", DashboardToolbar.class);
        // The power-flow, bar-chart and prediction widgets are fields and click targets, so each
        // is found once and cast.
        view = Utils.findRequiredView(source, R.id.fragment_dashboard_poweflow_widget, "field 'mPowerFlowCircularChartWidget', method 'onPowerFlowClick', and method 'onPowerFlowLongClick'");
        target.mPowerFlowCircularChartWidget = Utils.castView(view, R.id.fragment_dashboard_poweflow_widget, "field 'mPowerFlowCircularChartWidget'", PowerFlowCircularChartWidget.class);
        powerFlowView = view;
        // The debouncing listener drops a click that follows another too quickly, so a fast double
        // tap calls onPowerFlowClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPowerFlowClick();
            }
        });
        // The fragment's boolean becomes the long-click result: true consumes the press so no
        // click follows, while false lets the click fire as well.
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                return target.onPowerFlowLongClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_dashboard_barchart, "field 'mBarChartWidget', method 'onBarChartClick', and method 'onBarChartLongClick'");
        target.mBarChartWidget = Utils.castView(view, R.id.fragment_dashboard_barchart, "field 'mBarChartWidget'", EnergyBarChartWidget.class);
        barChartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBarChartClick();
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                return target.onBarChartLongClick();
            }
        });
        // The loading bar is a plain field with no handler, so a typed lookup is enough and unbind
        // only nulls it.
        target.mPbBarChartLoading = Utils.findRequiredViewAsType(source, R.id.fragment_dashboard_barchart_loading, "field 'mPbBarChartLoading'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.dashboard_solar_prediction_widget, "field 'mSolarPredictionWidget', method 'onSolarPredictionClick', and method 'onSolarPredictionLongClick'");
        target.mSolarPredictionWidget = Utils.castView(view, R.id.dashboard_solar_prediction_widget, "field 'mSolarPredictionWidget'", SolarPredictionWidget.class);
        solarPredictionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSolarPredictionClick();
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                return target.onSolarPredictionLongClick();
            }
        });
        target.mDashboardWidgetsRv = Utils.findRequiredViewAsType(source, R.id.dashboard_widgets_rv, "field 'mDashboardWidgetsRv'", RecyclerView.class);
        target.mIvCompanyLogo = Utils.findRequiredViewAsType(source, R.id.ffragment_dashboard_company_logo_iv, "field 'mIvCompanyLogo'", ImageView.class);
        target.mLastUpdateTv = Utils.findRequiredViewAsType(source, R.id.fragment_dashboard_poweflow_last_update_time, "field 'mLastUpdateTv'", TextView.class);
        // The feedback card has only a handler, so it is kept only to remove its listener later.
        view = Utils.findRequiredView(source, R.id.fragment_dashboard_ekz_feedback_cv, "method 'onEkzFeedbackClick'");
        ekzFeedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEkzFeedbackClick();
            }
        });
    }

    @Override
    public void unbind() {
        DashboardFragment target = this.target;
        // A second call throws here, before it would touch the listener views that the first call
        // already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fragment fields are cleared first; any code in the fragment that reads these fields
        // after unbind sees null.
        target.mDashboardToolbar = null;
        target.mPowerFlowCircularChartWidget = null;
        target.mBarChartWidget = null;
        target.mPbBarChartLoading = null;
        target.mSolarPredictionWidget = null;
        target.mDashboardWidgetsRv = null;
        target.mIvCompanyLogo = null;
        target.mLastUpdateTv = null;

        // Both listeners on each view are removed, so the views no longer hold the anonymous
        // listeners, which reference the fragment.
        powerFlowView.setOnClickListener(null);
        powerFlowView.setOnLongClickListener(null);
        powerFlowView = null;
        barChartView.setOnClickListener(null);
        barChartView.setOnLongClickListener(null);
        barChartView = null;
        solarPredictionView.setOnClickListener(null);
        solarPredictionView.setOnLongClickListener(null);
        solarPredictionView = null;
        // The feedback card only had a click listener, so there is no long-click listener to
        // clear.
        ekzFeedbackView.setOnClickListener(null);
        ekzFeedbackView = null;
    }
}
