/*
 * Connects ActiveDaysFragment to its layout by looking up the recycler view and the toolbar by id
 * and writing them into the fragment's fields, and clears those fields again on unbind.
 */
package com.fenlerel.solarmangerenduser.ui.editsensor.timeswitcher.activeDaysFragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.ui.toolbar.ActiveDaysToolbar;

public class ActiveDaysFragment_ViewBinding implements Unbinder {
  private ActiveDaysFragment target;

  @UiThread
  public ActiveDaysFragment_ViewBinding(ActiveDaysFragment target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent or the view has another type, so the layout
    // must contain both.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.active_days_recycler_view_rv, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.fragment_action_days_toolbar, "field 'toolbar'", ActiveDaysToolbar.class);
  }

  @Override
  public void unbind() {
    ActiveDaysFragment target = this.target;
    // A second unbind throws, because the target was dropped on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.toolbar = null;
  }
}
