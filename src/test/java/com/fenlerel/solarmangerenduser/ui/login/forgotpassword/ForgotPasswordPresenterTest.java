package com.fenlerel.solarmangerenduser.ui.login.forgotpassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.UserInteractor;
import com.fenlerel.solarmangerenduser.data.pref.PreferenceHelper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ForgotPasswordPresenterTest {

    private final List<String> calls = new ArrayList<>();
    private final List<Object> snackBars = new ArrayList<>();

    @SuppressWarnings("unchecked")
    private <T> T fake(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            calls.add(method.getName());
            if (method.getName().equals("showSnackBar")) {
                snackBars.add(args[0]);
            }
            return method.getReturnType() == boolean.class ? false : null;
        });
    }

    @Test
    public void onlyAValidEmailIsSentToTheServer() {
        ForgotPasswordPresenter presenter = new ForgotPasswordPresenter(RuntimeEnvironment.getApplication(),
                fake(PreferenceHelper.class), fake(UserInteractor.class));
        presenter.onViewAttached(fake(ForgotPasswordContract.View.class));

        presenter.validateFields("name@example");
        assertEquals(Collections.singletonList(R.string.email_wrong), snackBars);
        assertFalse(calls.contains("forgotPassword"));

        presenter.validateFields("name@example.com");
        assertEquals(1, snackBars.size());
        assertTrue(calls.contains("forgotPassword"));
    }
}
