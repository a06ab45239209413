/*
 * Wraps a list of widget entries so that Gson writes them as one JSON array under
 * "updateWidgetsData".
 */
package com.fenlerel.solarmangerenduser.data.model.api.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UpdateWidgetsData {

    @SerializedName("updateWidgetsData")
    List<WidgetData> widgetDataList;

    public UpdateWidgetsData(List<WidgetData> widgetDataList) {
        this.widgetDataList = widgetDataList;
    }
}
