/*
 * Parses a reply that carries a jwt token and a user object, and converts the user into the local
 * User model. convertToUser copies the identity fields and unwraps the nested avatar, role,
 * gateway, settings and notification blocks through their own converters. Company and OEM are
 * built by two helpers, each of which fills its result only when both the record and its matching
 * logo are present.
 */
package com.fenlerel.solarmangerenduser.data.model.api.response;

import com.google.gson.annotations.SerializedName;
import com.fenlerel.solarmangerenduser.data.model.local.Company;
import com.fenlerel.solarmangerenduser.data.model.local.OEM;
import com.fenlerel.solarmangerenduser.data.model.local.User;

public class UserAPIResponse {

    /**
     * Stored under the JSON key jwt and returned unchanged by getToken.
     */
    @SerializedName("jwt")
    private String mToken;

    @SerializedName("user")
    private UserApi mUserApi;

    public UserApi getUserAPI() {
        return mUserApi;
    }

    public String getToken() {
        return mToken;
    }

    public class UserApi {

        @SerializedName("_id")
        private String mId;

        @SerializedName("first_name")
        private String mFirstName;

        @SerializedName("last_name")
        private String mLastName;

        @SerializedName("status")
        private String mStatus;

        @SerializedName("language")
        private String mLanguage;

        @SerializedName("email")
        private String mEmail;

        @SerializedName("avatar")
        private AvatarAPIResponse mAvatar;

        @SerializedName("settings")
        private GeneralSettingsAPIResponse mGeneralSettings;

        @SerializedName("gateway")
        private GatewayAPIResponse mGateway;

        @SerializedName("company_logo")
        private AvatarAPIResponse mCompanyLogo;

        @SerializedName("oem_company_logo")
        private AvatarAPIResponse mOEMLogo;

        @SerializedName("notificationSettings")
        private NotificationSettingsAPIResponse mNotificationSetting;

        @SerializedName("company")
        private CompanyAPIResponse mCompany;

        @SerializedName("connectedOem")
        private OEMAPIResponse mOem;

        @SerializedName("role")
        private UserRoleApi mRole;

        @SerializedName("consumption")
        private double mConsumption;

        @SerializedName("production")
        private double mProduction;

        /**
         * Boxed so an absent demo key stays null; convertToUser turns that null into false.
         */
        @SerializedName("demo")
        private Boolean isDemo;

        @SerializedName("phone")
        private String mPhone;

        /**
         * The optional avatar, role and gateway blocks are read only when present, so a missing
         * one leaves that User setter uncalled. Missing notification settings are set explicitly
         * to null, and demo defaults to false.
         */
        public User convertToUser() {
            User user = new User();
            user.setId(mId);
            user.setStatus(mStatus);
            user.setLanguage(mLanguage);
            user.setEmail(mEmail);
            user.setFirstName(mFirstName);
            user.setLastName(mLastName);
            if (mAvatar != null)
                user.setAvatar(mAvatar.getUrl());
            if (mRole != null)
                user.setRole(mRole.getType());
            // Company and OEM are always set to a non-null object, which may have none of its
            // fields filled.
            user.setCompany(convertToCompany());
            user.setOem(convertToOem());
            user.setProduction(mProduction);
            user.setConsumption(mConsumption);
            if (mGateway != null)
                user.setGateway(mGateway.convertToGateway());
            user.setGeneralSettings(mGeneralSettings.convertToGeneralSettings());
            user.setNotificationSettings(mNotificationSetting == null ? null: mNotificationSetting.convertToNotificationSettings());
            user.setDemo(isDemo == null ? false : isDemo);
            user.setPhone(mPhone);
            return user;
        }

        /**
         * Fills the Company only when both the company record and company_logo are present. If
         * either is missing, an empty Company is returned, so a company without a logo also loses
         * its id and name.
         */
        private Company convertToCompany() {
            Company company = new Company();
            if (mCompany != null && mCompanyLogo != null) {
                company.setId(mCompany.getId());
                company.setName(mCompany.getName());
                company.setVisibleLogo(mCompany.isVisibleInApp());
                company.setLogoImageUrl(mCompanyLogo.getUrl());
            }
            return company;
        }

        /**
         * Same rule as convertToCompany, pairing connectedOem with oem_company_logo.
         */
        private OEM convertToOem() {
            OEM oem = new OEM();
            if (mOem != null && mOEMLogo != null) {
                oem.setId(mOem.getId());
                oem.setName(mOem.getName());
                oem.setVisibleLogo(mOem.isVisibleInApp());
                oem.setLogoImageUrl(mOEMLogo.getUrl());
            }
            return oem;
        }

        /**
         * convertToUser passes only the role type on to User.
         */
        private class UserRoleApi {

            @SerializedName("name")
            private String mName;

            @SerializedName("type")
            private String mType;

            public String getName() {
                return mName;
            }

            public String getType() {
                return mType;
            }

        }
    }
}
