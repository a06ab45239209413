package com.fenlerel.solarmangerenduser.data.services;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.fenlerel.solarmangerenduser.FenleRelEndUserApp;
import com.fenlerel.solarmangerenduser.data.actions.ApiError;
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.SensorsInteractor;
import com.fenlerel.solarmangerenduser.data.model.api.response.ErrorAPIResponse;
import com.fenlerel.solarmangerenduser.data.usecase.helper.SensorEnergyTodayUpdate;
import com.fenlerel.solarmangerenduser.utils.DataUpdateReceiver;

import javax.inject.Inject;

/**
 * Started service of MainActivity: polls the realtime data through the interactor's periodic
 * (offline-mode) stream, which keeps the provider's cache fresh, and tells the open screens by the
 * data-update broadcast. A failed poll ends that stream, so a new one starts after one period.
 */
public class RealtimeDataService extends Service {

    @Inject
    SensorsInteractor mSensorInteractor;

    private Handler mHandler;
    private boolean mPolling;

    @Override
    public void onCreate() {
        super.onCreate();
        ((FenleRelEndUserApp) getApplication()).getServiceComponent().inject(this);
        // The handler runs on the main looper, so retries run on the main thread, as
        // onStartCommand does.
        mHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each startService call lands here; only the first one starts polling.
        if (!mPolling) {
            loadRealtimeData();
        }
        // If the system kills the service, it is not restarted until the next start command.
        return START_NOT_STICKY;
    }

    private void loadRealtimeData() {
        // Set before subscribing and never cleared, so later start commands are ignored, even
        // while a retry is waiting.
        mPolling = true;
        // A success only broadcasts the updated flag; the screens read the data itself elsewhere.
        mSensorInteractor.getDashboardData(realtimeData -> sendUpdate(true, null), new ApiError() {
            @Override
            public void onError(ErrorAPIResponse error) {
                sendUpdate(false, error.getMessage());
                restartLater();
            }

            @Override
            public void onNoConnection() {
                // The screens show their own "no internet" state.
                restartLater();
            }

            @Override
            public void onError(Throwable e) {
                sendUpdate(false, e.getMessage());
                restartLater();
            }
        }, true);
    }

    private void restartLater() {
        // One retry per failure. The period is in seconds, so a period of 10 gives 10000 ms.
        mHandler.postDelayed(this::loadRealtimeData,
                SensorEnergyTodayUpdate.POWER_FLOW_AND_SENSOR_UPDATE_PERIOD_SECONDS * 1000L);
    }

    private void sendUpdate(boolean updated, String error) {
        Intent intent = new Intent(DataUpdateReceiver.ACTION);
        // The explicit package keeps the broadcast inside this app.
        intent.setPackage(getPackageName());
        // Receivers read these extra keys, so the names must stay as they are.
        intent.putExtra("sm_end_user_realtime", updated);
        intent.putExtra("sm_end_user_realtime_error", error);
        sendBroadcast(intent);
    }

    @Override
    public void onDestroy() {
        // Pending retries are removed before the release, so no retry can start a new stream
        // afterwards.
        mHandler.removeCallbacksAndMessages(null);
        // Disposes the polling stream (and the interactor's other untagged calls).
        mSensorInteractor.release();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
