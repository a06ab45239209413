/*
 * Extends the sensor info with type, group, signal and error state, priority, consumption, IP and
 * power readings. It also has a key-value data map that can be set, updated or read one field at a
 * time, plus dynamic and widget data maps and an Askoma settings update.
 */
package com.fenlerel.solarmangerenduser.data.model.local.interfaces;

import java.util.HashMap;
import java.util.Map;

public interface ISensor extends ISensorInfo {

    String sensorType();

    String type();

    String group();

    void updateGroup(String group);

    boolean signal();

    String errorCode();

    int priority();

    boolean hasError();

    void setTag(String tag);

    double consumption();

    String translateType();

    void setTranslationType(String type);

    String ip();

    void setIp(String ip);

    double getCurrentPower();

    double getTempCurrentPower();

    void setData(HashMap<String, Object> data);

    void updateData(HashMap<String, Object> data);

    HashMap<String, Object> getData();

    void updateAskomaSettings(int heaterStep, boolean autoMode);

    Object getFieldFromData(String key);

    Map<String, Object> getDynamicData();

    HashMap<String, Object> getWidgetInfo();
}
