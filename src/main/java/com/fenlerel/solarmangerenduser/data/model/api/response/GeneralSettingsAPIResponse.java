/*
 * Moves the general settings between the server JSON shape and the local model in both directions.
 * The constructor that takes IGeneralSettings parses the model's strings into typed fields to
 * build a body to send. convertToGeneralSettings copies a received response into a new
 * GeneralSettings.
 */
package com.fenlerel.solarmangerenduser.data.model.api.response;

import com.google.gson.annotations.SerializedName;
import com.fenlerel.solarmangerenduser.data.model.local.GeneralSettings;
import com.fenlerel.solarmangerenduser.data.model.local.interfaces.IGeneralSettings;

public class GeneralSettingsAPIResponse {
    @SerializedName("offset_watt")
    private int mOffsetWatt;

    /**
     * Boxed Float, so it can stay null when no kWp value is known.
     */
    @SerializedName("kWp")
    private Float mKWp;

    @SerializedName("low_m_f_from")
    private String mLowMondayFridayFrom;

    @SerializedName("low_m_f_to")
    private String mLowMondayFridayTo;

    @SerializedName("low_sat_from")
    private String mLowSaturdayFrom;

    @SerializedName("low_sat_to")
    private String mLowSaturdayTo;

    @SerializedName("low_sun_from")
    private String mLowSundayFrom;

    @SerializedName("low_sun_to")
    private String mLowSundayTo;

    @SerializedName("houseFuse")
    private int mHouseFuse;

    @SerializedName("loadManagement")
    private boolean mLoadManagement;


    /**
     * offsetWatt and houseFuse must be integer strings, otherwise Integer.parseInt throws
     * NumberFormatException. For example, "250" gives 250, while "" or "2.5" throws. The
     * low-tariff hours are copied as strings without checks.
     */
    public GeneralSettingsAPIResponse(IGeneralSettings generalSettings) {
        this.mOffsetWatt = Integer.parseInt(generalSettings.offsetWatt());
        // An empty kwp leaves mKWp null rather than parsing it, because Float.valueOf("") would
        // throw. "5.5" gives 5.5f, and a null kwp throws NullPointerException at isEmpty.
        if(!generalSettings.kwp().isEmpty())
            this.mKWp = Float.valueOf(generalSettings.kwp());
        mLowMondayFridayFrom = generalSettings.hoursMondayFridayFrom();
        mLowMondayFridayTo = generalSettings.hoursMondayFridayTo();
        mLowSaturdayFrom = generalSettings.hoursSaturdayFrom();
        mLowSaturdayTo = generalSettings.hoursSaturdayTo();
        mLowSundayFrom = generalSettings.hoursSundayFrom();
        mLowSundayTo = generalSettings.hoursSundayTo();
        mHouseFuse = Integer.parseInt( generalSettings.houseFuse());
        mLoadManagement = generalSettings.loadManagement();
    }

    /**
     * Leaves the defaults: 0 for the int fields, false for loadManagement and null for kWp and the
     * hour strings.
     */
    public GeneralSettingsAPIResponse() {
    }

    /**
     * Copies each field one to one into a new GeneralSettings. mKWp is passed as it is, so the
     * model receives null when kWp was missing.
     */
    public GeneralSettings convertToGeneralSettings() {
        GeneralSettings generalSettings = new GeneralSettings();
        generalSettings.setOffsetWatt(mOffsetWatt);
        generalSettings.setKWP(mKWp);
        generalSettings.setHoursMondayFridayFrom(mLowMondayFridayFrom);
        generalSettings.setHoursMondayFridayTo(mLowMondayFridayTo);
        generalSettings.setHoursSaturdayFrom(mLowSaturdayFrom);
        generalSettings.setHoursSaturdayTo(mLowSaturdayTo);
        generalSettings.setHoursSundayFrom(mLowSundayFrom);
        generalSettings.setHoursSundayTo(mLowSundayTo);
        generalSettings.setmHouseFuse(mHouseFuse);
        generalSettings.setLoadManagement(mLoadManagement);
        return generalSettings;
    }
}
