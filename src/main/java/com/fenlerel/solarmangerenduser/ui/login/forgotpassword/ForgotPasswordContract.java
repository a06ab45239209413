/*
 * Declares the two interfaces that link the forgot-password screen to its presenter: the view can
 * open the resend screen, and the actions validate an email.
 */
package com.fenlerel.solarmangerenduser.ui.login.forgotpassword;

import com.fenlerel.solarmangerenduser.ui.base.BaseContract;

public class ForgotPasswordContract extends BaseContract {

    public interface View extends BaseView{

        void openResendPasswordScreen();
    }

    public interface Actions extends BaseActions{

        void validateFields(String email);
    }
}
