/*
 * Declares what the login presenter may ask of its view, such as opening the main screen or
 * refreshing after a server switch, and the actions the view can request.
 */
package com.fenlerel.solarmangerenduser.ui.login;

import com.fenlerel.solarmangerenduser.ui.base.BaseContract;

public class LoginContract extends BaseContract {
    public interface View extends BaseView {

        void openMainActivity();

        void onServerSwitched();
    }

    public interface Actions extends BaseActions {

        void demoLogin();

        void switchToDevelopmentServer();

        void switchToProductionServer();
    }
}
