/*
 * Shows one heat pump as a card: a title, a settings name, a state icon, a list of fields and a
 * loading spinner, plus a reorder mode. The constructors inflate the layout, bind the views and
 * create the field-list adapter. setData fills the card from a HeatPumpModel. showReorderState
 * puts the card into an editing view where a checkbox toggles the model's visibility. The spinner
 * is controlled separately through displayLoading, hideLoading or setProgress.
 */
package com.fenlerel.solarmangerenduser.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.ui.main.dashboard.WidgetsModel;
import com.fenlerel.solarmangerenduser.ui.widget.heatpump.HeatPumpFieldsAdapter;

public class HeatPumpWidget extends ConstraintLayout {
    @BindView(R.id.widget_heat_pump_title_tv)
    TextView mTitleTv;
    @BindView(R.id.widget_heat_pump_type_tv)
    TextView mStateTv;
    @BindView(R.id.widget_heat_pump_state_indicator_iv)
    ImageView mStateIndicatorIv;
    @BindView(R.id.divider)
    LinearLayout mDivider;
    @BindView(R.id.widget_heat_pump_fields_rv)
    RecyclerView mFieldsRv;
    @BindView(R.id.widget_heat_pump_loading)
    ProgressBar mPbLoading;
    @BindView(R.id.widget_heat_pump_arrow_iv)
    ImageView mArrowIv;
    @BindView(R.id.heatpump_reorder_state_layout)
    ConstraintLayout reorderState;
    @BindView(R.id.heatpump_widget_layout)
    ConstraintLayout widget;
    @BindView(R.id.visibility_cb)
    CheckBox isWidgetVisible;

    /**
     * Created in initFieldsRv during construction, and setData hands each new field list to it.
     */
    private HeatPumpFieldsAdapter mAdapter;

    public HeatPumpWidget(Context context) {
        super(context);
        initView();
    }

    public HeatPumpWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HeatPumpWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void displayLoading() {
        mPbLoading.setVisibility(VISIBLE);
    }

    public void hideLoading() {
        mPbLoading.setVisibility(GONE);
    }

    private void initView() {
        View root = View.inflate(getContext(), R.layout.widget_heat_pump, this);
        ButterKnife.bind(this, root);
        // Must run after binding, because mFieldsRv is null until then.
        initFieldsRv();
    }

    /**
     * The divider shows only when the field list is non-null and non-empty, so a card without
     * fields has no separator line.
     */
    public void setData(WidgetsModel.HeatPumpModel data) {
        setName(data);
        mStateTv.setText(data.getMSettingsName());
        setIndicatorState(data);
        mAdapter.setItems(data.getMFields());
        if (data.getMFields() != null && !data.getMFields().isEmpty()) {
            mDivider.setVisibility(VISIBLE);
        } else {
            mDivider.setVisibility(GONE);
        }
    }

    /**
     * The argument is unboxed, so passing null throws NullPointerException.
     */
    public void setProgress(Boolean isLoading) {
        if (isLoading) {
            mPbLoading.setVisibility(VISIBLE);
        } else {
            mPbLoading.setVisibility(GONE);
        }
    }

    private void initFieldsRv() {
        mFieldsRv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // The list does not take part in nested scrolling, so it does not scroll on its own inside
        // an enclosing scrolling parent.
        mFieldsRv.setNestedScrollingEnabled(false);
        mAdapter = new HeatPumpFieldsAdapter();
        mFieldsRv.setAdapter(mAdapter);
    }

    private void setName(WidgetsModel.HeatPumpModel data) {
        String name = getContext().getString(R.string.heat_pump_widget_title);
        // A null model name keeps the heat_pump_widget_title string as the title.
        if (data.getMName() != null) {
            name = data.getMName();
        }
        mTitleTv.setText(name);
    }

    private void setIndicatorState(WidgetsModel.HeatPumpModel data) {
        // The arrow is hidden on every call and never shown by this class.
        mArrowIv.setVisibility(GONE);
        // A null state counts as 1, which shows the normal icon. Values other than 1, 2 or 3 match
        // no case and leave the previously set image.
        int state = 1;
        if(data.getMState() != null)
            state = data.getMState();
        switch (state) {
            case 1:
                mStateIndicatorIv.setImageResource(R.drawable.ic_heat_pump_normal);
                break;
            case 2:
                mStateIndicatorIv.setImageResource(R.drawable.ic_heat_pump_off);
                break;
            case 3:
                mStateIndicatorIv.setImageResource(R.drawable.ic_heat_pump_on);
                break;
        }
    }

    /**
     * The checkbox means "hidden": its checked state is the inverse of model.isVisible(), and the
     * listener writes the inverse back. For example, a visible model shows unchecked, and checking
     * it calls setVisible(false).
     */
    public void showReorderState(WidgetsModel.HeatPumpModel model){
        reorderState.setVisibility(VISIBLE);
        // The listener is cleared before setChecked, so setting the box in code does not write
        // back to this model or to a model bound earlier.
        isWidgetVisible.setOnCheckedChangeListener(null);
        isWidgetVisible.setChecked(!model.isVisible());
        // Disables each direct child of the widget layout. Deeper descendants are not touched by
        // this loop.
        for (int i = 0; i < widget.getChildCount(); i++){
            widget.getChildAt(i).setEnabled(false);
        }
        isWidgetVisible.setOnCheckedChangeListener((compoundButton, b) -> {
            boolean visible = !b;
            model.setVisible(visible);
        });
    }
}
