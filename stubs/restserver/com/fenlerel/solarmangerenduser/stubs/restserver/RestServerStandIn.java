/*
 * A stand-in for the app's cloud REST API, not a rebuild of it. The real server commands the home
 * gateway and its devices; this one only keeps plain in-memory state, seeded from seed.json beside
 * it, so that the app's own code can run against 127.0.0.1. What the app sends is kept and read
 * back; nothing reaches a device.
 */
package com.fenlerel.solarmangerenduser.stubs.restserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class RestServerStandIn {

    /** Sensor types that get a dashboard widget when added. */
    private static final List<String> WIDGET_TYPES =
            Arrays.asList("Car Charging", "V2X", "Switches", "Smart Plug", "Heatpump", "Water Heater");

    private static final Gson GSON = new Gson();

    private final MockWebServer mServer = new MockWebServer();
    private final JsonObject mState;
    /** Bearer token to user _id. */
    private final Map<String, String> mTokens = new HashMap<>();
    private int mNextId = 100;
    /** Device group the last gateway scan looks for; null before any scan. */
    private String mScanGroup;
    /** HTTP status every request gets while the server is down (e.g. 503 in maintenance); 0 when up. */
    private int mOutage;

    /** Reads stubs/restserver/seed.json under the project dir (Maven's basedir, else the working dir). */
    public RestServerStandIn() throws IOException {
        File seed = new File(System.getProperty("basedir", System.getProperty("user.dir")),
                "stubs/restserver/seed.json");
        try (Reader reader = new InputStreamReader(new FileInputStream(seed), StandardCharsets.UTF_8)) {
            mState = JsonParser.parseReader(reader).getAsJsonObject();
        }
        mServer.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                synchronized (RestServerStandIn.this) {
                    return handle(request);
                }
            }
        });
    }

    public void start() throws IOException {
        mServer.start(InetAddress.getByName("127.0.0.1"), 0);
    }

    /** Base URL, e.g. http://127.0.0.1:40123/ ; every route is served from the root. */
    public String url() {
        return mServer.url("/").toString();
    }

    public void shutdown() throws IOException {
        mServer.shutdown();
    }

    /** The requests received since the last call (or the start), oldest first; their bodies are read already. */
    public List<RecordedRequest> takeRequests() throws InterruptedException {
        List<RecordedRequest> taken = new ArrayList<>();
        for (RecordedRequest r; (r = mServer.takeRequest(0, TimeUnit.SECONDS)) != null; ) taken.add(r);
        return taken;
    }

    /** Answers every request with the given HTTP status from now on, as a server in maintenance does; 0 serves again. */
    public synchronized void setOutage(int statusCode) {
        mOutage = statusCode;
    }

    private MockResponse handle(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String route = request.getMethod() + " " + String.join("/", url.pathSegments());
        JsonObject body = parseBody(request);
        Matcher m;

        if (mOutage != 0) {
            return error(mOutage, "Service Unavailable", "The server is down for maintenance.");
        }

        // Routes that need no token.
        if (route.equals("POST auth/local")) {
            for (JsonElement e : mState.getAsJsonArray("users")) {
                JsonObject user = e.getAsJsonObject();
                if (user.has("password") && str(user, "email").equalsIgnoreCase(str(body, "identifier"))
                        && str(user, "password").equals(str(body, "password"))) {
                    return loginResponse(user);
                }
            }
            return error(401, "Unauthorized", "Identifier or password invalid.");
        }
        if (route.equals("POST auth/forgot-password")) {
            return ok(new JsonObject());
        }
        if (route.equals("POST auth/users/demo")) {
            JsonObject demo = mState.getAsJsonArray("users").get(0).getAsJsonObject().deepCopy();
            demo.remove("password");
            demo.addProperty("_id", "demo" + mNextId++);
            demo.addProperty("demo", true);
            demo.add("fcm", new JsonArray());
            mState.getAsJsonArray("users").add(demo);
            return loginResponse(demo);
        }
        if (route.equals("DELETE users/demo")) {
            for (JsonElement e : copyOf(mState.getAsJsonArray("users"))) {
                if (e.getAsJsonObject().get("demo").getAsBoolean()) removeUser(e.getAsJsonObject());
            }
            return ok(new JsonObject());
        }
        if (route.startsWith("POST ") && route.endsWith("notification/support/request")) {
            if (!mState.has("supportRequests")) mState.add("supportRequests", new JsonArray());
            mState.getAsJsonArray("supportRequests").add(body);
            JsonObject answer = new JsonObject();
            answer.addProperty("statusCode", 200);
            answer.addProperty("message", "Support request received.");
            return ok(answer);
        }

        String auth = request.getHeader("Authorization");
        if (auth == null || !auth.startsWith("Bearer ")) {
            return error(401, "Unauthorized", "Missing token.");
        }
        JsonObject user = userById(mTokens.get(auth.substring(7)));
        if (user == null) {
            return error(401, "Unauthorized", "Invalid token.");
        }

        switch (route) {
            case "GET user/me":
                return ok(userView(user));
            case "GET data/real-time":
                return ok(realtime());
            case "GET account/ip/list":
                return ok(scanResult(user));
            case "POST account/ip/scan":
                mScanGroup = str(body, "name");
                JsonObject scan = new JsonObject();
                scan.addProperty("ok", true);
                return ok(scan);
            case "PUT users/delete-account/my":
                removeUser(user);
                return ok(new JsonObject());
            case "PUT user/update":
                return updateUser(user, body);
            case "GET devices-statistic":
                return ok(statistics(url));
            case "GET data/get-my-hour-points":
                return ok(energy(url));
            case "GET sensors/widgets/water-heaters":
                return ok(mState.get("waterHeatersConfig"));
            case "GET sensors/widgets":
                return ok(mState.get("sensorsConfig"));
            case "GET mobile/locale":
                return ok(mState.get("locale"));
            case "GET maintenance-message":
                return ok(mState.get("maintenance"));
            case "GET v1/sensors/pre-settings":
                return ok(mState.get("preSettings"));
            case "GET sensors/fields/v2":
                return ok(mState.get("sensorFields"));
            case "GET sensortags/my":
                return ok(mState.get("tags"));
            case "PUT user/settings/my":
                return ok(merge(user.getAsJsonObject("settings"), body));
            default:
                break;
        }
        if ((m = match("GET sensor-types/(devices|inverters|smart-meter)", route)) != null) {
            return ok(mState.getAsJsonObject("sensorTypes").get(m.group(1)));
        }
        if ((m = match("GET sensors/(devices|inverters|smart-meter)/my", route)) != null) {
            return ok(sensorsOfType(deviceType(m.group(1))));
        }
        if ((m = match("POST sensors/(devices|inverters|smart-meter)/my", route)) != null) {
            JsonObject sensor = new JsonObject();
            sensor.addProperty("id", "s" + mNextId++);
            sensor.addProperty("device_type", deviceType(m.group(1)));
            sensor.addProperty("type", str(body, "type"));
            sensor.addProperty("device_group", str(body, "device_group"));
            sensor.addProperty("name", str(body, "device_group"));
            sensor.addProperty("signal", "connected");
            sensor.addProperty("priority", sensorsOfType(deviceType(m.group(1))).size() + 1);
            sensor.addProperty("color", "#9B9B9B");
            if (WIDGET_TYPES.contains(str(body, "type"))) {
                int widgets = 0;
                for (JsonElement e : sensors()) if (e.getAsJsonObject().has("widgetInfo")) widgets++;
                JsonObject widgetInfo = new JsonObject();
                widgetInfo.addProperty("widgetSequenceNumber", widgets);
                widgetInfo.addProperty("isWidgetHidden", false);
                sensor.add("widgetInfo", widgetInfo);
            }
            applySensorRequest(sensor, body);
            sensors().add(sensor);
            return ok(sensor);
        }
        if ((m = match("(PUT|DELETE) sensors/(devices|inverters|smart-meter)/my/([^/]+)", route)) != null) {
            JsonObject sensor = sensor(m.group(3));
            if (sensor == null) return error(404, "Not Found", "Sensor not found.");
            if (m.group(1).equals("DELETE")) {
                sensors().remove(sensor);
                return ok(new JsonObject());
            }
            applySensorRequest(sensor, body);
            return ok(sensor);
        }
        if ((m = match("PUT sensors/devices/my/([^/]+)/custom/([0-9]+)", route)) != null) {
            JsonObject sensor = sensor(m.group(1));
            if (sensor == null) return error(404, "Not Found", "Sensor not found.");
            List<JsonObject> devices = new ArrayList<>();
            for (JsonElement e : sensorsOfType("device")) devices.add(sensor(e.getAsJsonObject().get("id").getAsString()));
            devices.sort((a, b) -> a.get("priority").getAsInt() - b.get("priority").getAsInt());
            devices.remove(sensor);
            devices.add(Math.max(0, Math.min(devices.size(), Integer.parseInt(m.group(2)) - 1)), sensor);
            for (int i = 0; i < devices.size(); i++) devices.get(i).addProperty("priority", i + 1);
            return ok(new JsonObject());
        }
        if ((m = match("PUT (sensors/set-device-id/my|gateway/command/([^/]+))/([^/]+)", route)) != null) {
            JsonObject sensor = sensor(m.group(3));
            if (sensor == null) return error(404, "Not Found", "Sensor not found.");
            merge(sensor.getAsJsonObject("data"), body);
            for (Map.Entry<String, JsonElement> e : body.entrySet()) {
                // Values the sensor also carries at the top level (switchState, ...) follow too.
                if (sensor.has(e.getKey())) sensor.add(e.getKey(), e.getValue());
            }
            if (m.group(2) == null || m.group(2).equals("switcher")) return ok(sensor);
            JsonObject done = new JsonObject();
            done.addProperty("ok", true);
            return ok(done);
        }
        if ((m = match("PUT gateway/([^/]+)/sensor/device/widget", route)) != null) {
            for (JsonElement e : body.getAsJsonArray("updateWidgetsData")) {
                JsonObject item = e.getAsJsonObject();
                JsonObject sensor = sensor(str(item, "sensorId"));
                if (sensor == null) continue;
                if (!sensor.has("widgetInfo")) sensor.add("widgetInfo", new JsonObject());
                JsonObject widgetInfo = sensor.getAsJsonObject("widgetInfo");
                widgetInfo.add("widgetSequenceNumber", item.get("widgetSequenceNumber"));
                if (item.has("isWidgetHidden") && !item.get("isWidgetHidden").isJsonNull()) {
                    widgetInfo.add("isWidgetHidden", item.get("isWidgetHidden"));
                }
            }
            return ok(new JsonObject());
        }
        if ((m = match("GET users/firebase-registration-token/([^/]+)", route)) != null) {
            // Read-back of the registrations the app sent (the app itself never reads them).
            return ok(user.getAsJsonArray("fcm"));
        }
        if ((m = match("(PUT|DELETE) users/firebase-registration-token/([^/]+)", route)) != null) {
            String deviceId = m.group(1).equals("PUT") ? str(body, "deviceId") : url.queryParameter("deviceId");
            JsonArray fcm = user.getAsJsonArray("fcm");
            for (JsonElement e : copyOf(fcm)) {
                if (deviceId == null || deviceId.equals(str(e.getAsJsonObject(), "deviceId"))) fcm.remove(e);
            }
            if (m.group(1).equals("PUT")) fcm.add(body);
            return ok(new JsonObject());
        }
        if ((m = match("PUT users/([^/]+)/notification-settings", route)) != null) {
            body.remove("_id");
            return ok(merge(user.getAsJsonObject("notificationSettings"), body));
        }
        return error(404, "Not Found", "No route " + route);
    }

    private MockResponse loginResponse(JsonObject user) {
        String token = "tok" + UUID.randomUUID().toString().replace("-", "");
        mTokens.put(token, str(user, "_id"));
        JsonObject answer = new JsonObject();
        answer.addProperty("jwt", token);
        answer.add("user", userView(user));
        return ok(answer);
    }

    /** Password change (old_password, password, passwordConfirmation) or profile fields and avatar. */
    private MockResponse updateUser(JsonObject user, JsonObject body) {
        if (body.has("password")) {
            if (!str(user, "password").equals(str(body, "old_password"))) {
                return error(400, "Bad Request", "The old password is not correct.");
            }
            if (!str(body, "password").equals(str(body, "passwordConfirmation"))) {
                return error(400, "Bad Request", "The passwords do not match.");
            }
            user.add("password", body.get("password"));
            return ok(new JsonObject());
        }
        for (String key : new String[]{"first_name", "last_name", "email", "phone"}) {
            if (body.has(key)) user.add(key, body.get(key));
        }
        if (body.has("avatar")) {
            JsonObject avatar = new JsonObject();
            avatar.addProperty("url", "uploads/avatar_" + str(user, "_id") + "_" + mNextId++ + ".png");
            user.add("avatar", avatar);
        }
        return ok(new JsonObject());
    }

    /** Data, ip and tag of an add/edit request; createNewTag makes a tag from the given name. */
    private void applySensorRequest(JsonObject sensor, JsonObject body) {
        sensor.add("data", body.has("data") ? body.getAsJsonObject("data") : new JsonObject());
        if (body.has("ip")) sensor.add("ip", body.get("ip"));
        String tag = str(body, "tag");
        if (tag.isEmpty()) {
            sensor.remove("tag");
        } else if (body.has("createNewTag") && body.get("createNewTag").getAsBoolean()) {
            JsonObject newTag = new JsonObject();
            newTag.addProperty("_id", "t" + mNextId++);
            newTag.addProperty("name", tag);
            mState.getAsJsonArray("tags").add(newTag);
            sensor.add("tag", newTag.get("_id"));
        } else {
            sensor.addProperty("tag", tag);
        }
    }

    /** The gateway's known addresses of the scanned device group (all of them for no group). */
    private JsonObject scanResult(JsonObject user) {
        JsonObject found = new JsonObject();
        if (mScanGroup == null) return found;
        for (Map.Entry<String, JsonElement> e : user.getAsJsonObject("gateway").getAsJsonObject("ipList").entrySet()) {
            if (mScanGroup.isEmpty() || mScanGroup.equals(e.getValue().getAsString())) found.add(e.getKey(), e.getValue());
        }
        return found;
    }

    /** The seeded snapshot with the current sensors; sensors added later report connected. */
    private JsonObject realtime() {
        JsonObject snapshot = mState.getAsJsonObject("realtime");
        JsonObject pieChart = snapshot.getAsJsonObject("pieChart").deepCopy();
        pieChart.addProperty("lastUpdate", System.currentTimeMillis());
        JsonArray pieSensors = new JsonArray();
        for (JsonElement e : pieChart.getAsJsonArray("sensors")) {
            if (sensor(str(e.getAsJsonObject(), "id")) != null) pieSensors.add(e);
        }
        pieChart.add("sensors", pieSensors);
        JsonArray sensorsData = new JsonArray();
        for (JsonElement e : sensors()) {
            JsonObject sensor = e.getAsJsonObject();
            JsonObject data = new JsonObject();
            data.addProperty("_id", str(sensor, "id"));
            data.addProperty("signal", "connected");
            for (JsonElement d : snapshot.getAsJsonArray("sensorsData")) {
                if (str(d.getAsJsonObject(), "_id").equals(str(sensor, "id"))) data = d.getAsJsonObject().deepCopy();
            }
            if (sensor.has("switchState")) data.add("switchState", sensor.get("switchState"));
            sensorsData.add(data);
        }
        JsonObject raw = new JsonObject();
        raw.add("sensorsData", sensorsData);
        JsonObject answer = new JsonObject();
        answer.add("pieChart", pieChart);
        answer.add("rawSensorData", raw);
        answer.add("allUserSensors", sensors());
        answer.add("prediction", snapshot.get("prediction"));
        answer.add("maintenanceMessageId", mState.getAsJsonObject("maintenance").get("createdAt"));
        return answer;
    }

    /**
     * The seeded per-sensor consumption once for every month (type "month") or year between the
     * from and to epoch milliseconds, dated "yyyy-MM" or "yyyy" in the given time zone; the sensors
     * carry their tag's name, as in the realtime pie chart.
     */
    private JsonObject statistics(HttpUrl url) {
        ZoneId zone = ZoneId.of(url.queryParameter("timeZone") == null ? "UTC" : url.queryParameter("timeZone"));
        boolean monthly = !"year".equals(url.queryParameter("type"));
        LocalDate from = Instant.ofEpochMilli(Long.parseLong(url.queryParameter("from"))).atZone(zone).toLocalDate().withDayOfMonth(1);
        LocalDate to = Instant.ofEpochMilli(Long.parseLong(url.queryParameter("to"))).atZone(zone).toLocalDate();
        JsonArray perPeriod = mState.getAsJsonObject("statistics").getAsJsonArray("devicesPerPeriod");
        JsonArray chartData = new JsonArray();
        for (LocalDate date = monthly ? from : from.withDayOfYear(1); !date.isAfter(to);
             date = monthly ? date.plusMonths(1) : date.plusYears(1)) {
            JsonObject entry = new JsonObject();
            entry.addProperty("date", monthly ? date.toString().substring(0, 7) : date.toString().substring(0, 4));
            entry.add("devices", perPeriod);
            chartData.add(entry);
        }
        JsonArray total = new JsonArray();
        for (JsonElement e : perPeriod) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            item.addProperty("consumption", item.get("consumption").getAsDouble() * chartData.size());
            total.add(item);
        }
        JsonArray sensors = new JsonArray();
        for (JsonElement e : sensorsOfType("device")) {
            JsonObject sensor = e.getAsJsonObject().deepCopy();
            for (JsonElement tag : mState.getAsJsonArray("tags")) {
                if (str(tag.getAsJsonObject(), "_id").equals(str(sensor, "tag"))) sensor.add("tag", tag.getAsJsonObject().get("name"));
            }
            sensors.add(sensor);
        }
        JsonObject answer = new JsonObject();
        answer.add("sensors", sensors);
        answer.add("chartData", chartData);
        answer.add("totalConsumption", total);
        return answer;
    }

    /**
     * Daily points at mid-day (UTC) for the last seven days; period "day" gets only today's point.
     */
    private JsonObject energy(HttpUrl url) {
        boolean today = "day".equals(url.queryParameter("period"));
        long noon = System.currentTimeMillis() / TimeUnit.DAYS.toMillis(1) * TimeUnit.DAYS.toMillis(1)
                + TimeUnit.HOURS.toMillis(12);
        JsonObject data = new JsonObject();
        for (Map.Entry<String, JsonElement> series : mState.getAsJsonObject("energyPoints").entrySet()) {
            JsonArray values = series.getValue().getAsJsonArray();
            JsonArray points = new JsonArray();
            for (int i = today ? values.size() - 1 : 0; i < values.size(); i++) {
                JsonArray point = new JsonArray();
                point.add(noon - TimeUnit.DAYS.toMillis(values.size() - 1 - i));
                point.add(values.get(i));
                points.add(point);
            }
            data.add(series.getKey(), points);
        }
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer;
    }

    /** The user as the app reads it: no password, and the gateway carrying the sensors, not its IP list. */
    private JsonObject userView(JsonObject user) {
        JsonObject view = user.deepCopy();
        view.remove("password");
        view.remove("fcm");
        view.getAsJsonObject("gateway").remove("ipList");
        view.getAsJsonObject("gateway").add("sensors", sensors());
        return view;
    }

    private void removeUser(JsonObject user) {
        mState.getAsJsonArray("users").remove(user);
        mTokens.values().removeIf(id -> id.equals(str(user, "_id")));
    }

    private JsonObject userById(String id) {
        for (JsonElement e : mState.getAsJsonArray("users")) {
            if (str(e.getAsJsonObject(), "_id").equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonArray sensors() {
        return mState.getAsJsonArray("sensors");
    }

    private JsonObject sensor(String id) {
        for (JsonElement e : sensors()) {
            if (str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonArray sensorsOfType(String deviceType) {
        JsonArray result = new JsonArray();
        for (JsonElement e : sensors()) {
            if (str(e.getAsJsonObject(), "device_type").equals(deviceType)) result.add(e);
        }
        return result;
    }

    /** Route group (devices, inverters, smart-meter) to the sensor's device_type. */
    private static String deviceType(String group) {
        return group.equals("devices") ? "device" : group.equals("inverters") ? "inverter" : group;
    }

    private static JsonObject merge(JsonObject target, JsonObject values) {
        for (Map.Entry<String, JsonElement> e : values.entrySet()) target.add(e.getKey(), e.getValue());
        return target;
    }

    private static JsonArray copyOf(JsonArray array) {
        JsonArray copy = new JsonArray();
        copy.addAll(array);
        return copy;
    }

    private static Matcher match(String regex, String route) {
        Matcher m = Pattern.compile(regex).matcher(route);
        return m.matches() ? m : null;
    }

    /** A string member, or "" when it is missing or null. */
    private static String str(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /**
     * JSON, form or multipart body as one object. The content type is not trusted (the app's
     * interceptor may label any body application/json), so the body itself is sniffed. Multipart
     * values sent through the Gson converter arrive JSON-quoted and are unquoted; file parts are
     * kept as their file name.
     */
    private static JsonObject parseBody(RecordedRequest request) {
        String text = new String(request.getBody().readByteArray(), StandardCharsets.ISO_8859_1);
        JsonObject body = new JsonObject();
        if (text.trim().isEmpty()) return body;
        if (text.startsWith("--")) {
            String boundary = text.substring(0, text.indexOf("\r\n"));
            for (String part : text.split(Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
                if (split < 0 || !name.find()) continue;
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, split));
                String value = part.substring(split + 4).replaceAll("\r\n$", "");
                value = new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                if (file.find()) {
                    value = file.group(1);
                } else if (value.startsWith("\"")) {
                    value = JsonParser.parseString(value).getAsString();
                }
                body.addProperty(name.group(1), value);
            }
            return body;
        }
        text = new String(text.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
        if (text.trim().startsWith("{")) return JsonParser.parseString(text).getAsJsonObject();
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) body.addProperty(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
        }
        return body;
    }

    private static String decode(String value) {
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static MockResponse ok(JsonElement json) {
        return new MockResponse().setResponseCode(200)
                                 .setHeader("Content-Type", "application/json; charset=utf-8")
                                 .setBody(GSON.toJson(json));
    }

    /** The error body the app parses: statusCode, error, message (a plain string). */
    private static MockResponse error(int code, String error, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("statusCode", code);
        body.addProperty("error", error);
        body.addProperty("message", message);
        return ok(body).setResponseCode(code);
    }
}
