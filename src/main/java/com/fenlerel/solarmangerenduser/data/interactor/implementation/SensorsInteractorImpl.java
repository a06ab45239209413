/*
 * Connects the sensor screens to the sensor API use case, the stored user and gateway, and a
 * shared realtime-data provider. Most methods build one RxJava chain. The chain calls
 * sensorsAPIUC, may convert the response or update the local copy, runs on the io scheduler,
 * switches to the Android main thread, and delivers through createObserver(next, apiErrorNext).
 * mRealtimeDataProvider is the shared state: getDashboardData, getSensorsConfig and
 * getWaterHeatersConfig write to it, and getRealtimeData, getDeviceConfig, getWaterHeaterConfig
 * and updateHeatPumpSettings read it back. A config lookup therefore depends on the matching fetch
 * having finished first. The synchronous methods only delegate to userLocalUC or the provider.
 */
package com.fenlerel.solarmangerenduser.data.interactor.implementation;

import android.content.Context;

import com.fenlerel.solarmangerenduser.data.actions.ApiError;
import com.fenlerel.solarmangerenduser.data.actions.Next;
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.MobileLocaleInteractor;
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.SensorsInteractor;
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.TagInteractor;
import com.fenlerel.solarmangerenduser.data.model.api.request.AddSensorRequest;
import com.fenlerel.solarmangerenduser.data.model.api.request.ConsumptionStatisticAPIRequest;
import com.fenlerel.solarmangerenduser.data.model.api.request.StartScanRequest;
import com.fenlerel.solarmangerenduser.data.model.api.request.UpdateWidgetsData;
import com.fenlerel.solarmangerenduser.data.model.api.response.SensorAPIResponse;
import com.fenlerel.solarmangerenduser.data.model.api.response.StartScanResponse;
import com.fenlerel.solarmangerenduser.data.model.api.response.config.ConfigApiResponse;
import com.fenlerel.solarmangerenduser.data.model.api.response.realtime.RealtimeDataApiResponse;
import com.fenlerel.solarmangerenduser.data.model.local.Sensor;
import com.fenlerel.solarmangerenduser.data.model.local.config.SensorsConfig;
import com.fenlerel.solarmangerenduser.data.model.local.config.SensorsPreSettings;
import com.fenlerel.solarmangerenduser.data.model.local.config.WaterHeaterSettingConfig;
import com.fenlerel.solarmangerenduser.data.model.local.config.WaterHeatersConfig;
import com.fenlerel.solarmangerenduser.data.model.local.consumptionstatistic.ConsumptionStatistic;
import com.fenlerel.solarmangerenduser.data.model.local.interfaces.IPowerFlow;
import com.fenlerel.solarmangerenduser.data.model.local.interfaces.ISensor;
import com.fenlerel.solarmangerenduser.data.model.local.realtime.RealtimeData;
import com.fenlerel.solarmangerenduser.data.provider.RealtimeDataProvider;
import com.fenlerel.solarmangerenduser.data.usecase.SensorsAPIUC;
import com.fenlerel.solarmangerenduser.data.usecase.UserLocalUC;
import com.fenlerel.solarmangerenduser.data.usecase.helper.SensorEnergyResult;
import com.fenlerel.solarmangerenduser.data.usecase.helper.SensorEnergyTodayUpdate;
import com.fenlerel.solarmangerenduser.ui.main.dashboard.adapter.switches.ISwitchItem;
import com.fenlerel.solarmangerenduser.ui.main.dashboard.adapter.switches.SwitchItem;
import com.fenlerel.solarmangerenduser.ui.main.powerflow.consumptionmonitoring.adapter.DateSpinnerAdapter;
import com.fenlerel.solarmangerenduser.ui.searchip.adapter.IIpSearchItem;
import com.fenlerel.solarmangerenduser.utils.SensorsUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

public class SensorsInteractorImpl extends BaseInteractorImpl implements SensorsInteractor {

    private SensorsAPIUC                sensorsAPIUC;
    /**
     * Supplies realtime data in offline mode and the repeating update of today's energy, which
     * pauseTodayUpdate and resumeTodayUpdate control.
     */
    private SensorEnergyTodayUpdate     sensorEnergyTodayUpdate;
    private UserLocalUC                 userLocalUC;
    /**
     * Holds the latest realtime data and the fetched configs so that later synchronous lookups can
     * read them without a network call.
     */
    private RealtimeDataProvider        mRealtimeDataProvider;
    private MobileLocaleInteractor      mMobileLocaleInteractor;
    private TagInteractor mTagInteractor;

    public SensorsInteractorImpl(Context context, SensorsAPIUC sensorsAPIUC, UserLocalUC userLocalUC, TagInteractor tagInteractor, SensorEnergyTodayUpdate sensorEnergyTodayUpdate, RealtimeDataProvider realtimeDataProvider, MobileLocaleInteractor mobileLocaleInteractor) {
        super(context);
        this.sensorsAPIUC = sensorsAPIUC;
        this.sensorEnergyTodayUpdate = sensorEnergyTodayUpdate;
        this.userLocalUC = userLocalUC;
        mTagInteractor = tagInteractor;
        this.mRealtimeDataProvider = realtimeDataProvider;
        this.mMobileLocaleInteractor = mobileLocaleInteractor;
    }

    @Override
    public void getDashboardData(Next<RealtimeData> next, ApiError apiErrorNext, boolean isOfflineMode) {

        // Only the source changes with offline mode; both sources feed the same merge, cache and
        // translate steps below.
        Observable<RealtimeDataApiResponse> observable =  isOfflineMode ?
                sensorEnergyTodayUpdate.getRealtimeData() :
                sensorsAPIUC.getRealtimeData();

                // The steps run in this order: merge into the local gateway sensors, then cache in
                // the provider, then translate the power-flow tags. The object that is cached is
                // the same instance that is then passed to translation. Every map step runs on the
                // io thread. An exception in any step ends the stream with an error instead of a
                // value.
                observable
                .map(mergeAndUpdateLocalSensors())
                .map(result -> {
                    mRealtimeDataProvider.setRealtimeData(result);
                    return result;
                })
                .map(realtimeData -> {
                    IPowerFlow powerFlowData = realtimeData.getPowerFlowData();
                    // getPowerFlowData() and getAppUser() are dereferenced directly, so a null
                    // here fails the whole dashboard load.
                    mMobileLocaleInteractor.translateTags(powerFlowData.powerFlowGroups(), userLocalUC.getAppUser().userLang());
                    return realtimeData;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createObserver(next, apiErrorNext));
    }

    @Override
    public RealtimeData getRealtimeData() {
        // Reads the provider only, with no network call, so it reflects whatever was last set
        // there.
        return mRealtimeDataProvider.getRealtimeData();
    }

    @Override
    public void getSensorEnergyInfoForLastWeek(Next<SensorEnergyResult> next, ApiError apiErrorNext) {
        // The gateway is dereferenced without a null check (getSensorsByType does check), so this
        // needs a gateway to be present. Its time zone is passed along so the server can build the
        // week's boundaries.
        sensorsAPIUC.getEnergyInfoForLastWeek(userLocalUC.getAppUser().gateway().getTimeZone())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createObserver(next, apiErrorNext));
    }

    @Override
    public void getSensorEnergyForToday(Next<SensorEnergyResult> next, ApiError apiErrorNext) {
        // doOnError reports each failure to apiErrorNext on the main thread. retryWhen then
        // resubscribes once the delayed throwable is emitted. For example, an error at 0 s calls
        // apiErrorNext and the update starts again at 60 s. Because of this, upstream errors never
        // end the stream and never reach the observer's own error path.
        sensorEnergyTodayUpdate.updateSensorTodayEnergy(userLocalUC.getAppUser().gateway().getTimeZone())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(apiException -> apiErrorNext.onError(apiException))
                .retryWhen(throwableObservable -> throwableObservable.delay(60, TimeUnit.SECONDS))
                .subscribe(createObserver(next, apiErrorNext));
    }

    @Override
    public void pauseTodayUpdate() {
        sensorEnergyTodayUpdate.pauseUpdate();
    }

    @Override
    public void resumeTodayUpdate() {
        sensorEnergyTodayUpdate.resumeUpdate();
    }

    @Override
    public void updateCarChargerSettings(String id, int mode, int power, Next<Boolean> next, ApiError apiErrorNext) {
        // The local charging mode is written only after the server call succeeds. Power is sent
        // but not stored locally. Under RxJava 2 a null "ok" value from the map turns into an
        // error instead of a value.
        sensorsAPIUC.updateCarChargerSettings(id, mode, power)
                .map(response -> {
                    userLocalUC.updateCarChargingSettingsType(id, mode);
                    return response.get("ok");
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createObserver(next, apiErrorNext));
    }

    @Override
    public void updateBiDirectionalChargerSettings(String id, int mode, int power, int schedule, int repeat, Next<Boolean> next, ApiError apiErrorNext) {

        // Only the mode is cached locally; power, schedule and repeat go to the server alone.
        sensorsAPIUC.updateBiDirectionalChargerSettings(id, mode, power, schedule, repeat)
                .map(response -> {
                    userLocalUC.updateBiDirectionalChargingSettingsType(id, mode);
                    return response.get("ok");
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createObserver(next, apiErrorNext));
    }

    @Override
    public List<? extends ISensor> getSensorsByType(String type, String param) {

        // A missing gateway yields an empty list instead of an exception. The list is passed to
        // translateSensorsTypes with the user's language before it is returned.
        List<? extends ISensor> sensors = userLocalUC.getAppUser().gateway() == null ? new ArrayList<>() : userLocalUC.getAppUser().gateway().getSensorsByType(type);

        mMobileLocaleInteractor.translateSensorsTypes(sensors, userLocalUC.getAppUser().userLang());

        return sensors;
    }

    @Override
    public void getConsumptionStatistic(Date firstDate, Date secondDate, DateSpinnerAdapter.Type type, Next<ConsumptionStatistic> next, ApiError apiErrorNext) {
        // Both dates and the spinner's period type go into one request. The gateway time zone is
        // required here, as in the weekly query.
        sensorsAPIUC.getConsumptionStatistic(new ConsumptionStatisticAPIRequest(firstDate, secondDate, type), userLocalUC.getAppUser().gateway().getTimeZone())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createObserver(next, apiErrorNext));
    }

    @Override
    public void updateSmartPlugSettings(String id, int mode, Next<Boolean> next, ApiError apiErrorNext) {
        // No local state is touched; only the server's "ok" value is passed on.
        sensorsAPIUC.updateSmartPlugSettings(id, mode)
                .map(response -> response.get("ok"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createObserver(next, apiErrorNext));
    }

    @Override
    public void updateSwitchesSettings(String id, int mode, Next<ISwitchItem> next, ApiError apiErrorNext) {
        // The response is a sensor. It is stored locally before its tag is replaced. A non-null
        // tag id is swapped for the tag's name from TagInteractor, and an id that the tag cache
        // does not know becomes null. The result is wrapped as a SwitchItem for the list.
        sensorsAPIUC.updateSwitchesSettings(id, mode)
                .map(sensor -> {
                    userLocalUC.updateSensor(sensor);
                    if (sensor.tag() != null) {
                        sensor.setTag(mTagInteractor.getSensorTagById(sensor.tag()));
                    }
                    return new SwitchItem(sensor);
                    })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createObserver(next, apiErrorNext));
    }

    @Override
    public void updateAskomaWaterHeaterSettings(String id, int mode, boolean openTank, String waterHeaterTemperature, Next<Boolean> next, ApiError apiErrorNext) {
        // The temperature goes to the server only. The local copy records just the mode and the
        // open-tank flag.
        sensorsAPIUC.updateAskomaWaterHeaterSettings(id, mode, openTank, waterHeaterTemperature)
                .map(response -> {
                    userLocalUC.updateAskomaDeviceSettings(id, mode, openTank);
                    return response.get("ok");
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createObserver(next, apiErrorNext));
    }

    @Override
    public void updateHeatPumpSettings(String id, int mode, Next<Boolean> next, ApiError apiErrorNext) {
        // The sensor and its field key are resolved synchronously on the caller's thread before
        // the request starts. An unknown id, or a config that getSensorsConfig has not loaded,
        // fails here and not through apiErrorNext. On success the mode is written into the
        // sensor's data under that key and the sensor is persisted. For example, mode 2 with key k
        // stores data[k] = 2.
        ISensor sensor = getSensorById(id);
        String fieldKey = mRealtimeDataProvider.getDeviceConfig(sensor.type(), sensor.name()).getFieldKey();
        sensorsAPIUC.updateHeatPumpSettings(id, fieldKey, mode)
                .map(response -> {
                    sensor.getData().put(fieldKey, mode);
                    userLocalUC.updateSensor(sensor);
                    return response.get("ok");
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createObserver(next, apiErrorNext));
    }

    @Override
    public void getSensorFields(Next<ResponseBody> next, ApiError apiErrorNext) {
        // The raw body is passed through unparsed.
        sensorsAPIUC.getSensorsFields()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createObserver(next, apiErrorNext));
    }

    @Override
    public void updateDevice(String id, AddSensorRequest updateSensorRequest, Next<Sensor> next, ApiError apiErrorNext) {
        // The caller receives the sensor converted from the server response. The local record,
        // however, is updated from the request that was sent, not from that response.
        sensorsAPIUC.updateDevice(id, updateSensorRequest)
                .map(SensorAPIResponse::convertToSensor)
                .map(sensor -> {
                    userLocalUC.updateSensor(id, updateSensorRequest);
                    return sensor;})
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createObserver(next, apiErrorNext));
    }

    @Override
    public void updateInverter(String id, AddSensorRequest updateInverterRequest, Next<Sensor> next, ApiError apiErrorNext) {
        // As with updateDevice, the local record is updated from the request rather than from the
        // converted response.
        sensorsAPIUC.updateInverter(id, updateInverterRequest)
                .map(SensorAPIResponse::convertToSensor)
                .map(sensor -> {
                    userLocalUC.updateSensor(id, updateInverterRequest);
                    return sensor;})
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createObserver(next, apiErrorNext));
    }

    @Override
    public void updateSmartMeter(String id, AddSensorRequest updateSmartMeterRequest, Next<Sensor> next, ApiError apiErrorNext) {
        // Same pattern: the response is converted for the caller while the stored sensor is
        // updated from the request.
        sensorsAPIUC.updateSmartMeter(id, updateSmartMeterRequest)
                .map(SensorAPIResponse::convertToSensor)
                .map(sensor -> {
                    userLocalUC.updateSensor(id, updateSmartMeterRequest);
                    return sensor;})
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createObserver(next, apiErrorNext));
    }

    @Override
    public void updateWidgets(String sensorId, UpdateWidgetsData updateWidgetsData, Next<ResponseBody> next, ApiError apiErrorNext) {
        // The raw body is returned and no local sensor is changed.
        sensorsAPIUC.updateWidgets(sensorId, updateWidgetsData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createObserver(next, apiErrorNext));
    }


    @Override
    public void deleteDeviceById(String id, Next<ResponseBody> next, ApiError apiErrorNext) {
        // Only the server record is deleted here; the local copy is removed separately through
        // deleteUserSensor.
        sensorsAPIUC.deleteDeviceById(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createObserver(next, apiErrorNext));
    }

    @Override
    public void deleteInverterById(String id, Next<ResponseBody> next, ApiError apiErrorNext) {
        sensorsAPIUC.deleteInverterById(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createObserver(next, apiErrorNext));
    }

    @Override
    public void deleteSmartMeterById(String id, Next<ResponseBody> next, ApiError apiErrorNext) {
        sensorsAPIUC.deleteSmartMeter(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createObserver(next, apiErrorNext));
    }

    @Override
    public void sensorSetDeviceId(String sensorId, HashMap<String, Object> params, Next<Sensor> next, ApiError apiErrorNext) {
        // The converted sensor is returned without updating the local store.
        sensorsAPIUC.sensorSetDeviceId(sensorId, params)
                .map(SensorAPIResponse::convertToSensor)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createObserver(next, apiErrorNext));
    }

    @Override
    public void startScanIpByGateway(StartScanRequest startScanRequest, Next<StartScanResponse> next, ApiError apiErrorNext) {
        sensorsAPIUC.startSearchIpByGateway(startScanRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createObserver(next, apiErrorNext));
    }

    /**
     * The interval's first tick is immediate. Ticks 0 through 10 query the server, at 0, 5, … 50
     * s, which makes 11 calls. Tick 11, at 55 s, emits the marker list, and takeUntil passes it
     * and then completes. The marker is an anonymous ArrayList subclass. flatMap may deliver
     * overlapping replies out of order if a request takes longer than 5 s. An error from any
     * single query ends the polling.
     */
    @Override
    public void getIpList(Next<List<IIpSearchItem>> next, ApiError apiErrorNext) {
        // Polls every 5 seconds; the last tick emits a list holding only null instead of querying.
        Observable
                .interval(0, 5, TimeUnit.SECONDS)
                .takeUntil(aLong -> aLong == 11)
                .flatMap(aLong -> aLong == 11 ? Observable.just(new ArrayList<IIpSearchItem>(){{add(null);}}) : sensorsAPIUC.getIpList())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createObserver(next, apiErrorNext));
    }

    @Override
    public ISensor getSensorById(String id) {
        // Local lookup only, with no network call; updateHeatPumpSettings depends on it.
        return userLocalUC.getSensorById(id);
    }

    @Override
    public void deleteUserSensor(String id) {
        userLocalUC.deleteUserSensor(id);
    }

    @Override
    public void updateSensor(ISensor sensor) {
        userLocalUC.updateSensor(sensor);
    }

    @Override
    public void getDevicesTypes(Next<List<Sensor>> next, ApiError apiErrorNext) {
        // Each type list is converted element by element through
        // convertSensorApiResponseListToSensorList.
        sensorsAPIUC.getDevicesTypes()
                .map(this::convertSensorApiResponseListToSensorList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createObserver(next, apiErrorNext));
    }

    @Override
    public void getInvertersTypes(Next<List<Sensor>> next, ApiError apiErrorNext) {
        sensorsAPIUC.getInvertersTypes()
                .map(this::convertSensorApiResponseListToSensorList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createObserver(next, apiErrorNext));
    }

    @Override
    public void getSmartMetersTypes(Next<List<Sensor>> next, ApiError apiErrorNext) {
        sensorsAPIUC.getSmartMetersTypes()
                .map(this::convertSensorApiResponseListToSensorList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createObserver(next, apiErrorNext));
    }

    @Override
    public void addDevice(AddSensorRequest addSensorRequest, Next<Sensor> next, ApiError apiErrorNext) {
        // The new sensor is returned converted, but it is not added to the local store here.
        sensorsAPIUC.addDevice(addSensorRequest)
                .map(SensorAPIResponse::convertToSensor)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createObserver(next, apiErrorNext));

    }

    @Override
    public void addInverter(AddSensorRequest addInverterRequest, Next<Sensor> next, ApiError apiErrorNext) {
        sensorsAPIUC.addInverter(addInverterRequest)
                .map(SensorAPIResponse::convertToSensor)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createObserver(next, apiErrorNext));
    }

    @Override
    public void addSmartMeter(AddSensorRequest addSmartMeterRequest, Next<Sensor> next, ApiError apiErrorNext) {
        sensorsAPIUC.addSmartMeter(addSmartMeterRequest)
                .map(SensorAPIResponse::convertToSensor)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createObserver(next, apiErrorNext));
    }

    @Override
    public void getSensorsConfig(Next<SensorsConfig> next, ApiError apiErrorNext) {
        // The config is cached in the provider before it is delivered. Once this completes,
        // getDeviceConfig and updateHeatPumpSettings can resolve field keys.
        sensorsAPIUC.getSensorsConfig()
                .map(response -> {
                    SensorsConfig config = new SensorsConfig(response);
                    mRealtimeDataProvider.setConfig(config);
                    return config;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createObserver(next, apiErrorNext));
    }

    @Override
    public void getWaterHeatersConfig(Next<WaterHeatersConfig> next, ApiError apiErrorNext) {
        // Caches the water-heater config that getWaterHeaterConfig later reads.
        sensorsAPIUC.getWaterHeatersConfig()
                .map(response -> {
                    WaterHeatersConfig config = new WaterHeatersConfig(response);
                    mRealtimeDataProvider.setWaterHeaterConfig(config);
                    return config;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createObserver(next, apiErrorNext));
    }

    @Override
    public void getSensorPreSettings(Next<SensorsPreSettings> next, ApiError apiErrorNext) {
        // Unlike the other configs, pre-settings are converted and returned without being cached.
        sensorsAPIUC.getSensorsPreSettings()
                .map(SensorsPreSettings::new)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createObserver(next, apiErrorNext));
    }

    @Override
    public ConfigApiResponse getDeviceConfig(String sensorType, String sensorName) {
       return mRealtimeDataProvider.getDeviceConfig(sensorType, sensorName);
    }

    @Override
    public WaterHeaterSettingConfig getWaterHeaterConfig(String sensorType, HashMap<String, Object> data) {
        // Selects the water-heater setting config from the cached data by sensor type and the
        // sensor's own data map.
        return mRealtimeDataProvider.getDeviceConfig(sensorType, data);
    }

    /**
     * Keeps the input order, and an empty input gives an empty list. Every element is converted
     * with convertToSensor.
     */
    private List<Sensor> convertSensorApiResponseListToSensorList(List<SensorAPIResponse> sensorAPIResponses) {
       List<Sensor> sensors = new ArrayList<>();
        for (SensorAPIResponse sensorAPIResponse : sensorAPIResponses) {
            sensors.add(sensorAPIResponse.convertToSensor());
        }
        return sensors;
    }

    /**
     * Returns a function for getDashboardData. It merges the response with the local sensors
     * through SensorsUtils and replaces the gateway's sensor list with a new list holding the
     * merged sensors. A missing gateway makes this step throw and end the stream with an error.
     */
    private Function<RealtimeDataApiResponse, RealtimeData> mergeAndUpdateLocalSensors() {
        return response -> {
            RealtimeData realtimeData = SensorsUtils.mergeAndUpdateLocalSensors(response);
            userLocalUC.getAppUser().gateway().updateUserSensors(new ArrayList<>(realtimeData.getSensors()));
            return realtimeData;
        };
    }
}
