/*
 * Drives the dashboard feedback flow under Robolectric. The test opens the main screen, taps the
 * feedback card, types a message and sends it. It then checks the chooser intent the activity
 * started and the mail intent wrapped inside it.
 */
package com.fenlerel.solarmangerenduser.ui.main.dashboard.feedback;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.fenlerel.solarmangerenduser.AppConst;
import com.fenlerel.solarmangerenduser.AppDriver;
import com.fenlerel.solarmangerenduser.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric runs the real activity and fragments on the JVM, and AppDriver supplies the
 * logged-in app state.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackJobsTest {

    @Rule
    public final AppDriver mApp = new AppDriver();

    /** The feedback card opens the form; send hands the text to a mail app addressed to support. */
    @Test
    public void sendFeedbackByEmail() throws Exception {
        Activity main = mApp.openMain();
        // The card exists only after the dashboard fragment has inflated, so the test polls before
        // clicking instead of hitting a null view.
        AppDriver.waitUntil(() -> main.findViewById(R.id.fragment_dashboard_ekz_feedback_cv) != null);
        main.findViewById(R.id.fragment_dashboard_ekz_feedback_cv).performClick();
        // The feedback form comes in through a fragment transaction, so its input is also polled
        // for before text is typed.
        AppDriver.waitUntil(() -> main.findViewById(R.id.fragment_feedback_feedback_input_et) != null);

        ((EditText) main.findViewById(R.id.fragment_feedback_feedback_input_et)).setText("Great app");
        // "Great app" has 9 characters, so the counter reads 9 against the 500 limit; no wait
        // precedes this check, so the counter changes during setText itself.
        assertEquals("9/500",
                ((TextView) main.findViewById(R.id.fragment_feedback_symbols_counter_tv)).getText().toString());
        main.findViewById(R.id.toolbar_feedback_send_tv).performClick();

        // getNextStartedActivity removes the intent it returns from the shadow's queue, so this
        // test reads it only once.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser only wraps the real request in EXTRA_INTENT, so the address, subject and
        // text are checked on that inner intent.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The mailto data must be exactly the support address with no query part, since the
        // subject and body travel as extras.
        assertEquals("mailto:" + AppConst.SUPPORT_EMAIL, mail.getDataString());
        assertEquals(main.getString(R.string.feedback), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Great app", mail.getStringExtra(Intent.EXTRA_TEXT));
    }
}
