/*
 * Fills the three view fields of a SearchIpAdapter.ViewHolder by looking each one up by id in the
 * row's root view and casting it to its declared type. unbind later clears the same fields. The
 * constructor runs once per holder, so the fields are set before any onBind uses them.
 */
package com.fenlerel.solarmangerenduser.ui.searchip.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlerel.solarmangerenduser.R;

public class SearchIpAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchIpAdapter.ViewHolder target;

  @UiThread
  public SearchIpAdapter$ViewHolder_ViewBinding(SearchIpAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted field name is only used to build the error message when the view is missing or
    // has the wrong type.
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.item_search_ip_check_iv, "field 'ivCheck'", ImageView.class);
    target.tvIpValue = Utils.findRequiredViewAsType(source, R.id.item_search_ip_ip_tv, "field 'tvIpValue'", TextView.class);
    target.tvSensorGroupName = Utils.findRequiredViewAsType(source, R.id.item_search_ip_sensor_group_tv, "field 'tvSensorGroupName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchIpAdapter.ViewHolder target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first, so any later unbind call fails instead of clearing the fields
    // again.
    this.target = null;

    target.ivCheck = null;
    target.tvIpValue = null;
    target.tvSensorGroupName = null;
  }
}
