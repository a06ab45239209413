/*
 * Loads the current user's general settings into the settings screen and sends edited values back.
 * fillInfo asks the user interactor for the user, then shows each setting and, when the user has a
 * company, the company logo. If that request fails, the error callback logs out and opens login on
 * a 403, and shows a snackbar otherwise. updateSettings builds a GeneralSettings from the form's
 * text, sends it, and on success tells the interactor about the saved settings before closing the
 * view. Every callback returns early once the view is detached, because the reply can arrive after
 * the screen is gone.
 */
package com.fenlerel.solarmangerenduser.ui.main.settings.generalsettings;

import android.content.Context;

import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.data.actions.ApiError;
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.UserInteractor;
import com.fenlerel.solarmangerenduser.data.model.api.response.ErrorAPIResponse;
import com.fenlerel.solarmangerenduser.data.model.local.GeneralSettings;
import com.fenlerel.solarmangerenduser.data.model.local.interfaces.IGeneralSettings;
import com.fenlerel.solarmangerenduser.data.pref.PreferenceHelper;
import com.fenlerel.solarmangerenduser.ui.base.BasePresenter;

public class GeneralSettingsPresenter extends BasePresenter<GeneralSettingsContract.View> implements GeneralSettingsContract.Actions {

  /**
   * Serves both flows here: it provides the user data and handles the update and logout calls.
   */
  private UserInteractor mUserInteractor;

  public GeneralSettingsPresenter(Context mContext,
      PreferenceHelper mPreferenceHelper,
      UserInteractor mUserInteractor) {
    super(mContext, mPreferenceHelper);
    this.mUserInteractor = mUserInteractor;
  }

  @Override
  public void fillInfo() {
    mUserInteractor.getMe(user -> {
      if (!isViewAttached())
        return;

      fillGeneralSettings(user.generalSettings());

      if (user.company() != null)
        mView.displayCompanyLogo(user.company().logoUrl());

    }, new ApiError() {
      @Override
      public void onError(ErrorAPIResponse response) {
        if (!isViewAttached())
          return;

        mView.hideLoading();

        // A 403 response is treated as a lost session, so the local session is dropped before the
        // login screen opens.
        if (response.getStatusCode() == 403) {
          mUserInteractor.logOut();
          mView.openLoginActivity();
        } else {
          mView.showSnackBar(response.getMessage());
        }
      }

      @Override
      public void onNoConnection() {
        if (!isViewAttached())
          return;

        mView.hideLoading();
        mView.showSnackBar(R.string.check_internet_connection);
      }

      @Override
      public void onError(Throwable t) {
        if (!isViewAttached())
          return;

        mView.hideLoading();
        mView.showSnackBar(t.getMessage());
      }
    });
  }

  @Override
  public void updateSettings(String offsetWatt,
      String kwp,
      String houseFuse,
      Boolean loadManagement,
      String hoursMondayFridayFrom,
      String hoursMondayFridayTo,
      String hoursSaturdayFrom,
      String hoursSaturdayTo,
      String hoursSundayFrom,
      String hoursSundayTo) {

      mView.showLoading();

        GeneralSettings newSettings = new GeneralSettings();
        newSettings.setHoursMondayFridayFrom(hoursMondayFridayFrom);
        newSettings.setHoursMondayFridayTo(hoursMondayFridayTo);
        newSettings.setHoursSaturdayFrom(hoursSaturdayFrom);
        newSettings.setHoursSaturdayTo(hoursSaturdayTo);
        newSettings.setHoursSundayFrom(hoursSundayFrom);
        newSettings.setHoursSundayTo(hoursSundayTo);
        newSettings.setLoadManagement(loadManagement);

        // A null or empty numeric field is left unset on the new settings. Text that is given must
        // be a whole number, because Integer.parseInt throws NumberFormatException otherwise.
        if (offsetWatt != null && !offsetWatt.isEmpty())
          newSettings.setOffsetWatt(Integer.parseInt(offsetWatt));

        // kwp accepts decimals, so "9.5" becomes 9.5f; Float.valueOf throws NumberFormatException
        // on text it cannot parse.
        if (kwp != null && !kwp.isEmpty())
          newSettings.setKWP(Float.valueOf(kwp));

        if (houseFuse != null && !houseFuse.isEmpty())
          newSettings.setmHouseFuse(Integer.parseInt(houseFuse));

        mUserInteractor.updateGeneralSettings(newSettings,
          updated -> {
          if (!isViewAttached())
            return;

          // The interactor is given the server's reply, not the locally built object, and it is
          // told before the view closes.
          mUserInteractor.onGeneralSettingsUpdated(updated);
          mView.hideLoading();
          mView.close();
        },  handleApiError());

  }

  /**
   * Copies every setting onto its matching view control; the settings object must not be null,
   * since each getter is called on it.
   */
  private void fillGeneralSettings(IGeneralSettings settings) {
    mView.displayMondayFridayFrom(settings.hoursMondayFridayFrom());
    mView.displayMondayFridayTo(settings.hoursMondayFridayTo());
    mView.displaySaturdayFrom(settings.hoursSaturdayFrom());
    mView.displaySaturdayTo(settings.hoursSaturdayTo());
    mView.displaySundayFrom(settings.hoursSundayFrom());
    mView.displaySundayTo(settings.hoursSundayTo());
    mView.displayOffsetWatt(settings.offsetWatt());
    mView.displayKWP(settings.kwp());
    mView.displayHouseFuse(settings.houseFuse());
    mView.displayLoadManagement(settings.loadManagement());
  }

}
