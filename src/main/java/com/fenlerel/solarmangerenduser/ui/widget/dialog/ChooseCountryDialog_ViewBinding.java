/*
 * ButterKnife binding for ChooseCountryDialog. ButterKnife.bind(this, view) in onCreateView
 * reaches this constructor, which looks up the three annotated views by id and assigns them
 * straight into the dialog's package-private fields. Each lookup fails with an exception naming
 * the field if the id is absent or the view has another type. unbind() nulls the fields again and
 * may run only once per binding.
 */
package com.fenlerel.solarmangerenduser.ui.widget.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlerel.solarmangerenduser.R;

public class ChooseCountryDialog_ViewBinding implements Unbinder {
  private ChooseCountryDialog target;

  @UiThread
  public ChooseCountryDialog_ViewBinding(ChooseCountryDialog target, View source) {
    this.target = target;

    target.mRoot = Utils.findRequiredViewAsType(source, R.id.bottom_recycler_dialog_dialog_wrapper, "field 'mRoot'", FrameLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.bottom_recycler_dialog_title_tv, "field 'mTitleTv'", TextView.class);
    target.mItemsRv = Utils.findRequiredViewAsType(source, R.id.bottom_recycler_dialog_recycler, "field 'mItemsRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseCountryDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind() hit the IllegalStateException
    // check above.
    this.target = null;

    target.mRoot = null;
    target.mTitleTv = null;
    target.mItemsRv = null;
  }
}
