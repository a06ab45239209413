/*
 * Presenter for the error screen that adds no behaviour of its own, only passing the context and
 * preference helper to the base presenter.
 */
package com.fenlerel.solarmangerenduser.ui.error;

import android.content.Context;

import com.fenlerel.solarmangerenduser.data.pref.PreferenceHelper;
import com.fenlerel.solarmangerenduser.ui.base.BasePresenter;

public class ErrorPresenter extends BasePresenter<ErrorContract.View> implements ErrorContract.Actions {

    public ErrorPresenter(Context context, PreferenceHelper preferenceHelper) {
        super(context, preferenceHelper);
    }
}
