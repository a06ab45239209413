package com.fenlerel.solarmangerenduser.ui.toolbar;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.fenlerel.solarmangerenduser.R;

/**
 * App bar for the feedback screen, with a back icon, a title and a send action.
 */
public class FeedbackToolbar extends AppBarLayout {

    /**
     * Null until initView binds it.
     */
    @BindView(R.id.toolbar_feedback_send_tv)
    TextView tvSend;

    public FeedbackToolbar(Context context) {
        super(context);
        // Both constructors inflate and bind, so tvSend is set before any public method can run.
        initView();
    }

    public FeedbackToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * The send action has no bound handler of its own; the caller's listener replaces any earlier
     * one.
     */
    public void setOnSendFeedbackClick(OnClickListener clickListener) {
        tvSend.setOnClickListener(clickListener);
    }

    private void initView() {
        // Inflated with this as root, so the layout's views become children of the app bar and
        // bind finds them there.
        View toolbar = View.inflate(getContext(), R.layout.toolbar_feedback, this);
        ButterKnife.bind(this, toolbar);
    }

    /**
     * The back action assumes the context is an Activity.
     */
    @OnClick(R.id.toolbar_feedback_back_iv)
    void onBackClick() {
        ((Activity) getContext()).onBackPressed();
    }
}
