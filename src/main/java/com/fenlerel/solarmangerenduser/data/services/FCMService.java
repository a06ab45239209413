/*
 * Handles Firebase Cloud Messaging callbacks. onCreate injects the interactor, the local user
 * store and the preference helper before any callback runs. onNewToken forwards a new token
 * through UserInteractor only while UserLocalUC holds a user. onMessageReceived raises the stored
 * errors count for every message and, when the message has a notification part, posts a system
 * notification whose id is that new count.
 */
package com.fenlerel.solarmangerenduser.data.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.fenlerel.solarmangerenduser.FenleRelEndUserApp;
import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.UserInteractor;
import com.fenlerel.solarmangerenduser.data.pref.PreferenceHelper;
import com.fenlerel.solarmangerenduser.data.usecase.UserLocalUC;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import javax.inject.Inject;

/**
 * Push messages: each one is shown as a notification and counted for the dashboard's error
 * badge; a new token is sent for the logged-in user.
 */
public class FCMService extends FirebaseMessagingService {

    /**
     * One channel id for every notification this service posts; creating the channel again with
     * the same id only updates its name.
     */
    private static final String CHANNEL_ID = "solar_notifications";

    @Inject
    UserInteractor mUserInteractor;
    @Inject
    UserLocalUC mUserLocalUC;
    @Inject
    PreferenceHelper mPreferenceHelper;

    @Override
    public void onCreate() {
        // The injection follows this call; the injected fields are null until then, and every
        // callback reads them.
        super.onCreate();
        ((FenleRelEndUserApp) getApplication()).getAppComponent().inject(this);
    }

    /**
     * Without a user in memory there is no one to send it for; the dashboard sends the current
     * token once a user is loaded.
     */
    @Override
    public void onNewToken(String token) {
        if (mUserLocalUC.getAppUser() != null) {
            mUserInteractor.sendFCMToken(token);
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Every message counts, with or without a notification part. Example: a stored 2 becomes
        // 3, which is saved and then used as the notification id.
        int errorsCount = mPreferenceHelper.getErrorsCount() + 1;
        mPreferenceHelper.saveErrorsCount(errorsCount);

        // A data-only message has no notification part, so it is counted but nothing is shown.
        if (remoteMessage.getNotification() != null) {
            showNotification(errorsCount, remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody());
        }
    }

    /**
     * The id is the running count, so each message gets its own entry instead of replacing the
     * previous one.
     */
    private void showNotification(int id, String title, String body) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O on; on older versions NotificationCompat ignores the
        // channel id given to the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.notification_channel_name), NotificationManager.IMPORTANCE_DEFAULT));
        }

        // Opens the app at its launcher screen.
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        // Request code 0 is shared, so every notification reuses one PendingIntent; FLAG_IMMUTABLE
        // keeps its intent from being changed by the receiver.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);

        notificationManager.notify(id, new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_notify_error)
                .setContentTitle(title)
                .setContentText(body)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build());
    }
}
