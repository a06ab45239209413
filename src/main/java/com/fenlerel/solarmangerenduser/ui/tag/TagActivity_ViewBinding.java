/*
 * Connects TagActivity's bound view fields and its no-tag click handler to views found under a
 * source view, and undoes all of it in unbind. The base binding is constructed first and unbound
 * last, so this class's work is nested inside it.
 */
package com.fenlerel.solarmangerenduser.ui.tag;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.ui.base.BaseActivity_ViewBinding;
import com.fenlerel.solarmangerenduser.ui.toolbar.TagToolbar;
import com.fenlerel.solarmangerenduser.ui.widget.InputWithRightButtonWidget;

public class TagActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TagActivity target;

  private View view7f0a0064;

  @UiThread
  public TagActivity_ViewBinding(TagActivity target) {
    // Without an explicit source the window's decor view is searched, which covers the whole
    // layout set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TagActivity_ViewBinding(final TagActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of the wrong type fails binding at once
    // instead of leaving a null field.
    target.rvTags = Utils.findRequiredViewAsType(source, R.id.activity_tag_tags_rv, "field 'rvTags'", RecyclerView.class);
    target.etAddTag = Utils.findRequiredViewAsType(source, R.id.activity_tag_add_et, "field 'etAddTag'", InputWithRightButtonWidget.class);
    target.tvEmptyTagList = Utils.findRequiredViewAsType(source, R.id.activity_tag_empty_list_tv, "field 'tvEmptyTagList'", TextView.class);
    target.mTagToolbar = Utils.findRequiredViewAsType(source, R.id.activity_tag_toolbar, "field 'mTagToolbar'", TagToolbar.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.activity_tag_not_tag_check_iv, "field 'ivCheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.activity_tag_no_tag_tv, "method 'onNoTagSelected'");
    // The clicked view is kept so unbind can detach its listener.
    view7f0a0064 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // cannot call onNoTagSelected, and therefore close, twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoTagSelected();
      }
    });
  }

  @Override
  public void unbind() {
    TagActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.rvTags = null;
    target.etAddTag = null;
    target.tvEmptyTagList = null;
    target.mTagToolbar = null;
    target.ivCheck = null;

    view7f0a0064.setOnClickListener(null);
    view7f0a0064 = null;

    super.unbind();
  }
}
