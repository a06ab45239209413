package com.fenlerel.solarmangerenduser.ui.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.fenlerel.solarmangerenduser.R;

/**
 * App bar for the power flow screen, with a title and an info icon.
 */
public class PowerFlowToolbar extends AppBarLayout {

    /**
     * Null until initView binds it.
     */
    @BindView(R.id.toolbar_power_flow_info_iv)
    ImageView ivInfo;

    public PowerFlowToolbar(Context context) {
        super(context);
        initView();
    }

    public PowerFlowToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * The info icon has no bound handler of its own; the caller's listener replaces any earlier
     * one.
     */
    public void onInfoClick(OnClickListener clickListener) {
        ivInfo.setOnClickListener(clickListener);
    }

    private void initView() {
        // Inflated with this as root, so the layout's views become children of the app bar and
        // bind finds them there.
        View toolbar = View.inflate(getContext(), R.layout.toolbar_power_flow, this);
        ButterKnife.bind(this, toolbar);
    }
}
