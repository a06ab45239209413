/*
 * Checks the email from the forgot-password form. When CommonUtils.isEmailValid accepts it, the
 * presenter asks UserInteractor.forgotPassword to start the reset, and a successful response tells
 * the attached view to open the resend screen. Failures are passed to the base class's
 * handleApiError.
 */
package com.fenlerel.solarmangerenduser.ui.login.forgotpassword;

import android.content.Context;

import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.data.actions.Next;
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.UserInteractor;
import com.fenlerel.solarmangerenduser.data.model.api.response.APIResponse;
import com.fenlerel.solarmangerenduser.data.pref.PreferenceHelper;
import com.fenlerel.solarmangerenduser.ui.base.BasePresenter;
import com.fenlerel.solarmangerenduser.utils.CommonUtils;

public class ForgotPasswordPresenter extends BasePresenter<ForgotPasswordContract.View> implements ForgotPasswordContract.Actions {

    private UserInteractor mUserInteractor;

    public ForgotPasswordPresenter(Context context, PreferenceHelper preferenceHelper, UserInteractor userInteractor) {
        super(context, preferenceHelper);

        this.mUserInteractor = userInteractor;
    }

    @Override
    public void validateFields(String email) {
        // The fragment has already shown loading before calling here, so this branch hides it and
        // returns without sending a request.
        if(!CommonUtils.isEmailValid(email)){
            mView.showSnackBar(R.string.email_wrong);
            mView.hideLoading();
            return;
        }

        mUserInteractor.forgotPassword(email, new Next<APIResponse>() {
            @Override
            public void onNext(APIResponse object) {
                // The response can arrive after the view has detached; this check skips the
                // callback in that case.
                if (isViewAttached()) {
                    mView.openResendPasswordScreen();
                }
            }

        }, handleApiError());


    }
}
