package com.fenlerel.solarmangerenduser.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.fenlerel.solarmangerenduser.AppConst;
import com.fenlerel.solarmangerenduser.AppDriver;
import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.ui.main.MainActivity;
import com.fenlerel.solarmangerenduser.ui.main.dashboard.DashboardFragment;
import com.fenlerel.solarmangerenduser.ui.splash.SplashActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SessionJobsTest {

    @Rule
    public final AppDriver mApp = new AppDriver();

    /** A new install opens the login screen; the seeded password leads to the dashboard. */
    @Test
    public void logInOpensMainScreen() throws Exception {
        Activity login = mApp.logIn(AppDriver.PASSWORD);
        assertTrue(login instanceof LoginActivity);
        // peek leaves the started intent in place, so the wait does not use it up;
        // getNextStartedActivity below then takes it to check which screen the login opened.
        AppDriver.waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    /** With a stored session the next launch goes straight to the main screen, which loads the dashboard. */
    @Test
    public void storedSessionOpensMainScreenOnNextLaunch() throws Exception {
        mApp.openMain();
        Activity next = mApp.launch();
        assertTrue(next instanceof MainActivity);
        waitForDashboard(next);
    }

    /** A server in maintenance gives the error screen; retry once it is back loads the dashboard. */
    @Test
    public void retryAfterMaintenanceLoadsDashboard() throws Exception {
        mApp.openMain();
        mApp.server.setOutage(503);
        Activity main = mApp.launch();
        AppDriver.waitUntil(() -> isShown(main, R.id.server_maintenance_retry_btn));
        ViewGroup maintenance = main.findViewById(R.id.fragment_error_server_maintenance_container);
        assertEquals(main.getString(R.string.scr_fragment_error_sm_title),
                ((TextView) maintenance.getChildAt(0)).getText().toString());
        // Both error screens can sit in the layout. A 503 must show the maintenance one, not the
        // no-connection one, so this checks the latter is not shown.
        assertFalse(isShown(main, R.id.no_connection_layout_retry_btn));
        // The outage is cleared before the retry tap. Otherwise the retry would hit the 503 again
        // and stay on the error screen.
        mApp.server.setOutage(0);
        main.findViewById(R.id.server_maintenance_retry_btn).performClick();
        waitForDashboard(main);
    }

    /** A wrong password shows the server's message and stays on the login screen. */
    @Test
    public void wrongPasswordShowsServerMessage() throws Exception {
        Activity login = mApp.logIn("wrong-password");
        AppDriver.waitForSnackbar(login, "Identifier or password invalid.");
        assertNull(shadowOf(login).peekNextStartedActivity());
    }

    /** An invalid e-mail or a password under 6 characters is refused before any request. */
    @Test
    public void localChecksRefuseBadInput() throws Exception {
        Activity login = mApp.launch();
        AppDriver.waitUntil(() -> login.findViewById(R.id.fragment_login_email_et) != null);
        type(login, R.id.fragment_login_email_et, "not-an-email");
        type(login, R.id.fragment_login_password_et, AppDriver.PASSWORD);
        login.findViewById(R.id.fragment_login_login_btn).performClick();
        AppDriver.waitForSnackbar(login, login.getString(R.string.email_wrong));

        type(login, R.id.fragment_login_email_et, AppDriver.EMAIL);
        // Five characters, one under the minimum of 6.
        type(login, R.id.fragment_login_password_et, "12345");
        login.findViewById(R.id.fragment_login_login_btn).performClick();
        AppDriver.waitForSnackbar(login, login.getString(R.string.password_too_short));

        login.findViewById(R.id.fragment_login_forgot_password_tv).performClick();
        AppDriver.waitUntil(() -> login.findViewById(R.id.fragment_forgot_password_email_et) != null);
        // This address has no domain after the @, so the same e-mail check must refuse it here.
        type(login, R.id.fragment_forgot_password_email_et, "enduser@");
        login.findViewById(R.id.fragment_forgot_password_request_btn).performClick();
        AppDriver.waitForSnackbar(login, login.getString(R.string.email_wrong));
        // Nothing was started and no reset confirmation appeared, so the bad address never got
        // past the local check.
        assertNull(shadowOf(login).peekNextStartedActivity());
        assertNull(login.findViewById(R.id.fragment_reset_password_description_tv));
    }

    /** An account that is not an end user is refused and its session dropped; the next launch asks to log in. */
    @Test
    public void nonEndUserIsRefused() throws Exception {
        Activity login = mApp.launch();
        AppDriver.waitUntil(() -> login.findViewById(R.id.fragment_login_email_et) != null);
        type(login, R.id.fragment_login_email_et, "installer@example.com");
        type(login, R.id.fragment_login_password_et, AppDriver.PASSWORD);
        login.findViewById(R.id.fragment_login_login_btn).performClick();
        AppDriver.waitForSnackbar(login, login.getString(R.string.incorrect_user_role));
        assertNull(shadowOf(login).peekNextStartedActivity());
        // A second launch landing on login again shows the refused account's session was not kept.
        assertTrue(mApp.launch() instanceof LoginActivity);
    }

    /** A login answered with a 5xx shows the error screen; retry returns to the login form. */
    @Test
    public void loginDuringMaintenanceShowsErrorScreen() throws Exception {
        mApp.server.setOutage(503);
        Activity login = mApp.logIn(AppDriver.PASSWORD);
        AppDriver.waitUntil(() -> isShown(login, R.id.server_maintenance_retry_btn));
        mApp.server.setOutage(0);
        login.findViewById(R.id.server_maintenance_retry_btn).performClick();
        // The retry takes the maintenance screen out of the layout. Wait for its button to be gone
        // before checking the login form, or the form could be found under it.
        AppDriver.waitUntil(() -> login.findViewById(R.id.server_maintenance_retry_btn) == null);
        assertTrue(isShown(login, R.id.fragment_login_login_btn));
    }

    /** The demo link opens a demo session on the dashboard. */
    @Test
    public void demoLoginOpensDashboard() throws Exception {
        Activity login = mApp.launch();
        AppDriver.waitUntil(() -> login.findViewById(R.id.fragment_login_demo_login_tv) != null);
        login.findViewById(R.id.fragment_login_demo_login_tv).performClick();
        AppDriver.waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        waitForDashboard(AppDriver.follow(login));
    }

    /** Forgot password sends the reset request, shows the confirmation with the e-mail, back returns to login. */
    @Test
    public void forgotPasswordShowsConfirmation() throws Exception {
        Activity login = mApp.launch();
        AppDriver.waitUntil(() -> login.findViewById(R.id.fragment_login_forgot_password_tv) != null);
        login.findViewById(R.id.fragment_login_forgot_password_tv).performClick();
        AppDriver.waitUntil(() -> login.findViewById(R.id.fragment_forgot_password_email_et) != null);
        type(login, R.id.fragment_forgot_password_email_et, AppDriver.EMAIL);
        login.findViewById(R.id.fragment_forgot_password_request_btn).performClick();
        AppDriver.waitUntil(() -> login.findViewById(R.id.fragment_reset_password_description_tv) != null);
        TextView description = login.findViewById(R.id.fragment_reset_password_description_tv);
        assertTrue(description.getText().toString().contains(AppDriver.EMAIL));

        login.findViewById(R.id.fragment_reset_password_check_back_btn).performClick();
        AppDriver.waitUntil(() -> login.findViewById(R.id.fragment_login_login_btn) != null);
    }

    /** The support e-mail link on the login screen opens a mail app addressed to support. */
    @Test
    public void supportLinkOpensMailToSupport() throws Exception {
        Activity login = mApp.launch();
        login.findViewById(R.id.activity_login_support_email_tv).performClick();
        Intent chooser = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The mail intent sits inside the chooser under EXTRA_INTENT, so both levels are checked.
        assertEquals(Uri.parse("mailto:" + AppConst.SUPPORT_EMAIL), mail.getData());
    }

    /** A token handed over with SEND to the launcher opens the dashboard of that account. */
    @Test
    public void installerTokenOpensDashboard() throws Exception {
        // The token is issued for the seeded account and carried in EXTRA_TEXT, as a sharing app
        // would send it.
        Intent send = new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, mApp.token(AppDriver.EMAIL));
        Activity splash = AppDriver.build(SplashActivity.class, send).get();
        Activity main = AppDriver.follow(splash);
        assertTrue(main instanceof MainActivity);
        waitForDashboard(main);
    }

    /** The server switch is dormant: its trigger on the login screen is hidden. */
    @Test
    public void serverSwitchIsHidden() throws Exception {
        Activity login = mApp.launch();
        // GONE, not just INVISIBLE: the trigger takes no space and cannot be tapped.
        assertEquals(View.GONE, login.findViewById(R.id.activity_login_server_type_tv).getVisibility());
    }

    /**
     * setText fills the field without key events; validation only runs when the button is clicked.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Returns false when the view is not in the layout at all. isShown also needs every parent to
     * be visible.
     */
    private static boolean isShown(Activity activity, int id) {
        View view = activity.findViewById(id);
        return view != null && view.isShown();
    }

    /**
     * The dashboard counts as loaded once a DashboardFragment is among the activity's fragments,
     * wherever it sits.
     */
    private static void waitForDashboard(Activity main) {
        AppDriver.waitUntil(() -> ((FragmentActivity) main).getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof DashboardFragment));
    }

}
