/*
 * App bar for the active-days screen. It inflates its layout into itself, binds the select-all
 * text view, and forwards taps on select-all and on the back icon to a Listener that the host
 * sets. The host calls selectAll to show whether all days are already chosen.
 */
package com.fenlerel.solarmangerenduser.ui.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.fenlerel.solarmangerenduser.R;

public class ActiveDaysToolbar extends AppBarLayout {

    @BindView(R.id.toolbar_active_days_select_all_tv)
    TextView selectAll;

    private Listener mListener;

    public interface Listener {
        void onSelectAllClick();
        void confirmActiveDays();
    }

    public ActiveDaysToolbar(Context context) {
        super(context);
        initView();
    }

    public ActiveDaysToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // The layout is inflated with this toolbar as its root before binding, so the bound field
        // exists after either constructor.
        View toolbar = View.inflate(getContext(), R.layout.toolbar_active_days, this);
        ButterKnife.bind(this, toolbar);
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    @OnClick(R.id.toolbar_active_days_select_all_tv)
    void onSelectAllClick() {
        if (mListener != null) {
            mListener.onSelectAllClick();
        }
    }

    /**
     * A tap on the back icon is reported as confirmActiveDays rather than as a plain close.
     */
    @OnClick(R.id.toolbar_active_days_back_iv)
    void onConfirmClick() {
        if (mListener != null) {
            mListener.confirmActiveDays();
        }
    }

    /**
     * True disables select-all and gives it the grey color. False enables it again with its active
     * color.
     */
    public void selectAll(boolean value) {
        selectAll.setEnabled(!value);
        if (value) {
            selectAll.setTextColor(getContext().getResources().getColor(R.color.color_959BA2));
        } else {
            selectAll.setTextColor(getContext().getResources().getColor(R.color.switching_times_select_all_btn_color));
        }
    }
}
