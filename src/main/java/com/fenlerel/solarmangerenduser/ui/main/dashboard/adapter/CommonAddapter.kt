/*
 * Integer codes that tell the dashboard's device kinds apart; all seven values are distinct.
 */
package com.fenlerel.solarmangerenduser.ui.main.dashboard.adapter

const val BI_DIRECTIONAL_CAR_CHARGER: Int = 1
const val CAR_CHARGER = 3
const val ASKOMA_DEVICE = 0
const val HEAT_PUMP = 4
const val SMART_PLUG = 5
const val SWITCHER = 6
const val WATER_HEATER = 7
