/*
 * Connects the fields and click handlers of EndUserDetailsInfoWidget to the views inside a given
 * source view, and undoes that in unbind. The constructor looks up each required view by id and
 * stores it in the widget. It then attaches debounced click listeners that call the widget's four
 * click methods. The four clicked views are kept in fields so unbind can detach their listeners.
 * After unbind the widget's view fields are null, and a second unbind throws.
 */
package com.fenlerel.solarmangerenduser.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlerel.solarmangerenduser.R;

public class EndUserDetailsInfoWidget_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind is detected.
   */
  private EndUserDetailsInfoWidget target;

  /**
   * Holds the offset expand view so its click listener can be removed in unbind; the next three
   * fields do the same for the offset edit, notification expand and notification edit views.
   */
  private View view7f0a037c;

  private View view7f0a0375;

  private View view7f0a038d;

  private View view7f0a038a;

  /**
   * With one argument the widget is both target and source, so lookups search the widget's own
   * view tree.
   */
  public EndUserDetailsInfoWidget_ViewBinding(EndUserDetailsInfoWidget target) {
    this(target, target);
  }

  public EndUserDetailsInfoWidget_ViewBinding(final EndUserDetailsInfoWidget target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if no view with that id exists or if the view is not of the
    // given class; the quoted text names the field in that error message.
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.widget_end_user_details_info_status_tv, "field 'mTvStatus'", TextView.class);
    target.mTvSignal = Utils.findRequiredViewAsType(source, R.id.widget_end_user_details_info_signal_tv, "field 'mTvSignal'", TextView.class);
    target.mTvOffset = Utils.findRequiredViewAsType(source, R.id.widget_end_user_details_info_offset_tv, "field 'mTvOffset'", TextView.class);
    target.tvKWp = Utils.findRequiredViewAsType(source, R.id.widget_end_user_details_info_kwp_tv, "field 'tvKWp'", TextView.class);
    target.mTvHouseFuse = Utils.findRequiredViewAsType(source, R.id.widget_end_user_details_info_house_fuse_tv, "field 'mTvHouseFuse'", TextView.class);
    target.mTvLoadManagement = Utils.findRequiredViewAsType(source, R.id.widget_end_user_details_info_load_management_tv, "field 'mTvLoadManagement'", TextView.class);
    target.mTvProduction = Utils.findRequiredViewAsType(source, R.id.widget_end_user_details_info_production_tv, "field 'mTvProduction'", TextView.class);
    target.mTvConsumption = Utils.findRequiredViewAsType(source, R.id.widget_end_user_details_info_consumption_tv, "field 'mTvConsumption'", TextView.class);
    target.mOffsetInfoContainer = Utils.findRequiredViewAsType(source, R.id.widget_end_user_details_info_offset_container, "field 'mOffsetInfoContainer'", ConstraintLayout.class);
    target.mIvOpenOffset = Utils.findRequiredViewAsType(source, R.id.widget_end_user_details_info_open_offset_iv, "field 'mIvOpenOffset'", ImageView.class);
    target.mTvMondayFridayOffset = Utils.findRequiredViewAsType(source, R.id.widget_end_user_details_monday_friday_offset_tv, "field 'mTvMondayFridayOffset'", TextView.class);
    target.mTvSaturdayOffset = Utils.findRequiredViewAsType(source, R.id.widget_end_user_details_saturday_offset_tv, "field 'mTvSaturdayOffset'", TextView.class);
    target.mTvSundayOffset = Utils.findRequiredViewAsType(source, R.id.widget_end_user_details_sunday_offset_tv, "field 'mTvSundayOffset'", TextView.class);
    target.mNotificationOffsetInfoContainer = Utils.findRequiredViewAsType(source, R.id.widget_end_user_notification_info_container, "field 'mNotificationOffsetInfoContainer'", ConstraintLayout.class);
    target.mIvOpenNotification = Utils.findRequiredViewAsType(source, R.id.widget_end_user_notification_info_open_iv, "field 'mIvOpenNotification'", ImageView.class);
    target.mTvNotificationState = Utils.findRequiredViewAsType(source, R.id.widget_end_user_notification_info_state_tv, "field 'mTvNotificationState'", TextView.class);
    target.mTvNotificationTime = Utils.findRequiredViewAsType(source, R.id.widget_end_user_notification_info_time_tv, "field 'mTvNotificationTime'", TextView.class);
    // findRequiredView also throws if the id is missing; the string names the method bound to that
    // view.
    view = Utils.findRequiredView(source, R.id.widget_end_user_details_info_offset_expand, "method 'onOffsetClick'");
    view7f0a037c = view;
    // DebouncingOnClickListener suppresses repeated clicks that arrive in quick succession, before
    // it re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onOffsetClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.widget_end_user_details_edit_offset_iv, "method 'onOffsetEditClick'");
    view7f0a0375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onOffsetEditClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.widget_end_user_notification_info_expand, "method 'onNotificationClick'");
    view7f0a038d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNotificationClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.widget_end_user_notification_edit_iv, "method 'onNotificationEditClick'");
    view7f0a038a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNotificationEditClick();
      }
    });
  }

  @Override
  public void unbind() {
    EndUserDetailsInfoWidget target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any widget setter that touches one of these views throws a NullPointerException.
    target.mTvStatus = null;
    target.mTvSignal = null;
    target.mTvOffset = null;
    target.tvKWp = null;
    target.mTvHouseFuse = null;
    target.mTvLoadManagement = null;
    target.mTvProduction = null;
    target.mTvConsumption = null;
    target.mOffsetInfoContainer = null;
    target.mIvOpenOffset = null;
    target.mTvMondayFridayOffset = null;
    target.mTvSaturdayOffset = null;
    target.mTvSundayOffset = null;
    target.mNotificationOffsetInfoContainer = null;
    target.mIvOpenNotification = null;
    target.mTvNotificationState = null;
    target.mTvNotificationTime = null;

    // Listeners are removed from the clicked views so they no longer call into the widget, and
    // then the stored references are dropped.
    view7f0a037c.setOnClickListener(null);
    view7f0a037c = null;
    view7f0a0375.setOnClickListener(null);
    view7f0a0375 = null;
    view7f0a038d.setOnClickListener(null);
    view7f0a038d = null;
    view7f0a038a.setOnClickListener(null);
    view7f0a038a = null;
  }
}
