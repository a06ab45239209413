/*
 * Key names for the shared preference file and its entries, built by concatenating string literals
 * that the compiler folds into single constants. Two tokens, user and installer, each get a plain
 * key plus separate IV and encrypted-value keys. The remaining keys cover user identity, dialog
 * flags, language and counters.
 */
package com.fenlerel.solarmangerenduser;

public class PreferenceConst {

    /**
     * Resolves to "solar_solar_manager", with the prefix written twice.
     */
    public final static String PREF_FILE_NAME = "solar_" + "solar_manager";
    public final static String TOKEN = "solar" + "_token";
    public final static String TOKEN_IV = "solar" + "_t_iv";
    public final static String TOKEN_ENC = "solar" + "_t_enc";
    public final static String TOKEN_INSTALLER = "solar" + "_token_installer";
    public final static String TOKEN_INSTALLER_IV = "solar" + "_ti_iv";
    public final static String TOKEN_INSTALLER_ENC = "solar" + "_ti_enc";

    public final static String USERNAME = "solar" + "_" + "username";
    public final static String DEVICE_ID = "solar" + "_" + "device_id";
    public final static String MAINTENANCE_MESSAGE = "solar" + "_" + "maintenance_message_id";
    public final static String CONSUMPTION_STATISTIC_DIALOG = "solar" + "_" + "consumption_statistic_and_current_usage_dialog";
    public final static String EXTENDED_VIEW_DIALOG = "solar" + "_" + "extended_view_dialog";
    public final static String REORDER_DIALOG = "solar" + "_" + "reorder_dialog";
    public final static String PREDICTION_DIALOG = "solar" + "_" + "prediction_dialog";
    public final static String ERRORS_COUNT = "solar" + "_" + "errors_count";
    public final static String LANGUAGE = "solar" + "_" + "language";
    public final static String DEMO_USER = "solar" + "_" + "demo_user";
    /**
     * The only key without the "solar" prefix.
     */
    public final static String APP_ID = "fenleRelEndUserApp";
    public final static String SELECTED_RETROFIT_CONFIG = "solar" + "_" + "saved_base_url";
}
