/*
 * Picks the first screen after launch by asking UserInteractor whether a user is logged in, then
 * telling the view to open the main or the login screen. The private helpers write a server label
 * and web URL into static fields on the application class. Those values are shared by the whole
 * process.
 */
package com.fenlerel.solarmangerenduser.ui.splash;

import android.content.Context;

import com.fenlerel.solarmangerenduser.FenleRelEndUserApp;
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.UserInteractor;
import com.fenlerel.solarmangerenduser.data.pref.PreferenceHelper;
import com.fenlerel.solarmangerenduser.ui.base.BasePresenter;

public class SplashPresenter extends BasePresenter<SplashContract.Views> implements SplashContract.Actions {

    private PreferenceHelper mPreferenceHelper;
    private UserInteractor mUserInteractor;

    public SplashPresenter(Context context, PreferenceHelper preferenceHelper, UserInteractor userInteractor) {
        super(context, preferenceHelper);
        this.mPreferenceHelper = preferenceHelper;
        this.mUserInteractor = userInteractor;
    }

    /**
     * The body is empty, so the call from SplashActivity.onCreate leaves the server settings
     * unchanged.
     */
    @Override
    public void initBaseUrl() {
    }

    /**
     * Check if the user is already authorized and redirect them
     * to the main activity. If they aren't logged in yet, redirect
     * them to the {@link LoginActivity}
     */
    @Override
    public void checkUserLoggedIn() {
        // Exactly one of the two view callbacks runs per check.
        if (mUserInteractor.isLoggedIn()) {
            mView.openMainActivity();
        } else {
            mView.openLoginActivity();
        }
    }

    private void setDevelopmentConfig() {
        FenleRelEndUserApp.CURRENT_RETROFIT_CONFIG = "DEV_SERVER";
        FenleRelEndUserApp.CURRENT_WEB_URL = "https://dev-web.portal.example/";
    }

    private void setProductionConfig() {
        FenleRelEndUserApp.CURRENT_RETROFIT_CONFIG = "PROD_SERVER";
        FenleRelEndUserApp.CURRENT_WEB_URL = "https://web.portal.example/";
    }

    /**
     * Only the exact string DEV_SERVER selects development settings. Any other value, including
     * PROD_SERVER, selects production.
     */
    private void injectSelectedConfig(String retrofitConfig) {
        if (retrofitConfig.equals("DEV_SERVER")) {
            setDevelopmentConfig();
        } else {
            setProductionConfig();
        }
    }
}
