/*
 * Binds the notification settings fragment's eight view fields to views found by id in the
 * inflated layout, and clears them again on unbind. The constructor fills the fields. unbind
 * releases both the fields and the reference to the fragment, so the views can be freed once the
 * view is destroyed.
 */
package com.fenlerel.solarmangerenduser.ui.main.settings.notificationsettings;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.fenlerel.solarmangerenduser.R;

public class NotificationSettingsFragment_ViewBinding implements Unbinder {
  private NotificationSettingsFragment target;

  @UiThread
  public NotificationSettingsFragment_ViewBinding(NotificationSettingsFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is of another type; the
    // quoted field name goes into that error message.
    target.sendTitleTv = Utils.findRequiredViewAsType(source, R.id.fragment_notification_send_title_tv, "field 'sendTitleTv'", TextView.class);
    target.sendSwitchSw = Utils.findRequiredViewAsType(source, R.id.fragment_notification_send_switcher_sw, "field 'sendSwitchSw'", SwitchMaterial.class);
    target.sendWarningTv = Utils.findRequiredViewAsType(source, R.id.fragment_notification_send_warning_tv, "field 'sendWarningTv'", TextView.class);
    target.timeTitleTv = Utils.findRequiredViewAsType(source, R.id.fragment_notification_time_title_tv, "field 'timeTitleTv'", TextView.class);
    target.timeDescriptionIv = Utils.findRequiredViewAsType(source, R.id.fragment_notification_time_description_iv, "field 'timeDescriptionIv'", ImageView.class);
    target.timeEditTv = Utils.findRequiredViewAsType(source, R.id.fragment_notification_time_edit_tv, "field 'timeEditTv'", TextView.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.fragment_notification_settings_back_btn, "field 'backBtn'", Button.class);
    target.finishBtn = Utils.findRequiredViewAsType(source, R.id.fragment_notification_settings_finish_btn, "field 'finishBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationSettingsFragment target = this.target;
    // A second unbind is rejected, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so this binding object holds no reference to the
    // fragment afterwards.
    this.target = null;

    target.sendTitleTv = null;
    target.sendSwitchSw = null;
    target.sendWarningTv = null;
    target.timeTitleTv = null;
    target.timeDescriptionIv = null;
    target.timeEditTv = null;
    target.backBtn = null;
    target.finishBtn = null;
  }
}
