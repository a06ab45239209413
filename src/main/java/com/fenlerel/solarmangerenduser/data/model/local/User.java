/*
 * Holds a user's profile, token, role, status, company, gateway, settings and energy totals,
 * filled through setters and read mostly through the IUserInfo accessor methods. Production and
 * consumption are turned into display strings as they are set, so the raw doubles are not kept.
 * The status string is mapped to EndUserStatuses on each read. Missing notification settings are
 * replaced by a default object on first access.
 */
package com.fenlerel.solarmangerenduser.data.model.local;

import com.fenlerel.solarmangerenduser.data.model.local.interfaces.ICompany;
import com.fenlerel.solarmangerenduser.data.model.local.interfaces.IGateway;
import com.fenlerel.solarmangerenduser.data.model.local.interfaces.IGeneralSettings;
import com.fenlerel.solarmangerenduser.data.model.local.interfaces.INotificationSettings;
import com.fenlerel.solarmangerenduser.data.model.local.interfaces.IOEM;
import com.fenlerel.solarmangerenduser.data.model.local.interfaces.IUserInfo;
import com.fenlerel.solarmangerenduser.utils.AppLang;
import com.fenlerel.solarmangerenduser.utils.AppUserRole;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class User implements IUserInfo {

    private String mId;
    private String mEmail;
    private String mFirstName;
    private String mAvatar;
    private String mLastName;
    private String mToken;
    private String mRole;
    private String mStatus;
    private ICompany mCompany;
    private String mProduction;
    private String mConsumption;
    private IGateway mGateway;
    private IGeneralSettings mGeneralSettings;
    private INotificationSettings mNotificationSettings;
    private String mLanguage;
    private String phone;
    private boolean isDemo;
    private IOEM mOem;

    public String getEmail() {
        return mEmail;
    }

    public String getFirstName() {
        return mFirstName;
    }

    public String getLastName() {
        return mLastName;
    }

    public String getAvatar() {
        return mAvatar;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setId(String id) {
        mId = id;
    }

    public void setToken(String token) {
        mToken = token;
    }

    public String getToken() {
        return mToken;
    }

    public void setLanguage(String language) {
        mLanguage = language;
    }

    public void setEmail(String email) {
        mEmail = email;
    }

    public void setFirstName(String firstName) {
        mFirstName = firstName;
    }

    public void setLastName(String lastName) {
        mLastName = lastName;
    }

    public void setAvatar(String avatar) {
        mAvatar = avatar;
    }

    public void setRole(String role) {
        mRole = role;
    }

    /**
     * Requires mRole to be set first, since equals is called on it, and compares it with the
     * string that AppUserRole.END_USER reports.
     */
    public boolean isEndUser() {
        return mRole.equals(AppUserRole.END_USER.getAppUserRole());
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    public void setCompany(ICompany company) {
        mCompany = company;
    }

    /**
     * Stores the formatted text rather than the number, so production() returns e.g. "12'346" for
     * 12345.6.
     */
    public void setProduction(double production) {
        mProduction = formatProductionConsumption(production);
    }

    public void setConsumption(double consumption) {
        mConsumption = formatProductionConsumption(consumption);
    }

    public void setGateway(IGateway gateway) {
        mGateway = gateway;
    }

    public void setGeneralSettings(IGeneralSettings generalSettings) {
        mGeneralSettings = generalSettings;
    }

    public void setNotificationSettings(INotificationSettings notificationSettings) {
        mNotificationSettings = notificationSettings;
    }

    public void setDemo(boolean demo) {
        isDemo = demo;
    }

    public boolean isDemo() {
        return isDemo;
    }

    public void setOem(IOEM oem) {
        mOem = oem;
    }

    @Override
    public String id() {
        return mId;
    }

    @Override
    public EndUserStatuses status() {
        // Only the exact lowercase strings "active" and "deactivated" are recognised. Any other
        // value, including a different case, maps to PENDING, and mStatus must not be null here.
        if (mStatus.equals("active")) return EndUserStatuses.ACTIVE;
        else if (mStatus.equals("deactivated")) return EndUserStatuses.DEACTIVATED;
        else return EndUserStatuses.PENDING;
    }

    @Override
    public IGateway gateway() {
        return mGateway;
    }

    @Override
    public String production() {
        return mProduction;
    }

    @Override
    public String consumption() {
        return mConsumption;
    }

    @Override
    public IGeneralSettings generalSettings() {
        return mGeneralSettings;
    }

    @Override
    public INotificationSettings notificationSettings() {
        // On first access this creates a default (notifications enabled, send after "00:30") and
        // stores it. Later calls return that same object, so changes made to it persist.
        if (mNotificationSettings == null) {
            NotificationSettings notificationSettings = new NotificationSettings();
            notificationSettings.setIsNotificationEnabled(true);
            notificationSettings.setSendNotificationAfter("00:30");
            mNotificationSettings = notificationSettings;
            return mNotificationSettings;
        }

        return mNotificationSettings;
    }

    @Override
    public ICompany company() {
        return mCompany;
    }

    @Override
    public IOEM oem() {
        return mOem;
    }

    @Override
    public String language() {
        return mLanguage;
    }

    @Override
    public String fullName() {
        return String.format("%s %s", mFirstName, mLastName);
    }

    @Override
    public AppLang userLang() {
        return AppLang.getLangApp(mLanguage);
    }

    /**
     * Values of 1000 and above use the German integer format, which rounds half-even and groups
     * thousands with dots; each dot is then swapped for an apostrophe, so 1234567.4 gives
     * "1.234.567" and then "1'234'567". Smaller values are rounded half-up by Math.round and
     * printed without grouping. For example, 999.5 prints as "1000" with no separator, because the
     * check ran on the unrounded value. Negative numbers always take the second branch, so -2500
     * prints as "-2500".
     */
    private String formatProductionConsumption(double value) {
        if (value >= 1000) {
            NumberFormat formater = NumberFormat.getIntegerInstance(Locale.GERMANY);
            String out = formater.format(value);
            return out.replace(".", "'");
        } else return new DecimalFormat("#").format(Math.round(value));
    }

    /**
     * Display labels for the three statuses that status() can return.
     */
    public enum EndUserStatuses {
        ACTIVE("Active"),
        DEACTIVATED("Deactivated"),
        PENDING("Pending user confirmation");

        private final String mEndUserStatus;

        EndUserStatuses(String status) {
            this.mEndUserStatus = status;
        }

        public String getEndUserStatus() {
            return mEndUserStatus;
        }
    }
}
