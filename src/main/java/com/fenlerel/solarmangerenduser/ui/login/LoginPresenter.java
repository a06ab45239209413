/*
 * Handles demo login and switching between the development and production servers for the login
 * screen. Server state lives in static fields on the application class. A switch changes both
 * fields together only when they currently describe the opposite server, then saves the config
 * name through the preference helper and notifies the view. Construction also logs out any stored
 * token, so the login screen starts without a session.
 */
package com.fenlerel.solarmangerenduser.ui.login;

import android.content.Context;

import com.fenlerel.solarmangerenduser.FenleRelEndUserApp;
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.UserInteractor;
import com.fenlerel.solarmangerenduser.data.pref.PreferenceHelper;
import com.fenlerel.solarmangerenduser.ui.base.BasePresenter;

public class LoginPresenter<V extends LoginContract.View> extends BasePresenter<LoginContract.View> implements LoginContract.Actions {

    private PreferenceHelper mPreferenceHelper;
    private UserInteractor mUserInteractor;

    public LoginPresenter(Context context, PreferenceHelper preferenceHelper, UserInteractor userInteractor) {
        super(context, preferenceHelper);

        mPreferenceHelper = preferenceHelper;
        mUserInteractor = userInteractor;
        checkPreferences();
    }

    @Override
    public void demoLogin() {
        // Every view call here is guarded by isViewAttached, so a detached view is skipped.
        if (isViewAttached()) {
            mView.showLoading();
        }
        // The callback always hides the loading indicator and opens the main activity only when
        // the user is logged in; errors go to handleApiError.
        mUserInteractor.demoLogin(success -> {
            if (isViewAttached()) {
                mView.hideLoading();
            }
            if (success) {
                if (mUserInteractor.isLoggedIn()) {
                    if (isViewAttached()) {
                        mView.openMainActivity();
                    }
                }
            }
        }, handleApiError());
    }

    @Override
    public void switchToDevelopmentServer() {
        // Both the config name and the web URL must match the production pair. Any mixed state
        // leaves everything unchanged, and the view is not notified.
        if (FenleRelEndUserApp.CURRENT_RETROFIT_CONFIG.equals("PROD_SERVER")
                && FenleRelEndUserApp.CURRENT_WEB_URL.equals("https://web.vendor.example/")) {
            FenleRelEndUserApp.CURRENT_RETROFIT_CONFIG = "DEV_SERVER";
            FenleRelEndUserApp.CURRENT_WEB_URL = "https://dev-web.vendor.example/";
            // Only the config name is persisted; the web URL change stays in memory.
            mPreferenceHelper.saveCurrentRetrofitConfig(FenleRelEndUserApp.CURRENT_RETROFIT_CONFIG);
            if (isViewAttached()) {
                mView.onServerSwitched();
            }
        }
    }

    @Override
    public void switchToProductionServer() {
        if (FenleRelEndUserApp.CURRENT_RETROFIT_CONFIG.equals("DEV_SERVER")
                && FenleRelEndUserApp.CURRENT_WEB_URL.equals("https://dev-web.vendor.example/")) {
            FenleRelEndUserApp.CURRENT_RETROFIT_CONFIG = "PROD_SERVER";
            FenleRelEndUserApp.CURRENT_WEB_URL = "https://web.vendor.example/";
            mPreferenceHelper.saveCurrentRetrofitConfig(FenleRelEndUserApp.CURRENT_RETROFIT_CONFIG);
            if (isViewAttached()) {
                mView.onServerSwitched();
            }
        }
    }

    private void checkPreferences() {

        // With a null token there is nothing to clear, so logOut runs only when a token is stored.
        if (mPreferenceHelper.token() != null) {
            mPreferenceHelper.logOut();
        }
    }
}
