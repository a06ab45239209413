/*
 * Contract the Askoma adapter reads and changes: fixed identity and readings, plus settable auto
 * mode, heater step and three optional status texts that are null when absent.
 */
package com.fenlerel.solarmangerenduser.ui.main.dashboard.adapter.askoma;

import com.fenlerel.solarmangerenduser.ui.widget.tempview.TemperatureViewState;

import java.util.List;

public interface IAskomaDevice {
    String id();

    String name();

    double power();

    double consumption();

    boolean isAutoMode();

    int heaterStep();

    List<Double> temperatures();

    TemperatureViewState getState();

    void setAutoMode(boolean isAutoMode);

    void setHeaterStep(int heaterStep);

    void setStatus1(String value);

    void setStatus2(String value);

    void setStatus3(String value);

    String getStatus1();

    String getStatus2();

    String getStatus3();
}
