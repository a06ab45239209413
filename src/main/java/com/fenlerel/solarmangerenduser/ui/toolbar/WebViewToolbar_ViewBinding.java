/*
 * Connects a WebViewToolbar's title text, back icon and info icon to its fields and sends taps on
 * the back icon to the toolbar's onBackClick. The one-argument constructor looks for the views
 * inside the toolbar itself, while the two-argument form looks inside a given source view. A later
 * unbind clears the fields and the click listener, and a second unbind throws
 * IllegalStateException.
 */
package com.fenlerel.solarmangerenduser.ui.toolbar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlerel.solarmangerenduser.R;

public class WebViewToolbar_ViewBinding implements Unbinder {
  private WebViewToolbar target;

  /**
   * Kept apart from the target so that unbind can still remove the click listener after the
   * target's fields are set to null.
   */
  private View backIvView;

  @UiThread
  public WebViewToolbar_ViewBinding(WebViewToolbar target) {
    this(target, target);
  }

  @UiThread
  public WebViewToolbar_ViewBinding(final WebViewToolbar target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_webview_title_tv, "field 'tvTitle'", TextView.class);
    View view;
    // One lookup serves both the field cast and the click listener; if the id is absent,
    // findRequiredView throws and its message names the field and the method.
    view = Utils.findRequiredView(source, R.id.toolbar_webview_back_iv, "field 'backIv' and method 'onBackClick'");
    target.backIv = Utils.castView(view, R.id.toolbar_webview_back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
    target.infoIv = Utils.findRequiredViewAsType(source, R.id.toolbar_webview_info_iv, "field 'infoIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewToolbar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the clean-up makes any repeat call fail the check above instead of
    // touching fields a second time.
    this.target = null;

    target.tvTitle = null;
    target.backIv = null;
    target.infoIv = null;

    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
