/*
 * Binds the fragment's view fields to the views in its inflated layout and wires the add-photo
 * click. The constructor looks up every required view, failing fast if one is missing. unbind
 * reverses this by nulling the fields and removing the click listener. A binding can be released
 * once; a second unbind throws.
 */
package com.fenlerel.solarmangerenduser.ui.main.userdetailed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.ui.toolbar.UserDetailedToolbar;
import com.fenlerel.solarmangerenduser.ui.widget.ChangeEmailWidget;
import com.fenlerel.solarmangerenduser.ui.widget.ChangePasswordWidget;
import com.fenlerel.solarmangerenduser.ui.widget.PhoneNumberWidget;

/**
 * Created by ButterKnife.bind in the fragment's initView and returned as the Unbinder the fragment
 * keeps.
 */
public class UserDetailedFragment_ViewBinding implements Unbinder {
  private UserDetailedFragment target;

  /**
   * Holds the add-photo view so unbind can remove its click listener.
   */
  private View view7f0a01b1;

  public UserDetailedFragment_ViewBinding(final UserDetailedFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the ID is absent from the layout or the view has a different type, so
    // a layout missing one of these views fails at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.fragment_user_profile_toolbar, "field 'toolbar'", UserDetailedToolbar.class);
    target.firstNameEt = Utils.findRequiredViewAsType(source, R.id.fragment_user_profile_first_name_et, "field 'firstNameEt'", EditText.class);
    target.lastNameEt = Utils.findRequiredViewAsType(source, R.id.fragment_user_profile_last_name_et, "field 'lastNameEt'", EditText.class);
    target.photoIv = Utils.findRequiredViewAsType(source, R.id.fragment_user_profile_photo_iv, "field 'photoIv'", ImageView.class);
    // This view is both a field and a click target, so it is found once and then cast, keeping the
    // raw reference for the listener.
    view = Utils.findRequiredView(source, R.id.fragment_user_profile_add_new_photo_iv, "field 'addPhotoIv' and method 'addPhoto'");
    target.addPhotoIv = Utils.castView(view, R.id.fragment_user_profile_add_new_photo_iv, "field 'addPhotoIv'", ImageView.class);
    view7f0a01b1 = view;
    // ButterKnife's debouncing listener ignores repeated taps that arrive in quick succession, so
    // addPhoto is not triggered twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addPhoto();
      }
    });
    target.changeEmailWidget = Utils.findRequiredViewAsType(source, R.id.fragment_user_profile_change_email_widget, "field 'changeEmailWidget'", ChangeEmailWidget.class);
    target.changePasswordWidget = Utils.findRequiredViewAsType(source, R.id.fragment_user_profile_change_password_widget, "field 'changePasswordWidget'", ChangePasswordWidget.class);
    target.phoneNumberWidget = Utils.findRequiredViewAsType(source, R.id.fragment_user_profile_phone_et, "field 'phoneNumberWidget'", PhoneNumberWidget.class);
    target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.fragment_user_detailed_delete_account_tv, "field 'deleteBtn'", TextView.class);
    target.logoutBtn = Utils.findRequiredViewAsType(source, R.id.fragment_user_detailed_logout_btn, "field 'logoutBtn'", Button.class);
    target.versionTv = Utils.findRequiredViewAsType(source, R.id.fragment_user_detailed_version_tv, "field 'versionTv'", TextView.class);
  }

  /**
   * Nulling target first makes any later unbind throw IllegalStateException instead of clearing
   * the fields twice.
   */
  @Override
  public void unbind() {
    UserDetailedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.firstNameEt = null;
    target.lastNameEt = null;
    target.photoIv = null;
    target.addPhotoIv = null;
    target.changeEmailWidget = null;
    target.changePasswordWidget = null;
    target.phoneNumberWidget = null;
    target.deleteBtn = null;
    target.logoutBtn = null;
    target.versionTv = null;

    // The listener is removed so the view no longer holds the fragment through the click callback.
    view7f0a01b1.setOnClickListener(null);
    view7f0a01b1 = null;
  }
}
