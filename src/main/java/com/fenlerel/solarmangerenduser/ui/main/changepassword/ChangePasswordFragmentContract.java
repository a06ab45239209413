/*
 * Pairs the view and action interfaces for the change-password screen. The fragment implements
 * View to receive results, and the presenter implements Actions to handle the form's two requests.
 */
package com.fenlerel.solarmangerenduser.ui.main.changepassword;

import com.fenlerel.solarmangerenduser.ui.base.BaseContract;

public class ChangePasswordFragmentContract extends BaseContract {

  public interface View extends BaseView {
    void passwordUpdated();
    void resetPasswordEmailSent(String email);
  }

  public interface Actions extends BaseActions {
    void updatePassword(String oldPassword, String password, String passwordConfirmation);
    void forgotPassword();
  }

}
