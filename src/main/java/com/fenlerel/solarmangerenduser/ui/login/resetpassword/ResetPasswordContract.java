/*
 * Pairs the reset-password screen's presenter actions with its view: the presenter turns the
 * fragment's arguments into text and passes the description back.
 */
package com.fenlerel.solarmangerenduser.ui.login.resetpassword;

import android.os.Bundle;

import com.fenlerel.solarmangerenduser.ui.base.BaseContract;

public class ResetPasswordContract extends BaseContract {

    public interface Actions extends BaseActions {
        void formTexts(Bundle bundle);
    }

    public interface View extends BaseView {
        void displayDescription(String textToDisplay);
    }

}
