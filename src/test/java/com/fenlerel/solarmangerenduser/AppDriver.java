package com.fenlerel.solarmangerenduser;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.fenlerel.solarmangerenduser.stubs.keystore.AndroidKeyStoreStandIn;
import com.fenlerel.solarmangerenduser.stubs.restserver.RestServerStandIn;
import com.fenlerel.solarmangerenduser.ui.splash.SplashActivity;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: runs the app as a person would, against the REST stand-in on a local port. Rx work on io threads is
 * real, so waitUntil idles the main looper until a condition holds.
 */
public final class AppDriver {

    public static final String EMAIL = "enduser@example.com";
    public static final String PASSWORD = "secret123";

    public final RestServerStandIn server;

    public AppDriver() throws Exception {
        AndroidKeyStoreStandIn.install();
        server = new RestServerStandIn();
        server.start();
        System.setProperty(AppConst.API_URL_PROPERTY, server.url());
    }

    public void stop() throws Exception {
        server.shutdown();
    }

    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts the app from its launcher activity and returns the screen the splash opens. */
    public Activity launch() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        return follow(splash);
    }

    /** Builds the activity that the given one started last. */
    public static Activity follow(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, next).setup().visible().get();
    }

    /** Logs in on the login screen with the given password; returns the login activity. */
    public Activity logIn(String password) throws Exception {
        Activity login = launch();
        waitUntil(() -> login.findViewById(R.id.fragment_login_email_et) != null);
        ((EditText) login.findViewById(R.id.fragment_login_email_et)).setText(EMAIL);
        ((EditText) login.findViewById(R.id.fragment_login_password_et)).setText(password);
        login.findViewById(R.id.fragment_login_login_btn).performClick();
        return login;
    }

    /** Logs in with the seeded password and returns the main screen once its dashboard is up. */
    public Activity openMain() throws Exception {
        Activity login = logIn(PASSWORD);
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        return follow(login);
    }
}
