/*
 * Passes connectivity broadcasts on to at most one listener. Each broadcast checks the device's
 * active network and calls onConnected or onDisconnected. Broadcasts that arrive while no listener
 * is set, or after removeNetworkListener, are ignored.
 */
package com.fenlerel.solarmangerenduser.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkChangeReceiver extends BroadcastReceiver {

    public interface NetworkListener {
        void onConnected();

        void onDisconnected();
    }

    /**
     * Only one listener is held, so a later setNetworkListener call replaces the earlier one.
     */
    private NetworkListener mNetworkListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (mNetworkListener != null) {
            if (isOnline(context))
                mNetworkListener.onConnected();
            else
                mNetworkListener.onDisconnected();
        }
    }

    public void setNetworkListener(NetworkListener networkListener) {
        mNetworkListener = networkListener;
    }

    public void removeNetworkListener() {
        mNetworkListener = null;
    }

    /**
     * A null active network, as when no network is active, counts as offline; otherwise the
     * network's connected state decides.
     */
    private boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }
}
