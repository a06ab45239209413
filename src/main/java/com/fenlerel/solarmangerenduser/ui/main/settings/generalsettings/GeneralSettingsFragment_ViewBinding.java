/*
 * Binds the fragment's fields and click handlers to views in an inflated layout, and unbind undoes
 * it. The constructor looks up each id with a required lookup, so a missing view fails at bind
 * time rather than later. It assigns the view to the fragment field, and for clickable ids it
 * installs a debouncing listener that calls the fragment's handler. Views that got listeners are
 * kept so unbind can detach them. unbind works once; a second call throws IllegalStateException.
 */
package com.fenlerel.solarmangerenduser.ui.main.settings.generalsettings;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlerel.solarmangerenduser.R;

public class GeneralSettingsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so it also records whether unbinding has happened.
   */
  private GeneralSettingsFragment target;

  /**
   * This field and the seven below each hold one view that received a click listener, kept only so
   * unbind can clear it.
   */
  private View view2131362120;

  private View view2131362123;

  private View view2131362139;

  private View view2131362137;

  private View view2131362125;

  private View view2131362126;

  private View view2131362127;

  private View view2131362130;

  public GeneralSettingsFragment_ViewBinding(final GeneralSettingsFragment target, View source) {
    this.target = target;

    // Reused for each view that needs both a lookup and a listener.
    View view;
    target.mTvMondayFridayFrom = Utils.findRequiredViewAsType(source, R.id.fragment_general_settings_m_f_from_tv, "field 'mTvMondayFridayFrom'", TextView.class);
    target.mTvMondayFridayTo = Utils.findRequiredViewAsType(source, R.id.fragment_general_settings_m_f_to_tv, "field 'mTvMondayFridayTo'", TextView.class);
    target.mTvSaturdayFrom = Utils.findRequiredViewAsType(source, R.id.fragment_general_settings_sat_from_tv, "field 'mTvSaturdayFrom'", TextView.class);
    target.mTvSaturdayTo = Utils.findRequiredViewAsType(source, R.id.fragment_general_settings_sat_to_tv, "field 'mTvSaturdayTo'", TextView.class);
    target.mTvSundayFrom = Utils.findRequiredViewAsType(source, R.id.fragment_general_settings_sun_from_tv, "field 'mTvSundayFrom'", TextView.class);
    target.mTvSundayTo = Utils.findRequiredViewAsType(source, R.id.fragment_general_settings_sun_to_tv, "field 'mTvSundayTo'", TextView.class);
    target.mEtOffsetWatt = Utils.findRequiredViewAsType(source, R.id.fragment_general_settings_offset_et, "field 'mEtOffsetWatt'", EditText.class);
    target.mHouseFuseA = Utils.findRequiredViewAsType(source, R.id.fragment_general_settings_house_fuse_et, "field 'mHouseFuseA'", EditText.class);
    target.mEtKWp = Utils.findRequiredViewAsType(source, R.id.fragment_general_settings_kwp_et, "field 'mEtKWp'", EditText.class);
    // The description names both the field and the handler and appears in the error when the view
    // is missing.
    view = Utils.findRequiredView(source, R.id.fragment_general_settings_back_btn, "field 'mBtnBack' and method 'onBackClicked'");
    // castView checks that the found view really is a Button.
    target.mBtnBack = Utils.castView(view, R.id.fragment_general_settings_back_btn, "field 'mBtnBack'", Button.class);
    view2131362120 = view;
    // The debouncing listener ignores a click that arrives while a previous click is still being
    // released, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    target.mBottomContainer = Utils.findRequiredViewAsType(source, R.id.fragment_general_settings_buttons_container, "field 'mBottomContainer'", LinearLayout.class);
    target.mIvCompanyLogo = Utils.findRequiredViewAsType(source, R.id.fragment_general_settings_company_logo_iv, "field 'mIvCompanyLogo'", ImageView.class);
    target.mLoadManagement = Utils.findRequiredViewAsType(source, R.id.load_management_cb, "field 'mLoadManagement'", CheckBox.class);
    // Finish has a handler but no field, so only the lookup and listener are needed.
    view = Utils.findRequiredView(source, R.id.fragment_general_settings_finish_btn, "method 'onFinishClick'");
    view2131362123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishClick();
      }
    });
    // Both offset info views route to onInfoDialogClick, each with its own listener and stored
    // view.
    view = Utils.findRequiredView(source, R.id.fragment_general_settings_offset_info_tv, "method 'onInfoDialogClick'");
    view2131362139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInfoDialogClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_general_settings_offset_control_iv, "method 'onInfoDialogClick'");
    view2131362137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInfoDialogClick();
      }
    });
    // Both house fuse views route to onHouseFuseInfoClick in the same way.
    view = Utils.findRequiredView(source, R.id.fragment_general_settings_house_fuse_info_tv, "method 'onHouseFuseInfoClick'");
    view2131362125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHouseFuseInfoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_general_settings_house_fuse_iv, "method 'onHouseFuseInfoClick'");
    view2131362126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHouseFuseInfoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_general_settings_kwp_control_iv, "method 'onKWPControlInfoClick'");
    view2131362127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKWPControlInfoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_general_settings_load_management_iv, "method 'onLoadManagementInfoClick'");
    view2131362130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoadManagementInfoClick();
      }
    });
  }

  @Override
  public void unbind() {
    GeneralSettingsFragment target = this.target;
    // This guard against a second unbind works because target is cleared on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are nulled so it holds no views after unbinding.
    target.mTvMondayFridayFrom = null;
    target.mTvMondayFridayTo = null;
    target.mTvSaturdayFrom = null;
    target.mTvSaturdayTo = null;
    target.mTvSundayFrom = null;
    target.mTvSundayTo = null;
    target.mEtOffsetWatt = null;
    target.mHouseFuseA = null;
    target.mEtKWp = null;
    target.mBtnBack = null;
    target.mBottomContainer = null;
    target.mIvCompanyLogo = null;
    target.mLoadManagement = null;

    // Detaching the listeners drops each view's reference back to the fragment.
    view2131362120.setOnClickListener(null);
    view2131362120 = null;
    view2131362123.setOnClickListener(null);
    view2131362123 = null;
    view2131362139.setOnClickListener(null);
    view2131362139 = null;
    view2131362137.setOnClickListener(null);
    view2131362137 = null;
    view2131362125.setOnClickListener(null);
    view2131362125 = null;
    view2131362126.setOnClickListener(null);
    view2131362126 = null;
    view2131362127.setOnClickListener(null);
    view2131362127 = null;
    view2131362130.setOnClickListener(null);
    view2131362130 = null;
  }
}
