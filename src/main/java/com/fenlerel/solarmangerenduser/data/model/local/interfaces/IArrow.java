/*
 * Describes one flow arrow by a direction text and a numeric value.
 */
package com.fenlerel.solarmangerenduser.data.model.local.interfaces;

public interface IArrow {

    String direction();

    double value();
}
