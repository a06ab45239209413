/*
 * Shows the charging-mode list for either a car charger or a bidirectional charger and returns the
 * chosen mode to the fragment that opened it. The arguments decide which charger it serves: the
 * car-charger factory stores CAR_CHARGER_ID and the other factory does not. The matching pair of
 * arguments sets the adapter's first mode and current. When the adapter reports a choice, the
 * result is packed under the matching set of keys and passed to the target fragment's
 * onActivityResult. The screen then closes with a back press.
 */
package com.fenlerel.solarmangerenduser.ui.main.dashboard.carchargersettings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.FenleRelEndUserApp;
import com.fenlerel.solarmangerenduser.ui.base.BaseFragment;
import com.fenlerel.solarmangerenduser.ui.toolbar.SettingsToolbar;

import java.util.ArrayList;

public class CarChargerSettingsFragment extends BaseFragment<CarChargerSettingsContract.Actions> implements CarChargerSettingsContract.View, CarChargerSettingsAdapter.Listener {

   /**
    * Argument keys for the car-charger case; the same keys carry the chosen mode, current and id
    * back in the result.
    */
   public static final String CAR_CHARGER_SETTINGS_TYPE = "car_charger_settings_type";
   public static final String CAR_CHARGER_ID = "car_charger_id";
   public static final String CONSTANT_CURRENT_SETTING = "car_constant_current_setting";

   /**
    * Keys for the bidirectional case; the minimum and maximum SOC values pass from the arguments
    * into the result unchanged.
    */
   public static final String BI_DIRECTIONAL_CHARGER_SETTINGS_TYPE = "bi_directional_charging_settings_type";
   public static final String BI_DIRECTIONAL_CHARGER_CONSTANT_CURRENT_SETTING = "bi_directional_charging_constant_current_setting";
   public static final String BI_DIRECTIONAL_CHARGER_ID = "bi_directional_charging_id";
   public static final String MINIMAL_SOC_AVAILABLE = "bi_directional_charging_min_soc_available";
   public static final String MAXIMAL_SOC_AVAILABLE = "bi_directional_charging_max_soc_available";

   @BindView(R.id.fragment_car_charger_settings_toolbar)
   SettingsToolbar mSettingsToolbar;
   @BindView(R.id.dialog_devices_settings_rv)
   RecyclerView mRvCarChargerSettings;

   @BindView(R.id.fragment_car_charger_settings_company_logo_iv)
   ImageView mIvCompanyLogo;

   private CarChargerSettingsAdapter mAdapter;

   /**
    * First mode code and current for a car charger, read from the arguments.
    */
   private int mSelectedCarChargerSettingsType;
   private int mConstantCurrentSetting;

   /**
    * First mode code and current for a bidirectional charger; carCharger decides which of the two
    * pairs reaches the adapter.
    */
   private int mSelectedChargerSettingsType;
   private int mConstantChargerCurrentSetting;

   /**
    * True unless arguments exist without a CAR_CHARGER_ID. With no arguments at all, the screen
    * stays in car-charger mode with code 0 and current 0.
    */
   private boolean carCharger = true;

   /**
    * Sets only the car-charger keys. A null carChargerId makes getString return null, so the
    * screen treats itself as a bidirectional charger.
    */
   public static CarChargerSettingsFragment newInstance(String carChargerId, int settingsType, int constantCurrentSetting) {
      CarChargerSettingsFragment fragment = new CarChargerSettingsFragment();
      Bundle bundle = new Bundle();
      bundle.putInt(CAR_CHARGER_SETTINGS_TYPE, settingsType);
      bundle.putInt(CONSTANT_CURRENT_SETTING, constantCurrentSetting);
      bundle.putString(CAR_CHARGER_ID, carChargerId);
      fragment.setArguments(bundle);
      return fragment;
   }

   /**
    * Sets only the bidirectional keys and leaves CAR_CHARGER_ID absent, which switches the screen
    * to bidirectional mode.
    */
   public static CarChargerSettingsFragment newInstance(String chargerId, int settingType, int constantCurrentSetting, int minSocAvailable, int maxSocAvailable) {
      CarChargerSettingsFragment fragment = new CarChargerSettingsFragment();
      Bundle bundle = new Bundle();
      bundle.putInt(BI_DIRECTIONAL_CHARGER_SETTINGS_TYPE, settingType);
      bundle.putInt(BI_DIRECTIONAL_CHARGER_CONSTANT_CURRENT_SETTING, constantCurrentSetting);
      bundle.putString(BI_DIRECTIONAL_CHARGER_ID, chargerId);
      bundle.putInt(MINIMAL_SOC_AVAILABLE, minSocAvailable);
      bundle.putInt(MAXIMAL_SOC_AVAILABLE, maxSocAvailable);
      fragment.setArguments(bundle);
      return fragment;
   }

   @Override
   public void onAttach(Context context) {
      // Injection runs before super.onAttach, so mActions is set before later lifecycle steps such
      // as onCreateView use it. It is skipped when no activity is attached.
      if (getActivity() != null) {
         ((FenleRelEndUserApp) getActivity().getApplication()).getMainComponent().inject(this);
      }
      super.onAttach(context);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.fragment_car_charger_settings, container, false);
      ButterKnife.bind(this, view);

      if (getArguments() != null) {
         // Both pairs are read. The pair that was never stored gives 0 from getInt, and only the
         // pair matching carCharger is used.
         mSelectedCarChargerSettingsType = getArguments().getInt(CAR_CHARGER_SETTINGS_TYPE);
         mConstantCurrentSetting = getArguments().getInt(CONSTANT_CURRENT_SETTING);

         mSelectedChargerSettingsType = getArguments().getInt(BI_DIRECTIONAL_CHARGER_SETTINGS_TYPE);
         mConstantChargerCurrentSetting = getArguments().getInt(BI_DIRECTIONAL_CHARGER_CONSTANT_CURRENT_SETTING);

         carCharger = getArguments().getString(CAR_CHARGER_ID) != null;

         if (carCharger) {
            mSettingsToolbar.setText(getResources().getString(R.string.choose_car_charger_settings));
         } else {
            mSettingsToolbar.setText(getResources().getString(R.string.bi_directional_charger_widget_choose_settings_title));
         }
      }

      // The presenter calls back displayCompanyLogo only when this view is attached and the user
      // has a company.
      mActions.loadCompanyLogo();

      initRecyclerView();
      return view;
   }

   private void initRecyclerView() {
      // Without a context no adapter is set, so the list stays empty.
      if (getContext() == null) {
         return;
      }

      LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
      layoutManager.setOrientation(RecyclerView.VERTICAL);
      mRvCarChargerSettings.setLayoutManager(layoutManager);
      mRvCarChargerSettings.setItemAnimator(new DefaultItemAnimator());

      // Both charger kinds share the same five modes, in toList order.
      ArrayList<CarChargerSettingType> list = CarChargerSettingType.toList();

      if (carCharger) {
         mAdapter = new CarChargerSettingsAdapter(list, mSelectedCarChargerSettingsType, mConstantCurrentSetting, this);

      } else {
         mAdapter = new CarChargerSettingsAdapter(list, mSelectedChargerSettingsType, mConstantChargerCurrentSetting, this);

      }

      mRvCarChargerSettings.setAdapter(mAdapter);
   }

   @Override
   public void onCarChargerValueSelect(int selectedType, int constantCurrentSetting) {
      // Does nothing without a target fragment, so a screen opened without one neither returns a
      // result nor closes.
      if (getTargetFragment() != null) {
         Intent returnIntent = new Intent();

         if (carCharger) {
            returnIntent.putExtra(CAR_CHARGER_SETTINGS_TYPE, selectedType);
            returnIntent.putExtra(CONSTANT_CURRENT_SETTING, constantCurrentSetting);
            if (getArguments() != null) {
               returnIntent.putExtra(CAR_CHARGER_ID, getArguments().getString(CAR_CHARGER_ID));
            }
         } else {
            returnIntent.putExtra(BI_DIRECTIONAL_CHARGER_SETTINGS_TYPE, selectedType);
            returnIntent.putExtra(BI_DIRECTIONAL_CHARGER_CONSTANT_CURRENT_SETTING, constantCurrentSetting);
            if (getArguments() != null) {
               returnIntent.putExtra(BI_DIRECTIONAL_CHARGER_ID, getArguments().getString(BI_DIRECTIONAL_CHARGER_ID));
               returnIntent.putExtra(MINIMAL_SOC_AVAILABLE, getArguments().getInt(MINIMAL_SOC_AVAILABLE));
               returnIntent.putExtra(MAXIMAL_SOC_AVAILABLE, getArguments().getInt(MAXIMAL_SOC_AVAILABLE));
            }
         }

         // The result goes straight to the target's onActivityResult, with the target request code
         // and RESULT_OK; the back press afterwards closes this screen.
         getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, returnIntent);
         getActivity().onBackPressed();
      }
   }

   @Override
   public void displayCompanyLogo(String url) {
      // Loads the logo fitted to the view and caches the decoded resource on disk, so later loads
      // of the same URL can reuse it.
      RequestOptions requestOptions = new RequestOptions()
            .fitCenter()
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
      Glide.with(this)
            .load(url)
            .apply(requestOptions)
            .into(mIvCompanyLogo);
   }
}
