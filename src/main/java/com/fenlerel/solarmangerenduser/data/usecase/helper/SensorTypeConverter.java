/*
 * Wraps device lists in dashboard item types and replaces each item's name with the sensor tag
 * name looked up through TagInteractor. Most converters follow the same loop: build the item from
 * the device, look up the tag, set the name and collect the item, keeping input order. Askoma
 * devices can be dropped, because one is only included when a temperature state can be derived
 * from its temperatures. The water heater converter handles a single device rather than a list.
 */
package com.fenlerel.solarmangerenduser.data.usecase.helper;

import android.content.Context;

import com.fenlerel.solarmangerenduser.data.interactor.interfaces.TagInteractor;
import com.fenlerel.solarmangerenduser.data.model.api.response.config.ConfigApiResponse;
import com.fenlerel.solarmangerenduser.data.model.local.config.WaterHeaterSettingConfig;
import com.fenlerel.solarmangerenduser.ui.main.dashboard.adapter.askoma.AskomaDevice;
import com.fenlerel.solarmangerenduser.ui.main.dashboard.adapter.askoma.IAskomaDevice;
import com.fenlerel.solarmangerenduser.ui.main.dashboard.adapter.bidirectionalcharger.BiDirectionalChargerItem;
import com.fenlerel.solarmangerenduser.ui.main.dashboard.adapter.bidirectionalcharger.IBiDirectionalChargerItem;
import com.fenlerel.solarmangerenduser.ui.main.dashboard.adapter.carcharger.CarCharger;
import com.fenlerel.solarmangerenduser.ui.main.dashboard.adapter.carcharger.ICarCharger;
import com.fenlerel.solarmangerenduser.ui.main.dashboard.adapter.heatpump.HeatPump;
import com.fenlerel.solarmangerenduser.ui.main.dashboard.adapter.heatpump.IHeatPump;
import com.fenlerel.solarmangerenduser.ui.main.dashboard.adapter.smartplug.ISmartPlugItem;
import com.fenlerel.solarmangerenduser.ui.main.dashboard.adapter.smartplug.SmartPlugItem;
import com.fenlerel.solarmangerenduser.ui.main.dashboard.adapter.switches.ISwitchItem;
import com.fenlerel.solarmangerenduser.ui.main.dashboard.adapter.switches.SwitchItem;
import com.fenlerel.solarmangerenduser.ui.main.dashboard.adapter.waterheater.IWaterHeater;
import com.fenlerel.solarmangerenduser.ui.main.dashboard.adapter.waterheater.WaterHeater;
import com.fenlerel.solarmangerenduser.ui.main.settings.sensor.adapter.IDevice;
import com.fenlerel.solarmangerenduser.ui.widget.tempview.TemperatureViewState;
import com.fenlerel.solarmangerenduser.utils.AppLang;

import java.util.ArrayList;
import java.util.List;

/**
 * This class converts sensors list to defined types
 */
public class SensorTypeConverter {


    private static final String SWITCHES = "Switches";
    private static final String SMART_PLUG = "Smart Plug";
    private static final String HEAT_PUMP = "Heatpump";
    private static final String CAR_CHARGER = "Car Charging";
    private static final String BI_DIRECTIONAL_CHARGER = "V2X";
    private static final String ASKOMA = "ASKOHEAT SM";
    private static final String WATER_HEATER = "Water Heater";

    /**
     * Source of the display names; it is queried by the device's tag once for each converted
     * device that passes the null check.
     */
    private TagInteractor mTagInteractor;

    public SensorTypeConverter(TagInteractor tagInteractor) {
        mTagInteractor = tagInteractor;
    }

    /**
     * An empty input gives an empty list, and a null list throws when iterated.
     */
    public List<ISmartPlugItem> convertToSmartPlugItems(List<IDevice> devices) {
        List<ISmartPlugItem> smartPlugItems = new ArrayList<>();
        ISmartPlugItem smartPlugItem;
        for (IDevice device : devices) {
            smartPlugItem = new SmartPlugItem(device);
            // The lookup is guarded by the item's current name, not by the tag: an item with no
            // name keeps a null name, and otherwise its name becomes whatever the tag lookup
            // returns.
            String tagName = smartPlugItem.name() != null ?
                    mTagInteractor.getSensorTagById(device.tag()) : null;
            smartPlugItem.setName(tagName);
            smartPlugItems.add(smartPlugItem);
        }
        return smartPlugItems;
    }

    public List<IBiDirectionalChargerItem> convertToBiDirectionalChargesItems(List<IDevice>
                                                                                      devices) {
        List<IBiDirectionalChargerItem> biDirectionalChargerItems = new ArrayList<>();
        IBiDirectionalChargerItem biDirectionalChargerItem;
        for (IDevice device : devices) {
            biDirectionalChargerItem = new BiDirectionalChargerItem(device);
            // Same rule as for smart plugs: a null item name stays null, and otherwise the tag
            // name replaces it.
            String tagName = biDirectionalChargerItem.name() != null ?
                    mTagInteractor.getSensorTagById(device.tag()) : null;
            biDirectionalChargerItem.setName(tagName);
            biDirectionalChargerItems.add(biDirectionalChargerItem);
        }
        return biDirectionalChargerItems;
    }

    public List<ICarCharger> convertToCarChargerItems(List<IDevice> devices) {
        List<ICarCharger> carChargerList = new ArrayList<>();
        ICarCharger carCharger;
        for (IDevice device : devices) {
            // Here the guard is the tag itself, so a device without a tag gets a null name, and
            // the name goes into the constructor rather than being set afterwards.
            String tagName = device.tag() != null ? mTagInteractor.getSensorTagById(device.tag())
                    : null;
            // The settings type is read from the device and passed with the constant current
            // setting, switch state, power and 24-hour consumption into the charger item.
            int type = device.carChargerSettingsType();
            carCharger = new CarCharger(device.id(), tagName,type,device.constantCurrentSetting(),device.getSwitchState(),
                                        device.getCurrentPower(),device.getConsumptionForLast24h());
            carChargerList.add(carCharger);
        }
        return carChargerList;
    }

    public List<IAskomaDevice> convertToAskomaDevicesItems(List<IDevice> devices) {
        List<IAskomaDevice> askomaDeviceList = new ArrayList<>();
        IAskomaDevice askomaDevice;
        for (IDevice device : devices) {
            String tagName = device.tag() != null ? mTagInteractor.getSensorTagById(device.tag())
                    : null;
            // A null state means the temperatures could not be mapped to a view state; the device
            // is then skipped, so the output can be shorter than the input.
            TemperatureViewState tempState = TemperatureViewState.defineAskomaDeviceState(device.getTemperatures());
            if (tempState != null) {
                askomaDevice = new AskomaDevice(device.id(), tagName, device.getCurrentPower(),
                        device.getConsumptionForLast24h(), device.isHeatModeAuto(),
                        device.getHeaterStep(), device.getTemperatures(), tempState);
                // Each status key is optional in the dynamic data map; an absent key leaves that
                // status unset, and a present value is cast to String, which throws
                // ClassCastException for a value of any other type.
                if(device.getDynamicData().containsKey("status1")) {
                    askomaDevice.setStatus1((String)device.getDynamicData().get("status1"));
                }
                if(device.getDynamicData().containsKey("status2")) {
                    askomaDevice.setStatus2((String)device.getDynamicData().get("status2"));
                }
                if(device.getDynamicData().containsKey("status3")) {
                    askomaDevice.setStatus3((String)device.getDynamicData().get("status3"));
                }
                askomaDeviceList.add(askomaDevice);
            }
        }
        return askomaDeviceList;
    }

    public List<ISwitchItem> convertToSwitchItems(List<IDevice> devices) {
        List<ISwitchItem> switchItems = new ArrayList<>();
        ISwitchItem switchItem;
        for (IDevice device : devices) {
            // Uses the same name-guarded tag lookup as smart plugs and bidirectional chargers.
            switchItem = new SwitchItem(device);
            String tagName = switchItem.name() != null ?
                    mTagInteractor.getSensorTagById(device.tag()) : null;
            switchItem.setName(tagName);
            switchItems.add(switchItem);
        }
        return switchItems;
    }

    public List<IHeatPump> convertToHeatPumps(List<IDevice> devices,
                                              ConfigApiResponse siteConfig, Context context,
                                              AppLang lang) {
        List<IHeatPump> heatPumps = new ArrayList<>();
        IHeatPump heatPump;
        for (IDevice device : devices) {
            // Heat pumps also take the site config, language and context when built, and are then
            // named through the same name-guarded tag lookup.
            heatPump = new HeatPump(device, siteConfig, lang, context);
            String tagName = heatPump.name() != null ?
                    mTagInteractor.getSensorTagById(device.tag()) : null;
            heatPump.setName(tagName);
            heatPumps.add(heatPump);
        }
        return heatPumps;
    }

    public IWaterHeater convertToWaterHeater(IDevice device,
                                             WaterHeaterSettingConfig config, AppLang lang) {
        // Defaults to 0.0 when the device reports no temperatures; otherwise the first reading is
        // used, e.g. [55.0, 40.0] gives 55.0.
        double temperature = 0.0;
        if (device.getTemperatures() != null && device.getTemperatures().size() != 0) {
            temperature = device.getTemperatures().get(0);
        }
        final IWaterHeater waterHeater = new WaterHeater(device.id(),
                device.getCurrentPower(), device.getCurrentPercent(),
                device.getConsumptionForLast24h(), temperature, device.isHeatModeAuto(),
                device.getCurrentPercentOn(), lang, config, device.name());
        // The name given from device.name() is replaced by the tag name, or by null when the
        // heater has no name.
        String tagName = waterHeater.name() != null ?
                mTagInteractor.getSensorTagById(device.tag()) : null;
        waterHeater.setName(tagName);
        return waterHeater;
    }

}
