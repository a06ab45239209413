/*
 * Provides polling streams for energy, sensor and realtime data. Each method starts an RxJava
 * interval that fires at once and then every 10 or 60 seconds, and turns each tick into a request
 * through SensorsAPIUC. All streams from one instance share the mResumed flag, so pauseUpdate
 * drops ticks for all of them while the timers keep running; resumeUpdate, or calling any stream
 * method again, lets ticks through. The energy stream asks for the last week instead of today on
 * the first tick after the day changes.
 */
package com.fenlerel.solarmangerenduser.data.usecase.helper;

import com.fenlerel.solarmangerenduser.data.model.api.response.SensorAPIResponse;
import com.fenlerel.solarmangerenduser.data.model.api.response.realtime.RealtimeDataApiResponse;
import com.fenlerel.solarmangerenduser.data.usecase.SensorsAPIUC;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class SensorEnergyTodayUpdate {

    public static final int POWER_FLOW_AND_SENSOR_UPDATE_PERIOD_SECONDS = 10;
    public static final int ENERGY_UPDATE_PERIOD_SECONDS = 60;

    private SensorsAPIUC mSensorsAPIUC;
    private AtomicBoolean mResumed;
    /**
     * Static, so every instance shares it; each constructor resets it to now, and isTomorrow
     * overwrites it on every call.
     */
    private static Date mPreviousTodayUpdate;

    public SensorEnergyTodayUpdate(SensorsAPIUC sensorsAPIUC) {
        mSensorsAPIUC = sensorsAPIUC;
        mResumed = new AtomicBoolean();
        mPreviousTodayUpdate = new Date();
    }

    /**
     * is used for periodically updating today's energy info;
     * loads the last week instead once the day has changed
     *
     * @return sensorEnergyResult
     */
    public Observable<SensorEnergyResult> updateSensorTodayEnergy(String timeZone) {
        // Setting the flag here means that calling this method also resumes any paused stream of
        // this instance.
        mResumed.set(true);
        return Observable.interval(0, ENERGY_UPDATE_PERIOD_SECONDS, TimeUnit.SECONDS)
                .filter(tick -> mResumed.get())
                .flatMap(new Function<Long, ObservableSource<SensorEnergyResult>>() {
                    @Override
                    public ObservableSource<SensorEnergyResult> apply(Long tick) throws Exception {
                        // isTomorrow stores the current time, so only one tick after the day
                        // changes requests the week, and later ticks go back to today's data.
                        if (!isTomorrow()) {
                            return mSensorsAPIUC.getEnergyInfoForToday(timeZone);
                        } else {
                            return mSensorsAPIUC.getEnergyInfoForLastWeek(timeZone);
                        }
                    }
                });
    }

    /*
        is used for updating sensors dynamic data
     */
    public Observable<List<SensorAPIResponse>> updateSensorsByType(String type) {
        mResumed.set(true);
        return Observable.interval(0, POWER_FLOW_AND_SENSOR_UPDATE_PERIOD_SECONDS, TimeUnit.SECONDS)
                .filter(tick -> mResumed.get())
                .flatMap(tick -> mSensorsAPIUC.getSensorsByType(type));
    }

    /**
     * is used for updating realtime data
     *
     * @return realtime data
     */
    public Observable<RealtimeDataApiResponse> getRealtimeData() {
        mResumed.set(true);
        return Observable.interval(0, POWER_FLOW_AND_SENSOR_UPDATE_PERIOD_SECONDS, TimeUnit.SECONDS)
                .filter(tick -> mResumed.get())
                .flatMap(tick -> mSensorsAPIUC.getRealtimeData());
    }

    public void pauseUpdate() {
        mResumed.set(false);
    }

    public void resumeUpdate() {
        mResumed.set(true);
    }

    /**
     * Compares the day of week of the last check with that of now, then stores now; e.g. a last
     * check on Monday at 23:59 and a tick on Tuesday at 00:00 give true, and the next tick gives
     * false. A gap of exactly seven days gives the same day of week and returns false.
     */
    private boolean isTomorrow() {
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(mPreviousTodayUpdate);
        int previous = cal1.get(Calendar.DAY_OF_WEEK);
        cal1.setTime(new Date());
        int current = cal1.get(Calendar.DAY_OF_WEEK);
        mPreviousTodayUpdate = new Date();
        return previous != current;
    }
}
