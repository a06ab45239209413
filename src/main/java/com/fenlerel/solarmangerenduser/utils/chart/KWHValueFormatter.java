/*
 * Formats chart values as whole kilowatt-hours by dividing by 1000 and rounding, so 1500 shows as
 * "2 kWh".
 */
package com.fenlerel.solarmangerenduser.utils.chart;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.Locale;

/**
 * Class to format value to kWh
 */
public class KWHValueFormatter extends ValueFormatter {
    
    @Override
    public String getFormattedValue(float value) {
        return String.format(Locale.getDefault(), "%d kWh", Math.round(value / 1000));
    }
}
