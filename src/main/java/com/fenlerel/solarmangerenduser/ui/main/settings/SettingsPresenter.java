/*
 * Loads the signed-in end user's data through UserInteractor and pushes it to the settings View.
 * fillSettingsInfo fetches data with getMe and refresh fetches it with refreshUser; both send the
 * result to displayUserInfo. displayUserInfo fills in status, signal, production, consumption and
 * both settings sections. It also subscribes to later settings updates, so those sections are
 * redrawn when they change. loadLogo reads the interactor's current user info directly. Every
 * callback first checks isViewAttached, because a result can arrive after the view has gone.
 */
package com.fenlerel.solarmangerenduser.ui.main.settings;

import android.content.Context;

import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.data.actions.ApiError;
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.UserInteractor;
import com.fenlerel.solarmangerenduser.data.model.api.response.ErrorAPIResponse;
import com.fenlerel.solarmangerenduser.data.model.local.interfaces.ICompany;
import com.fenlerel.solarmangerenduser.data.model.local.interfaces.IGeneralSettings;
import com.fenlerel.solarmangerenduser.data.model.local.interfaces.INotificationSettings;
import com.fenlerel.solarmangerenduser.data.model.local.interfaces.IUserInfo;
import com.fenlerel.solarmangerenduser.data.pref.PreferenceHelper;
import com.fenlerel.solarmangerenduser.ui.base.BasePresenter;

public class SettingsPresenter extends BasePresenter<SettingsContract.View> implements SettingsContract.Actions {

    private UserInteractor mUserInteractor;

    public SettingsPresenter(Context context,
                             PreferenceHelper preferenceHelper,
                             UserInteractor userInteractor) {

        super(context, preferenceHelper);
        mUserInteractor = userInteractor;
    }

    @Override
    public void fillSettingsInfo() {
        // On success, the whole screen is drawn from the returned user info.
        mUserInteractor.getMe(userInfo -> {
            if (!isViewAttached()) {
                return;
            }

            displayUserInfo(userInfo);

        }, new ApiError() {
            @Override
            public void onError(ErrorAPIResponse response) {
                if (!isViewAttached()) {
                    return;
                }

                // Every failure branch hides the loading indicator before reporting the error.
                mView.hideLoading();

                // A 403 status logs the user out and opens the login screen; any other status
                // shows the response message in a snackbar.
                if (response.getStatusCode() == 403) {
                    mUserInteractor.logOut();
                    mView.openLoginActivity();

                } else {
                    mView.showSnackBar(response.getMessage());
                }
            }

            @Override
            public void onNoConnection() {
                if (!isViewAttached()) {
                    return;
                }

                mView.hideLoading();
                // With no connection, a fixed string resource is shown instead of a server
                // message.
                mView.showSnackBar(R.string.check_internet_connection);
            }

            @Override
            public void onError(Throwable throwable) {
                if (!isViewAttached()) {
                    return;
                }

                mView.hideLoading();
                mView.showSnackBar(throwable.getMessage());
            }
        });
    }

    @Override
    public void refresh() {
        // Unlike fillSettingsInfo, failures here go through the base class handleApiError, which
        // is given the refresh layout.
        mUserInteractor.refreshUser(userInfo -> {
            if (!isViewAttached()) {
                return;
            }

            // Stops the spinner and reloads sensors before redrawing the details.
            mView.hideRefresh();
            mView.updateSensors();
            displayUserInfo(userInfo);

        }, handleApiError(mView.getRefreshLayout()));
    }

    @Override
    public void loadLogo() {
        // Reads the interactor's current user info synchronously instead of through a callback.
        IUserInfo userInfo = mUserInteractor.userInfo();
        ICompany company = userInfo.company();

        displayCompanyLogo(company);
    }

    private void displayCompanyLogo(ICompany company) {
        if (!isViewAttached()) {
            return;
        }

        // A user without a company gets no logo call, so the logo view keeps the visibility set in
        // the layout.
        if (company != null) {
            mView.displayCompanyLogo(company.logoUrl());
        }
    }

    /**
     * Shared by fillSettingsInfo and refresh. It does not check isViewAttached itself, because
     * each caller checks first.
     */
    private void displayUserInfo(IUserInfo userInfo) {
        mView.displayStatus(userInfo.status());
        // Only the gateway's connection state is shown as the signal.
        mView.displaySignal(userInfo.gateway().isConnected());
        mView.displayProduction(userInfo.production());
        mView.displayConsumption(userInfo.consumption());
        displayGeneralSettings(userInfo.generalSettings());
        displayNotificationSettings(userInfo.notificationSettings());
        // Registers for later settings changes so the two sections are redrawn with new values.
        // This registration runs on every fill and every refresh.
        mUserInteractor.subscribeToGeneralSettingsUpdate(this::displayGeneralSettings);
        mUserInteractor.subscribeToNotificationSettingsUpdate(this::displayNotificationSettings);
    }

    /**
     * Used both for the first draw and as the subscriber for general settings updates.
     */
    private void displayGeneralSettings(IGeneralSettings generalSettings) {
        mView.displayOffset(generalSettings.offsetWatt());
        mView.displayKWP(generalSettings.kwp());
        mView.displayLoadManagement(generalSettings.loadManagement());
        mView.displayMondayFridayHours(generalSettings.hoursMondayFriday());
        mView.displaySaturdayHours(generalSettings.hoursSaturday());
        mView.displaySundayHours(generalSettings.hoursSunday());
        mView.displayHouseFuse(generalSettings.houseFuse());
    }

    private void displayNotificationSettings(INotificationSettings notificationSettings) {
        // Used both for the first draw and as the subscriber for notification settings updates.
        // The send time arrives already formatted.
        mView.displayNotificationEnabledState(notificationSettings.isNotificationEnabled());
        mView.displayNotificationSendTime(notificationSettings.formattedSendNotificationAfter());
    }
}
