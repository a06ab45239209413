/*
 * Fetches the maintenance message through the user interactor and hands it to the attached view.
 * It also records the reply's createdAt value in preferences as the stored maintenance message id.
 * Failures only stop the view's loading indicator, and a missing connection or a thrown error also
 * shows a snackbar.
 */
package com.fenlerel.solarmangerenduser.ui.main.cloudstatus;

import android.content.Context;

import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.data.actions.ApiError;
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.UserInteractor;
import com.fenlerel.solarmangerenduser.data.model.api.response.ErrorAPIResponse;
import com.fenlerel.solarmangerenduser.data.pref.PreferenceHelper;
import com.fenlerel.solarmangerenduser.ui.base.BasePresenter;

public class CloudStatusPresenter extends BasePresenter<CloudStatusContract.View> implements CloudStatusContract.Actions{

    private UserInteractor userInteractor;
    private PreferenceHelper preferenceHelper;

    public CloudStatusPresenter(Context context, PreferenceHelper prefHelper, UserInteractor interactor) {
        super(context, prefHelper);
        this.userInteractor = interactor;
        this.preferenceHelper = prefHelper;
    }

    @Override
    public void loadMaintenanceMessage() {
        userInteractor.getMaintenanceMessage(response -> {
            // Drops the reply when the view has detached or the message is empty, so nothing is
            // shown or stored.
            if(isViewAttached() && !response.message.equals("")){
                mView.displayServerMessage(response.message);

                // Writes only on change: stored value A and createdAt B stores B, while B and B
                // leaves preferences untouched.
                if(!preferenceHelper.getMaintenanceMessageId().equals(response.createdAt))
                    preferenceHelper.setMaintenanceMessageId(response.createdAt);
            }
        }, handleMaintenanceRequestError());
    }

    /**
     * A fresh callback is built for each load; server error responses only hide the loading
     * indicator.
     */
    private ApiError handleMaintenanceRequestError() {
        return new ApiError() {
            @Override
            public void onError(ErrorAPIResponse response) {
                if (isViewAttached())
                    mView.hideLoading();
            }

            @Override
            public void onNoConnection() {
                if (isViewAttached()) {
                    mView.hideLoading();
                    mView.showSnackBar(R.string.check_internet_connection);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (isViewAttached()) {
                    mView.hideLoading();
                    mView.showSnackBar(throwable.getMessage());
                }
            }
        };
    }
}
