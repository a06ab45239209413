/*
 * Pairs the consumption-monitoring screen's presenter and view. The view reports spinner and
 * radio-button choices through Actions. The presenter answers with View calls that fill the two
 * date spinners, move their selections and show the sensor list and bar chart.
 */
package com.fenlerel.solarmangerenduser.ui.main.powerflow.consumptionmonitoring;

import com.fenlerel.solarmangerenduser.data.model.local.consumptionstatistic.BarChartData;
import com.fenlerel.solarmangerenduser.ui.base.BaseContract;
import com.fenlerel.solarmangerenduser.ui.main.powerflow.consumptionmonitoring.adapter.DateSpinnerAdapter;
import com.fenlerel.solarmangerenduser.ui.main.powerflow.consumptionmonitoring.adapter.ISensorStatisticItem;

import java.util.Date;
import java.util.List;

public class ConsumptionMonitoringContract extends BaseContract {
    public interface Actions extends BaseContract.BaseActions {
        /**
         * The type says whether both dates come from the monthly or the yearly lists. The
         * presenter uses it to pick those lists and the allowed span between the two dates.
         */
        void onFromChanged(Date toSelectedDate, Date fromSelectedDate, DateSpinnerAdapter.Type type);

        void onToChanged(Date toSelectedDate, Date fromSelectDate, DateSpinnerAdapter.Type type);

        void loadMonthlyDates();

        void loadYearlyDates();
    }

    public interface View extends BaseContract.BaseView {
        void displayMonthsTo(List<Date> dateList);

        void displayMonthsFrom(List<Date> dateList);

        void displayYearlyToDates(List<Date> dateList);

        void displayYearlyFromDates(List<Date> dateList);

        void setSelectedFromDate(int position);

        void setSelectedToDate(int position);

        void displaySensors(List<ISensorStatisticItem> iSensorStatisticItems);

        void displayChart(BarChartData barChartData);
    }
}
