/*
 * Holds the app's single user role and the string form that getAppUserRole returns for it.
 */
package com.fenlerel.solarmangerenduser.utils;

/**
 * Different App user roles supported
 */
public enum AppUserRole {
    END_USER("end_user");

    private final String mAppUserRole;

    AppUserRole(String appUserRole) {
        mAppUserRole = appUserRole;
    }

    public String getAppUserRole() {
        return mAppUserRole;
    }
}
