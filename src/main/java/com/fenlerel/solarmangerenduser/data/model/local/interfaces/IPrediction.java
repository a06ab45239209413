/*
 * Gives one prediction row: its order, x, kWh bounds and km.
 */
package com.fenlerel.solarmangerenduser.data.model.local.interfaces;

public interface IPrediction {

    int getOrder();

    int x();

    int minKwh();

    int maxKwh();

    int km();
}
