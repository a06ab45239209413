package com.fenlerel.solarmangerenduser;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fenlerel.solarmangerenduser.stubs.keystore.AndroidKeyStoreStandIn;
import com.fenlerel.solarmangerenduser.stubs.restserver.RestServerStandIn;
import com.fenlerel.solarmangerenduser.ui.splash.SplashActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test rule: runs the app as a person would, against the REST stand-in on a local port started for each test. Rx
 * work on io threads is real, so waitUntil idles the main looper until a condition holds.
 */
public final class AppDriver extends ExternalResource {

    public static final String EMAIL = "enduser@example.com";
    public static final String PASSWORD = "secret123";

    public RestServerStandIn server;

    /** The activities this test built; their windows go when it ends. */
    private static final List<ActivityController<? extends Activity>> sBuilt = new ArrayList<>();

    @Override
    protected void before() throws Throwable {
        // Installed before the server starts or any activity is built.
        AndroidKeyStoreStandIn.install();
        server = new RestServerStandIn();
        server.start();
        System.setProperty(AppConst.API_URL_PROPERTY, server.url());
    }

    /**
     * Stops the app's Rx polling, destroys the activities and runs what they left on the main looper while the app is
     * still there, so that none of it reaches the next test.
     */
    @Override
    protected void after() {
        // Shutting the schedulers down first keeps polling from posting new work while the
        // activities are being destroyed. They start again at the end.
        Schedulers.shutdown();
        for (ActivityController<? extends Activity> built : sBuilt) {
            built.destroy();
        }
        sBuilt.clear();
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        Schedulers.start();
        try {
            server.shutdown();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    public static void waitUntil(BooleanSupplier condition) {
        // Ten seconds of wall time. The 20 ms sleep gives io threads time to run between idles of
        // the main looper.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            // fail() throws, so on a timeout the loop ends here.
            if (System.currentTimeMillis() > end) fail("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Waits until a snackbar with this text shows in the activity's window. The clock is moved on meanwhile, so
     * that a snackbar still queued behind an earlier one (the snackbar manager shows one at a time) comes up.
     */
    public static void waitForSnackbar(Activity activity, String text) {
        waitUntil(() -> {
            if (hasSnackbar(activity.getWindow().getDecorView(), text)) return true;
            // Moves the looper clock 500 ms per try, but only after a first check that did not
            // find the snackbar.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return hasSnackbar(activity.getWindow().getDecorView(), text);
        });
    }

    private static boolean hasSnackbar(View view, String text) {
        // Any view with the Material snackbar_text id is cast to TextView.
        if (view.getId() == com.google.android.material.R.id.snackbar_text
                && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasSnackbar(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Starts the app from its launcher activity and returns the screen the splash opens. */
    public Activity launch() throws Exception {
        return follow(build(SplashActivity.class, null).get());
    }

    /** Builds the activity that the given one started last. */
    public static Activity follow(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        // from must already have started an activity, or next is null. getNextStartedActivity also
        // removes the intent, so each intent can be followed only once.
        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        return build(type, next).visible().get();
    }

    /** Builds and starts the activity with the intent (null: its own), as Android does. */
    public static <T extends Activity> ActivityController<T> build(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        // Recorded so that after() destroys it.
        sBuilt.add(controller);
        return controller;
    }

    /** Logs in on the login screen with the given password; returns the login activity. */
    public Activity logIn(String password) throws Exception {
        Activity login = launch();
        // Waits for the email field, which may not be in the view tree right after launch.
        waitUntil(() -> login.findViewById(R.id.fragment_login_email_et) != null);
        ((EditText) login.findViewById(R.id.fragment_login_email_et)).setText(EMAIL);
        ((EditText) login.findViewById(R.id.fragment_login_password_et)).setText(password);
        login.findViewById(R.id.fragment_login_login_btn).performClick();
        return login;
    }

    /** Logs in with the seeded password and returns the main screen once its dashboard is up. */
    public Activity openMain() throws Exception {
        Activity login = logIn(PASSWORD);
        // peek leaves the intent in place, so follow can still take it.
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        return follow(login);
    }

    /** Logs in at the stand-in directly, as the app does; a good reply carries the token as "jwt". */
    public Response logInAtServer(String email, String password) {
        JsonObject body = new JsonObject();
        body.addProperty("identifier", email);
        body.addProperty("password", password);
        return send(null, "POST", "auth/local", body.toString());
    }

    /** A token of the stand-in's for the given account, with the seeded password. */
    public String token(String email) {
        try (Response login = logInAtServer(email, PASSWORD)) {
            // Reading the body inside try closes the response. A failed login has no "jwt" member,
            // so get("jwt") gives null and getAsString throws.
            return JsonParser.parseString(login.body().string()).getAsJsonObject().get("jwt").getAsString();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A direct call to the stand-in, with the token when there is one; json is the body, or null. */
    public Response send(String token, String method, String path, String json) {
        Request.Builder request = new Request.Builder().url(server.url() + path)
                .method(method, json == null ? null : RequestBody.create(MediaType.get("application/json"), json));
        if (token != null) request.header("Authorization", "Bearer " + token);
        try {
            return new OkHttpClient().newCall(request.build()).execute();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A direct call to the stand-in as the seeded user; returns the reply's body. */
    public String call(String method, String path, String json) {
        // Logs in again on every call, so each call makes two requests.
        try (Response response = send(token(EMAIL), method, path, json)) {
            return response.body().string();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The seeded user as the stand-in holds it. */
    public JsonObject me() {
        return JsonParser.parseString(call("GET", "user/me", null)).getAsJsonObject();
    }
}
