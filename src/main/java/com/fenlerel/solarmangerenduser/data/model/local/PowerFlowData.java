/*
 * Wraps one power-flow API response and turns it into what a display draws: consumption groups
 * keyed by sensor tag or name, plus visibility flags, ratios and values for the solar, grid, home
 * and battery arrows. The constructor runs formSensorTags and then formPowerFlowGroups, which
 * calls formSensorGroups and appends an Other group; grouping reads mSensorTags, so the keys must
 * be built first. Arrow lookups go through getArrow on every call, and battery figures are read
 * only after displayBattery() returns true.
 */
package com.fenlerel.solarmangerenduser.data.model.local;

import com.fenlerel.solarmangerenduser.data.model.api.response.PowerFlowAPIResponse;
import com.fenlerel.solarmangerenduser.data.model.local.interfaces.IArrow;
import com.fenlerel.solarmangerenduser.data.model.local.interfaces.IBattery;
import com.fenlerel.solarmangerenduser.data.model.local.interfaces.IPowerFlow;
import com.fenlerel.solarmangerenduser.data.model.local.interfaces.ISensor;
import com.fenlerel.solarmangerenduser.ui.main.powerflow.adapter.IPowerFlowTag;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class PowerFlowData implements IPowerFlow {

    private static final double MAX_CONSUMPTION = 30000;
    /**
     * Divisor for the battery ratios: a charge of 40 gives 40 / 100 = 0.4, and the result is not
     * bounded, so a charge of 150 gives 1.5.
     */
    private static final double MAX_BATTERY = 100 ;

    /**
     * Direction strings that getArrow compares exactly against IArrow.direction(); an arrow whose
     * direction differs in any character counts as absent.
     */
    private static final java.lang.String SOLAR_ELECTRIC_ARROW = "arrowFromPVToGrid";
    private static final java.lang.String SOLAR_HOME_ARROW = "arrowFromPVToConsumer";
    private static final java.lang.String ELECTRIC_HOME = "arrowFromGridToConsumer";


    private PowerFlowAPIResponse mPowerFlowAPIResponse;
    private List<Sensor> mSensors;
    /**
     * Grouping keys: the distinct sensor tags plus the names of untagged sensors, filled by
     * formSensorTags before any grouping runs.
     */
    private Set<String> mSensorTags;
    /**
     * Built once in the constructor and ends with the Other group, so the consumptions of all
     * groups add up to the response's total consumption.
     */
    private List<PowerFlowGroup> mPowerFlowGroupList;

    public PowerFlowData(PowerFlowAPIResponse powerFlowAPIResponse) {
        mPowerFlowAPIResponse = powerFlowAPIResponse;
        mSensors = powerFlowAPIResponse.getSensors();
        formSensorTags();
        formPowerFlowGroups();
    }

    @Override
    public List<PowerFlowGroup> powerFlowGroups() {
        return mPowerFlowGroupList;
    }

    @Override
    public int consumption() {
        return mPowerFlowAPIResponse.getConsumption();
    }

    @Override
    public int production() {
        return mPowerFlowAPIResponse.getProduction();
    }

    @Override
    public List<IPowerFlowTag> tags() {
        // Copies into a fresh list so callers can change the returned list without altering
        // mPowerFlowGroupList; the group objects themselves are shared.
        List<IPowerFlowTag> list = new ArrayList<>();
        list.addAll(mPowerFlowGroupList);
        return list;
    }

    @Override
    public boolean isSolarHomeVisible() {
        IArrow solarArrow = getArrow(SOLAR_HOME_ARROW);
        // The arrow counts as visible only when the response contains it and its value is strictly
        // positive; a zero or negative flow hides it.
        if(solarArrow != null && solarArrow.value() > 0){
            return true;
        }
        return false;
    }

    @Override
    public boolean isSolarElectricVisible() {
        IArrow solarArrow = getArrow(SOLAR_ELECTRIC_ARROW);
        if(solarArrow != null && solarArrow.value() > 0){
            return true;
        }
        return false;
    }

    @Override
    public boolean isElectricHomeVisible() {
        IArrow electricArrow = getArrow(ELECTRIC_HOME);
        if(electricArrow != null && electricArrow.value() > 0){
            return true;
        }
        return false;
    }

    @Override
    public boolean isSolarBatteryVisible() {
        // The && short-circuits, so battery() is read only when the response reports a battery.
        return displayBattery() && battery().charge() > 0;
    }

    @Override
    public boolean isBatteryHomeVisible() {
        return displayBattery() && battery().discharge() > 0;
    }

    @Override
    public boolean displayBattery() {
        return mPowerFlowAPIResponse.isBatteryExist();
    }

    @Override
    public boolean isActiveStream() {
        return mPowerFlowAPIResponse.isActiveStream();
    }

    @Override
    public IBattery battery() {
        return mPowerFlowAPIResponse.battery();
    }

    @Override
    public double solarHomeKoef() {
        IArrow arrow = getArrow(SOLAR_HOME_ARROW);
        // The scale is production plus consumption, e.g. an arrow of 1500 with production 4000 and
        // consumption 2000 gives 1500 / 6000 = 0.25; a missing arrow or a zero total returns 0
        // instead of dividing.
        int totalValue = mPowerFlowAPIResponse.getProduction() + mPowerFlowAPIResponse.getConsumption();
        if (arrow == null || totalValue == 0)
            return 0;
        return arrow.value() / (float) totalValue;
    }

    @Override
    public double solarElectricKoef() {
        IArrow arrow = getArrow(SOLAR_ELECTRIC_ARROW);
        int totalValue = mPowerFlowAPIResponse.getProduction() + mPowerFlowAPIResponse.getConsumption();
        if (arrow == null || totalValue == 0)
            return 0;
        return arrow.value() / (float) totalValue;
    }

    @Override
    public double solarBatteryKoef() {
        if (displayBattery()) {
            return battery().charge() / MAX_BATTERY;
        }
        return 0;
    }

    @Override
    public double electricHomeKoef() {
        IArrow arrow = getArrow(ELECTRIC_HOME);
        int totalValue = mPowerFlowAPIResponse.getProduction() + mPowerFlowAPIResponse.getConsumption();
        if (arrow == null || totalValue == 0)
            return 0;
        return arrow.value() / (float) totalValue;
    }

    @Override
    public double batteryHomeKoef() {
        if (displayBattery()) {
            return battery().discharge() / MAX_BATTERY;
        }
        return 0;
    }

    @Override
    public double solarElectricValue() {
        IArrow arrow = getArrow(SOLAR_ELECTRIC_ARROW);
        return arrow != null ? arrow.value() : 0;
    }

    @Override
    public double solarHomeValue() {
        IArrow arrow = getArrow(SOLAR_HOME_ARROW);
        return arrow != null ? arrow.value() : 0;
    }

    @Override
    public double solarBatteryValue() {
        return displayBattery() ? battery().charge() : 0;
    }

    @Override
    public double batteryHomeValue() {
        return displayBattery() ? battery().discharge() : 0;
    }

    @Override
    public double electricHomeValue() {
        IArrow arrow = getArrow(ELECTRIC_HOME);
        return arrow != null ? arrow.value() : 0;
    }

    @Override
    public long lastUpdateTime() {
        return mPowerFlowAPIResponse.getLastUpdate();
    }

    /**
     * Sums the groups already built, then adds an Other group holding the rest of the response's
     * total, e.g. a total of 3000 minus groups of 1200 and 800 gives 1000; unlike the other
     * groups, this remainder is not clamped and can be negative.
     */
    private void addOtherConsumptionForPowerFlow(){
        double consumption = 0;
        for(PowerFlowGroup group :mPowerFlowGroupList){
            consumption += group.getConsumption();
        }

        PowerFlowGroup group = new PowerFlowGroup(
                "#41BC94",
                mPowerFlowAPIResponse.getConsumption()-consumption,
                "Other");

        mPowerFlowGroupList.add(group);
    }

    /**
     * Turns each key into a PowerFlowGroup whose consumption is the running sum over its sensors
     * and whose colour is that of the last sensor, with negative sums clamped to 0. Keys whose
     * last sensor's name differs from the key go to powerFlowGroups; each sensor whose name equals
     * the key adds a group with the sum so far to powerFlowGroupsWithoutTags. The final order is
     * the first list, then the second, then Other.
     */
    private void formPowerFlowGroups() {
        mPowerFlowGroupList = new ArrayList<>();
        if( mPowerFlowAPIResponse != null) {
            HashMap<String, List<ISensor>> sensorGroupsMap = formSensorGroups();
            List<PowerFlowGroup> powerFlowGroups = new ArrayList<>();
            List<PowerFlowGroup> powerFlowGroupsWithoutTags = new ArrayList<>();

            // mSensorTags is a TreeSet, so keys come in natural String order with tags and sensor
            // names interleaved, and a tag equal to a sensor name becomes a single key.
            for (String sensorTagName : mSensorTags) {
                double consumption = 0;
                List<ISensor> sensors = sensorGroupsMap.get(sensorTagName);
                // only a match on the last sensor of the group counts
                boolean containTagInList = false;
                String color = "";
                for (ISensor s : sensors) {
                    consumption += s.consumption();
                    color = s.color();
                    // An untagged sensor is keyed by its own name and matches here, so e.g. a lone
                    // sensor named Boiler adds one group to the second list and none to the first.
                    if(sensorTagName.equals(s.name())){
                        containTagInList = true;
                        if (consumption < 0) {
                            consumption = 0;
                        }
                        PowerFlowGroup group = new PowerFlowGroup(
                                color,
                                consumption,
                                sensorTagName);
                        powerFlowGroupsWithoutTags.add(group);
                    } else {
                        containTagInList = false;
                    }
                }
                if (!containTagInList) {
                    if (consumption < 0) {
                        consumption = 0;
                    }
                    PowerFlowGroup group = new PowerFlowGroup(
                            color,
                            consumption,
                            sensorTagName);
                    powerFlowGroups.add(group);
                }
            }
            mPowerFlowGroupList.addAll(powerFlowGroups);
            mPowerFlowGroupList.addAll(powerFlowGroupsWithoutTags);
            addOtherConsumptionForPowerFlow();
        }
    }


    /**
     * Creates an empty list for every key first, so the get() calls below find one. Each tagged
     * sensor is filed under its tag and each untagged one under its name, and these keys were
     * collected from the same sensors.
     */
    private HashMap<String, List<ISensor>> formSensorGroups() {
        HashMap<String, List<ISensor>> result = new HashMap<>();
        if( mPowerFlowAPIResponse != null) {
            for (String key : mSensorTags) {
                result.put(key, new ArrayList<ISensor>());
            }

            for (ISensor sensor : mSensors) {
                if (sensor.tag() != null) {
                    result.get(sensor.tag()).add(sensor);
                }else{
                    result.get(sensor.name()).add(sensor);
                }
            }
        }

        return result;
    }

    /**
     * Collects the distinct tags and the names of untagged sensors and sorts each list. Adding
     * both lists to the TreeSet sorts them again together and drops duplicate names.
     */
    private void formSensorTags() {

        mSensorTags = new TreeSet<>();
        List<String> tags = new LinkedList<>();
        List<String> sensorNameList = new LinkedList<>();

        if( mPowerFlowAPIResponse != null) {
            for (ISensor sensor : mSensors) {
                if (sensor.tag() != null && !tags.contains(sensor.tag())) {
                    tags.add(sensor.tag());
                }
            }

            for (ISensor sensor : mSensors) {
                if(sensor.tag() == null){
                    sensorNameList.add(sensor.name());
                }
            }
        }


        Collections.sort(tags);
        Collections.sort(sensorNameList);

        mSensorTags.addAll(tags);
        mSensorTags.addAll(sensorNameList);

    }

    /**
     * Linear scan that returns the first arrow whose direction matches exactly, or null when none
     * does; every caller here checks for null.
     */
    private IArrow getArrow(String arrowName) {
        for (IArrow arrow : mPowerFlowAPIResponse.getArrows()) {
            if (arrow.direction().equals(arrowName))
                return arrow;
        }
        return null;
    }

}
