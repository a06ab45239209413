/*
 * Supplies the smart-meter screen with data. It fetches sensors of type "smart-meter" for the
 * user's language, passes the list through makeDeepCopy, and localizes the result. It then sends
 * the list to the view only when one is attached. Error codes are turned into text through the
 * same locale interactor.
 */
package com.fenlerel.solarmangerenduser.ui.main.settings.sensor.smartmeters;

import android.content.Context;

import com.fenlerel.solarmangerenduser.data.interactor.interfaces.MobileLocaleInteractor;
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.SensorsInteractor;
import com.fenlerel.solarmangerenduser.data.model.local.interfaces.ISensor;
import com.fenlerel.solarmangerenduser.data.pref.PreferenceHelper;
import com.fenlerel.solarmangerenduser.ui.base.BasePresenter;
import com.fenlerel.solarmangerenduser.utils.CommonUtils;

import java.util.List;

public class SmartMetersPresenter extends BasePresenter<SmartMetersContract.View> implements SmartMetersContract.Actions {
    private SensorsInteractor mSensorsInteractor;
    private MobileLocaleInteractor mMobileLocaleInteractor;

    public SmartMetersPresenter(Context context, PreferenceHelper preferencesHelper,
                                SensorsInteractor sensorsInteractor, MobileLocaleInteractor mobileLocaleInteractor) {
        super(context, preferencesHelper);
        mSensorsInteractor = sensorsInteractor;
        mMobileLocaleInteractor = mobileLocaleInteractor;
    }

    @Override
    public void loadSmartMeters() {
        // translateSensorsGroup returns nothing and changes the list it is given, here the
        // makeDeepCopy result rather than the interactor's list.
        List<ISensor> sensors = CommonUtils.makeDeepCopy(mSensorsInteractor.getSensorsByType(
                "smart-meter", userLanguage()));
        mMobileLocaleInteractor.translateSensorsGroup(sensors, userLanguage());
        // With no attached view, the work is done and the result is dropped; a later attach needs
        // another loadSmartMeters call.
        if (isViewAttached()) {
            mView.displaySmartMeters(sensors);
        }
    }

    @Override
    public String getErrorDescription(String errorCode) {
        // A null result leads the fragment to show its generic unknown-code text.
        return mMobileLocaleInteractor.getErrorTranslation(errorCode, userLanguage());
    }
}
