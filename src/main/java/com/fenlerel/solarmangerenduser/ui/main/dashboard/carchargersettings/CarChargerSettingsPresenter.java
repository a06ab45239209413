/*
 * Reads the current user's company from the user interactor and passes its logo URL to the view
 * when a view is attached and a company exists.
 */
package com.fenlerel.solarmangerenduser.ui.main.dashboard.carchargersettings;

import android.content.Context;

import com.fenlerel.solarmangerenduser.data.interactor.interfaces.UserInteractor;
import com.fenlerel.solarmangerenduser.data.pref.PreferenceHelper;
import com.fenlerel.solarmangerenduser.ui.base.BasePresenter;

public class CarChargerSettingsPresenter extends BasePresenter<CarChargerSettingsContract.View> implements CarChargerSettingsContract.Actions {

   private UserInteractor mUserInteractor;

   public CarChargerSettingsPresenter(Context context, PreferenceHelper preferenceHelper, UserInteractor userInteractor) {
      super(context, preferenceHelper);
      this.mUserInteractor = userInteractor;
   }

   @Override
   public void loadCompanyLogo() {
      // Both conditions must hold. Otherwise nothing is sent, and the logo view keeps whatever it
      // already showed.
      if (isViewAttached() && mUserInteractor.userInfo().company() != null) {
         mView.displayCompanyLogo(mUserInteractor.userInfo().company().logoUrl());
      }
   }
}
