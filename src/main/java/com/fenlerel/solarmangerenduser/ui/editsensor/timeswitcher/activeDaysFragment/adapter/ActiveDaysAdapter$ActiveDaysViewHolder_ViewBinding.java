/*
 * Fills an ActiveDaysViewHolder's name text, check icon and divider fields from the row view it is
 * given, and sets them back to null on unbind. After that the holder cannot be unbound a second
 * time.
 */
package com.fenlerel.solarmangerenduser.ui.editsensor.timeswitcher.activeDaysFragment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlerel.solarmangerenduser.R;

public class ActiveDaysAdapter$ActiveDaysViewHolder_ViewBinding implements Unbinder {
  private ActiveDaysAdapter.ActiveDaysViewHolder target;

  @UiThread
  public ActiveDaysAdapter$ActiveDaysViewHolder_ViewBinding(ActiveDaysAdapter.ActiveDaysViewHolder target,
      View source) {
    this.target = target;

    target.activeDayName = Utils.findRequiredViewAsType(source, R.id.item_active_day_name_tv, "field 'activeDayName'", TextView.class);
    target.checkIv = Utils.findRequiredViewAsType(source, R.id.item_active_day_check_iv, "field 'checkIv'", ImageView.class);
    // The divider is looked up as a plain View, because the holder only toggles its visibility.
    target.dividerV = Utils.findRequiredView(source, R.id.item_active_day_border_v, "field 'dividerV'");
  }

  @Override
  public void unbind() {
    ActiveDaysAdapter.ActiveDaysViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activeDayName = null;
    target.checkIv = null;
    target.dividerV = null;
  }
}
