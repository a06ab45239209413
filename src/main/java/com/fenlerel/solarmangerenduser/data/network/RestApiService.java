/*
 * Declares the backend HTTP endpoints as a Retrofit interface. Retrofit generates the
 * implementation, and each method returns an RxJava Observable that performs the call when
 * subscribed. Path templates are string constants whose {placeholders} are filled from @Path
 * arguments. @Query and @QueryMap arguments go into the query string, @Field arguments into a form
 * body, and @Part arguments into a multipart body. The header h: NoAuth on forgotPassword is only
 * a marker: TokenInterceptor reads it to skip the bearer token and strips it before sending.
 */
package com.fenlerel.solarmangerenduser.data.network;

import com.fenlerel.solarmangerenduser.data.model.api.request.AddSensorRequest;
import com.fenlerel.solarmangerenduser.data.model.api.request.DemoUserRequest;
import com.fenlerel.solarmangerenduser.data.model.api.request.UpdateWidgetsData;
import com.fenlerel.solarmangerenduser.data.model.api.response.APIResponse;
import com.fenlerel.solarmangerenduser.data.model.api.response.EnergyValueAPIResponse;
import com.fenlerel.solarmangerenduser.data.model.api.response.GeneralSettingsAPIResponse;
import com.fenlerel.solarmangerenduser.data.model.api.response.MaintenanceResponse;
import com.fenlerel.solarmangerenduser.data.model.api.response.NotificationSettingsAPIResponse;
import com.fenlerel.solarmangerenduser.data.model.api.response.SensorAPIResponse;
import com.fenlerel.solarmangerenduser.data.model.api.response.SensorTagAPIResponse;
import com.fenlerel.solarmangerenduser.data.model.api.response.StartScanResponse;
import com.fenlerel.solarmangerenduser.data.model.api.response.UserAPIResponse;
import com.fenlerel.solarmangerenduser.data.model.api.response.config.SensorPreSettingsApiResponse;
import com.fenlerel.solarmangerenduser.data.model.api.response.config.SensorsConfigApiResponse;
import com.fenlerel.solarmangerenduser.data.model.api.response.config.WaterHeatersConfigApiResponse;
import com.fenlerel.solarmangerenduser.data.model.api.response.consumptionstatistic.ConsumptionStatisticsAPIResponse;
import com.fenlerel.solarmangerenduser.data.model.api.response.realtime.RealtimeDataApiResponse;
import com.fenlerel.solarmangerenduser.data.model.local.User;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface RestApiService {
    /**
     * Paths beginning with "/" resolve against the root of the base URL's host and drop any path
     * the base URL has. Paths without a leading slash, like this one, are appended to the base
     * URL's path.
     */
    String LOGIN = "auth/local";
    String FORGOT_PASSWORD = "auth/forgot-password";
    String POST_DEMO_USER = "/auth/users/demo";
    String DELETE_DEMO_USER = "/users/demo";
    String POST_START_SCAN_IP = "account/ip/scan";
    String GET_IP_LIST_BY_GATEWAY = "/account/ip/list";
    String GET_ME = "user/me";
    String GET_REALTIME_DATA= "/data/real-time";
    String PUT_DELETE_USER = "/users/delete-account/my";
    String PUT_UPDATE_USER = "user/update";
    String POST_ADD_DEVICE = "sensors/devices/my";
    String POST_ADD_SMART_METER = "sensors/smart-meter/my";
    String POST_ADD_INVERTER = "sensors/inverters/my";
    String DELETE_DEVICE = "sensors/devices/my/{device_id}";
    String DELETE_SMART_METER = "sensors/smart-meter/my/{device_id}";
    String DELETE_INVERTER = "sensors/inverters/my/{device_id}";
    String PUT_UPDATE_DEVICE = "sensors/devices/my/{sensor_id}";
    String PUT_UPDATE_SMART_METER = "sensors/smart-meter/my/{sensor_id}";
    String PUT_UPDATE_INVERTER = "sensors/inverters/my/{sensor_id}";
    String GET_DEVICE_TYPES = "sensor-types/devices";
    String GET_INVERTER_TYPES = "sensor-types/inverters";
    String GET_SMART_METERS_TYPES = "sensor-types/smart-meter";
    String GET_SENSOR_BY_TYPE = "sensors/{sensor_type}/my";
    String SENSOR_SET_DEVICE_ID="sensors/set-device-id/my/{device_id}";
    String GET_CONSUMPTION_STATISTIC ="/devices-statistic";
    String PUT_BI_DIRECTIONAL_CHARGER_SETTINGS="/gateway/command/v2x/{device_id}";
    String PUT_CAR_CHARGER_SETTINGS="/gateway/command/car-charger/{device_id}";
    String PUT_HEAT_PUMP_SETTINGS="/gateway/command/heat-pump/{sensor_id}";
    String PUT_SMART_PLUG_SETTINGS="/gateway/command/smart-plug/{sensor_id}";
    String PUT_SWITCHES_SETTINGS="/gateway/command/switcher/{sensor_id}";
    String PUT_WATER_HEATER_SETTINGS="/gateway/command/water-heater/{sensor_id}";
    String GET_WATER_HEATERS_CONFIG="/sensors/widgets/water-heaters";
    String GET_SENSORS_CONFIG="/sensors/widgets";
    String PUT_WIDGETS_REORDER="/gateway/{gatewayId}/sensor/device/widget";
    String PUT_DEVICE_PRIORITY="/sensors/devices/my/{device_id}/custom/{new_priority}";
    String PUT_FCM_TOKEN="/users/firebase-registration-token/{userId}";
    String GET_MOBILE_LOCALE="/mobile/locale";
    String GET_MAINTENANCE_MESSAGE="/maintenance-message";
    String GET_ENERGY_INFO="/data/get-my-hour-points";
    String GET_SENSORS_PRE_SETTINGS="v1/sensors/pre-settings";
    String GET_SENSORS_FIELDS="sensors/fields/v2";
    String PUT_END_USER_NOTIFICATION_SETTINGS="/users/{userId}/notification-settings";
    String PUT_END_USER_GENERAL_SETTINGS="/user/settings/my";
    String GET_USER_TAGS="/sensortags/my";

    /**
     * Identifier, password and app are sent as form fields in the POST body, while language goes
     * into the query string.
     */
    @FormUrlEncoded
    @POST(LOGIN)
    Observable<UserAPIResponse> login(@Field("identifier") String email,
                                      @Field("password") String password,
                                      @Field("app") String app,
                                      @Query("language") String language);

    /**
     * The literal has the same value as POST_START_SCAN_IP.
     */
    @FormUrlEncoded
    @POST("account/ip/scan")
    Observable<StartScanResponse> startScanIpByGateway(@Field("type") String type,
                                  @Field("name") String name);

    /**
     * The h: NoAuth header makes TokenInterceptor leave out the Authorization header for this
     * call; the interceptor removes the marker before the request leaves.
     */
    @FormUrlEncoded
    @Headers("h: NoAuth")
    @POST(FORGOT_PASSWORD)
    Observable<APIResponse> forgotPassword(@Field("email") String email,
                                           @Query("language") String language);

    @POST(POST_DEMO_USER)
    Observable<UserAPIResponse> demoLogin(@Body DemoUserRequest demoUserRequest);

    @DELETE(DELETE_DEMO_USER)
    Observable<ResponseBody> deleteDemoUser();

    @GET(GET_IP_LIST_BY_GATEWAY)
    Observable<HashMap<String, String>> getIpList();

    /**
     * Returns the nested UserApi type directly, not the wrapping UserAPIResponse that login
     * returns.
     */
    @GET(GET_ME)
    Observable<UserAPIResponse.UserApi> getMe(@Query("app") String app);

    @PUT(PUT_DELETE_USER)
    Observable<User> deleteUser();

    /**
     * Each password value is already a RequestBody, so it is sent as the part body exactly as
     * built by the caller.
     */
    @Multipart
    @PUT(PUT_UPDATE_USER)
    Observable<User> updateUserPassword(@Part("old_password") RequestBody oldPassword,
                                        @Part("password") RequestBody newPassword,
                                  @Part("passwordConfirmation") RequestBody passwordConfirmation);

    @Multipart
    @PUT(PUT_UPDATE_USER)
    Observable<User> updateUser(@Part("first_name") String firstName,
                                @Part("last_name") String lastName,
                                @Part MultipartBody.Part profileImage,
                                @Part("email") String email,
                                @Part("phone") String phone);

    @POST(POST_ADD_DEVICE)
    Observable<SensorAPIResponse> addDevice(@Body AddSensorRequest addSensorRequest);

    @POST(POST_ADD_SMART_METER)
    Observable<SensorAPIResponse> addSmartMeter(@Body AddSensorRequest addSensorRequest);

    @POST(POST_ADD_INVERTER)
    Observable<SensorAPIResponse> addInverter(@Body AddSensorRequest addSensorRequest);

    @DELETE(DELETE_DEVICE)
    Observable<ResponseBody> deleteDevice(@Path("device_id") String deviceId);

    @DELETE(DELETE_SMART_METER)
    Observable<ResponseBody> deleteSmartMeter(@Path("device_id") String deviceId);

    @DELETE(DELETE_INVERTER)
    Observable<ResponseBody> deleteInverter(@Path("device_id") String deviceId);

    /**
     * The {sensor_id} placeholder is filled from the argument named deviceId; the body uses the
     * same AddSensorRequest type as the matching add call.
     */
    @PUT(PUT_UPDATE_DEVICE)
    Observable<SensorAPIResponse> updateDevice(@Path("sensor_id") String deviceId, @Body AddSensorRequest addSensorRequest);

    @PUT(PUT_UPDATE_SMART_METER)
    Observable<SensorAPIResponse> updateSmartMeter(@Path("sensor_id") String deviceId, @Body AddSensorRequest addSensorRequest);

    @PUT(PUT_UPDATE_INVERTER)
    Observable<SensorAPIResponse> updateInverter(@Path("sensor_id") String deviceId, @Body AddSensorRequest addSensorRequest);

    @GET(GET_REALTIME_DATA)
    Observable<RealtimeDataApiResponse> getRealtimeData();

    @GET(GET_DEVICE_TYPES)
    Observable<List<SensorAPIResponse>> getDevicesTypes();

    @GET(GET_INVERTER_TYPES)
    Observable<List<SensorAPIResponse>> getInvertersTypes();

    @GET(GET_SMART_METERS_TYPES)
    Observable<List<SensorAPIResponse>> getSmartMetersTypes();

    @GET(GET_SENSOR_BY_TYPE)
    Observable<List<SensorAPIResponse>> getSensorsByType(@Path("sensor_type") String sensorType);

    /**
     * The attribute map is serialized as the request body, with values of any type.
     */
    @PUT(SENSOR_SET_DEVICE_ID)
    Observable<SensorAPIResponse> sensorSetDeviceId(@Path("device_id") String deviceId, @Body HashMap<String, Object> attributes);

    /**
     * Each map entry becomes one query parameter, so an empty map requests the bare path.
     */
    @GET(GET_CONSUMPTION_STATISTIC)
    Observable<ConsumptionStatisticsAPIResponse> getConsumptionStatistic(@QueryMap Map<String, String> options);

    /**
     * Gateway command calls send integer settings as the body and decode the reply as a map of
     * string keys to booleans.
     */
    @PUT(PUT_BI_DIRECTIONAL_CHARGER_SETTINGS)
    Observable<HashMap<String, Boolean>> updateBiDirectionalChargerSettings(@Path("device_id") String deviceId, @Body HashMap<String, Integer> attributes);

    @PUT(PUT_CAR_CHARGER_SETTINGS)
    Observable<HashMap<String, Boolean>> updateCarChargerSettings(@Path("device_id") String deviceId, @Body HashMap<String, Integer> attributes);

    @PUT(PUT_HEAT_PUMP_SETTINGS)
    Observable<HashMap<String, Boolean>> updateHeatPumpSettings(@Path("sensor_id") String deviceId, @Body HashMap<String, Integer> attributes);

    @PUT(PUT_SMART_PLUG_SETTINGS)
    Observable<HashMap<String, Boolean>> updateSmartPlugSettings(@Path("sensor_id") String deviceId, @Body HashMap<String, Integer> attributes);

    /**
     * Unlike the other command calls, this one decodes the reply as a SensorAPIResponse.
     */
    @PUT(PUT_SWITCHES_SETTINGS)
    Observable<SensorAPIResponse> updateSwitchesSettings(@Path("sensor_id") String deviceId, @Body HashMap<String, Integer> attributes);

    /**
     * Values are typed Object here, unlike the Integer-only maps of the other command calls.
     */
    @PUT(PUT_WATER_HEATER_SETTINGS)
    Observable<HashMap<String, Boolean>> updateWaterHeaterSettings(@Path("sensor_id") String deviceId, @Body HashMap<String, Object> attributes);

    @GET(GET_WATER_HEATERS_CONFIG)
    Observable<WaterHeatersConfigApiResponse> getWaterHeatersConfig();

    /**
     * The containerId argument fills the {gatewayId} placeholder.
     */
    @PUT(PUT_WIDGETS_REORDER)
    Observable<ResponseBody> updateWidgets(@Path("gatewayId") String containerId,@Body UpdateWidgetsData requestData);

    @GET(GET_SENSORS_CONFIG)
    Observable<SensorsConfigApiResponse> getSensorsConfig();

    /**
     * The priority goes into the path as text: putDeviceNewPriority("d1", "3") requests
     * /sensors/devices/my/d1/custom/3.
     */
    @PUT(PUT_DEVICE_PRIORITY)
    Observable<ResponseBody> putDeviceNewPriority(@Path("device_id") String deviceId, @Path("new_priority") String priority);

    @GET(GET_MOBILE_LOCALE)
    Observable<ResponseBody> getMobileLocale();

    /**
     * token and deviceId are sent as form fields, and userId fills the path.
     */
    @FormUrlEncoded
    @PUT(PUT_FCM_TOKEN)
    Observable<ResponseBody> sendFCMToken(@Path("userId") String userId,
                                          @Field("token") String token,
                                          @Field("deviceId") String deviceId);

    /**
     * Same path as PUT_FCM_TOKEN but written as a literal; this overload sends no deviceId.
     */
    @DELETE("/users/firebase-registration-token/{userId}")
    Observable<ResponseBody> deleteFCMToken(@Path("userId") String userId);

    /**
     * Overload that adds deviceId as a query parameter to the same DELETE.
     */
    @DELETE("/users/firebase-registration-token/{userId}")
    Observable<ResponseBody> deleteFCMToken(@Path("userId") String userId, @Query("deviceId") String deviceId);

    @POST
    @Multipart
    Observable<APIResponse> sendReport(@Url String apiName,
                                       @Part("message") String message,
                                       @Part("phone") String phone,
                                       @Part MultipartBody.Part[] images);

    @GET(GET_MAINTENANCE_MESSAGE)
    Observable<MaintenanceResponse> getMaintenanceMessage();

    @GET(GET_ENERGY_INFO)
    Observable<EnergyValueAPIResponse> getEnergyInfo(@QueryMap Map<String, String> options);

    @GET(GET_SENSORS_PRE_SETTINGS)
    Observable<SensorPreSettingsApiResponse> getSensorsPreSettings();

    /**
     * Returns the raw ResponseBody, so the caller must read and close it.
     */
    @GET(GET_SENSORS_FIELDS)
    Observable<ResponseBody> getSensorsFields();

    /**
     * Overloaded with the next method; the two are told apart by parameter types, and this one
     * sends the notification settings object as the body.
     */
    @PUT(PUT_END_USER_NOTIFICATION_SETTINGS)
    Observable<NotificationSettingsAPIResponse> updateUserSettings(
            @Path("userId") String userId,
            @Body NotificationSettingsAPIResponse settingsApiResponse);

    /**
     * Sends general settings to the caller's own settings path, with no user id in the URL.
     */
    @PUT(PUT_END_USER_GENERAL_SETTINGS)
    Observable<GeneralSettingsAPIResponse> updateUserSettings(@Body GeneralSettingsAPIResponse settingsApiResponse);

    @GET(GET_USER_TAGS)
    Observable<List<SensorTagAPIResponse>> getUserTags();
}
