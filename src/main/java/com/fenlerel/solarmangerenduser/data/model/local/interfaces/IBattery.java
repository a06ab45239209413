/*
 * Gives the battery's capacity, charge and discharge as whole numbers.
 */
package com.fenlerel.solarmangerenduser.data.model.local.interfaces;

public interface IBattery {

    int capacity();

    int charge();

    int discharge();
}
