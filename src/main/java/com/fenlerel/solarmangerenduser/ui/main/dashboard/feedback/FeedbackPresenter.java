/*
 * Presenter for the feedback screen that keeps the injected user interactor and passes the context
 * and preferences to the base presenter; it adds no actions of its own.
 */
package com.fenlerel.solarmangerenduser.ui.main.dashboard.feedback;

import android.content.Context;

import com.fenlerel.solarmangerenduser.data.interactor.interfaces.UserInteractor;
import com.fenlerel.solarmangerenduser.data.pref.PreferenceHelper;
import com.fenlerel.solarmangerenduser.ui.base.BasePresenter;

public class FeedbackPresenter extends BasePresenter<FeedbackContract.View> implements FeedbackContract.Actions {

    private UserInteractor mUserInteractor;

    public FeedbackPresenter(Context context, PreferenceHelper preferenceHelper, UserInteractor userInteractor) {
        super(context, preferenceHelper);

        mUserInteractor = userInteractor;
    }

}
