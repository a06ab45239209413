/*
 * Wraps the REST API from RetrofitProviderFactory.provideRestApi in Observables for sensor work.
 * Most methods only forward their arguments. The others first build a query or attribute map, or
 * they map the response into app types: energy data through SensorEnergyHelper, tags into
 * SensorTag, statistics into ConsumptionStatistic, scan results into IpSearchItem and switch
 * updates into Sensor. Each call asks the factory for the API anew and keeps no state of its own.
 */
package com.fenlerel.solarmangerenduser.data.usecase;

import com.fenlerel.solarmangerenduser.data.model.api.request.AddSensorRequest;
import com.fenlerel.solarmangerenduser.data.model.api.request.ConsumptionStatisticAPIRequest;
import com.fenlerel.solarmangerenduser.data.model.api.request.StartScanRequest;
import com.fenlerel.solarmangerenduser.data.model.api.request.UpdateWidgetsData;
import com.fenlerel.solarmangerenduser.data.model.api.response.SensorAPIResponse;
import com.fenlerel.solarmangerenduser.data.model.api.response.StartScanResponse;
import com.fenlerel.solarmangerenduser.data.model.api.response.config.SensorPreSettingsApiResponse;
import com.fenlerel.solarmangerenduser.data.model.api.response.config.SensorsConfigApiResponse;
import com.fenlerel.solarmangerenduser.data.model.api.response.config.WaterHeatersConfigApiResponse;
import com.fenlerel.solarmangerenduser.data.model.api.response.consumptionstatistic.ConsumptionStatisticsAPIResponse;
import com.fenlerel.solarmangerenduser.data.model.api.response.realtime.RealtimeDataApiResponse;
import com.fenlerel.solarmangerenduser.data.model.local.Sensor;
import com.fenlerel.solarmangerenduser.data.model.local.SensorTag;
import com.fenlerel.solarmangerenduser.data.model.local.consumptionstatistic.ConsumptionStatistic;
import com.fenlerel.solarmangerenduser.data.usecase.helper.SensorEnergyHelper;
import com.fenlerel.solarmangerenduser.data.usecase.helper.SensorEnergyResult;
import com.fenlerel.solarmangerenduser.ui.searchip.adapter.IIpSearchItem;
import com.fenlerel.solarmangerenduser.ui.searchip.adapter.IpSearchItem;
import com.fenlerel.solarmangerenduser.utils.RetrofitProviderFactory;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * Remote sensor operations: realtime data, energy and statistics, device commands, sensor CRUD,
 * tags, widgets and the gateway IP scan.
 */
public class SensorsAPIUC extends FenleRelApiUC {

    /**
     * The factory goes to FenleRelApiUC, which exposes it as mRetrofitProviderFactory for every
     * method below.
     */
    public SensorsAPIUC(RetrofitProviderFactory retrofitProviderFactory) {
        super(retrofitProviderFactory);
    }

    /**
     * Returns the realtime snapshot as the API sends it, with no mapping.
     */
    public Observable<RealtimeDataApiResponse> getRealtimeData() {
        return mRetrofitProviderFactory.provideRestApi()
                                       .getRealtimeData();
    }

    /**
     * Sends period "day" and tells SensorEnergyHelper the result is not a week.
     */
    public Observable<SensorEnergyResult> getEnergyInfoForToday(String timeZone) {
        return getEnergyInfo(timeZone, false);
    }

    /**
     * Sends period "week", and the same true flag makes SensorEnergyHelper read the response as a
     * week, so one flag picks both the query and the parsing.
     */
    public Observable<SensorEnergyResult> getEnergyInfoForLastWeek(String timeZone) {
        return getEnergyInfo(timeZone, true);
    }

    /**
     * "day" asks for one point per series (today's total), "week" for one point per day.
     */
    private Observable<SensorEnergyResult> getEnergyInfo(String timeZone, boolean isUpdateWeek) {
        // Example: timeZone "Europe/Zurich" with isUpdateWeek false sends timeZone=Europe/Zurich
        // and period=day.
        Map<String, String> options = new HashMap<>();
        options.put("timeZone", timeZone);
        options.put("period", isUpdateWeek ? "week" : "day");

        // A new SensorEnergyHelper is built for each response, so no state carries over between
        // calls.
        return mRetrofitProviderFactory.provideRestApi()
                                       .getEnergyInfo(options)
                                       .map(response -> new SensorEnergyHelper(response).getSensorEnergyResult(isUpdateWeek));
    }

    /**
     * Returns raw SensorAPIResponse objects; converting them is left to the caller.
     */
    public Observable<List<SensorAPIResponse>> getSensorsByType(String type) {
        return mRetrofitProviderFactory.provideRestApi()
                                       .getSensorsByType(type);
    }

    /**
     * Wraps each item of the response in a SensorTag, keeping the server's order; an empty
     * response gives an empty list.
     */
    public Observable<List<SensorTag>> getAllTags() {
        return mRetrofitProviderFactory.provideRestApi()
                                       .getUserTags()
                                       .map(response -> {
                                           List<SensorTag> tags = new ArrayList<>();
                                           for (int index = 0; index < response.size(); index++) {
                                               tags.add(new SensorTag(response.get(index)));
                                           }
                                           return tags;
                                       });
    }

    /**
     * The keys are the sensor data keys the app reads back (SensorAPIResponse.convertToSensor).
     */
    public Observable<HashMap<String, Boolean>> updateCarChargerSettings(String id, int mode, int power) {
        // Both values are sent as given, with no range check, so the caller must pass a mode and
        // power the charger accepts.
        HashMap<String, Integer> attributes = new HashMap<>();
        attributes.put("chargingMode", mode);
        attributes.put("constantCurrentSetting", power);

        return mRetrofitProviderFactory.provideRestApi()
                                       .updateCarChargerSettings(id, attributes);
    }

    /**
     * The two limits are the state-of-charge bounds of the range slider: discharging (minimal),
     * then charging (maximal).
     */
    public Observable<HashMap<String, Boolean>> updateBiDirectionalChargerSettings(String id,
                                                                                   int mode,
                                                                                   int power,
                                                                                   int minimalSoc,
                                                                                   int maximalSoc) {
        // Example: mode 1, power 16, minimalSoc 20 and maximalSoc 80 send those four keys with
        // those numbers; no check here ties minimalSoc to maximalSoc.
        HashMap<String, Integer> attributes = new HashMap<>();
        attributes.put("chargingMode", mode);
        attributes.put("constantCurrentSetting", power);
        attributes.put("minimalSocAvailable", minimalSoc);
        attributes.put("maximalSocAvailable", maximalSoc);

        return mRetrofitProviderFactory.provideRestApi()
                                       .updateBiDirectionalChargerSettings(id, attributes);
    }

    /**
     * Dates go as epoch milliseconds; type is "month" or "year".
     */
    public Observable<ConsumptionStatistic> getConsumptionStatistic(ConsumptionStatisticAPIRequest request,
                                                                    String timeZone) {
        // getTime gives milliseconds since the epoch, so from and to carry instants free of any
        // zone, while timeZone goes separately. A null from or to throws NullPointerException
        // here, before any request is made.
        Map<String, String> options = new HashMap<>();
        options.put("from", String.valueOf(request.getFrom()
                                                  .getTime()));
        options.put("to", String.valueOf(request.getTo()
                                                .getTime()));
        options.put("type", request.getType());
        options.put("timeZone", timeZone);

        // The response is turned into ConsumptionStatistic, the local model that later groups the
        // sensors and builds the bars.
        return mRetrofitProviderFactory.provideRestApi()
                                       .getConsumptionStatistic(options)
                                       .map(ConsumptionStatisticsAPIResponse::convertToConsumptionStatistic);
    }

    /**
     * The mode goes under "chargingTimes", the same key that updateSwitchesSettings uses; the
     * reply is a flag map.
     */
    public Observable<HashMap<String, Boolean>> updateSmartPlugSettings(String id, int mode) {
        HashMap<String, Integer> attributes = new HashMap<>();
        attributes.put("chargingTimes", mode);

        return mRetrofitProviderFactory.provideRestApi()
                                       .updateSmartPlugSettings(id, attributes);
    }

    /**
     * Unlike the smart-plug call, the reply is a full sensor, converted with convertToSensor so
     * the caller gets the updated sensor.
     */
    public Observable<Sensor> updateSwitchesSettings(String id, int mode) {
        HashMap<String, Integer> attributes = new HashMap<>();
        attributes.put("chargingTimes", mode);

        return mRetrofitProviderFactory.provideRestApi()
                                       .updateSwitchesSettings(id, attributes)
                                       .map(SensorAPIResponse::convertToSensor);
    }

    /**
     * fieldToWrite names the data key of the step; Askoma heaters pass "" and write "heaterstep".
     */
    public Observable<HashMap<String, Boolean>> updateAskomaWaterHeaterSettings(String id,
                                                                                int mode,
                                                                                boolean openTank,
                                                                                String fieldToWrite) {
        // The map holds Objects because a Boolean and an int share it.
        HashMap<String, Object> attributes = new HashMap<>();
        attributes.put("heatModeAuto", openTank);
        // fieldToWrite must not be null, since isEmpty is called on it. Example: "" with mode 3
        // sends heaterstep=3, while "step2" with mode 3 sends step2=3.
        attributes.put(fieldToWrite.isEmpty() ? "heaterstep" : fieldToWrite, mode);

        return mRetrofitProviderFactory.provideRestApi()
                                       .updateWaterHeaterSettings(id, attributes);
    }

    /**
     * fieldKey is used as given, so the caller chooses which heat pump setting receives the mode.
     */
    public Observable<HashMap<String, Boolean>> updateHeatPumpSettings(String id, String fieldKey, int mode) {
        HashMap<String, Integer> attributes = new HashMap<>();
        attributes.put(fieldKey, mode);

        return mRetrofitProviderFactory.provideRestApi()
                                       .updateHeatPumpSettings(id, attributes);
    }

    /**
     * Returned as a raw body; parsing it is left to the caller.
     */
    public Observable<ResponseBody> getSensorsFields() {
        return mRetrofitProviderFactory.provideRestApi()
                                       .getSensorsFields();
    }

    /**
     * Device, inverter and smart meter each have their own endpoint with the same request and
     * reply types, so the caller must pick the one that matches the sensor's kind.
     */
    public Observable<SensorAPIResponse> updateDevice(String id, AddSensorRequest request) {
        return mRetrofitProviderFactory.provideRestApi()
                                       .updateDevice(id, request);
    }

    public Observable<SensorAPIResponse> updateInverter(String id, AddSensorRequest request) {
        return mRetrofitProviderFactory.provideRestApi()
                                       .updateInverter(id, request);
    }

    public Observable<SensorAPIResponse> updateSmartMeter(String id, AddSensorRequest request) {
        return mRetrofitProviderFactory.provideRestApi()
                                       .updateSmartMeter(id, request);
    }

    /**
     * Returns the raw reply body unread.
     */
    public Observable<ResponseBody> updateWidgets(String gatewayId, UpdateWidgetsData updateWidgetsData) {
        return mRetrofitProviderFactory.provideRestApi()
                                       .updateWidgets(gatewayId, updateWidgetsData);
    }

    /**
     * As with the updates, deletion is split by kind, and each returns the raw body unread.
     */
    public Observable<ResponseBody> deleteDeviceById(String id) {
        return mRetrofitProviderFactory.provideRestApi()
                                       .deleteDevice(id);
    }

    public Observable<ResponseBody> deleteInverterById(String id) {
        return mRetrofitProviderFactory.provideRestApi()
                                       .deleteInverter(id);
    }

    public Observable<ResponseBody> deleteSmartMeter(String id) {
        return mRetrofitProviderFactory.provideRestApi()
                                       .deleteSmartMeter(id);
    }

    /**
     * The attributes go as given; no key is added or checked here.
     */
    public Observable<SensorAPIResponse> sensorSetDeviceId(String id, HashMap<String, Object> attributes) {
        return mRetrofitProviderFactory.provideRestApi()
                                       .sensorSetDeviceId(id, attributes);
    }

    /**
     * Only the request's sensorType and sensorDeviceGroup are sent, as two separate arguments, not
     * the request object.
     */
    public Observable<StartScanResponse> startSearchIpByGateway(StartScanRequest request) {
        return mRetrofitProviderFactory.provideRestApi()
                                       .startScanIpByGateway(request.sensorType, request.sensorDeviceGroup);
    }

    /**
     * Each entry of the map is one address the gateway found: the key is the IP, the value the
     * sensor group. An empty map gives an empty list.
     */
    public Observable<List<IIpSearchItem>> getIpList() {
        return mRetrofitProviderFactory.provideRestApi()
                                       .getIpList()
                                       .map(response -> {
                                           List<IIpSearchItem> items = new ArrayList<>();
                                           for (Map.Entry<String, String> entry : response.entrySet()) {
                                               // The list follows the map's iteration order; each
                                               // entry gives one new item, so duplicate IPs cannot
                                               // occur.
                                               IpSearchItem item = new IpSearchItem();
                                               item.ipValue = entry.getKey();
                                               item.sensorGroupName = entry.getValue();
                                               items.add(item);
                                           }
                                           return items;
                                       });
    }

    /**
     * Each kind has its own type list, as with add, update and delete; the results are returned
     * unmapped.
     */
    public Observable<List<SensorAPIResponse>> getDevicesTypes() {
        return mRetrofitProviderFactory.provideRestApi()
                                       .getDevicesTypes();
    }

    public Observable<List<SensorAPIResponse>> getInvertersTypes() {
        return mRetrofitProviderFactory.provideRestApi()
                                       .getInvertersTypes();
    }

    public Observable<List<SensorAPIResponse>> getSmartMetersTypes() {
        return mRetrofitProviderFactory.provideRestApi()
                                       .getSmartMetersTypes();
    }

    /**
     * The added sensor comes back unmapped, as a SensorAPIResponse, the same for the inverter and
     * smart meter calls below.
     */
    public Observable<SensorAPIResponse> addDevice(AddSensorRequest request) {
        return mRetrofitProviderFactory.provideRestApi()
                                       .addDevice(request);
    }

    public Observable<SensorAPIResponse> addInverter(AddSensorRequest request) {
        return mRetrofitProviderFactory.provideRestApi()
                                       .addInverter(request);
    }

    public Observable<SensorAPIResponse> addSmartMeter(AddSensorRequest request) {
        return mRetrofitProviderFactory.provideRestApi()
                                       .addSmartMeter(request);
    }

    /**
     * The three config calls return the parsed replies with no local conversion.
     */
    public Observable<SensorsConfigApiResponse> getSensorsConfig() {
        return mRetrofitProviderFactory.provideRestApi()
                                       .getSensorsConfig();
    }

    public Observable<WaterHeatersConfigApiResponse> getWaterHeatersConfig() {
        return mRetrofitProviderFactory.provideRestApi()
                                       .getWaterHeatersConfig();
    }

    public Observable<SensorPreSettingsApiResponse> getSensorsPreSettings() {
        return mRetrofitProviderFactory.provideRestApi()
                                       .getSensorsPreSettings();
    }
}
