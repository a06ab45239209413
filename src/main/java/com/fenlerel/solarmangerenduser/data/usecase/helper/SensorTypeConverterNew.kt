/*
 * Turns a list of configured devices into dashboard widget models, one for each device whose type
 * string matches a companion constant. converter and converterAll both walk the devices in order,
 * pick a builder per type, and finish by sorting on the widget sequence number. converter also
 * drops devices that lack a config or a recognised Askoma state, and drops widgets with isVisible
 * set. Every builder looks up the device's tag through the shared TagInteractor. The heat-pump and
 * water-heater paths also read per-type config from the SensorsInteractor passed in, and heat-pump
 * detail rows are rendered as localized label and value text through the supplied Context.
 */
package com.fenlerel.solarmangerenduser.data.usecase.helper

import android.content.Context
import com.fenlerel.solarmangerenduser.R
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.SensorsInteractor
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.TagInteractor
import com.fenlerel.solarmangerenduser.data.model.api.response.config.ConfigApiResponse
import com.fenlerel.solarmangerenduser.data.model.local.config.WaterHeaterSettingConfig
import com.fenlerel.solarmangerenduser.ui.main.dashboard.WidgetsModel
import com.fenlerel.solarmangerenduser.ui.main.dashboard.adapter.heatpump.HeatPumpOperationMode
import com.fenlerel.solarmangerenduser.ui.main.settings.sensor.adapter.IDevice
import com.fenlerel.solarmangerenduser.ui.widget.heatpump.HeatPumpField
import com.fenlerel.solarmangerenduser.ui.widget.tempview.TemperatureViewState
import com.fenlerel.solarmangerenduser.utils.AppLang
import java.text.DecimalFormat

/**
 * Holds only the tag interactor. The sensors interactor, language and Context arrive with each
 * call, so one instance can serve calls with different settings.
 */
class SensorTypeConverterNew(private val tagInteractor: TagInteractor) {

    /**
     * Produces the dashboard widgets for the given devices. A heat pump needs a non-null config
     * from getDeviceConfig, a non-Askoma water heater needs a non-null getWaterHeaterConfig
     * result, and an Askoma heater needs a recognised state; otherwise the device yields no
     * widget.
     */
    fun converter(
        devices: List<IDevice>,
        mSensorsInteractor: SensorsInteractor,
        appLang: AppLang,
        context: Context
    ): List<WidgetsModel> {
        val widgets: MutableList<WidgetsModel> = ArrayList()

        for (device in devices) {
            // Devices with a null type are skipped. Matching is exact string equality against the
            // companion constants, so a type that differs in case or spacing falls through without
            // adding a widget.
            when (device.type() ?: continue) {
                HEAT_PUMP -> {
                    val configApiResponse = mSensorsInteractor.getDeviceConfig(
                        device.type(),
                        device.group()
                    )
                    if (configApiResponse != null) {
                        val heatPumpModel = convertToHeatPump(device, configApiResponse, context, appLang)
                        if (heatPumpModel != null) widgets.add(heatPumpModel)
                    }
                }
                WATER_HEATER -> {
                    // Askoma heaters are told apart by group, not type, and skip the water-heater
                    // config lookup entirely.
                    if (device.group().equals(ASKOMA)) {
                        val askomaModel = convertToAskoma(device)
                        if (askomaModel != null) widgets.add(askomaModel)
                    } else {
                        val config = mSensorsInteractor.getWaterHeaterConfig(
                            device.group(),
                            device.data
                        )
                        if (config != null) {
                            widgets.add(convertToWaterHeater(device, config, appLang))
                        }
                    }
                }
                // The remaining four types need no config and are built straight from the device's
                // own fields.
                SWITCHES -> {
                    val switchesModel = convertToSwitches(device)
                    if (switchesModel != null) widgets.add(switchesModel)
                }
                BI_DIRECTIONAL_CHARGER -> {
                    val biDirectionalChargerModel = convertToBiDirectionalCharger(device)
                    if (biDirectionalChargerModel != null) widgets.add(biDirectionalChargerModel)
                }
                SMART_PLUG -> {
                    val smartPlugModel = convertToSmartPlug(device)
                    if (smartPlugModel != null) widgets.add(smartPlugModel)
                }
                CAR_CHARGER -> {
                    val carChargerModel = convertToCarCharger(device)
                    if (carChargerModel != null) widgets.add(carChargerModel)
                }
            }
        }

        // Keep only widgets whose isVisible flag is unset, sorted by sequence number
        return widgets
            .filter { w -> w.isVisible.not() }
            .sortedBy { it.sequenceNumber }
    }

    /**
     * Same as converter, but keeps every widget and does not skip devices
     * without a config or a known state.
     */
    fun converterAll(
        devices: List<IDevice>,
        mSensorsInteractor: SensorsInteractor,
        appLang: AppLang,
        context: Context
    ): List<WidgetsModel> {
        val widgets: MutableList<WidgetsModel> = ArrayList()

        for (device in devices) {
            when (device.type() ?: continue) {
                HEAT_PUMP -> {
                    val configApiResponse = mSensorsInteractor.getDeviceConfig(
                        device.type(),
                        device.group()
                    )
                    // config may be null here; no config values are then scanned, so the heat-pump
                    // mode stays an empty string.
                    widgets.add(convertToHeatPumpAll(device, configApiResponse, context, appLang))
                }
                WATER_HEATER -> {
                    if (device.group().equals(ASKOMA)) {
                        widgets.add(convertToAskomaAll(device))
                    } else {
                        val config = mSensorsInteractor.getWaterHeaterConfig(
                            device.group(),
                            device.data
                        )
                        // A null config falls back to a range-type, percent-based widget inside
                        // convertToWaterHeater.
                        widgets.add(convertToWaterHeater(device, config, appLang))
                    }
                }
                SWITCHES -> {
                    val switchesModel = convertToSwitches(device)
                    if (switchesModel != null) widgets.add(switchesModel)
                }
                BI_DIRECTIONAL_CHARGER -> {
                    val biDirectionalChargerModel = convertToBiDirectionalCharger(device)
                    if (biDirectionalChargerModel != null) widgets.add(biDirectionalChargerModel)
                }
                SMART_PLUG -> {
                    val smartPlugModel = convertToSmartPlug(device)
                    if (smartPlugModel != null) widgets.add(smartPlugModel)
                }
                CAR_CHARGER -> {
                    val carChargerModel = convertToCarCharger(device)
                    if (carChargerModel != null) widgets.add(carChargerModel)
                }
            }
        }

        // sortedBy is stable, so devices that share a sequence number keep their input order.
        return widgets.sortedBy { it.sequenceNumber }
    }

    /**
     * Smart plugs and switches carry identical fields and differ only in the model class built.
     * The tag is looked up only when the device has one; otherwise it stays null.
     */
    private fun convertToSmartPlug(smartPlug: IDevice): WidgetsModel? {
        val tag = if (smartPlug.tag() != null) tagInteractor.getSensorTagById(smartPlug.tag()) else null
        val smartPlugModel = WidgetsModel.SmartPlugModel(
            smartPlug.id(),
            tag,
            smartPlug.displayIndicator(),
            smartPlug.chargingType,
            smartPlug.switchState,
            smartPlug.currentPower,
            smartPlug.consumptionForLast24h,
            smartPlug.isWidgetHidden,
            smartPlug.widgetSequenceNumber
        )
        return smartPlugModel
    }

    private fun convertToSwitches(switches: IDevice): WidgetsModel? {
        val tag = if (switches.tag() != null) tagInteractor.getSensorTagById(switches.tag()) else null
        return WidgetsModel.SwitchesModel(
            switches.id(),
            tag,
            switches.displayIndicator(),
            switches.chargingType,
            switches.switchState,
            switches.currentPower,
            switches.consumptionForLast24h,
            switches.isWidgetHidden,
            switches.widgetSequenceNumber
        )
    }

    /**
     * Car chargers carry the charger settings type and the constant-current setting in place of
     * the indicator and charging type.
     */
    private fun convertToCarCharger(carCharger: IDevice): WidgetsModel? {
        val tag = if (carCharger.tag() != null) tagInteractor.getSensorTagById(carCharger.tag()) else null
        val carChargerModel = WidgetsModel.CarChargerModel(
            carCharger.id(),
            tag,
            carCharger.carChargerSettingsType(),
            carCharger.constantCurrentSetting(),
            carCharger.switchState,
            carCharger.currentPower,
            carCharger.consumptionForLast24h,
            carCharger.isWidgetHidden,
            carCharger.widgetSequenceNumber
        )
        return carChargerModel
    }

    /**
     * Bidirectional chargers carry battery power, energy charged and discharged over the last 24
     * hours, and the minimal and maximal SoC, in place of switch state and consumption.
     */
    private fun convertToBiDirectionalCharger(biDirectionalCharger: IDevice): WidgetsModel? {
        val tag = if (biDirectionalCharger.tag() != null) tagInteractor.getSensorTagById(biDirectionalCharger.tag()) else null
        val bidDirectionalChargerModel = WidgetsModel.BidDirectionalChargerModel(
            biDirectionalCharger.id(),
            tag,
            biDirectionalCharger.carChargerSettingsType(),
            biDirectionalCharger.currentPowerBattery,
            biDirectionalCharger.chargedForLast24h,
            biDirectionalCharger.dischargedForLast24h,
            biDirectionalCharger.minimalSocAvailable,
            biDirectionalCharger.maximalSocAvailable,
            biDirectionalCharger.constantCurrentSetting(),
            biDirectionalCharger.isWidgetHidden,
            biDirectionalCharger.widgetSequenceNumber
        )
        return bidDirectionalChargerModel
    }

    /**
     * Builds a water-heater widget and tolerates a null config. Only the first entry of
     * temperatures is shown, and a null or empty list gives 0.0; for example, [54.5, 48.0] shows
     * 54.5.
     */
    private fun convertToWaterHeater(
        waterHeater: IDevice,
        config: WaterHeaterSettingConfig?,
        appLang: AppLang
    ): WidgetsModel {
        val temperature = if (waterHeater.temperatures != null && waterHeater.temperatures.isNotEmpty()) {
            waterHeater.temperatures[0]
        } else 0.0

        val tag = if (waterHeater.tag() != null) tagInteractor.getSensorTagById(waterHeater.tag()) else null

        val type: String
        val fieldToWrite: String?
        val values: ArrayList<Int>?
        val isPercent: Boolean
        // The config drives these four values only when it has a type. A config with a null type
        // is treated like a missing one here, but it is still passed to the model unchanged.
        if (config != null && config.type != null) {
            type = config.type
            fieldToWrite = config.fieldToWrite
            values = config.values
            isPercent = config.isDataInPercent
        } else {
            // Fallback: a percent range with no discrete values and no field to write.
            type = "range"
            fieldToWrite = null
            values = null
            isPercent = true
        }

        return WidgetsModel.WaterHeaterModel(
            waterHeater.id(),
            tag,
            waterHeater.currentPower,
            waterHeater.consumptionForLast24h,
            temperature,
            waterHeater.isHeatModeAuto,
            waterHeater.currentPercentOn,
            type,
            config,
            appLang,
            values,
            fieldToWrite,
            waterHeater.currentPercent,
            isPercent,
            waterHeater.isWidgetHidden,
            waterHeater.widgetSequenceNumber
        )
    }

    /**
     * ASKOMA variant that always creates a widget (no null return for unknown state).
     */
    private fun convertToAskomaAll(askoma: IDevice): WidgetsModel {
        val tag = if (askoma.tag() != null) tagInteractor.getSensorTagById(askoma.tag()) else null
        // The state is derived from the temperature list alone. When it is null, the widget is
        // still built, with a null state and no status texts.
        val state = TemperatureViewState.defineAskomaDeviceState(askoma.temperatures)

        if (state != null) {
            val model = WidgetsModel.AskomaModel(
                askoma.id(),
                tag,
                askoma.currentPower,
                askoma.consumptionForLast24h,
                askoma.isHeatModeAuto,
                askoma.heaterStep,
                askoma.temperatures,
                state,
                askoma.isWidgetHidden,
                askoma.widgetSequenceNumber
            )
            // Each status key that is present must hold a String, because the value is cast
            // without a null check. An absent key leaves the model's status field as constructed.
            if (askoma.dynamicData.containsKey("status1"))
                model.status1 = askoma.dynamicData["status1"] as String
            if (askoma.dynamicData.containsKey("status2"))
                model.status2 = askoma.dynamicData["status2"] as String
            if (askoma.dynamicData.containsKey("status3"))
                model.status3 = askoma.dynamicData["status3"] as String
            return model
        }

        // Unknown state: still create a widget, without the status fields
        return WidgetsModel.AskomaModel(
            askoma.id(),
            tag,
            askoma.currentPower,
            askoma.consumptionForLast24h,
            askoma.isHeatModeAuto,
            askoma.heaterStep,
            askoma.temperatures,
            state,
            askoma.isWidgetHidden,
            askoma.widgetSequenceNumber
        )
    }

    /**
     * Returns null when no state can be derived from the temperatures, which makes converter drop
     * the device.
     */
    private fun convertToAskoma(askoma: IDevice): WidgetsModel? {
        val tag = if (askoma.tag() != null) tagInteractor.getSensorTagById(askoma.tag()) else null
        val state = TemperatureViewState.defineAskomaDeviceState(askoma.temperatures)

        return if (state != null) {
            val model = WidgetsModel.AskomaModel(
                askoma.id(),
                tag,
                askoma.currentPower,
                askoma.consumptionForLast24h,
                askoma.isHeatModeAuto,
                askoma.heaterStep,
                askoma.temperatures,
                state,
                askoma.isWidgetHidden,
                askoma.widgetSequenceNumber
            )
            if (askoma.dynamicData.containsKey("status1"))
                model.status1 = askoma.dynamicData["status1"] as String
            if (askoma.dynamicData.containsKey("status2"))
                model.status2 = askoma.dynamicData["status2"] as String
            if (askoma.dynamicData.containsKey("status3"))
                model.status3 = askoma.dynamicData["status3"] as String
            model
        } else null
    }

    /**
     * Reads the operation state from the device data under the config's field key, maps it to a
     * localized mode name through the config values, and attaches the formatted detail rows from
     * initFields.
     */
    private fun convertToHeatPump(
        heatPump: IDevice,
        config: ConfigApiResponse?,
        context: Context,
        appLang: AppLang
    ): WidgetsModel {
        val tag = if (heatPump.tag() != null) tagInteractor.getSensorTagById(heatPump.tag()) else null

        // A Double is truncated, so 3.0 and 3.7 both give 3. A string or any other type gives a
        // null state, and then no mode name can match.
        val operationState: Int? =
            when (val field = heatPump.getFieldFromData(config?.fieldKey)) {
                is Double -> field.toInt()
                is Int -> field
                else -> null
            }

        // A present key must hold an Int or null; a Double stored here would fail the cast.
        val heatingAdjustment: Int? =
            if (heatPump.dynamicData.containsKey("heatingAdjustment"))
                heatPump.dynamicData["heatingAdjustment"] as Int?
            else null

        var mode = ""
        if (config != null) {
            // Every value is scanned without breaking, so if several entries share the operation
            // state, the last one's name wins. With no match, mode stays empty.
            for (value in config.values) {
                val currentValue = value.value
                if (operationState != null && currentValue == operationState) {
                    // getName falls back to the English name; when that is missing too, mode
                    // keeps its value.
                    mode = value.getName(appLang.langApp) ?: mode
                }
            }
        }

        val fields = initFields(heatPump.dynamicData, context)

        return WidgetsModel.HeatPumpModel(
            heatPump.id(),
            tag,
            heatPump.type(),
            operationState,
            mode,
            heatingAdjustment,
            fields,
            config,
            appLang,
            heatPump.isWidgetHidden,
            heatPump.widgetSequenceNumber
        )
    }

    /**
     * Builds the same model as convertToHeatPump, step for step. converterAll calls this one,
     * possibly with a null config.
     */
    private fun convertToHeatPumpAll(
        heatPump: IDevice,
        config: ConfigApiResponse?,
        context: Context,
        appLang: AppLang
    ): WidgetsModel {
        val tag = if (heatPump.tag() != null) tagInteractor.getSensorTagById(heatPump.tag()) else null

        val operationState: Int? =
            when (val field = heatPump.getFieldFromData(config?.fieldKey)) {
                is Double -> field.toInt()
                is Int -> field
                else -> null
            }

        val heatingAdjustment: Int? =
            if (heatPump.dynamicData.containsKey("heatingAdjustment"))
                heatPump.dynamicData["heatingAdjustment"] as Int?
            else null

        var mode = ""
        if (config != null) {
            for (value in config.values) {
                val currentValue = value.value
                if (operationState != null && currentValue == operationState) {
                    mode = value.getName(appLang.langApp) ?: mode
                }
            }
        }

        val fields = initFields(heatPump.dynamicData, context)

        return WidgetsModel.HeatPumpModel(
            heatPump.id(),
            tag,
            heatPump.type(),
            operationState,
            mode,
            heatingAdjustment,
            fields,
            config,
            appLang,
            heatPump.isWidgetHidden,
            heatPump.widgetSequenceNumber
        )
    }

    /**
     * Builds the heat-pump detail rows in a fixed order: operation mode, energy today, on-time
     * today, then inside, outside and warm-water temperatures. A row appears only when its key is
     * present, so an empty map gives an empty list.
     */
    private fun initFields(fields: Map<String, Any?>, context: Context): ArrayList<HeatPumpField> {
        val res = ArrayList<HeatPumpField>()
        if (fields.containsKey("currentOperationState")) {
            // Any number or null is accepted and truncated to Int. A state of 0 adds no operation-mode row.
            val state = (fields["currentOperationState"] as Number?)?.toInt()
            if (state != null && state != 0) {
                val label = context.getString(R.string.heat_pump_operation_mode)
                val stateModel = HeatPumpOperationMode.codeValueOf(state)
                val value = context.getString(stateModel.resValue)
                res.add(HeatPumpField(label, value))
            }
        }

        if (fields.containsKey("energyToday")) {
            val label = context.getString(R.string.heat_pump_energy_today)
            // The value is inserted as-is, without formatting: 3.5 becomes "3.5 kWh", and a stored
            // null becomes "null kWh".
            val value = "${fields["energyToday"]} kWh"
            res.add(HeatPumpField(label, value))
        }

        if (fields.containsKey("onTimeToday")) {
            val label = context.getString(R.string.heat_pump_on_time_today)
            // DecimalFormat.format needs a Number here and throws otherwise. The pattern keeps at
            // most two decimals and drops trailing zeros, so 7.256 gives "7.26 h" and 2.0 gives "2
            // h". Separators follow the device's default locale.
            val value = "${DecimalFormat("##.##").format(fields["onTimeToday"])} h"
            res.add(HeatPumpField(label, value))
        }

        if (fields.containsKey("tempInside")) {
            val label = context.getString(R.string.heat_pump_temp_inside)
            // One decimal, rounded half-even: 21.46 gives "21.5 °C". Because the pattern requires
            // no integer digit, 0.5 prints as ".5 °C".
            val value = "${
                DecimalFormat("##.#").format(fields["tempInside"])
            } °C"
            res.add(HeatPumpField(label, value))
        }

        if (fields.containsKey("tempOutside")) {
            val label = context.getString(R.string.heat_pump_temp_outside)
            val value = "${
                DecimalFormat("##.#").format(fields["tempOutside"])
            } °C"
            res.add(HeatPumpField(label, value))
        }

        if (fields.containsKey("warmWaterTemp")) {
            val label = context.getString(R.string.heat_pump_warm_water_temp)
            val value = "${
                DecimalFormat("##.#").format(fields["warmWaterTemp"])
            } °C"
            res.add(HeatPumpField(label, value))
        }

        return res
    }

    /**
     * The type constants are compared with device.type(), while ASKOMA is compared with
     * device.group() inside the water-heater branch.
     */
    companion object {
        const val CAR_CHARGER = "Car Charging"
        const val BI_DIRECTIONAL_CHARGER = "V2X"
        const val SWITCHES = "Switches"
        const val SMART_PLUG = "Smart Plug"
        const val HEAT_PUMP = "Heatpump"
        const val WATER_HEATER = "Water Heater"
        const val ASKOMA = "ASKOHEAT SM"
    }
}
