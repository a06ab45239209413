/*
 * Defines what the main presenter may call on the activity, and loadUser, the one action the
 * activity starts it with and calls again on retry.
 */
package com.fenlerel.solarmangerenduser.ui.main;

import com.fenlerel.solarmangerenduser.ui.base.BaseContract;
import com.fenlerel.solarmangerenduser.ui.error.type.ErrorFragmentType;

public class MainContract extends BaseContract {

    public interface View extends BaseView {
        void recreate();

        void showErrorFragment(ErrorFragmentType errorType);

        void onUserLoaded();

        void openLoginActivity();
    }

    public interface Actions extends BaseActions {

        void loadUser();
    }
}
