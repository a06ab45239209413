/*
 * Declares the two sides of the general settings screen. The actions side pushes stored values
 * into the View through its display methods. The View sends the edited values back, as text plus
 * one flag, through updateSettings. The fragment calls fillInfo once its view exists.
 */
package com.fenlerel.solarmangerenduser.ui.main.settings.generalsettings;

import com.fenlerel.solarmangerenduser.ui.base.BaseContract;

public class GeneralSettingsContract extends BaseContract{
    public interface View extends BaseContract.BaseView {
        void displayOffsetWatt(String val);
        void displayKWP(String val);
        void displayHouseFuse(String val);
        void displayLoadManagement(Boolean val);
        void displayMondayFridayFrom(String val);
        void displayMondayFridayTo(String val);
        void displaySaturdayFrom(String val);
        void displaySaturdayTo(String val);
        void displaySundayFrom(String val);
        void displaySundayTo(String val);
        void close();
        void displayCompanyLogo(String url);

        void openLoginActivity();
    }

    public interface Actions extends BaseContract.BaseActions {
        /**
         * Each value is the raw text of its field, and times are sent as the view shows them. Only
         * loadManagement is a typed value: the checkbox state.
         */
        void updateSettings(String offsetWatt, String kwp, String houseFuse, Boolean loadManagement, String mondayFridayFrom,
                            String mondayFridayTo, String saturdayFrom, String saturdayTo, String sundayFrom, String sundayTo);

        void fillInfo();
    }
}
