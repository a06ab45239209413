/*
 * Declares the sensor and device operations: loading configuration and presets, dashboard realtime
 * data, energy history, adding, updating and deleting inverters, smart meters and other devices,
 * scanning the network for devices, and controlling switches, water heaters, heat pumps, car
 * chargers, smart plugs and bidirectional chargers. Asynchronous operations report through a Next
 * callback and an ApiError callback. Several methods return values directly without callbacks. It
 * extends BaseInteractor, so implementations also provide release.
 */
package com.fenlerel.solarmangerenduser.data.interactor.interfaces;

import com.fenlerel.solarmangerenduser.data.actions.ApiError;
import com.fenlerel.solarmangerenduser.data.actions.Next;
import com.fenlerel.solarmangerenduser.data.model.api.request.AddSensorRequest;
import com.fenlerel.solarmangerenduser.data.model.api.request.StartScanRequest;
import com.fenlerel.solarmangerenduser.data.model.api.request.UpdateWidgetsData;
import com.fenlerel.solarmangerenduser.data.model.api.response.StartScanResponse;
import com.fenlerel.solarmangerenduser.data.model.api.response.config.ConfigApiResponse;
import com.fenlerel.solarmangerenduser.data.model.local.Sensor;
import com.fenlerel.solarmangerenduser.data.model.local.config.SensorsConfig;
import com.fenlerel.solarmangerenduser.data.model.local.config.SensorsPreSettings;
import com.fenlerel.solarmangerenduser.data.model.local.config.WaterHeaterSettingConfig;
import com.fenlerel.solarmangerenduser.data.model.local.config.WaterHeatersConfig;
import com.fenlerel.solarmangerenduser.data.model.local.consumptionstatistic.ConsumptionStatistic;
import com.fenlerel.solarmangerenduser.data.model.local.interfaces.ISensor;
import com.fenlerel.solarmangerenduser.data.model.local.realtime.RealtimeData;
import com.fenlerel.solarmangerenduser.data.usecase.helper.SensorEnergyResult;
import com.fenlerel.solarmangerenduser.ui.main.dashboard.adapter.switches.ISwitchItem;
import com.fenlerel.solarmangerenduser.ui.main.powerflow.consumptionmonitoring.adapter.DateSpinnerAdapter;
import com.fenlerel.solarmangerenduser.ui.searchip.adapter.IIpSearchItem;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

public interface SensorsInteractor extends BaseInteractor {

    void getSensorsConfig(Next<SensorsConfig> nextAction, ApiError error);

    void getSensorPreSettings(Next<SensorsPreSettings> nextAction, ApiError error);

    /**
     * Unlike the other callback methods, this one takes a force flag after the error callback.
     */
    void getDashboardData(Next<RealtimeData> nextAction, ApiError error, boolean force);

    /**
     * Synchronous lookup that filters by a type string and a tag id and returns the list directly.
     */
    List<? extends ISensor> getSensorsByType(String type, String tagId);

    ISensor getSensorById(String sensorId);

    void getSensorEnergyInfoForLastWeek(Next<SensorEnergyResult> nextAction, ApiError error);

    void getSensorEnergyForToday(Next<SensorEnergyResult> nextAction, ApiError error);

    /**
     * Pause and resume take no arguments or callbacks. UserInteractorImpl.logOut pauses its own
     * SensorEnergyTodayUpdate directly, outside this interface.
     */
    void pauseTodayUpdate();

    void resumeTodayUpdate();

    /**
     * Synchronous config lookups: one takes a type plus a payload string, the other a type plus a
     * string-keyed config map.
     */
    ConfigApiResponse getDeviceConfig(String type, String payload);

    WaterHeaterSettingConfig getWaterHeaterConfig(String type, HashMap<String, Object> config);

    void getInvertersTypes(Next<List<Sensor>> nextAction, ApiError error);

    void getSmartMetersTypes(Next<List<Sensor>> nextAction, ApiError error);

    void addInverter(AddSensorRequest data, Next<Sensor> nextAction, ApiError error);

    void addSmartMeter(AddSensorRequest data, Next<Sensor> nextAction, ApiError error);

    /**
     * The range type comes from DateSpinnerAdapter.Type, which ties this call to that adapter's
     * enum, alongside explicit from and to dates.
     */
    void getConsumptionStatistic(Date from, Date to, DateSpinnerAdapter.Type dateRangeType, Next<ConsumptionStatistic> nextAction, ApiError error);

    void deleteInverterById(String id, Next<ResponseBody> nextAction, ApiError error);

    void deleteSmartMeterById(String id, Next<ResponseBody> nextAction, ApiError error);

    void getDevicesTypes(Next<List<Sensor>> nextAction, ApiError error);

    void addDevice(AddSensorRequest data, Next<Sensor> nextAction, ApiError error);

    void getSensorFields(Next<ResponseBody> nextAction, ApiError error);

    /**
     * Delivers IIpSearchItem entries, the type used by the IP search screen's adapter.
     */
    void getIpList(Next<List<IIpSearchItem>> nextAction, ApiError error);

    /**
     * Takes an IP address and a string-keyed data map and reports the resulting Sensor.
     */
    void sensorSetDeviceId(String ipAddress, HashMap<String, Object> data, Next<Sensor> nextAction, ApiError error);

    /**
     * Scanning is started through the gateway with a StartScanRequest and answered with a
     * StartScanResponse.
     */
    void startScanIpByGateway(StartScanRequest data, Next<StartScanResponse> nextAction, ApiError error);

    /**
     * Device control values, including onOff, are passed as int throughout these update methods.
     */
    void updateSwitchesSettings(String sensorId, int onOff, Next<ISwitchItem> nextAction, ApiError error);

    /**
     * Returns realtime data directly, without the callbacks that getDashboardData uses.
     */
    RealtimeData getRealtimeData();

    void getWaterHeatersConfig(Next<WaterHeatersConfig> nextAction, ApiError error);

    /**
     * Takes an int value, a checked flag and a prefEBoostState string, and reports a Boolean.
     */
    void updateAskomaWaterHeaterSettings(String sensorId, int value, boolean isChecked, String prefEBoostState, Next<Boolean> nextAction, ApiError error);

    void updateHeatPumpSettings(String sensorId, int onOff, Next<Boolean> nextAction, ApiError error);

    void updateCarChargerSettings(String sensorId, int onOff, int phases, Next<Boolean> nextAction, ApiError error);

    /**
     * Besides onOff and phases, this method also takes an operation and a discharge
     * state-of-charge value, all as int.
     */
    void updateBiDirectionalChargerSettings(String sensorId, int onOff, int operation, int dischargeStateOfCharge, int phases, Next<Boolean> nextAction, ApiError error);

    void updateWidgets(String deviceId, UpdateWidgetsData data, Next<ResponseBody> nextAction, ApiError error);

    void updateDevice(String deviceId, AddSensorRequest deviceData, Next<Sensor> nextAction, ApiError error);

    void updateInverter(String inverterId, AddSensorRequest inverterData, Next<Sensor> nextAction, ApiError error);

    void updateSmartMeter(String smartMeterId, AddSensorRequest smartMeterData, Next<Sensor> nextAction, ApiError error);

    void updateSmartPlugSettings(String sensorId, int value, Next<Boolean> nextAction, ApiError error);

    void deleteDeviceById(String id, Next<ResponseBody> nextAction, ApiError error);

    /**
     * These two take no callbacks and return nothing.
     */
    void updateSensor(ISensor sensor);

    void deleteUserSensor(String sensorId);
}
