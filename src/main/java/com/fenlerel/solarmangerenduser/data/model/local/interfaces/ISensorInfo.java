package com.fenlerel.solarmangerenduser.data.model.local.interfaces;

/**
 * What the consumption statistic needs of a sensor: its id, its tag, its name and its colour.
 */
public interface ISensorInfo {

    /**
     * Matched against ChartDataItem sensor ids; a null id matches nothing.
     */
    String id();

    String tag();

    String name();

    String color();
}
