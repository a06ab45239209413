/*
 * Turns the raw energy response into three lists of EnergyValue (production, consumption and
 * import), each sorted by time, and hands them to SensorEnergyResult for charting. The constructor
 * does all the conversion at once, so getSensorEnergyResult only wraps lists that are already
 * built. Each call gives a new result object over the same three lists.
 */
package com.fenlerel.solarmangerenduser.data.usecase.helper;

import com.fenlerel.solarmangerenduser.data.model.api.response.EnergyValueAPIResponse;
import com.fenlerel.solarmangerenduser.data.model.local.EnergyValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SensorEnergyHelper {

    /**
     * Each list is filled once in the constructor from [time, value] pairs and ordered by
     * ascending time.
     */
    private List<EnergyValue> mProductionValues;
    private List<EnergyValue> mConsumptionValues;
    private List<EnergyValue> mImportValues;

    public SensorEnergyHelper(EnergyValueAPIResponse apiResponse) {
        convertProductionValues(apiResponse.getEnergyValueArrays().getProductionList());
        convertConsumptionValues(apiResponse.getEnergyValueArrays().getConsumptionList());
        convertImportValues(apiResponse.getEnergyValueArrays().getImportList());
    }

    /**
     * isUpdateWeek is passed through and decides whether the result pads each list to a seven-day
     * week.
     */
    public SensorEnergyResult getSensorEnergyResult(boolean isUpdateWeek) {
        return new SensorEnergyResult(mProductionValues, mConsumptionValues, mImportValues, isUpdateWeek);
    }

    private void convertProductionValues(List<Double[]> values) {
        mProductionValues = new ArrayList<>();
        for (Double[] value : values) {
            mProductionValues.add(convertToEnergyValue(value));
        }
        sortValuesByTime(mProductionValues);
    }

    private void convertConsumptionValues(List<Double[]> values) {
        mConsumptionValues = new ArrayList<>();
        for (Double[] value : values) {
            mConsumptionValues.add(convertToEnergyValue(value));
        }
        sortValuesByTime(mConsumptionValues);
    }

    private void convertImportValues(List<Double[]> values) {
        mImportValues = new ArrayList<>();
        for (Double[] value : values) {
            mImportValues.add(convertToEnergyValue(value));
        }
        sortValuesByTime(mImportValues);
    }

    /**
     * Reads a pair as [epoch time, value]: the time is truncated to a long and the value narrowed
     * to float, e.g. {1.7E12, 3.25} gives time 1700000000000 and value 3.25f; a null array or one
     * of any other length yields null.
     */
    private EnergyValue convertToEnergyValue(Double[] value) {
        if (value != null && value.length == 2) {
            long time = value[0].longValue();
            float power = value[1].floatValue();
            return new EnergyValue(time, power);
        } else {
            return null;
        }
    }

    /**
     * Sorts in place, oldest first; Long.compare gives the ordering without the overflow that
     * subtracting two long times and casting to int could cause.
     */
    private void sortValuesByTime(List<EnergyValue> values) {
        Collections.sort(values, new Comparator<EnergyValue>() {
            @Override
            public int compare(EnergyValue energyValue, EnergyValue t1) {
                long time1 = energyValue.getTime();
                long time2 = t1.getTime();
                return Long.compare(time1, time2);
            }
        });
    }
}
