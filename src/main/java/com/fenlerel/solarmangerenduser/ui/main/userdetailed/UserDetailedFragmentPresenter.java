/*
 * Handles the logic behind the user profile screen: it loads the current user, checks name lengths
 * before saving, updates or deletes the account through UserInteractor, and reports results back
 * to the attached view. currentEmail, recorded at load time, lets updateUser leave an unchanged
 * email out of the request.
 */
package com.fenlerel.solarmangerenduser.ui.main.userdetailed;

import android.content.Context;
import android.graphics.Bitmap;

import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.UserInteractor;
import com.fenlerel.solarmangerenduser.data.model.api.request.UserApiModel;
import com.fenlerel.solarmangerenduser.data.model.local.User;
import com.fenlerel.solarmangerenduser.data.pref.PreferenceHelper;
import com.fenlerel.solarmangerenduser.ui.base.BasePresenter;

public class UserDetailedFragmentPresenter extends BasePresenter<UserDetailedFragmentContract.View>
        implements UserDetailedFragmentContract.Actions {
    /**
     * Minimum name length; for example "Al" (2 characters) is rejected and "Ann" (3) passes.
     */
    private static final int MIN_INPUT_FIELD = 3;

    private UserInteractor userInteractor;
    /**
     * The email from the most recent successful load, used to tell whether the user actually
     * changed it.
     */
    private String currentEmail;

    private boolean isFirstTimeUserLoad = false;

    public UserDetailedFragmentPresenter(Context context, PreferenceHelper preferenceHelper,
                                         UserInteractor userInteractor) {
        super(context, preferenceHelper);
        this.userInteractor = userInteractor;
    }

    @Override
    public void loadUser() {
        if (isViewAttached()) mView.showLoading();
        isFirstTimeUserLoad = userInteractor.getAppUser() == null;

        // The response is applied only while a view is attached, so a reply that arrives after the
        // screen closes is dropped.
        userInteractor.getMe(response -> {
            if (isViewAttached()) setUserInfo(response);
        }, handleApiError());
    }

    @Override
    public void logOut() {
        userInteractor.logOut();
    }

    /**
     * The first name is checked before the last name, so only the first failing field's message is
     * shown, and nothing is sent in that case.
     */
    @Override
    public void updateUser(String firstName, String lastName, Bitmap photo, String email, String phone) {
        if (inputFieldHasError(firstName)) {
            mView.showSnackBar(R.string.first_name_too_short);
            return;
        }
        if (inputFieldHasError(lastName)) {
            mView.showSnackBar(R.string.last_name_too_short);
            return;
        }

        mView.showLoading();
        // An unchanged email is not sent
        if (email != null && email.equals(currentEmail)) email = null;

        UserApiModel userApiModel = new UserApiModel(firstName, lastName, photo, email, phone);

        // On success the loading indicator is hidden and the view leaves the screen through
        // userUpdated.
        userInteractor.updateUser(userApiModel, response -> {
            if (isViewAttached()) {
                mView.hideLoading();
                mView.userUpdated();
            }
        }, handleApiError());
    }

    @Override
    public void deleteUser() {
        mView.showLoading();
        // A successful deletion reuses the view's logout path, which clears the session and
        // notifies the host.
        userInteractor.deleteUser(response -> {
            if (isViewAttached()) {
                mView.hideLoading();
                mView.logout();
            }
        }, handleApiError());
    }

    private boolean inputFieldHasError(String inputText) {
        return inputText.length() < MIN_INPUT_FIELD;
    }

    /**
     * The email is stored before display so that a later updateUser compares against what the user
     * was shown.
     */
    private void setUserInfo(User user) {
        currentEmail = user.getEmail();
        mView.displayUser(user);
        mView.hideLoading();
    }
}
