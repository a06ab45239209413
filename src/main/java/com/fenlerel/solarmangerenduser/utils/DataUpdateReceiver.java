/*
 * Turns the realtime data broadcast into listener callbacks. A true boolean extra calls onUpdated;
 * otherwise the error string extra goes to onUpdateFailed. Only one listener is held at a time,
 * and broadcasts that arrive while none is set are dropped.
 */
package com.fenlerel.solarmangerenduser.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Forwards realtime data update broadcasts to the registered {@link UpdateListener}.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public class DataUpdateReceiver extends BroadcastReceiver {
    public static final String ACTION = "com.fenlerel.solarmangerenduser.intent.dataupdate";

    private UpdateListener mUpdateListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (mUpdateListener != null) {
            // A missing extra counts as false, so such a broadcast is reported as a failure. If
            // the error extra is also absent, the message is null.
            boolean hasNewData = intent.getBooleanExtra("sm_end_user_realtime", false);
            if (hasNewData) {
                mUpdateListener.onUpdated();
            } else {
                String error = intent.getStringExtra("sm_end_user_realtime_error");
                mUpdateListener.onUpdateFailed(error);
            }
        }
    }

    public void setUpdateListener(UpdateListener listener) {
        mUpdateListener = listener;
    }

    // After this call, later broadcasts are ignored until a listener is set again.
    public void removeUpdateListener() {
        mUpdateListener = null;
    }

    public interface UpdateListener {
        void onUpdated();
        void onUpdateFailed(String message);
    }

}
