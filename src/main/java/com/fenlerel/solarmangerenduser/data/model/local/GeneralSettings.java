/*
 * Settable group of site settings whose getters return display text: numbers become strings, a
 * null kwp reads as "0.0", and each day group's from and to hours are joined into one "from-to"
 * range.
 */
package com.fenlerel.solarmangerenduser.data.model.local;

import com.fenlerel.solarmangerenduser.data.model.local.interfaces.IGeneralSettings;

public class GeneralSettings implements IGeneralSettings {

    /**
     * Primitive ints start at 0, so offsetWatt() and houseFuse() return "0" when never set.
     */
    private int mOffsetWatt;
    /**
     * Boxed so it can stay unset; kwp() turns null into "0.0".
     */
    private Float mKwp;
    private String mHoursMondayFridayFrom;
    private String mHoursMondayFridayTo;
    private String mHoursSaturdayFrom;
    private String mHoursSaturdayTo;
    private String mHoursSundayFrom;
    private String mHoursSundayTo;
    private int mHouseFuse;
    private boolean mLoadManagement;

    public void setOffsetWatt(int offsetWatt) {
        this.mOffsetWatt = offsetWatt;
    }

    public void setKWP(Float kwp) {
        this.mKwp = kwp;
    }

    public void setHoursMondayFridayFrom(String hoursMondayFridayFrom) {
        this.mHoursMondayFridayFrom = hoursMondayFridayFrom;
    }

    public void setHoursMondayFridayTo(String hoursMondayFridayTo) {
        this.mHoursMondayFridayTo = hoursMondayFridayTo;
    }

    public void setHoursSaturdayFrom(String hoursSaturdayFrom) {
        this.mHoursSaturdayFrom = hoursSaturdayFrom;
    }

    public void setHoursSaturdayTo(String hoursSaturdayTo) {
        this.mHoursSaturdayTo = hoursSaturdayTo;
    }

    public void setHoursSundayFrom(String hoursSundayFrom) {
        this.mHoursSundayFrom = hoursSundayFrom;
    }

    public void setHoursSundayTo(String hoursSundayTo) {
        this.mHoursSundayTo = hoursSundayTo;
    }

    public void setmHouseFuse(int houseFuse) {
        this.mHouseFuse = houseFuse;
    }

    public void setLoadManagement(boolean loadManagement) {
        this.mLoadManagement = loadManagement;
    }

    public String offsetWatt() {
        return String.valueOf(mOffsetWatt);
    }

    public String kwp() {
        // String.valueOf on a Float gives e.g. "5.5" for 5.5f, the same form as the "0.0" default.
        return mKwp == null ? "0.0" : String.valueOf(mKwp);
    }

    public String hoursMondayFridayFrom() {
        return mHoursMondayFridayFrom;
    }

    public String hoursMondayFridayTo() {
        return mHoursMondayFridayTo;
    }

    public String hoursSaturdayFrom() {
        return mHoursSaturdayFrom;
    }

    public String hoursSaturdayTo() {
        return mHoursSaturdayTo;
    }

    public String hoursSundayFrom() {
        return mHoursSundayFrom;
    }

    public String hoursSundayTo() {
        return mHoursSundayTo;
    }

    /**
     * Example: from "08:00" and to "17:00" gives "08:00-17:00".
     */
    public String hoursMondayFriday() {
        return formatOffsetHours(mHoursMondayFridayFrom, mHoursMondayFridayTo);
    }

    public String hoursSaturday() {
        return formatOffsetHours(mHoursSaturdayFrom, mHoursSaturdayTo);
    }

    public String hoursSunday() {
        return formatOffsetHours(mHoursSundayFrom, mHoursSundayTo);
    }

    public String houseFuse() {
        return String.valueOf(mHouseFuse);
    }

    /**
     * The primitive field is auto-boxed, so this never returns null.
     */
    public Boolean loadManagement() {
        return mLoadManagement;
    }

    private String formatOffsetHours(String from, String to) {
        // String.format prints a null part as the text "null", e.g. "null-17:00" when only the end
        // is set.
        return String.format("%s-%s", from, to);
    }

}
