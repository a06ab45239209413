/*
 * Holds one switching-time rule: from and to strings, an array of day numbers and an integer
 * switch action. It can be built from an org.json JSONObject, from a Gson LinkedTreeMap or from
 * plain values. The getters hand back the stored values, including the array itself.
 */
package com.fenlerel.solarmangerenduser.data.model.local;

import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SwitchingTimesValue {

    private static final String FROM = "from";
    private static final String TO = "to";
    private static final String ACTIVE_DAYS = "activeDays";
    private static final String SWITCH_ACTION = "switchAction";

    private static final String ACTION_ON = "ON";
    private static final String ACTION_OFF = "OFF";

    String from;
    String to;
    int[] activeDays;
    int switchAction;

    /**
     * Each field is parsed in its own try block. A missing or mistyped key makes only that setter
     * throw JSONException, which leaves that field at "", null or 0 while the other fields still
     * parse.
     */
    public SwitchingTimesValue(JSONObject object) {

        try {
            setFrom(object);
        } catch (JSONException err) {
            from = "";
        }

        try {
            setTo(object);
        } catch (JSONException err) {
            to = "";
        }

        try {
            setActiveDays(object);
        } catch (JSONException err) {
            activeDays = null;
        }

        try {
            setSwitchAction(object);
        } catch (JSONException err) {
            switchAction = 0;
        }
    }

    /**
     * Gson stores untyped JSON numbers as Double, so the days and the action arrive as Double and
     * intValue truncates them, e.g. 3.0 becomes 3. Both keys must be present because the setters
     * call size() and intValue() on them.
     */
    public SwitchingTimesValue(LinkedTreeMap hashMap) {
        from = (String) hashMap.get(FROM);
        to = (String) hashMap.get(TO);
        setActiveDays((ArrayList<Double>) hashMap.get(ACTIVE_DAYS));
        setSwitchAction((Double) hashMap.get(SWITCH_ACTION));
    }

    public SwitchingTimesValue(String from, String to, int[] activeDays, int switchAction) {
        this.from = from;
        this.to = to;
        this.activeDays = activeDays;
        this.switchAction = switchAction;
    }

    public void setFrom(JSONObject object) throws JSONException {
        this.from = object.getString(FROM);
    }

    public void setTo(JSONObject object) throws JSONException {
        this.to = object.getString(TO);
    }

    /**
     * optInt yields 0 for an element that is not a number, so [1,"x",3] becomes {1, 0, 3}, and the
     * array always has the JSON array's length.
     */
    public void setActiveDays(JSONObject object) throws JSONException {
        JSONArray jArray = object.getJSONArray(ACTIVE_DAYS);
        activeDays = new int[jArray.length()];
        for (int i = 0; i < jArray.length(); i++) {
            activeDays[i] = jArray.optInt(i);
        }
    }

    public void setActiveDays(ArrayList<Double> arrayList) {
        activeDays = new int[arrayList.size()];
        for (int i = 0; i < arrayList.size(); i++) {
            activeDays[i] = arrayList.get(i).intValue();
        }
    }

    public void setSwitchAction(JSONObject object) throws JSONException {

        switchAction = object.getInt(SWITCH_ACTION);
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void setActiveDays(int[] activeDays) {
        this.activeDays = activeDays;
    }

    public void setSwitchAction(int switchAction) {
        this.switchAction = switchAction;
    }

    public void setSwitchAction(Double switchAction) {
        this.switchAction = switchAction.intValue();
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public int[] getActiveDays() {
        return activeDays;
    }

    public int getSwitchAction() {
        return switchAction;
    }
}
