/*
 * Supplies the inverter screen with data. It fetches sensors of type "inverter" for the user's
 * language, passes the list through makeDeepCopy, and localizes the result. It then hands the list
 * to the view, but only if a view is attached. Error codes are turned into text through the same
 * locale interactor.
 */
package com.fenlerel.solarmangerenduser.ui.main.settings.sensor.inverters;

import android.content.Context;

import com.fenlerel.solarmangerenduser.data.interactor.interfaces.MobileLocaleInteractor;
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.SensorsInteractor;
import com.fenlerel.solarmangerenduser.data.model.local.interfaces.ISensor;
import com.fenlerel.solarmangerenduser.data.pref.PreferenceHelper;
import com.fenlerel.solarmangerenduser.ui.base.BasePresenter;
import com.fenlerel.solarmangerenduser.utils.CommonUtils;

import java.util.List;

public class InvertersPresenter extends BasePresenter<InvertersContract.View> implements InvertersContract.Actions {
    private SensorsInteractor mSensorsInteractor;
    private MobileLocaleInteractor mMobileLocaleInteractor;

    public InvertersPresenter(Context context, PreferenceHelper preferencesHelper,
                              SensorsInteractor sensorsInteractor, MobileLocaleInteractor mobileLocaleInteractor) {
        super(context, preferencesHelper);
        mSensorsInteractor = sensorsInteractor;
        mMobileLocaleInteractor = mobileLocaleInteractor;
    }

    @Override
    public void loadInverters() {
        // translateSensorsGroup returns nothing and works on the list it is given, which here is
        // the makeDeepCopy result rather than the interactor's own list.
        List<ISensor> inverters = CommonUtils.makeDeepCopy(mSensorsInteractor.getSensorsByType(
                "inverter", userLanguage()));
        mMobileLocaleInteractor.translateSensorsGroup(inverters, userLanguage());
        // With no attached view, the list is built and then discarded; nothing is kept for a later
        // attach.
        if (isViewAttached()) {
            mView.displayInverters(inverters);
        }
    }

    @Override
    public String getErrorDescription(String errorCode) {
        // The fragment shows a generic unknown-code text whenever this returns null.
        return mMobileLocaleInteractor.getErrorTranslation(errorCode, userLanguage());
    }
}
