/*
 * Holds server-supplied translations for sensor groups, sensor names and error messages. The
 * constructor parses them from a JSON object, and the ISolarLocale methods then look them up.
 * Sensor groups and errors are kept as lists of one-entry maps that are scanned in order, while
 * sensor names sit in a single map. Sensor lookups return the input unchanged when nothing matches
 * or the data was never parsed, while error lookups return null.
 */
package com.fenlerel.solarmangerenduser.utils.locale;

import com.google.gson.annotations.SerializedName;
import com.fenlerel.solarmangerenduser.utils.locale.interfaces.ISolarLocale;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class SolarLocale implements ISolarLocale {
    /**
     * The Gson names matter only if Gson serializes or fills this object; the constructor parses
     * by hand with org.json.
     */
    @SerializedName(SENSOR_TYPES_NAME)
    private List<HashMap<String, String>> mSensorTypes;
    @SerializedName(SENSOR_NAMES)
    private HashMap<String, String> mSensorNames;
    @SerializedName(ERRORS_NAME)
    private List<HashMap<String, String>> mErrors;
    
    private final static String SENSOR_TYPES_NAME = "sensor_groups";
    private final static String SENSOR_NAMES = "sensor_names";
    private final static String ERRORS_NAME = "error";
    
    /**
     * Sections are read in the order groups, errors, names, and the first JSONException ends
     * parsing. For example, a missing "error" object leaves both mErrors and mSensorNames null
     * while the groups stay filled. The exception is only printed, so the caller still gets an
     * object.
     */
    public SolarLocale(JSONObject jsonObject) {
        try {
            parseSensorTypes(jsonObject.getJSONObject(SENSOR_TYPES_NAME));
            parseErrors(jsonObject.getJSONObject(ERRORS_NAME));
            parseSensorNames(jsonObject.getJSONObject(SENSOR_NAMES));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    
    private void parseErrors(final JSONObject jsonErrors) throws JSONException {
        // Each key/value pair becomes its own single-entry map, so {"a":"x","b":"y"} yields
        // [{a=x}, {b=y}].
        mErrors = new ArrayList<>();
        
        Iterator<String> iter = jsonErrors.keys();
        
        while (iter.hasNext()) {
            String key = iter.next();
            String value = jsonErrors.getString(key);
            HashMap<String, String> map = new HashMap<>();
            map.put(key, value);
            mErrors.add(map);
        }
    }
    
    /*Creating of sensor types list*/
    private void parseSensorTypes(JSONObject sensorTypes) throws JSONException {
        mSensorTypes = new ArrayList<>();
        
        Iterator<String> iter = sensorTypes.keys();
        
        while (iter.hasNext()) {
            String key = iter.next();
            String value = sensorTypes.getString(key);
            HashMap<String, String> map = new HashMap<>();
            map.put(key, value);
            mSensorTypes.add(map);
        }
    }
    
    private void parseSensorNames(final JSONObject jsonSensorNames) throws JSONException {
        // Unlike the other two sections, names go into one flat map keyed by the server name.
        mSensorNames = new HashMap<>();
        
        Iterator<String> iterator = jsonSensorNames.keys();
        
        while (iterator.hasNext()) {
            String key = iterator.next();
            String value = jsonSensorNames.getString(key);
            mSensorNames.put(key, value);
        }
    }
    
    @Override
    public String getErrorMessage(final String key) {
        // Scans every entry in turn, and the first map holding the key wins; null means either no
        // matching message or no parsed errors.
        if (mErrors != null) {
            for (HashMap<String, String> error : mErrors) {
                if (error.containsKey(key)) {
                    return error.get(key);
                }
            }
        }
        
        return null;
    }
    
    @Override
    public String getSensorTypeTranslation(final String serverValue) {
        // Starts from the server value, so an unknown type, or missing group data, is shown as it
        // is.
        String result = serverValue;
        
        if (mSensorTypes != null) {
            for (HashMap<String, String> type : mSensorTypes) {
                if (type.containsKey(serverValue)) {
                    result = type.get(serverValue);
                    break;
                }
            }
        }
        
        return result;
    }
    
    @Override
    public String getSensorTypeServerValue(String type) {
        // Reverse lookup from a displayed translation back to its server key. The first key whose
        // value equals the text is returned; without a match, the given text comes back unchanged.
        String result = type;
        
        if (mSensorTypes != null) {
            for (HashMap<String, String> typeMap : mSensorTypes) {
                for (String key : typeMap.keySet()) {
                    String value = typeMap.get(key);
                    
                    if (Objects.equals(value, type)) {
                        return key;
                    }
                }
            }
        }
        
        return result;
    }
    
    @Override
    public List<String> getSensorNamesTranslation(final List<String> sensorNames) {
        // The output keeps the input's order and size, with one entry per name.
        List<String> result = new ArrayList<>();
        
        for (String s : sensorNames) {
            // Keeps the untranslated name if sensor names were never parsed.
            if (mSensorNames != null && mSensorNames.containsKey(s)) {
                result.add(mSensorNames.get(s));
            } else {
                result.add(s);
            }
        }
        
        return result;
    }
    
    @Override
    public String getSensorNameTranslations(String sensorName) {
        // Single-name form of the list translation, with the same fallback to the given name.
        return mSensorNames != null && mSensorNames.containsKey(sensorName) ? mSensorNames.get(sensorName) : sensorName;
    }
    
    @Override
    public String getErrorTranslation(String key) {
        // Like getErrorMessage, returns null when mErrors was never parsed.
        if (mErrors == null) {
            return null;
        }
        
        for (HashMap<String, String> error : mErrors) {
            if (error.containsKey(key)) {
                return error.get(key);
            }
        }
        
        return null;
    }
}
