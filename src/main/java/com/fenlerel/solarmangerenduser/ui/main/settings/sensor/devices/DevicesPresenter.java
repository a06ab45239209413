/*
 * Supplies the devices screen with data and sends priority changes to the server. Loading reads
 * the sensors of type "device" in the user's language, translates a copy of the groups, and hands
 * them to the view along with the cached sensor tags. A priority change posts the new value, and
 * on success it calls getMe and then shows the list again. Every server callback first checks that
 * the view is still attached, because a response can arrive after the screen is gone.
 */
package com.fenlerel.solarmangerenduser.ui.main.settings.sensor.devices;

import android.content.Context;

import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.data.actions.ApiError;
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.MobileLocaleInteractor;
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.SensorsInteractor;
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.TagInteractor;
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.UserInteractor;
import com.fenlerel.solarmangerenduser.data.model.api.response.ErrorAPIResponse;
import com.fenlerel.solarmangerenduser.data.pref.PreferenceHelper;
import com.fenlerel.solarmangerenduser.ui.base.BasePresenter;
import com.fenlerel.solarmangerenduser.utils.CommonUtils;

import java.net.HttpURLConnection;
import java.util.List;

public class DevicesPresenter extends BasePresenter<DevicesContract.View>
        implements DevicesContract.Actions {

    private UserInteractor mUserInteractor;
    private SensorsInteractor mSensorsInteractor;
    private TagInteractor mTagInteractor;
    private MobileLocaleInteractor mMobileLocaleInteractor;

    public DevicesPresenter(Context context,
                     PreferenceHelper preferenceHelper,
                     UserInteractor userInteractor,
                     SensorsInteractor sensorsInteractor, TagInteractor tagInteractor, MobileLocaleInteractor mobileLocaleInteractor) {
        super(context, preferenceHelper);
        mUserInteractor = userInteractor;
        mSensorsInteractor = sensorsInteractor;
        mTagInteractor = tagInteractor;
        mMobileLocaleInteractor = mobileLocaleInteractor;
    }

    @Override
    public void loadDevices() {
        // Translation is applied to the list that makeDeepCopy returns, not to the list the
        // interactor returned.
        List groups = CommonUtils.makeDeepCopy(mSensorsInteractor.getSensorsByType("device", userLanguage()));
        mMobileLocaleInteractor.translateSensorsGroup(groups,userLanguage());
        // Runs synchronously, so when it is called from onViewCreated the result reaches the
        // adapter at once.
        if (isViewAttached()) {
            mView.displayDevices(groups, mTagInteractor.getCashedSensorsTags());
        }
    }

    @Override
    public void changePriority(String deviceId, int priority) {
        mView.showLoading();
        // The priority is sent as text, so 3 becomes "3"; failures go to the shared handler from
        // handleApiError.
        mUserInteractor.updateDevicePriority(deviceId, String.valueOf(priority), responseBody -> {
            if (!isViewAttached()) return;
            updateDevices();
        }, handleApiError());
    }

    @Override
    public String getErrorDescription(String errorCode) {
        return mMobileLocaleInteractor.getErrorTranslation(errorCode, userLanguage());
    }

    private void updateDevices() {
        mView.showLoading();

        // The list is rebuilt only after getMe succeeds, and the sensors are read from the
        // interactor again at that point.
        mUserInteractor.getMe(user -> {
            if (!isViewAttached()) return;
            mView.hideLoading();

            List groups = CommonUtils.makeDeepCopy(mSensorsInteractor.getSensorsByType("device", userLanguage()));
            mMobileLocaleInteractor.translateSensorsGroup(groups, userLanguage());
            mView.displayDevices(groups, mTagInteractor.getCashedSensorsTags());
        }, new ApiError() {
            @Override
            public void onError(ErrorAPIResponse errorResponse) {
                if (!isViewAttached()) return;
                mView.hideLoading();

                // A 403 response ends the session: the user is logged out and sent to the login
                // screen, while other statuses only show the server's message.
                if (errorResponse.getStatusCode() == HttpURLConnection.HTTP_FORBIDDEN) {
                    mUserInteractor.logOut();
                    mView.openLoginActivity();
                } else {
                    mView.showSnackBar(errorResponse.getMessage());
                }
            }

            @Override
            public void onNoConnection() {
                if (!isViewAttached()) return;
                mView.hideLoading();

                // With no connection, a fixed string resource is shown instead of a server
                // message.
                mView.showSnackBar(R.string.check_internet_connection);
            }

            @Override
            public void onError(Throwable t) {
                if (!isViewAttached()) return;
                mView.hideLoading();

                mView.showSnackBar(t.getMessage());
            }
        });
    }
}
