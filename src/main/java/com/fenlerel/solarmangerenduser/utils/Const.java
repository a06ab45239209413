/*
 * Gathers shared constants: the pagination size, device type strings, request codes and the names
 * of two server setups. It also has builders that turn a user id into a web page address. Each
 * builder puts FenleRelEndUserApp.CURRENT_WEB_URL in front of a relative path pattern and fills
 * the pattern's %s slots with String.format, so every address shares that base.
 */
package com.fenlerel.solarmangerenduser.utils;

import com.fenlerel.solarmangerenduser.FenleRelEndUserApp;

public final class Const {

    public static final int END_USER_PAGINATION_LIMIT = 20;

    public static final String DEVICE_TYPE = "device";

    public static final String DEVICE_TYPE_BATTERY = "battery";

    public static final String DEVICE_TYPE_TEMPERATURE = "temperature";

    public static final String GET_DEVICES_TYPE = "devices";

    public static final String GET_SMART_METER_TYPE = "smart-meter";

    public static final String SMART_METER_TYPE = "smart-meter";

    public static final String GET_INVERTERS_TYPE = "inverters";

    public static final String INVERTER_TYPE = "inverter";

    public static final String SMART_METER_TYPE_VALUE = "Smart Meter";

    public static final String INVERTER_TYPE_VALUE = "Inverter";

    public static final int INTENT_GALLERY = 1001;

    public static final int REQUEST_PERMISSION_GALLERY = 109;

    public static final int SENSOR_ADD_REQUEST = 2001;
    public static final int EDIT_SENSOR_REQUEST = 2003;
    public static final int SEARCH_IP_REQUEST = 2002;

    public static final int ADD_USER_TAG_REQUEST = 2005;
    public static final int CHANGE_CAR_CHARGER_SETTINGS_REQUEST = 2006;
    public static final int CHANGE_SMART_PLUG_SETTINGS_REQUEST = 2005;
    public static final int CHANGE_SWITCHES_SETTINGS_REQUEST = 2007;
    public static final int CHANGE_HEAT_PUMP_SETTINGS_REQUEST = 2008;
    public static final int CHANGE_BI_DIRECTIONAL_CHARGER_SETTINGS_REQUEST = 2009;
    public static final int SWITCHING_TIME_OPTION_REQUEST = 2010;

    /**
     * Relative path patterns; the builder that uses each one fills its %s slots in order after the
     * base web address has been put in front.
     */
    private static final String DASHBOARD = "dashboard-app/%s/%s";
    private static final String SOLAR_PREDICTIONS = "prediction-chart/%s";
    private static final String POWER_LOW_DETAILS = "mobile/powerFlowDetails/info/%s";
    private static final String SOLAR_PREDICTIONS_ERROR = "mobile/prediction-chart-error/%s";

    public static final String DEV_RETROFIT_NAME = "DEV_SERVER";
    public static final String PROD_RETROFIT_NAME = "PROD_SERVER";

    /**
     * Use this method for get dashboard url
     *
     * @param userId
     * @param deviceId
     * @param deviceType appended as the last path segment when not empty
     * @return dashboard url
     */
    public static String getDashboardUrl(String userId, String deviceId, String deviceType) {
        // Example: userId "42", deviceId "7" and deviceType "battery" give base +
        // "dashboard-app/42/7/battery". With a null or empty deviceType the address ends at "/7"
        // and has no trailing slash.
        String resultUrl = String.format(FenleRelEndUserApp.CURRENT_WEB_URL + DASHBOARD, userId, deviceId);
        if (deviceType != null && !deviceType.isEmpty()) {
            resultUrl = resultUrl + "/" + deviceType;
        }
        return resultUrl;
    }

    public static String getPowerFlowDetailsUrl(String userId) {
        return String.format(FenleRelEndUserApp.CURRENT_WEB_URL + POWER_LOW_DETAILS, userId);
    }

    public static String getSolarPredictionUrl(String userId) {
        return String.format(FenleRelEndUserApp.CURRENT_WEB_URL + SOLAR_PREDICTIONS, userId);
    }

    public static String getSolarPredictionUrlError(String userId) {
        return String.format(FenleRelEndUserApp.CURRENT_WEB_URL + SOLAR_PREDICTIONS_ERROR, userId);
    }

    /**
     * Private constructor keeps other classes from creating instances of this holder of static
     * members.
     */
    private Const() {
    }
}
