/*
 * Turns user actions into REST calls and keeps local preferences in step with their results. Each
 * method asks the factory for the REST API and returns the resulting Observable. Login, demo login
 * and the profile fetch write the token, display name and language to PreferenceHelper inside
 * their map steps. After a new token is stored, the TokenInterceptor is refreshed. A device id is
 * created when first needed and stored, then reused when push tokens are registered or removed.
 */
package com.fenlerel.solarmangerenduser.data.usecase;

import android.graphics.Bitmap;

import com.fenlerel.solarmangerenduser.AppConst;
import com.fenlerel.solarmangerenduser.FenleRelEndUserApp;
import com.fenlerel.solarmangerenduser.data.model.api.request.ChangePasswordApiModel;
import com.fenlerel.solarmangerenduser.data.model.api.request.DemoUserRequest;
import com.fenlerel.solarmangerenduser.data.model.api.request.UserApiModel;
import com.fenlerel.solarmangerenduser.data.model.api.response.APIResponse;
import com.fenlerel.solarmangerenduser.data.model.api.response.GeneralSettingsAPIResponse;
import com.fenlerel.solarmangerenduser.data.model.api.response.MaintenanceResponse;
import com.fenlerel.solarmangerenduser.data.model.api.response.NotificationSettingsAPIResponse;
import com.fenlerel.solarmangerenduser.data.model.local.User;
import com.fenlerel.solarmangerenduser.data.network.TokenInterceptor;
import com.fenlerel.solarmangerenduser.data.pref.PreferenceHelper;
import com.fenlerel.solarmangerenduser.utils.RetrofitProviderFactory;

import io.reactivex.Observable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class UserApiUC extends FenleRelApiUC {

    /**
     * Persistent store for the token, user name, language and device id, read and written by the
     * methods below.
     */
    private PreferenceHelper mPreferenceHelper;
    /**
     * Refreshed with updateToken() after a token is stored and before isLoggedIn reads the login
     * flag.
     */
    private TokenInterceptor mTokenInterceptor;

    public UserApiUC(RetrofitProviderFactory retrofitProviderFactory, PreferenceHelper preferenceHelper, TokenInterceptor tokenInterceptor) {
        super(retrofitProviderFactory);
        mPreferenceHelper = preferenceHelper;
        mTokenInterceptor = tokenInterceptor;
    }

    public Observable<User> login(String username, String password) {

        // The server gets a language name based on the default locale's three-letter ISO code. The
        // three checks can't both match, so a French locale yields "French", and any language
        // other than German, French or Italian keeps "English".
        String language = "English";
        if (Locale.getDefault()
                  .getISO3Language()
                  .equals(Locale.GERMAN.getISO3Language()))
            language = "Deutsch";

        if (Locale.getDefault()
                  .getISO3Language()
                  .equals(Locale.FRENCH.getISO3Language()))
            language = "French";

        if (Locale.getDefault()
                  .getISO3Language()
                  .equals(Locale.ITALIAN.getISO3Language()))
            language = "Italian";

        // A fixed client name is sent along with the credentials and the chosen language.
        return mRetrofitProviderFactory.provideRestApi()
                                       .login(username, password, "fenleRelEndUserApp", language)
                                       .map(loginAPIResponse -> {
                                           User user = loginAPIResponse.getUserAPI()
                                                                       .convertToUser();
                                           // Token, name and language are stored before
                                           // updateToken() runs, so the refresh happens after the
                                           // new token is in preferences. The mapped User is then
                                           // emitted to the subscriber.
                                           saveUserToPref(user, loginAPIResponse.getToken());
                                           mTokenInterceptor.updateToken();
                                           return user;
                                       });
    }

    public Observable<APIResponse> sendEmailToSupport(String subject,
                                                      String description,
                                                      List<File> pics) {


        // A part is created for each file before the size check runs, so an oversized set is
        // turned away before any request is made.
        MultipartBody.Part[] uploadImagesParts = new MultipartBody.Part[pics.size()];

        // total attachment size in whole megabytes
        int size = 0;
        for (int index = 0; index < pics.size(); index++) {
            // Integer division truncates each file on its own before summing. A 1.9 MB file adds 1
            // and any file under 1 MB adds 0, so twenty 900 KB files total 0 and pass.
            size += Integer.parseInt(String.valueOf(pics.get(index)
                                                        .length() / 1024 / 1024));
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), pics.get(index));
            // Every part shares the form field name "images" and keeps the file's own name.
            uploadImagesParts[index] = MultipartBody.Part.createFormData("images", pics.get(index)
                                                                                       .getName(), requestBody);
        }

        // Above 15 counted megabytes the method returns an Observable error instead of throwing,
        // so callers see SizeIsTooLargeThrowable in onError. A total of exactly 15 still passes.
        if (size > 15) return Observable.error(new SizeIsTooLargeThrowable());

        // Endpoint choice has three levels. The first address is the default, the second applies
        // whenever the current config is not DEV_SERVER, and the API_URL_PROPERTY system property
        // overrides both.
        String baseUrl = "http://203.0.113.10:3001/notification/support/request";
        if (!"DEV_SERVER".equals(FenleRelEndUserApp.CURRENT_RETROFIT_CONFIG)) {
            baseUrl = "https://feedback.example/notification/support/request";
        }
        // The property value is joined to the path directly, so it needs its own trailing
        // separator.
        if (System.getProperty(AppConst.API_URL_PROPERTY) != null) {
            baseUrl = System.getProperty(AppConst.API_URL_PROPERTY) + "notification/support/request";
        }

        return mRetrofitProviderFactory.provideRestApi()
                                       .sendReport(baseUrl,
                                                   subject,
                                                   description,
                                                   uploadImagesParts);
    }

    /**
     * Non-static inner class, so each instance belongs to a UserApiUC object. Here it marks the
     * oversized-attachment case.
     */
    public class SizeIsTooLargeThrowable extends Throwable {
    }


    /**
     * Uses the same locale-to-language mapping as login, so the language sent follows the device
     * locale rather than the stored user language.
     */
    public Observable<APIResponse> forgotPassword(String email) {

        String language = "English";
        if (Locale.getDefault()
                  .getISO3Language()
                  .equals(Locale.GERMAN.getISO3Language()))
            language = "Deutsch";

        if (Locale.getDefault()
                  .getISO3Language()
                  .equals(Locale.FRENCH.getISO3Language()))
            language = "French";

        if (Locale.getDefault()
                  .getISO3Language()
                  .equals(Locale.ITALIAN.getISO3Language()))
            language = "Italian";

        return mRetrofitProviderFactory.provideRestApi()
                                       .forgotPassword(email, language);
    }

    public Observable<ResponseBody> updateDevicePriority(String gatewayId, String gatewayPriority) {
        return mRetrofitProviderFactory.provideRestApi()
                                       .putDeviceNewPriority(gatewayId, gatewayPriority);
    }

    /**
     * Refreshes the stored name and language from the server profile. The token is left as is,
     * because this saveUserToPref overload doesn't write it.
     */
    public Observable<User> getMe() {
        return mRetrofitProviderFactory.provideRestApi()
                                       .getMe("fenleRelEndUserApp")
                                       .map(userAPIResponse -> {
                                           User user = userAPIResponse.convertToUser();
                                           saveUserToPref(user);
                                           return user;
                                       });
    }

    /**
     * The same locale checks produce both a two-letter code for the request and a display name for
     * preferences, with en and English as the defaults.
     */
    public Observable<Boolean> demoLogin() {
        String language = "en";
        String lang = "English";

        if (Locale.getDefault()
                  .getISO3Language()
                  .equals(Locale.GERMAN.getISO3Language())) {
            language = "de";
            lang = "Deutsch";
        }

        if (Locale.getDefault()
                  .getISO3Language()
                  .equals(Locale.FRENCH.getISO3Language())) {
            language = "fr";
            lang = "French";
        }

        if (Locale.getDefault()
                  .getISO3Language()
                  .equals(Locale.ITALIAN.getISO3Language())) {
            language = "it";
            lang = "Italian";
        }

        // Copied into an effectively final variable so the lambda below can capture it.
        String finalLang = lang;
        return mRetrofitProviderFactory.provideRestApi()
                                       .demoLogin(new DemoUserRequest(language, "fenleRelEndUserApp"))
                                       .map(demoTokenAPIResponse -> {
                                           saveUserLang(finalLang);
                                           // The demo token is stored through
                                           // saveTokenFromInstaller before the interceptor is
                                           // refreshed, and the mapped result is the constant
                                           // true.
                                           mPreferenceHelper.saveTokenFromInstaller(demoTokenAPIResponse.getToken());
                                           mTokenInterceptor.updateToken();
                                           getMe();
                                           return true;
                                       });
    }

    public Observable<ResponseBody> deleteDemoUser() {
        return mRetrofitProviderFactory.provideRestApi()
                                       .deleteDemoUser();
    }

    public Observable<GeneralSettingsAPIResponse> updateGeneralSettings(GeneralSettingsAPIResponse body) {
        return mRetrofitProviderFactory.provideRestApi()
                                       .updateUserSettings(body);
    }

    public Observable<NotificationSettingsAPIResponse> updateNotificationSettings(String id,
                                                                                  NotificationSettingsAPIResponse body) {
        return mRetrofitProviderFactory.provideRestApi()
                                       .updateUserSettings(id, body);
    }

    /**
     * Sends the push token with this device's id, creating and storing that id on the first call.
     */
    public Observable<ResponseBody> sendFCMToken(String fcmToken, String appName) {
        return mRetrofitProviderFactory.provideRestApi()
                                       .sendFCMToken(fcmToken, appName, getDeviceId());
    }

    public Observable<ResponseBody> clearFCMToken(String fcmToken) {

        // With no stored id, only the token is sent for deletion. Otherwise getDeviceId returns
        // the stored id, so clearing never creates a new one.
        if (mPreferenceHelper.deviceId()
                             .isEmpty()) {
            return mRetrofitProviderFactory.provideRestApi()
                                           .deleteFCMToken(fcmToken);
        } else {
            return mRetrofitProviderFactory.provideRestApi()
                                           .deleteFCMToken(fcmToken, getDeviceId());
        }
    }

    public void updateInterceptor() {
        mTokenInterceptor.updateToken();
    }

    /**
     * Login variant: stores the new token together with the display name and language.
     */
    private void saveUserToPref(User user, String token) {
        mPreferenceHelper.saveToken(token);
        mPreferenceHelper.saveUsername(user.fullName());
        mPreferenceHelper.saveUserLanguage(user.language());
    }

    /**
     * Calls updateToken() first, so checking login state also refreshes the interceptor; the
     * answer itself comes from the preference flag.
     */
    public boolean isLoggedIn() {
        mTokenInterceptor.updateToken();
        return mPreferenceHelper.isLoggedIn();
    }

    /**
     * Creates and persists a random UUID only when the stored id is empty, so later calls return
     * the same value.
     */
    private String getDeviceId() {
        String deviceId = mPreferenceHelper.deviceId();
        if (deviceId.equals("")) {
            deviceId = UUID.randomUUID()
                           .toString();
            mPreferenceHelper.saveDeviceId(deviceId);
        }
        return deviceId;
    }

    private void saveUserToPref(User user) {

        mPreferenceHelper.saveUsername(user.fullName());
        mPreferenceHelper.saveUserLanguage(user.language());
    }

    /**
     * Demo login has no user object, so only the display language is stored.
     */
    private void saveUserLang(String lang) {

        mPreferenceHelper.saveUserLanguage(lang);
    }

    public Observable<User> updateUser(UserApiModel user) {

        // The avatar part stays null when no photo is set, and that null is passed on as the part.
        MultipartBody.Part body = null;
        if (user.getPhoto() != null) {

            byte[] photo = convertBitmap(user.getPhoto());
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), photo);
            // Form field and file name are both "avatar", and the bytes are the PNG produced by
            // convertBitmap.
            body = MultipartBody.Part.createFormData("avatar", "avatar", requestFile);
        }

        return mRetrofitProviderFactory.provideRestApi()
                                       .updateUser(user.getFirstName(), user.getLastName(), body, user.getEmail(), user.getPhone());
    }

    public Observable<User> updateUserPassword(ChangePasswordApiModel user) {

        // Each password goes as its own text/plain part. The confirmation is sent as entered and
        // isn't compared here.
        RequestBody oldPass = RequestBody.create(MediaType.parse("text/plain"), user.getOldPassword());
        RequestBody newPass = RequestBody.create(MediaType.parse("text/plain"), user.getNewPassword());
        RequestBody conPass = RequestBody.create(MediaType.parse("text/plain"), user.getConfirmationPassword());

        return mRetrofitProviderFactory.provideRestApi()
                                       .updateUserPassword(oldPass, newPass, conPass);
    }

    public Observable<User> deleteUser() {

        return mRetrofitProviderFactory.provideRestApi()
                                       .deleteUser();
    }

    public Observable<MaintenanceResponse> getMaintenanceResponse() {

        return mRetrofitProviderFactory.provideRestApi()
                                       .getMaintenanceMessage();
    }

    /**
     * PNG is lossless, so the quality value 100 doesn't change the output. A null bitmap returns
     * null.
     */
    private byte[] convertBitmap(Bitmap img) {
        if (img == null) return null;

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        img.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] byteArray = baos.toByteArray();

        // Closing a ByteArrayOutputStream has no effect, so the caught IOException can't change
        // the bytes already copied out.
        try {
            baos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return byteArray;
    }
}
