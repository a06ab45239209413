/*
 * Checks a support report and sends it through UserInteractor, reporting progress and results back
 * to the attached view. sendReport stops at the first empty field; otherwise it shows loading and
 * passes a success callback and an ApiError to sendEmailToSupport. Each callback returns early
 * when no view is attached, so a response that arrives after the screen is gone changes nothing.
 * Otherwise it hides loading and then either completes the flow or shows a message.
 */
package com.fenlerel.solarmangerenduser.ui.main.dashboard.feedback;

import android.content.Context;

import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.data.actions.ApiError;
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.UserInteractor;
import com.fenlerel.solarmangerenduser.data.model.api.response.ErrorAPIResponse;
import com.fenlerel.solarmangerenduser.data.pref.PreferenceHelper;
import com.fenlerel.solarmangerenduser.data.usecase.UserApiUC;
import com.fenlerel.solarmangerenduser.ui.base.BasePresenter;

import java.io.File;
import java.util.List;

public class SupportEmailPresenter extends BasePresenter<SupportEmailContract.View> implements SupportEmailContract.Actions {

    private UserInteractor userInteractor;

    public SupportEmailPresenter(Context context,
                                 PreferenceHelper preferenceHelper,
                                 UserInteractor userInteractor) {
        super(context, preferenceHelper);

        this.userInteractor = userInteractor;
    }

    @Override
    public void sendReport(String message, String phone, List<File> images) {
        // The message is checked before the phone: with both empty, only the message error shows,
        // and the phone error appears on the next tap.
        if (message.isEmpty()) {
            mView.showEmptyMessageError();
            return;
        }
        if (phone.isEmpty()) {
            mView.showEmptyPhoneError();
            return;
        }

        mView.showLoading();
        // The success callback checks isViewAttached, like the error callbacks.
        userInteractor.sendEmailToSupport(message, phone, images, response -> {
            if (!isViewAttached()) return;

            mView.hideLoading();
            mView.completeFlow();
        }, handleApiError());
    }

    @Override
    protected ApiError handleApiError() {
        // A new handler is built for each request, and its three callbacks split server errors,
        // connection loss and thrown errors.
        return new ApiError() {
            @Override
            public void onError(ErrorAPIResponse errorResponse) {
                if (!isViewAttached()) return;

                mView.hideLoading();
                mView.showSnackBar(errorResponse.getMessage());
            }

            @Override
            public void onNoConnection() {
                if (!isViewAttached()) return;

                mView.hideLoading();
                mView.showSnackBar(R.string.check_internet_connection);
            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttached()) return;

                mView.hideLoading();
                // An oversized attachment gets its own error string; any other throwable shows its
                // own message text.
                if (e instanceof UserApiUC.SizeIsTooLargeThrowable)
                    mView.showSizeIsTooMuchError();
                else mView.showSnackBar(e.getMessage());
            }
        };
    }
}
