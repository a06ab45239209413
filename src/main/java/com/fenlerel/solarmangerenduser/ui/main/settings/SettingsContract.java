/*
 * Defines the contract between the settings screen and its presenter. View lists what the
 * presenter can push to the screen: user status, signal, readings, general and notification
 * settings, the company logo, the refresh control, and navigation to login. Actions lists what the
 * screen asks the presenter for: the initial fill, a refresh, and the logo.
 */
package com.fenlerel.solarmangerenduser.ui.main.settings;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenlerel.solarmangerenduser.data.model.local.User;
import com.fenlerel.solarmangerenduser.ui.base.BaseContract;

public class SettingsContract extends BaseContract {

    public interface View extends BaseContract.BaseView {

        void displayStatus(User.EndUserStatuses status);

        void displaySignal(boolean isConnected);

        void displayProduction(String production);

        void displayConsumption(String consumption);

        void displayOffset(String offset);

        void displayHouseFuse(String houseFuse);

        void displayKWP(String kwp);

        /**
         * Takes a boxed Boolean, so the value may be null; the fragment passes it to the details
         * widget unchanged.
         */
        void displayLoadManagement(Boolean loadManagement);

        void displayMondayFridayHours(String hours);

        void displaySaturdayHours(String hours);

        void displaySundayHours(String hours);

        /**
         * Exposed so the presenter can hand the layout to its error handling during a refresh.
         */
        SwipeRefreshLayout getRefreshLayout();

        void hideRefresh();

        void updateSensors();

        void displayCompanyLogo(String url);

        void displayNotificationEnabledState(boolean isEnabled);

        void displayNotificationSendTime(String formatTime);

        void openLoginActivity();

    }

    public interface Actions extends BaseContract.BaseActions {

        void fillSettingsInfo();

        void refresh();

        void loadLogo();


    }

}
