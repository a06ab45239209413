/*
 * Defines the two interfaces that connect the user profile screen to its presenter: Actions holds
 * the calls the fragment makes, and View holds the presenter's callbacks.
 */
package com.fenlerel.solarmangerenduser.ui.main.userdetailed;

import android.graphics.Bitmap;

import com.fenlerel.solarmangerenduser.data.model.local.User;
import com.fenlerel.solarmangerenduser.ui.base.BaseContract;

public class UserDetailedFragmentContract extends BaseContract {

    public interface Actions extends BaseActions {
        void loadUser();

        void logOut();

        /**
         * The email argument is sent as null by the presenter when it matches the loaded email.
         */
        void updateUser(String firstname, String lastname, Bitmap photo, String email, String phone);

        void deleteUser();
    }

    public interface View extends BaseView {
        void displayUser(User user);

        void logout();

        void userUpdated();
    }
}
