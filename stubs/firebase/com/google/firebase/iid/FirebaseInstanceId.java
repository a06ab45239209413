// Stand-in for Firebase's FirebaseInstanceId: not the library; hands out a random token this install keeps (no push service is reached).
package com.google.firebase.iid;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
    private String mToken;

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public synchronized Task<InstanceIdResult> getInstanceId() {
        if (mToken == null) mToken = loadOrCreateToken();
        final String token = mToken;
        // Already complete when returned, whereas the library's task completes only once a token
        // is obtained.
        return Tasks.<InstanceIdResult>forResult(() -> token);
    }

    /** Kept in the app's preferences when the application is reachable, else for this process only. */
    private static String loadOrCreateToken() {
        SharedPreferences prefs = null;
        try {
            // Like the real library, which finds the app context without being given one.
            Application app = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            if (app != null) prefs = app.getSharedPreferences("firebase_instance_id", 0);
        } catch (ReflectiveOperationException | ClassCastException ignored) {
        }
        String token = prefs != null ? prefs.getString("token", null) : null;
        if (token == null) {
            token = UUID.randomUUID().toString();
            if (prefs != null) prefs.edit().putString("token", token).apply();
        }
        return token;
    }
}
