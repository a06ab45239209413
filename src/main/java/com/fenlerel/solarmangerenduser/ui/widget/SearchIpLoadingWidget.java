/*
 * Inflates a fixed loading layout into itself and adds no behavior of its own; each constructor
 * only runs initView.
 */
package com.fenlerel.solarmangerenduser.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.fenlerel.solarmangerenduser.R;

public class SearchIpLoadingWidget extends ConstraintLayout {
    public SearchIpLoadingWidget(@NonNull Context context) {
        super(context);
        initView();
    }

    public SearchIpLoadingWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SearchIpLoadingWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // The layout is attached with this widget as parent, so what is shown is whatever that
        // layout defines.
        inflate(getContext(), R.layout.widget_search_ip_loading, this);
        ButterKnife.bind(this);
    }

}
