/*
 * Contract for the app's stored session and settings: saving and reading tokens, login check and
 * logout, username and language, per-device grouping, base URL, device id, error count, installer
 * mode and flags recording that certain info dialogs were shown.
 */
package com.fenlerel.solarmangerenduser.data.pref;

public interface PreferenceHelper {


	void saveToken(String token);


	String token();


	boolean isLoggedIn();


	void logOut();


	void saveUsername(String username);

	void saveUserLanguage(String languageTag);

	String getUserLanguage();

	String username();

	void saveEndUserGrouping(String deviceGroupId, String endUserGroupingId);


	String getGrouping(String deviceId);


	void extendedViewDialogShowed();


	void reorderDialogShowed();


	boolean isExtendedViewDialogShowed();


	boolean isReorderDialogShowed();


	void consumptionStatisticInfoDialogShowed();


	boolean isConsumptionStatisticDialogShowed();


	/**
	 * In AppPreferenceHelper, unlike saveToken, this also switches into installer mode, which
	 * changes token(), isLoggedIn() and logOut().
	 */
	void saveTokenFromInstaller(String token);


	void saveErrorsCount(int errorsCount);


	int getErrorsCount();


	void saveCurrentRetrofitConfig(String url);


	String getCurrentRetrofitConfig();


	String deviceId();


	void saveDeviceId(String deviceId);


	boolean isInstaller();


	void saveIfSolarPredictionAnimWasShown();


	boolean getIfSolarPredictionWasShown();

	void setMaintenanceMessageId(Long id);

	Long getMaintenanceMessageId();
}
