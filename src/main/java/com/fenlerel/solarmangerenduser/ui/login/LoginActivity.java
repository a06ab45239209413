/*
 * Hosts the login flow, swapping the login, forgot-password, reset-password and error fragments
 * and routing their callbacks to the presenter or to navigation. onCreate injects the login
 * component before super.onCreate, then shows LoginFragment and sets up the footer texts.
 * onDestroy releases that component. The presenter calls back through openMainActivity and
 * onServerSwitched. Reaching the main screen starts MainActivity and finishes this activity. A
 * retry from the error screen pops the fragment back stack when it has entries.
 */
package com.fenlerel.solarmangerenduser.ui.login;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.FenleRelEndUserApp;
import com.fenlerel.solarmangerenduser.ui.base.BaseActivity;
import com.fenlerel.solarmangerenduser.ui.error.ErrorFragment;
import com.fenlerel.solarmangerenduser.ui.error.type.ErrorFragmentType;
import com.fenlerel.solarmangerenduser.ui.login.forgotpassword.ForgotPasswordFragment;
import com.fenlerel.solarmangerenduser.ui.login.loginfragment.LoginFragment;
import com.fenlerel.solarmangerenduser.ui.login.resetpassword.ResetPasswordFragment;
import com.fenlerel.solarmangerenduser.ui.main.MainActivity;
import com.fenlerel.solarmangerenduser.ui.widget.dialog.SwitchServerDialog;
import com.fenlerel.solarmangerenduser.utils.CommonUtils;
import com.fenlerel.solarmangerenduser.utils.TextUtils;

public class LoginActivity extends BaseActivity<LoginContract.Actions> implements LoginContract.View,
        LoginFragment.LoginFragmentListener, ForgotPasswordFragment.ForgotPasswordListener, ErrorFragment.Listener,
        ResetPasswordFragment.ResetPasswordListener {

    //region Variables
    public static final int REQUEST_PERMISSION_CALL_PHONE = 108;

    @BindView(R.id.activity_login_fragment_container)
    FrameLayout mFragmentContainer;

    @BindView(R.id.activity_login_container)
    LinearLayout mContainer;

    @BindView(R.id.activity_login_support_email_tv)
    TextView mTvSupportEmail;

    @BindView(R.id.activity_login_support_phone_tv)
    TextView mTvSupportPhone;

    @BindView(R.id.activity_login_server_type_tv)
    TextView mTvServerType;
    //endregion

    //region Inherited Methods

    @Override
    protected void onCreate(Bundle bundle) {
        FenleRelEndUserApp application = (FenleRelEndUserApp) getApplication();
        // Injection runs before super.onCreate so the injected members are already set when the
        // base class's onCreate executes.
        application.getLoginComponent().inject(this);
        super.onCreate(bundle);

        setContentView(R.layout.activity_login);

        setFragment(LoginFragment.newInstance(), mContainer.getId(), false);


        initServerTypeTextView();
        initBottomTextViews();
    }

    private void onServerTypeClicked(android.view.View view) {
        showSwitchServerDialog();
    }

    private void initServerTypeTextView() {

        // The server-type label is hidden here; onServerSwitched changes only its text, not its
        // visibility.
        mTvServerType.setVisibility(android.view.View.GONE);
    }

    @Override
    public void onForgotPasswordClick() {
        replaceFragment(ForgotPasswordFragment.newInstance(), mContainer.getId(), true);
    }

    @Override
    public void onDemoLoginClick() {
        mActions.demoLogin();
    }

    @Override
    public void openMainScreen() {
        navigateToMainScreen();
    }

    @Override
    public void openServerMaintenanceError() {
        // The maintenance error goes into mFragmentContainer, not the mContainer used by the login
        // screens.
        replaceFragment(ErrorFragment.newInstance(ErrorFragmentType.SERVER_MAINTENANCE), mFragmentContainer.getId(), true);
    }

    @Override
    public void onRememberMyAccountClick() {
        replaceFragment(LoginFragment.newInstance(), mContainer.getId(), false);
    }

    @Override
    public void openResendPasswordScreen(String loginName) {
        replaceFragment(ResetPasswordFragment.newInstance(loginName), mContainer.getId(), true);
    }

    @Override
    public void openMainActivity() {
        navigateToMainScreen();
    }

    @Override
    public void onServerSwitched() {
        mTvServerType.setText(FenleRelEndUserApp.CURRENT_RETROFIT_CONFIG);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Dialing starts only for this request code, with at least one result and the first one
        // granted. A denied request, or a cancelled one with an empty results array, does nothing.
        if (requestCode == REQUEST_PERMISSION_CALL_PHONE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // PERMISSION GRANTED
            CommonUtils.dialIntent(LoginActivity.this);
        }
    }
    //endregion

    //region ErrorFragment.Listener
    @Override
    public void onRetryLoad() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Retry returns to the previous screen when there is one; with an empty back stack the
        // current screen stays.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
        }
    }
    //endregion

    @Override
    protected void onDestroy() {
        FenleRelEndUserApp application = (FenleRelEndUserApp) getApplication();
        // Pairs with the getLoginComponent call in onCreate.
        application.releaseLoginComponent();
        super.onDestroy();
    }

    @Override
    public void backToLoginScreen() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Popping with a null name and the inclusive flag clears every back stack entry, so Back
        // cannot return to the forgot or reset screens before the new LoginFragment is shown.
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        replaceFragment(LoginFragment.newInstance(), mContainer.getId(), false);
    }

    //region Private Methods


    private void showSwitchServerDialog() {
        // Each choice is forwarded to the presenter, which switches only when the current server
        // is the other one.
        SwitchServerDialog dialog = new SwitchServerDialog();
        dialog.setListener(new SwitchServerDialog.Listener() {
            @Override
            public void onDevelopSelected() {
                mActions.switchToDevelopmentServer();
            }

            @Override
            public void onProductionSelected() {
                mActions.switchToProductionServer();
            }
        });
        dialog.show(getSupportFragmentManager(), "switch_server_dialog");
    }

    private void initBottomTextViews() {

        mTvSupportEmail.setText(TextUtils.underlineText("support@vendor.example"));
        mTvSupportEmail.setOnClickListener(v -> CommonUtils.sendEmailIntent(this, ""));

        mTvSupportPhone.setVisibility(android.view.View.GONE);
    }

    private void navigateToMainScreen() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes the login activity, so Back from MainActivity does not return to it.
        finish();
    }

    //endregion
}
