/*
 * Constant strings for server endpoints and support contacts, in production and development
 * variants. Nothing here chooses between the variants, and the application class starts with the
 * production web URL.
 */
package com.fenlerel.solarmangerenduser;

public class AppConst {

    /**
     * Every base URL ends with a slash, so relative request paths can be appended without adding
     * one.
     */
    public final static String BASE_URL_PROD = "https://api.vendor.example/";
    public final static String BASE_URL_DEV = "https://dev-api.vendor.example/";
    public final static String WEB_URL_PROD = "https://web.vendor.example/";
    public final static String WEB_URL_DEV = "https://dev-web.vendor.example/";
    public final static String SUPPORT_EMAIL = "support@vendor.example";
    public final static String RESET_PASSWORD_EMAIL = "no-replay@vendor.example";
    public final static String SUPPORT_PHONE = "000 000 00 00";
    public final static String SUPPORT_URL_PROD = "https://feedback.vendor.example/notification/support/request";
    public final static String SUPPORT_URL_DEV = "http://203.0.113.10:3001/notification/support/request";
    /** JVM system property; when set, its URL (ending in "/") replaces the REST and support-request base URLs. */
    public final static String API_URL_PROPERTY = "solarmanager.api.url";
}
