/*
 * Connects the user screens to the user API and the local user store. Each request method builds
 * an RxJava chain that runs on the io scheduler and hands its result to the Next and ApiError
 * callbacks on the Android main thread. Login, getMe and deleteUser also save the returned user
 * locally along the way. Settings changes reach listeners through two observers that are captured
 * when the subscribe methods are called, so those subscriptions must happen before the matching
 * on...Updated calls. Logout and push-token sending branch on whether the stored user is a demo
 * account.
 */
package com.fenlerel.solarmangerenduser.data.interactor.implementation;

import android.content.Context;

import com.fenlerel.solarmangerenduser.data.actions.ApiError;
import com.fenlerel.solarmangerenduser.data.actions.Next;
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.UserInteractor;
import com.fenlerel.solarmangerenduser.data.model.api.request.ChangePasswordApiModel;
import com.fenlerel.solarmangerenduser.data.model.api.request.UserApiModel;
import com.fenlerel.solarmangerenduser.data.model.api.response.APIResponse;
import com.fenlerel.solarmangerenduser.data.model.api.response.GeneralSettingsAPIResponse;
import com.fenlerel.solarmangerenduser.data.model.api.response.MaintenanceResponse;
import com.fenlerel.solarmangerenduser.data.model.api.response.NotificationSettingsAPIResponse;
import com.fenlerel.solarmangerenduser.data.model.local.GeneralSettings;
import com.fenlerel.solarmangerenduser.data.model.local.NotificationSettings;
import com.fenlerel.solarmangerenduser.data.model.local.Sensor;
import com.fenlerel.solarmangerenduser.data.model.local.User;
import com.fenlerel.solarmangerenduser.data.model.local.interfaces.IGeneralSettings;
import com.fenlerel.solarmangerenduser.data.model.local.interfaces.INotificationSettings;
import com.fenlerel.solarmangerenduser.data.model.local.interfaces.IUserInfo;
import com.fenlerel.solarmangerenduser.data.model.local.realtime.RealtimeData;
import com.fenlerel.solarmangerenduser.data.pref.PreferenceHelper;
import com.fenlerel.solarmangerenduser.data.usecase.SensorsAPIUC;
import com.fenlerel.solarmangerenduser.data.usecase.UserApiUC;
import com.fenlerel.solarmangerenduser.data.usecase.UserLocalUC;
import com.fenlerel.solarmangerenduser.data.usecase.helper.SensorEnergyTodayUpdate;
import com.fenlerel.solarmangerenduser.utils.SensorsUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

public class UserInteractorImpl extends BaseInteractorImpl implements UserInteractor {

    /**
     * Local store of the signed-in user. logOut, sendFCMToken and updateNotificationSettings read
     * the user's id or demo flag from it, so they expect a user to be saved.
     */
    private UserLocalUC userLocalUC;
    private UserApiUC userApiUC;
    /**
     * Source of the realtime sensor data that getMe zips in to refresh the user's gateway sensors.
     */
    private SensorsAPIUC mSensorsAPIUC;

    /**
     * Set only when subscribeToGeneralSettingsUpdate is subscribed. A later subscription replaces
     * it, so only the newest subscriber receives pushes from onGeneralSettingsUpdated.
     */
    private Observer<? super IGeneralSettings> generalSettingsObserver;
    /**
     * Notification counterpart of generalSettingsObserver; it is set only by
     * subscribeToNotificationSettingsUpdate and fed by onNotificationSettingsUpdated.
     */
    private Observer<? super INotificationSettings> notificationSettingsObserver;
    private PreferenceHelper preferenceHelper;
    /**
     * Paused on every logout branch so that today's energy updates stop with the session.
     */
    private SensorEnergyTodayUpdate mSensorEnergyTodayUpdate;

    public UserInteractorImpl(Context context,
                              UserApiUC userApiUC,
                              UserLocalUC userLocalUC,
                              PreferenceHelper preferenceHelper,
                              SensorsAPIUC mSensorsAPIUC,
                              SensorEnergyTodayUpdate mSensorEnergyTodayUpdate) {
        super(context);
        this.userApiUC = userApiUC;
        this.userLocalUC = userLocalUC;
        this.preferenceHelper = preferenceHelper;
        this.mSensorsAPIUC = mSensorsAPIUC;
        this.mSensorEnergyTodayUpdate = mSensorEnergyTodayUpdate;
    }

    @Override
    public void login(String email, String password, Next<User> nextAction, ApiError error) {
        // The map step saves the user before the result is delivered, so the Next callback can
        // already read it through userInfo or getAppUser. Work runs on the io scheduler and
        // callbacks run on the main thread, the same pattern as the other request methods.
        userApiUC.login(email, password)
                .map(user -> {
                    userLocalUC.saveAppUser(user);
                    return user;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createObserver(nextAction, error));
    }

    @Override
    public void demoLogin(Next<Boolean> nextAction, ApiError error) {
        // Starts ending the current session before requesting the demo account. In the
        // regular-user branch the local logout finishes later, after the token-clear request
        // returns.
        logOut();
        userApiUC.demoLogin()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createObserver(nextAction, error));
    }

    @Override
    public void forgotPassword(String email, Next<APIResponse> nextAction, ApiError error) {
        userApiUC.forgotPassword(email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createObserver(nextAction, error));
    }

    @Override
    public void updateDevicePriority(String deviceId, String priority, Next<ResponseBody> nextAction, ApiError error) {
        userApiUC.updateDevicePriority(deviceId, priority)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createObserver(nextAction, error));
    }

    @Override
    public void updateGeneralSettings(IGeneralSettings settings, Next<GeneralSettings> nextAction, ApiError error) {
        // Wraps the settings into the API model for the request and converts the response back to
        // local GeneralSettings. The local store is not written here; onGeneralSettingsUpdated
        // does that.
        userApiUC.updateGeneralSettings(new GeneralSettingsAPIResponse(settings))
                .map(GeneralSettingsAPIResponse::convertToGeneralSettings)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createObserver(nextAction, error));
    }

    @Override
    public void updateNotificationSettings(INotificationSettings settings, Next<NotificationSettings> nextAction, ApiError error) {
        // The user id is read from the stored app user when the call is made, so a saved user is
        // required.
        userApiUC.updateNotificationSettings(userLocalUC.getAppUser().id(), new NotificationSettingsAPIResponse(settings))
                .map(NotificationSettingsAPIResponse::convertToNotificationSettings)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createObserver(nextAction, error));
    }

    @Override
    public void subscribeToGeneralSettingsUpdate(Next<IGeneralSettings> nextAction) {
        // Subscribing triggers subscribeActual, which stores the observer chain. The stored
        // observer sits upstream of observeOn, so values pushed later by onGeneralSettingsUpdated
        // reach nextAction on the main thread.
        createSubscriberToGeneralSettingsUpdate()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createObserver(nextAction));
    }

    @Override
    public void subscribeToNotificationSettingsUpdate(Next<INotificationSettings> nextAction) {
        // Same capture scheme as the general settings subscription, applied to notification
        // settings.
        createSubscriberToNotificationSettingsUpdate()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createObserver(nextAction));
    }

    // Keeps the subscribed observer so later settings updates can be pushed to it
    private Observable<IGeneralSettings> createSubscriberToGeneralSettingsUpdate() {
        // This Observable never emits on its own; it only records the observer so that emissions
        // can be fed in from outside.
        return new Observable<IGeneralSettings>() {
            @Override
            protected void subscribeActual(Observer<? super IGeneralSettings> observer) {
                generalSettingsObserver = observer;
            }
        };
    }

    /**
     * Notification counterpart of createSubscriberToGeneralSettingsUpdate: the observer is stored
     * and fed later by onNotificationSettingsUpdated.
     */
    private Observable<INotificationSettings> createSubscriberToNotificationSettingsUpdate() {
        return new Observable<INotificationSettings>() {
            @Override
            protected void subscribeActual(Observer<? super INotificationSettings> observer) {
                notificationSettingsObserver = observer;
            }
        };
    }

    @Override
    public void onGeneralSettingsUpdated(IGeneralSettings settings) {
        // Saves locally first, then pushes to the stored observer. The push needs
        // subscribeToGeneralSettingsUpdate to have been called earlier, because the field is set
        // only there.
        userLocalUC.updateGeneralSettings(settings);
        generalSettingsObserver.onNext(settings);
    }

    @Override
    public void onNotificationSettingsUpdated(INotificationSettings settings) {
        // Same order as the general settings case: store locally, then push to the observer set by
        // subscribeToNotificationSettingsUpdate.
        userLocalUC.updateNotificationSettings(settings);
        notificationSettingsObserver.onNext(settings);
    }

    @Override
    public boolean isLoggedIn() {
        // Login state comes from the API use case, not from the stored user.
        return userApiUC.isLoggedIn();
    }

    @Override
    public IUserInfo userInfo() {
        // Returns the same stored user as getAppUser, exposed through the narrower IUserInfo type.
        return userLocalUC.getAppUser();
    }

    @Override
    public User getAppUser() {
        return userLocalUC.getAppUser();
    }

    @Override
    public void getMe(Next<User> nextAction, ApiError error) {
        // Zips three requests: the user (saved locally in the map step), realtime sensor data and
        // the mobile locale. The result is delivered only after all three emit, and an error from
        // any one of them goes to the error callback.
        userApiUC.getMe()
                .map(user -> {
                            userLocalUC.saveAppUser(user);
                            return user;
                        }
                )
                .zipWith(mSensorsAPIUC.getRealtimeData(), (user, realtimeDataApiResponse) -> {
                    // The zip combiner runs after the map step has saved the fetched user. That is
                    // why the gateway read on the next line finds a user even after refreshUser
                    // has cleared the store.
                    RealtimeData realtimeData = SensorsUtils.mergeAndUpdateLocalSensors(realtimeDataApiResponse);
                    userLocalUC.getAppUser().gateway().updateUserSensors(new ArrayList<>(realtimeData.getSensors()));
                    return user;
                })
                .zipWith(userApiUC.getMobileLocale(), (user, mobileLocaleAPIResponse) -> {
                    // Only the locale response is stored here; the value passed on stays the user.
                    userLocalUC.setMobileLocaleResponse(mobileLocaleAPIResponse);
                    return user;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createObserver(nextAction, error));
    }


    @Override
    public void refreshUser(Next<User> nextAction, ApiError error) {
        // Clearing first leaves the store empty until getMe's map step saves the new user. If the
        // request fails, the store stays cleared.
        userLocalUC.clearAppUser();
        getMe(nextAction, error);
    }

    @Override
    public void logOut() {
        // Demo accounts skip clearing the push token and log out locally at once, then request
        // deletion of the demo user with null callbacks.
        if (userLocalUC.getAppUser().isDemo()) {
            preferenceHelper.logOut();
            mSensorEnergyTodayUpdate.pauseUpdate();
            userApiUC.updateInterceptor();
            userApiUC.deleteDemoUser()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(createObserver(null, null));
        } else {
            // For regular users the local logout waits for the token-clear request. The same three
            // steps run whether it succeeds or fails, so a failed request still ends the session.
            userApiUC.clearFCMToken(userLocalUC.getAppUser().id())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(createObserver(responseBody -> {
                        preferenceHelper.logOut();
                        mSensorEnergyTodayUpdate.pauseUpdate();
                        userApiUC.updateInterceptor();
                    }, throwable -> {
                        preferenceHelper.logOut();
                        mSensorEnergyTodayUpdate.pauseUpdate();
                        userApiUC.updateInterceptor();
                    }));
        }

    }

    @Override
    public void addDeviceToUser(Sensor device) {
        userLocalUC.addSensor(device);
    }

    @Override
    public void sendFCMToken(String FCMToken) {
        // The token is sent only for non-demo users who are not installers, and the outcome is
        // reported to no caller.
        if (!userLocalUC.getAppUser().isDemo() && !preferenceHelper.isInstaller()){
            userApiUC.sendFCMToken(userLocalUC.getAppUser().id(), FCMToken)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(createObserver(null, null));
        }
    }

    @Override
    public void sendEmailToSupport(String title, String message, List<File> files, Next<APIResponse> nextAction, ApiError error) {
        userApiUC.sendEmailToSupport(title, message, files)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createObserver(nextAction, error));
    }

    @Override
    public void updateUser(UserApiModel user, Next<User> nextAction, ApiError error) {
        // Unlike login and deleteUser, this method does not save the updated user locally.
        userApiUC.updateUser(user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createObserver(nextAction, error));
    }

    @Override
    public void updateUserPassword(ChangePasswordApiModel data, Next<User> nextAction, ApiError error) {
        userApiUC.updateUserPassword(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createObserver(nextAction, error));
    }

    @Override
    public void deleteUser(Next<User> nextAction, ApiError error) {
        // The user returned by the delete request is saved locally before it is delivered.
        userApiUC.deleteUser()
                .map(user -> {
                    userLocalUC.saveAppUser(user);
                    return user;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createObserver(nextAction, error));
    }

    @Override
    public void getMaintenanceMessage(Next<MaintenanceResponse> nextAction, ApiError error) {
        userApiUC.getMaintenanceResponse()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createObserver(nextAction, error));
    }

    @Override
    public void release() {
        // Base cleanup runs first, then the stored app user is cleared.
        super.release();
        userLocalUC.clearAppUser();
    }
}
