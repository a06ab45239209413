/*
 * Declares the user-account operations that UserInteractorImpl implements: login, demo login,
 * password reset, profile and password updates, account deletion, settings updates, support email,
 * maintenance message and push-token handling, plus direct access to the stored user. Callback
 * methods deliver through Next and ApiError. Settings changes reach listeners through the
 * subscribe and on...Updated pairs. It extends BaseInteractor for release.
 */
package com.fenlerel.solarmangerenduser.data.interactor.interfaces;

import com.fenlerel.solarmangerenduser.data.actions.ApiError;
import com.fenlerel.solarmangerenduser.data.actions.Next;
import com.fenlerel.solarmangerenduser.data.model.api.request.ChangePasswordApiModel;
import com.fenlerel.solarmangerenduser.data.model.api.request.UserApiModel;
import com.fenlerel.solarmangerenduser.data.model.api.response.APIResponse;
import com.fenlerel.solarmangerenduser.data.model.api.response.MaintenanceResponse;
import com.fenlerel.solarmangerenduser.data.model.local.GeneralSettings;
import com.fenlerel.solarmangerenduser.data.model.local.NotificationSettings;
import com.fenlerel.solarmangerenduser.data.model.local.Sensor;
import com.fenlerel.solarmangerenduser.data.model.local.User;
import com.fenlerel.solarmangerenduser.data.model.local.interfaces.IGeneralSettings;
import com.fenlerel.solarmangerenduser.data.model.local.interfaces.INotificationSettings;
import com.fenlerel.solarmangerenduser.data.model.local.interfaces.IUserInfo;

import java.io.File;
import java.util.List;

import okhttp3.ResponseBody;

public interface UserInteractor extends BaseInteractor {

    void login(String email, String password, Next<User> nextAction, ApiError error);

    void demoLogin(Next<Boolean> nextAction, ApiError error);

    void forgotPassword(String email, Next<APIResponse> nextAction, ApiError error);

    void updateDevicePriority(String sensorId, String priority, Next<ResponseBody> nextAction, ApiError error);

    void updateGeneralSettings(IGeneralSettings settings, Next<GeneralSettings> nextAction, ApiError error);

    void updateNotificationSettings(INotificationSettings settings, Next<NotificationSettings> nextAction, ApiError error);

    /**
     * Each subscribe call supplies the listener that the matching on...Updated method feeds later,
     * so in UserInteractorImpl it must be called before that method.
     */
    void subscribeToGeneralSettingsUpdate(Next<IGeneralSettings> nextAction);

    void subscribeToNotificationSettingsUpdate(Next<INotificationSettings> nextAction);

    /**
     * In UserInteractorImpl these save the settings locally, then push them to the subscribed
     * listener.
     */
    void onGeneralSettingsUpdated(IGeneralSettings settings);

    void onNotificationSettingsUpdated(INotificationSettings settings);

    boolean isLoggedIn();

    /**
     * Both this and getAppUser return the locally stored user; this one exposes it through
     * IUserInfo.
     */
    IUserInfo userInfo();

    User getAppUser();

    void getMe(Next<User> nextAction, ApiError error);

    /**
     * Differs from getMe by clearing the stored user before fetching.
     */
    void refreshUser(Next<User> nextAction, ApiError error);

    /**
     * Takes no callback. In UserInteractorImpl the session of a regular user ends asynchronously,
     * after the push-token clear request returns.
     */
    void logOut();

    void addDeviceToUser(Sensor device);

    /**
     * In UserInteractorImpl sending is skipped for demo users and installers.
     */
    void sendFCMToken(String FCMToken);

    void sendEmailToSupport(String title, String message, List<File> files, Next<APIResponse> nextAction, ApiError error);

    void updateUser(UserApiModel user, Next<User> nextAction, ApiError error);

    void updateUserPassword(ChangePasswordApiModel data, Next<User> nextAction, ApiError error);

    void deleteUser(Next<User> nextAction, ApiError error);

    void getMaintenanceMessage(Next<MaintenanceResponse> nextAction, ApiError error);
}
