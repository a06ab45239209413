/*
 * Gives the notification settings' id, an on/off flag and the send-after value, raw and formatted.
 */
package com.fenlerel.solarmangerenduser.data.model.local.interfaces;

public interface INotificationSettings {

    String id();

    Boolean isNotificationEnabled();

    String formattedSendNotificationAfter();

    String sendNotificationAfter();
}
