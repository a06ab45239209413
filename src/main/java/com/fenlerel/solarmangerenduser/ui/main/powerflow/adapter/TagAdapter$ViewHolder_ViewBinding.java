/*
 * ButterKnife binding for TagAdapter.ViewHolder. The constructor looks up the title text view and
 * the color circle by id and fails if either is missing or of the wrong type; unbind sets both to
 * null.
 */
package com.fenlerel.solarmangerenduser.ui.main.powerflow.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.ui.widget.CircleView;

public class TagAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TagAdapter.ViewHolder target;

  public TagAdapter$ViewHolder_ViewBinding(TagAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.item_power_tag_title_tv, "field 'mTvTitle'", TextView.class);
    target.cvColor = Utils.findRequiredViewAsType(source, R.id.item_power_tag_color_cv, "field 'cvColor'", CircleView.class);
  }

  @Override
  public void unbind() {
    TagAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the target is cleared after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.cvColor = null;
  }
}
