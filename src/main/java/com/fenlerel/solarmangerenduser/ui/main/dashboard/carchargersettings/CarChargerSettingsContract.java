/*
 * Pairs a view that shows a company logo from a string with an action that loads it.
 */
package com.fenlerel.solarmangerenduser.ui.main.dashboard.carchargersettings;

import com.fenlerel.solarmangerenduser.ui.base.BaseContract;

public class CarChargerSettingsContract extends BaseContract {

   public interface View extends BaseView {

      void displayCompanyLogo(String logo);

   }

   public interface Actions extends BaseActions {

      void loadCompanyLogo();

   }
}
