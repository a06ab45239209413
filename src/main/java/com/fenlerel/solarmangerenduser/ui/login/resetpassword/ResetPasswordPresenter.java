/*
 * Builds the reset-password description. It reads the email argument, wraps it in an HTML font tag
 * with a fixed colour, inserts it into a string resource and hands the result to the view.
 */
package com.fenlerel.solarmangerenduser.ui.login.resetpassword;

import android.content.Context;
import android.os.Bundle;

import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.data.pref.PreferenceHelper;
import com.fenlerel.solarmangerenduser.ui.base.BasePresenter;

public class ResetPasswordPresenter extends BasePresenter<ResetPasswordContract.View>
        implements ResetPasswordContract.Actions {

    private static final String FFB822 = "#FFB822";

    public ResetPasswordPresenter(Context context, PreferenceHelper preferenceHelper) {
        super(context, preferenceHelper);
    }

    @Override
    public void formTexts(Bundle bundle) {
        if (bundle != null) {
            // A missing key gives an empty string, which the next method treats as nothing to
            // show; a null bundle also shows nothing.
            formResetPasswordDescription(bundle.getString(ResetPasswordFragment.RESEND_TO_EMAIL, ""));
        }
    }

    private void formResetPasswordDescription(final String email) {
        if (!email.isEmpty()) {
            String emailText = "<font color=\"" + getEmailColor() + "\">" + email + "</font>";
            String textToDisplay = mView.context().getString(R.string.resend_password_description, emailText);
            mView.displayDescription(textToDisplay);
        }
    }

    private String getEmailColor() {
        return FFB822;
    }
}
