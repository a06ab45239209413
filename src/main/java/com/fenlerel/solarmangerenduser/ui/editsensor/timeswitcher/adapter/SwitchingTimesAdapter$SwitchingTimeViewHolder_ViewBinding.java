/*
 * Looks up the time range, active days and action text views of a SwitchingTimeViewHolder in its
 * row view and stores them in the holder, then sets them to null on unbind.
 */
package com.fenlerel.solarmangerenduser.ui.editsensor.timeswitcher.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlerel.solarmangerenduser.R;

public class SwitchingTimesAdapter$SwitchingTimeViewHolder_ViewBinding implements Unbinder {
  private SwitchingTimesAdapter.SwitchingTimeViewHolder target;

  @UiThread
  public SwitchingTimesAdapter$SwitchingTimeViewHolder_ViewBinding(
      SwitchingTimesAdapter.SwitchingTimeViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at once if the row layout lacks the id or holds another view type there.
    target.timeRangeTv = Utils.findRequiredViewAsType(source, R.id.swt_item_time_range_tv, "field 'timeRangeTv'", TextView.class);
    target.activeDaysTv = Utils.findRequiredViewAsType(source, R.id.swt_item_active_days_tv, "field 'activeDaysTv'", TextView.class);
    target.actionTv = Utils.findRequiredViewAsType(source, R.id.swt_item_action_tv, "field 'actionTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SwitchingTimesAdapter.SwitchingTimeViewHolder target = this.target;
    // Unbinding twice throws, since the first call drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeRangeTv = null;
    target.activeDaysTv = null;
    target.actionTv = null;
  }
}
