/*
 * Contract the dashboard adapter uses for one water heater: readings to show, auto mode and heater
 * step to change, and slider settings that decide how the step is shown and picked.
 */
package com.fenlerel.solarmangerenduser.ui.main.dashboard.adapter.waterheater;

import java.util.ArrayList;

public interface IWaterHeater {

    String name();


    double power();


    double consumption();


    double temperature();


    boolean isAutoMode();


    String id();


    int heaterStep();
    
    int heaterSliderStep();


    void setAutoMode(boolean isAutoModeEnabled);


    void setHeaterStep(int value);


    void setName(String name);

    String getSliderType();

    ArrayList<Integer> getValues();

    int getMaxValue();

    String getFieldToWrite();

    int getCurrentPercent();

    boolean isDataInPercent();
}
