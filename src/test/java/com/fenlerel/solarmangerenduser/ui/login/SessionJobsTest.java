package com.fenlerel.solarmangerenduser.ui.login;

import android.app.Activity;

import com.fenlerel.solarmangerenduser.AppDriver;
import com.fenlerel.solarmangerenduser.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SessionJobsTest {

    private AppDriver mApp;

    @Before
    public void setUp() throws Exception {
        mApp = new AppDriver();
    }

    @After
    public void tearDown() throws Exception {
        mApp.stop();
    }

    /** J01, J03: a new install opens the login screen; the seeded password leads to the dashboard. */
    @Test
    public void logInOpensMainScreen() throws Exception {
        Activity login = mApp.logIn(AppDriver.PASSWORD);
        assertTrue(login instanceof LoginActivity);
        AppDriver.waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
