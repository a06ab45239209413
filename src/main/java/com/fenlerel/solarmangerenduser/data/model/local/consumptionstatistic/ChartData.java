package com.fenlerel.solarmangerenduser.data.model.local.consumptionstatistic;

import java.util.List;

/**
 * The sensors' consumption for one month or year; the date is the API's text, unparsed.
 */
public class ChartData {

    private List<ChartDataItem> mItems;
    /**
     * May be null; ConsumptionStatistic skips such entries when it matches dates.
     */
    private String mDate;

    public ChartData(List<ChartDataItem> items, String date) {
        mItems = items;
        mDate = date;
    }

    public List<ChartDataItem> getItems() {
        return mItems;
    }

    public String getDate() {
        return mDate;
    }
}
