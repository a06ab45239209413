/*
 * Exposes the general settings as strings: offset watts, kWp, house fuse and working hours for
 * weekdays, Saturday and Sunday, each with from, to and one more value. Load management is a boxed
 * Boolean, so it can be null.
 */
package com.fenlerel.solarmangerenduser.data.model.local.interfaces;

public interface IGeneralSettings {

    String offsetWatt();

    String kwp();

    String houseFuse();

    Boolean loadManagement();

    String hoursMondayFridayFrom();

    String hoursMondayFridayTo();

    String hoursSaturdayFrom();

    String hoursSaturdayTo();

    String hoursSundayFrom();

    String hoursSundayTo();

    String hoursMondayFriday();

    String hoursSaturday();

    String hoursSunday();
}
