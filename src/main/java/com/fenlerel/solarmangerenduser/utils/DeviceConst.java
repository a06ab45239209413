package com.fenlerel.solarmangerenduser.utils;

/**
 * final class to contain all devices related data
 */
public final class DeviceConst {
    /**
     * Action key for setting an id on a device.
     */
    public final static String ACTION_SET_ID = "set_id";
}
