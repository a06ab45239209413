/*
 * Notification settings in both directions. The constructor copies an INotificationSettings to
 * build an API body, and convertToNotificationSettings copies a response into a new local
 * NotificationSettings.
 */
package com.fenlerel.solarmangerenduser.data.model.api.response;

import com.google.gson.annotations.SerializedName;
import com.fenlerel.solarmangerenduser.data.model.local.NotificationSettings;
import com.fenlerel.solarmangerenduser.data.model.local.interfaces.INotificationSettings;

public class NotificationSettingsAPIResponse {

    @SerializedName("_id")
    private String id;

    @SerializedName("isNotificationEnabled")
    private boolean isNotificationEnabled;

    @SerializedName("sendNotificationAfter")
    private String sendNotificationAfter;


    /**
     * Copies id, the enabled flag and the delay string straight from the interface with no checks,
     * so null values pass through.
     */
    public NotificationSettingsAPIResponse(INotificationSettings iNotificationSettings) {
        this.id = iNotificationSettings.id();
        this.isNotificationEnabled = iNotificationSettings.isNotificationEnabled();
        this.sendNotificationAfter = iNotificationSettings.sendNotificationAfter();
    }

    public String getId() {
        return id;
    }

    public boolean isNotificationEnabled() {
        return isNotificationEnabled;
    }

    public String getSendNotificationAfter() {
        return sendNotificationAfter;
    }

    /**
     * Builds a new NotificationSettings on each call from the three fields, so changes to the
     * result do not affect this response.
     */
    public NotificationSettings convertToNotificationSettings() {
        NotificationSettings notificationSettings = new NotificationSettings();
        notificationSettings.setId(id);
        notificationSettings.setIsNotificationEnabled(isNotificationEnabled);
        notificationSettings.setSendNotificationAfter(sendNotificationAfter);
        return notificationSettings;
    }


}
