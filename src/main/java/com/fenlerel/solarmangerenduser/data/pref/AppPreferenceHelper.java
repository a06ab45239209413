/*
 * Persists the end user's session and app settings in one private SharedPreferences file and
 * implements PreferenceHelper over it. Tokens go through TokenCryptoUtils with the injected
 * encryption helper. Plain values such as username, language, device id, base URL, error count and
 * shown-dialog flags are written directly with apply(). An in-memory installer flag, set when an
 * installer token is saved, decides which token is read and how much logOut keeps.
 */
package com.fenlerel.solarmangerenduser.data.pref;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.fenlerel.solarmangerenduser.data.encryption.IEncryptionHelper;
import com.fenlerel.solarmangerenduser.utils.TokenCryptoUtils;

public class AppPreferenceHelper implements PreferenceHelper {

	private final static String USERNAME = "solar_username";
	private final static String EXTENDED_VIEW = "solar_extended_view_dialog";
	private final static String REORDER = "solar_reorder_dialog";
	private final static String CURRENT_BASEURL = "solar_saved_base_url";
	private final static String DEVICE_ID_KEY = "solar_device_id";
	private final static String ERRORS_COUNT = "solar_errors_count";
	private final static String DID_SHOW_SOLAR_PREDICTION_DIALOG = "solar_prediction_dialog";
	private final static String DID_SAVE_MAINTENANCE_MESSAGE_ID = "solar_maintenance_message_id";
	private final static String SETTINGS_LANGUAGE = "solar_language";

	/**
	 * Name of the single preferences file; every key here, including the raw device ids used by
	 * saveEndUserGrouping, lives in it.
	 */
	private final static String NAME_PREF = "solar_solar_manager";


	private SharedPreferences mSharedPreferences;
	private IEncryptionHelper mKeyStoreHelper;

	/**
	 * Held only in memory and never written to preferences, so a new instance starts false until
	 * saveTokenFromInstaller runs; logOut resets it.
	 */
	private boolean isInstaller;


	public AppPreferenceHelper(Context context, IEncryptionHelper keyStoreHelper) {
		mSharedPreferences = context.getSharedPreferences(NAME_PREF, Context.MODE_PRIVATE);
		mKeyStoreHelper = keyStoreHelper;
	}


	@Override
	public void saveToken(String token) {
		TokenCryptoUtils.saveToken(token, mSharedPreferences, mKeyStoreHelper);
	}


	@Override
	public String token() {
		// The result depends on this instance's installer flag, so the installer token is only
		// asked for after saveTokenFromInstaller was called on this object.
		return TokenCryptoUtils.getToken(isInstaller, mSharedPreferences, mKeyStoreHelper);
	}


	@Override
	public boolean isLoggedIn() {
		// Reads the end-user token first and falls back to the installer token only when that one
		// is empty and the flag is set; the return tests for null only.
		String token = TokenCryptoUtils.getToken(false, mSharedPreferences, mKeyStoreHelper);
		token = TextUtils.isEmpty(token) && isInstaller
						? TokenCryptoUtils.getToken(true, mSharedPreferences, mKeyStoreHelper)
						: token;
		return token != null;
	}


	@Override
	public void logOut() {
		// Base URL and device id are read before the clear so they can be written back; otherwise
		// the next session would start without them.
		String savedBaseUrl = getCurrentRetrofitConfig();
		String deviceId = deviceId();

		// Installer logout wipes everything but base URL and device id; end-user logout also keeps
		// the solar prediction flag and the maintenance message id, restoring a missing id as 0.
		if (isInstaller) {
			isInstaller = false;
			mSharedPreferences.edit().clear().apply();
			saveCurrentRetrofitConfig(savedBaseUrl);
		} else {
			boolean isShowedPredictionAnim = mSharedPreferences.getBoolean(DID_SHOW_SOLAR_PREDICTION_DIALOG, false);
			long savedMaintenanceMessageId = mSharedPreferences.getLong(DID_SAVE_MAINTENANCE_MESSAGE_ID, 0);
			mSharedPreferences.edit().clear().apply();
			mSharedPreferences.edit().putBoolean(DID_SHOW_SOLAR_PREDICTION_DIALOG, isShowedPredictionAnim).apply();
			mSharedPreferences.edit().putLong(DID_SAVE_MAINTENANCE_MESSAGE_ID, savedMaintenanceMessageId).apply();
			saveCurrentRetrofitConfig(savedBaseUrl);
		}
		saveDeviceId(deviceId);

	}


	@Override
	public void saveUsername(String name) {
		mSharedPreferences.edit().putString(USERNAME, name).apply();
	}


	@Override
	public void saveUserLanguage(String languageTag) {
		mSharedPreferences.edit().putString(SETTINGS_LANGUAGE, languageTag).apply();
	}


	@Override
	public String getUserLanguage() {
		// Maps stored display names to tags, e.g. "French" gives "fr"; an unset key, null, or any
		// other stored text, including a tag such as "fr", yields "en".
		final String language = mSharedPreferences.getString(SETTINGS_LANGUAGE, "en");
		if (language == null) {
			return "en";
		}
		switch (language) {
			case "English":
				return "en";
			case "French":
				return "fr";
			case "Deutsch":
				return "de";
			default:
				return "en";
		}
	}


	@Override
	public String username() {
		return mSharedPreferences.getString(USERNAME, "");
	}


	@Override
	public void saveEndUserGrouping(String deviceId, String endUserGroupingId) {
		// The device id itself is the key, so it shares the namespace with the named keys above;
		// getGrouping returns "" when nothing is stored.
		mSharedPreferences.edit().putString(deviceId, endUserGroupingId).apply();
	}


	@Override
	public String getGrouping(String deviceId) {
		return mSharedPreferences.getString(deviceId, "");
	}


	@Override
	public void consumptionStatisticInfoDialogShowed() {
		mSharedPreferences.edit().putBoolean("solar_consumption_statistic_and_current_usage_dialog", true).apply();
	}


	@Override
	public boolean isConsumptionStatisticDialogShowed() {
		return mSharedPreferences.getBoolean("solar_consumption_statistic_and_current_usage_dialog", false);
	}


	@Override
	public void saveTokenFromInstaller(String token) {
		// Switches this instance to installer mode so later token() and isLoggedIn() calls also
		// consult the installer token.
		isInstaller = true;
		TokenCryptoUtils.saveTokenFromInstaller(token, mSharedPreferences, mKeyStoreHelper);
	}


	@Override
	public void extendedViewDialogShowed() {
		mSharedPreferences.edit().putBoolean(EXTENDED_VIEW, true).apply();
	}


	@Override
	public void reorderDialogShowed() {
		mSharedPreferences.edit().putBoolean(REORDER, true).apply();
	}


	@Override
	public boolean isExtendedViewDialogShowed() {
		return mSharedPreferences.getBoolean(EXTENDED_VIEW, false);
	}


	@Override
	public boolean isReorderDialogShowed() {
		return mSharedPreferences.getBoolean(REORDER, false);
	}


	@Override
	public void saveCurrentRetrofitConfig(String url) {
		mSharedPreferences.edit().putString(CURRENT_BASEURL, url).apply();
	}


	@Override
	public String getCurrentRetrofitConfig() {
		// Null when no base URL was saved; logOut writes that null back unchanged.
		return mSharedPreferences.getString(CURRENT_BASEURL, null);
	}


	@Override
	public void saveErrorsCount(int errorsCount) {
		mSharedPreferences.edit().putInt(ERRORS_COUNT, errorsCount).apply();
	}


	@Override
	public int getErrorsCount() {
		return mSharedPreferences.getInt(ERRORS_COUNT, 0);
	}


	@Override
	public String deviceId() {
		return mSharedPreferences.getString(DEVICE_ID_KEY, "");
	}


	@Override
	public void saveDeviceId(String deviceId) {
		mSharedPreferences.edit().putString(DEVICE_ID_KEY, deviceId).apply();
	}


	@Override
	public boolean isInstaller() {
		return isInstaller;
	}


	@Override
	public void saveIfSolarPredictionAnimWasShown() {
		mSharedPreferences.edit().putBoolean(DID_SHOW_SOLAR_PREDICTION_DIALOG, true).apply();
	}


	@Override
	public boolean getIfSolarPredictionWasShown() {
		return mSharedPreferences.getBoolean(DID_SHOW_SOLAR_PREDICTION_DIALOG, false);
	}


	@Override
	public void setMaintenanceMessageId(final Long maintenanceMessageId) {
		// The Long is unboxed, so passing null throws NullPointerException.
		mSharedPreferences.edit().putLong(DID_SAVE_MAINTENANCE_MESSAGE_ID, maintenanceMessageId).apply();
	}


	@Override
	public Long getMaintenanceMessageId() {
		// Returns 0, boxed, when no id has been stored.
		return mSharedPreferences.getLong(DID_SAVE_MAINTENANCE_MESSAGE_ID, 0);
	}
}
