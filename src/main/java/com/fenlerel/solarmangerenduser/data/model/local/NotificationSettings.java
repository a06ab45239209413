/*
 * Stores the notification delay as "HH:mm" and renders it as "H h MM min"; the setter accepts
 * either form.
 */
package com.fenlerel.solarmangerenduser.data.model.local;

import com.fenlerel.solarmangerenduser.data.model.local.interfaces.INotificationSettings;

public class NotificationSettings implements INotificationSettings {

    private String mId;
    private Boolean mIsNotificationEnabled;
    private String mSendNotificationAfter;

    public void setId(String id) {
        this.mId = id;
    }

    public void setIsNotificationEnabled(Boolean isNotificationEnabled) {
        this.mIsNotificationEnabled = isNotificationEnabled;
    }

    public void setSendNotificationAfter(String sendNotificationAfter) {
        // Text without a colon is taken as the display form, e.g. "2 h 30 min", and converted;
        // null throws NullPointerException.
        if (!sendNotificationAfter.contains(":")) {
            this.mSendNotificationAfter = deformattedAfterHours(sendNotificationAfter);
        } else {
            this.mSendNotificationAfter = sendNotificationAfter;
        }
    }

    public String id() {
        return mId;
    }

    public Boolean isNotificationEnabled() {
        return mIsNotificationEnabled;
    }

    public String formattedSendNotificationAfter() {
        return formatAfterHours(mSendNotificationAfter);
    }

    private String formatAfterHours(String afterHours) {
        String[] time = afterHours.split(":");
        // parseInt drops the hour's leading zero while minutes stay as text: "02:30" becomes "2 h
        // 30 min".
        return String.format("%s h %s min", Integer.parseInt(time[0]), time[1]);
    }

    private String deformattedAfterHours(String afterHours) {
        // Keeps only digits and 'h': "2 h 30 min" becomes "2h30", splits into "2" and "30", and
        // pads to "02:30"; input with no digits after the h throws on time[1].
        afterHours = afterHours.replaceAll("[^0-9h]", "");
        String[] time = afterHours.split("h");
        String hours = time[0].length() == 1 ? "0" + time[0] : time[0];
        String minutes = time[1];

        return hours + ":" + minutes;
    }

    public String sendNotificationAfter() {
        return mSendNotificationAfter;
    }

}
