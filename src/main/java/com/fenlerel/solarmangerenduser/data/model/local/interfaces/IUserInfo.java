/*
 * Gives a user's id, status and gateway, production and consumption as strings, and the general
 * and notification settings. It also gives the company and IOEM, the language both as a string and
 * as an AppLang, and the full name.
 */
package com.fenlerel.solarmangerenduser.data.model.local.interfaces;

import com.fenlerel.solarmangerenduser.data.model.local.User;
import com.fenlerel.solarmangerenduser.utils.AppLang;

public interface IUserInfo {

    String id();

    User.EndUserStatuses status();

    IGateway gateway();

    String production();

    String consumption();

    IGeneralSettings generalSettings();

    INotificationSettings notificationSettings();

    ICompany company();

    IOEM oem();

    String language();

    String fullName();

    AppLang userLang();
}
