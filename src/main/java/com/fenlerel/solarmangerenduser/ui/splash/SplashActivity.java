/*
 * Entry screen that runs only long enough to route the user. onCreate injects dependencies, asks
 * the presenter to set up the base URL and then to check the login state. The presenter answers
 * through openMainActivity or openLoginActivity, and both start the target screen and close this
 * one.
 */
package com.fenlerel.solarmangerenduser.ui.splash;

import android.content.Intent;
import android.os.Bundle;

import com.fenlerel.solarmangerenduser.FenleRelEndUserApp;
import com.fenlerel.solarmangerenduser.ui.base.BaseActivity;
import com.fenlerel.solarmangerenduser.ui.login.LoginActivity;
import com.fenlerel.solarmangerenduser.ui.main.MainActivity;

public class SplashActivity extends BaseActivity<SplashContract.Actions> implements SplashContract.Views {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ((FenleRelEndUserApp) getApplication()).getLoginComponent().inject(this);
        // Injection on the line above runs first, so mActions is set by the time the next two
        // lines call it.
        super.onCreate(savedInstanceState);
        mActions.initBaseUrl();
        mActions.checkUserLoggedIn();
    }

    /**
     * Launches the MainActivity of the App.
     */
    @Override
    public void openMainActivity() {
        navigateToActivity(MainActivity.class);
    }

    /**
     * Launches the LoginActivity
     */
    @Override
    public void openLoginActivity() {
        navigateToActivity(LoginActivity.class);
    }

    private void navigateToActivity(Class activity) {
        Intent intent = new Intent(this, activity);
        startActivity(intent);
        // Finishing removes the splash screen from the back stack, so pressing back from the
        // opened screen does not return here.
        finish();
    }
}
