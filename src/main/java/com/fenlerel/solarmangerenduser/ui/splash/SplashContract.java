/*
 * Links the splash presenter's actions to the two view callbacks the presenter uses to pick the
 * next screen.
 */
package com.fenlerel.solarmangerenduser.ui.splash;

import com.fenlerel.solarmangerenduser.ui.base.BaseContract;

public class SplashContract extends BaseContract {

    public interface Actions extends BaseContract.BaseActions {
        void checkUserLoggedIn();
        void initBaseUrl();
    }

    public interface Views extends BaseContract.BaseView {
        void openMainActivity();
        void openLoginActivity();
    }
}
