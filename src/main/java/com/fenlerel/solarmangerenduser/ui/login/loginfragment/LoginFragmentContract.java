/*
 * Declares the interfaces linking the login screen to its presenter: the view can open the main or
 * maintenance screen, and the actions validate credentials.
 */
package com.fenlerel.solarmangerenduser.ui.login.loginfragment;

import com.fenlerel.solarmangerenduser.ui.base.BaseContract;

public class LoginFragmentContract extends BaseContract {

    public interface View extends BaseView{

        void openMainScreen();

        void showServerMaintenanceError();
    }

    public interface Actions extends BaseActions{

        void validateFields(String email, String password);
    }
}
