/*
 * Butter Knife binding for FeedbackToolbar. It looks up the send text view and the back icon by id
 * in the source view, throwing if either is missing, and wraps the toolbar's onBackClick in a
 * debounced listener. tvSend gets no listener here, because the toolbar's setOnSendFeedbackClick
 * sets its handler. Unbind nulls tvSend and detaches the back listener, and a second unbind
 * throws.
 */
package com.fenlerel.solarmangerenduser.ui.toolbar;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlerel.solarmangerenduser.R;

/**
 * Binds the send action field and the back handler of the feedback toolbar.
 */
public class FeedbackToolbar_ViewBinding implements Unbinder {
    private FeedbackToolbar target;

    private View backIvView;

    public FeedbackToolbar_ViewBinding(FeedbackToolbar target) {
        // Self as source, so the lookups search the toolbar's own inflated children.
        this(target, target);
    }

    public FeedbackToolbar_ViewBinding(final FeedbackToolbar target, View source) {
        this.target = target;

        View view;
        target.tvSend = Utils.findRequiredViewAsType(source, R.id.toolbar_feedback_send_tv, "field 'tvSend'", TextView.class);
        view = Utils.findRequiredView(source, R.id.toolbar_feedback_back_iv, "method 'onBackClick'");
        backIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });
    }

    @Override
    public void unbind() {
        FeedbackToolbar target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSend = null;

        backIvView.setOnClickListener(null);
        backIvView = null;
    }
}
