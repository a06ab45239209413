/*
 * Handles the change-password form's two actions for the fragment. updatePassword checks the
 * length of all three inputs locally before sending a request through the user interactor.
 * forgotPassword asks the interactor to send a reset email to the current user's address. Both
 * show loading first and, on success, hide it and notify the view only if it is still attached.
 * Failures go to the base presenter's handleApiError.
 */
package com.fenlerel.solarmangerenduser.ui.main.changepassword;

import android.content.Context;

import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.UserInteractor;
import com.fenlerel.solarmangerenduser.data.model.api.request.ChangePasswordApiModel;
import com.fenlerel.solarmangerenduser.data.pref.PreferenceHelper;
import com.fenlerel.solarmangerenduser.ui.base.BasePresenter;

public class ChangePasswordFragmentPresenter extends BasePresenter<ChangePasswordFragmentContract.View>
                                             implements ChangePasswordFragmentContract.Actions {

  private final static int PASSWORD_MIN_LENGTH = 6;

  private UserInteractor userInteractor;

  public ChangePasswordFragmentPresenter(Context context, PreferenceHelper preferenceHelper, UserInteractor userInteractor) {
    super(context, preferenceHelper);
    this.userInteractor = userInteractor;
  }

  @Override
  public void updatePassword(String oldPassword, String newPassword, String confirmPassword) {

    // validatePassword returns true for a too-short input, so any of the three under six
    // characters, e.g. "abc12", stops here with a snackbar and no request.
    if (validatePassword(oldPassword)
     || validatePassword(newPassword)
     || validatePassword(confirmPassword)) {
      mView.showSnackBar(R.string.password_too_short);
      return;
    }

    mView.showLoading();

    ChangePasswordApiModel changePasswordApiModel =
        new ChangePasswordApiModel(oldPassword, newPassword, confirmPassword);

    userInteractor.updateUserPassword(changePasswordApiModel, (next) -> {
      if (isViewAttached()) {
        mView.hideLoading();
        mView.passwordUpdated();
      }
    }, handleApiError());

  }

  @Override
  public void forgotPassword() {
    mView.showLoading();

    // The email is read once here and reused in the success message shown to the user.
    String email = userInteractor.getAppUser().getEmail();

    // This callback checks isViewAttached, like the update path.
    userInteractor.forgotPassword(email, json -> {
      if (isViewAttached()) {
        mView.hideLoading();
        mView.resetPasswordEmailSent(email);
      }
    }, handleApiError());
  }

  private boolean validatePassword(String password) {
    return password.length() < PASSWORD_MIN_LENGTH;
  }
}
