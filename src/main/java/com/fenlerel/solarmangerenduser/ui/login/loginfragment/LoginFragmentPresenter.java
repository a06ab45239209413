/*
 * Validates login input, then calls UserInteractor.login and routes the result to the view. Email
 * is checked first and password length second; each failure shows a snackbar and sends no request.
 * Loading is shown only after both checks pass. A successful login opens the main screen only for
 * end users; other roles are logged out. Errors go through a custom ApiError that hides loading
 * and chooses between the maintenance screen and a snackbar.
 */
package com.fenlerel.solarmangerenduser.ui.login.loginfragment;

import android.content.Context;

import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.data.actions.ApiError;
import com.fenlerel.solarmangerenduser.data.actions.Next;
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.UserInteractor;
import com.fenlerel.solarmangerenduser.data.model.api.response.ErrorAPIResponse;
import com.fenlerel.solarmangerenduser.data.model.local.User;
import com.fenlerel.solarmangerenduser.data.pref.PreferenceHelper;
import com.fenlerel.solarmangerenduser.ui.base.BasePresenter;
import com.fenlerel.solarmangerenduser.utils.CommonUtils;

public class LoginFragmentPresenter extends BasePresenter<LoginFragmentContract.View> implements LoginFragmentContract.Actions {

    private UserInteractor mUserInteractor;

    /**
     * Minimum password length in characters: "abc12" has length 5 and is rejected, while "abc123"
     * passes.
     */
    private static final int PASSWORD_MIN_LENGTH = 6;

    public LoginFragmentPresenter(Context context, PreferenceHelper preferenceHelper, UserInteractor userInteractor) {
        super(context, preferenceHelper);
        this.mUserInteractor = userInteractor;
    }

    @Override
    public void validateFields(String email, String password) {
        // Only the first failing check is reported; with a bad email the password is never
        // examined.
        if(!CommonUtils.isEmailValid(email)){
            mView.showSnackBar(R.string.email_wrong);
            return;
        }else if(password.length() < PASSWORD_MIN_LENGTH){
            mView.showSnackBar(R.string.password_too_short);
            return;
        }

        mView.showLoading();

        mUserInteractor.login(email, password, new Next<User>() {
            @Override
            public void onNext(User user) {

                // The result can arrive after the view detaches; returning here avoids touching a
                // missing view.
                if(!isViewAttached()) return;

                mView.hideLoading();

                if(user.isEndUser()){
                    mView.openMainScreen();
                }else{
                    // The session of a user without the end-user role is ended at once, so the
                    // user stays on the login form with an error.
                    mUserInteractor.logOut();
                    mView.showSnackBar(R.string.incorrect_user_role);
                }
            }

        }, handleLoginApiError());
    }

    /**
     * Every callback returns early when the view is gone. Otherwise it hides the loading shown in
     * validateFields before it shows anything.
     */
    private ApiError handleLoginApiError(){
        return new ApiError() {
            @Override
            public void onError(ErrorAPIResponse errorData) {

                if(!isViewAttached()) return;

                mView.hideLoading();

                // 404 and any code from 500 to 599, for example 503, open the maintenance screen.
                // Others, such as 401, show the server's message.
                if(errorData.getStatusCode() == 404 || (errorData.getStatusCode() >= 500 && errorData.getStatusCode() <= 599)){

                    mView.showServerMaintenanceError();
                }else{
                    mView.showSnackBar(errorData.getMessage());
                }

            }

            @Override
            public void onNoConnection() {

                if(!isViewAttached()) return;

                mView.hideLoading();
                mView.showSnackBar(R.string.check_internet_connection);
            }

            @Override
            public void onError(Throwable e) {

                if(!isViewAttached()) return;

                mView.hideLoading();
                mView.showSnackBar(e.getMessage());
            }
        };
    }
}
