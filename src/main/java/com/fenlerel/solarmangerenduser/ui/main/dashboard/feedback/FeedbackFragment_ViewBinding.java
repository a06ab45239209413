/*
 * ButterKnife binding that assigns the feedback fragment's toolbar, counter text and input field
 * from the inflated view, failing if any required view is missing or has the wrong type. unbind
 * sets all three fields back to null and may be called only once.
 */
package com.fenlerel.solarmangerenduser.ui.main.dashboard.feedback;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.ui.toolbar.FeedbackToolbar;

public class FeedbackFragment_ViewBinding implements Unbinder {
  private FeedbackFragment target;

  public FeedbackFragment_ViewBinding(FeedbackFragment target, View source) {
    this.target = target;

    target.mFeedbackToolbar = Utils.findRequiredViewAsType(source, R.id.fragment_feedback_toolbar, "field 'mFeedbackToolbar'", FeedbackToolbar.class);
    target.mSymbolsCounterTv = Utils.findRequiredViewAsType(source, R.id.fragment_feedback_symbols_counter_tv, "field 'mSymbolsCounterTv'", TextView.class);
    target.mFeedbackInputEt = Utils.findRequiredViewAsType(source, R.id.fragment_feedback_feedback_input_et, "field 'mFeedbackInputEt'", EditText.class);
  }

  @Override
  public void unbind() {
    FeedbackFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFeedbackToolbar = null;
    target.mSymbolsCounterTv = null;
    target.mFeedbackInputEt = null;
  }
}
