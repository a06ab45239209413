// Stand-in for Firebase's RemoteMessage: not the library; a push message read from the extras of its intent.
package com.google.firebase.messaging;

import android.os.Bundle;

public class RemoteMessage {

    private static final String NOTIFICATION_PREFIX = "gcm.notification.";

    private final Bundle mBundle;

    public RemoteMessage(Bundle bundle) {
        mBundle = bundle != null ? bundle : new Bundle();
    }

    /** The notification payload, or null when the message carries only data. */
    public Notification getNotification() {
        String title = mBundle.getString(NOTIFICATION_PREFIX + "title");
        String body = mBundle.getString(NOTIFICATION_PREFIX + "body");
        return title == null && body == null ? null : new Notification(title, body);
    }

    public static class Notification {

        private final String mTitle;
        private final String mBody;

        Notification(String title, String body) {
            mTitle = title;
            mBody = body;
        }

        public String getTitle() { return mTitle; }
        public String getBody() { return mBody; }
    }
}
