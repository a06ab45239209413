/*
 * App bar for reordering widgets that inflates toolbar_widget_reorder into itself and binds its
 * cancel and save text views with ButterKnife. A tap on cancel makes the hosting Activity go back.
 * A tap on save goes to the Listener given through setListener and is ignored while no listener is
 * set.
 */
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

public class WidgetReorderToolbar extends AppBarLayout {

  @BindView(R.id.toolbar_widget_reorder_cancel_tv)
  TextView cancelBtn;
  @BindView(R.id.toolbar_widget_reorder_save_tv)
  TextView saveBtn;

  private Listener mListener;

  public WidgetReorderToolbar(Context context) {
    super(context);
    initView();
  }

  public WidgetReorderToolbar(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  private void initView() {
    // Passing this as the parent attaches the layout directly, so binding against the returned
    // view finds the child ids.
    View view = View.inflate(getContext(), R.layout.toolbar_widget_reorder, this);
    ButterKnife.bind(this, view);
  }

  public void setListener(Listener listener) {
    mListener = listener;
  }

  /**
   * Needs the view's context to be an Activity, because the cast below fails for any other
   * context.
   */
  @OnClick(R.id.toolbar_widget_reorder_cancel_tv)
  void onCancel() {
    ((Activity)getContext()).onBackPressed();
  }

  @OnClick(R.id.toolbar_widget_reorder_save_tv)
  void onSaveClick() {
    if (mListener != null) {
      mListener.onSaveBtnClick();
    }
  }


  /**
   * Callback for the save button, set with setListener; it can be replaced or cleared by passing
   * null.
   */
  public interface Listener {
    void onSaveBtnClick();
  }
}
