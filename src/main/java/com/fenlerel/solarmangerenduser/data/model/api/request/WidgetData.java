/*
 * One widget entry inside UpdateWidgetsData, giving a sensor id, whether the widget is hidden and
 * its position in the sequence.
 */
package com.fenlerel.solarmangerenduser.data.model.api.request;

public class WidgetData {



    public WidgetData(String sensorId, Boolean isWidgetHidden, int widgetSequenceNumber) {
        this.sensorId = sensorId;
        this.isWidgetHidden = isWidgetHidden;
        this.widgetSequenceNumber = widgetSequenceNumber;
    }

    public String sensorId;
    public Boolean isWidgetHidden;
    public int widgetSequenceNumber;
}
