/*
 * Builds the lists of selectable months and years, keeps the from and to choice within a fixed
 * span, and asks the sensors interactor for statistics over the chosen range. The date lists are
 * cached in fields until release and ordered newest first. So a smaller index means a later date,
 * and a valid range has the to-index no greater than the from-index. loadMonthlyDates and
 * loadYearlyDates fill both spinners and move the from-spinner. The view then calls onFromChanged
 * or onToChanged, which correct the other spinner when the span is wrong and call
 * getConsumptionStatistic. Its result goes to displaySensors and displayChart. The lists must be
 * loaded before the change callbacks run, since the lookups index into them.
 */
package com.fenlerel.solarmangerenduser.ui.main.powerflow.consumptionmonitoring;

import android.content.Context;

import com.fenlerel.solarmangerenduser.data.actions.Next;
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.SensorsInteractor;
import com.fenlerel.solarmangerenduser.data.model.local.consumptionstatistic.BarChartData;
import com.fenlerel.solarmangerenduser.data.model.local.consumptionstatistic.ConsumptionStatistic;
import com.fenlerel.solarmangerenduser.data.pref.PreferenceHelper;
import com.fenlerel.solarmangerenduser.ui.base.BasePresenter;
import com.fenlerel.solarmangerenduser.ui.main.powerflow.consumptionmonitoring.adapter.DateSpinnerAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ConsumptionMonitoringPresenter extends BasePresenter<ConsumptionMonitoringContract.View>
        implements ConsumptionMonitoringContract.Actions {
    /**
     * Spans in list positions, used by the change callbacks and the initial from-selection.
     * MONTHLY_RANGE-1 = 11 puts the from-spinner eleven months before the current one.
     */
    private static final int MONTHLY_RANGE = 12;
    private static final int YEARLY_RANGE = 10;
    private SensorsInteractor mSensorsInteractor;
    private List<Date> mAvailableMonths;
    private List<Date> mAvailableYears;
    /**
     * Holds the same years as mAvailableYears at the same positions. Each entry has its month,
     * day, hour and minute reset to the start of the year.
     */
    private List<Date> mAvailableYearsFrom;

    public ConsumptionMonitoringPresenter(Context context,
                                          PreferenceHelper preferenceHelper,
                                          SensorsInteractor sensorsInteractor) {
        super(context, preferenceHelper);
        mSensorsInteractor = sensorsInteractor;
    }

    @Override
    public void loadMonthlyDates() {
        if (!isViewAttached()) return;
        if (mAvailableMonths == null || mAvailableMonths.isEmpty()) {
            createAvailableMonths();
        }
        mView.displayMonthsTo(mAvailableMonths);
        mView.displayMonthsFrom(mAvailableMonths);
        // The selection is set after both adapters, because the position refers to the list just
        // given to the from-spinner. This requires at least 12 months in the list. With the
        // to-spinner on its first item, this gives a twelve-month range ending at the current
        // month.
        mView.setSelectedFromDate(MONTHLY_RANGE-1);
    }

    @Override
    public void loadYearlyDates() {
        if (!isViewAttached()) return;
        if (mAvailableYears == null || mAvailableYears.isEmpty()) {
            createAvailableYears(false);
        }
        if (mAvailableYearsFrom == null || mAvailableYearsFrom.isEmpty()) {
            createAvailableYears(true);
        }
        mView.displayYearlyToDates(mAvailableYears);
        mView.displayYearlyFromDates(mAvailableYearsFrom);
        // Caps the from-selection at the oldest year when fewer than ten exist. With three years
        // it selects position 2, otherwise position 9.
        if (YEARLY_RANGE > mAvailableYears.size()) {
            mView.setSelectedFromDate(mAvailableYears.size() - 1);
        } else {
            mView.setSelectedFromDate(YEARLY_RANGE - 1);
        }
    }

    @Override
    public void onFromChanged(Date toSelectedDate, Date fromSelectedDate, DateSpinnerAdapter.Type type) {
        int maxPositionDifference = calculateDateStep(type); //12 months or 10 years
        List<Date> dates = getAvailableDatesForType(type);
        // indexOf compares by Date equality, so a date not taken from these lists yields -1.
        int toIndex = dates.indexOf(toSelectedDate);
        int fromIndex = getFromDatesForType(type).indexOf(fromSelectedDate);
        // Example, monthly: from at 20 and to at 2 are 18 apart, over 12, so the request's to-date
        // becomes position 8. From at 5 with to at 7 means to is earlier; 5 - 12 is clamped to 0,
        // so to becomes the newest month.
        if (toIndex > fromIndex || (fromIndex - toIndex) > maxPositionDifference) {
            int newToPosition = fromIndex - maxPositionDifference;
            newToPosition = newToPosition < 0 ? 0 : newToPosition;
            toSelectedDate = dates.get(newToPosition);
            if (newToPosition != 0) {
                ++newToPosition;
            }
            mView.setSelectedToDate(newToPosition);
        }
        // Every path requests from the first day of the from-month to the end date of the possibly
        // corrected to-date.
        getConsumptionStatistic(getFirstDayOfMonthDate(fromSelectedDate), getEndDate(toSelectedDate, type), type);
    }

    @Override
    public void onToChanged(Date toSelectedDate, Date fromSelectedDate, DateSpinnerAdapter.Type type) {
        int maxPositionDifference = calculateDateStep(type);
        List<Date> dates = getAvailableDatesForType(type);
        List<Date> fromDates = getFromDatesForType(type);
        int toIndex = dates.indexOf(toSelectedDate);
        int fromIndex = fromDates.indexOf(fromSelectedDate);
        // Here the allowed gap is the range minus one. Example, monthly: to at 3 and from at 20
        // are 17 apart, over 11, so from moves to 3 + 11 = 14. Near the oldest end, the position
        // is clamped to the last index.
        if (toIndex > fromIndex || Math.abs((toIndex) - fromIndex) > (maxPositionDifference-1)) {
            int newFromPosition = toIndex + maxPositionDifference - 1;
            newFromPosition = newFromPosition >= fromDates.size() ? (fromDates.size() - 1) : newFromPosition;
            fromSelectedDate = fromDates.get(newFromPosition);
            // The new from-selection comes back from the view as onFromChanged, which runs its own
            // check and request.
            mView.setSelectedFromDate(newFromPosition);
        }
        getConsumptionStatistic(getFirstDayOfMonthDate(fromSelectedDate), getEndDate(toSelectedDate, type), type);
    }

    @Override
    public void release() {
        super.release();
        mAvailableYears = null;
        mAvailableMonths = null;
        mAvailableYearsFrom = null;
    }

    private void getConsumptionStatistic(Date fromDate, Date toDate, DateSpinnerAdapter.Type type) {
        mView.showLoading();
        // fromDate, toDate and type are captured for building the chart. Errors go to the base
        // presenter's handler, and a result that arrives after the view detaches is dropped.
        mSensorsInteractor.getConsumptionStatistic(fromDate, toDate, type, new Next<ConsumptionStatistic>() {
            @Override
            public void onNext(ConsumptionStatistic consumptionStatistic) {
                if (!isViewAttached()) return;
                mView.hideLoading();
                mView.displaySensors(consumptionStatistic.getSensorStatisticItems());
                BarChartData barChartData = consumptionStatistic.getBarChartData(fromDate, toDate, type);
                mView.displayChart(barChartData);
            }
        }, handleApiError());
    }

    private void createAvailableYears(boolean from) {
        if (from) {
            if (mAvailableYearsFrom == null) {
                mAvailableYearsFrom = new ArrayList<>();
            }
            Calendar mCalendar = Calendar.getInstance();
            mCalendar.set(Calendar.MINUTE, 0);
            mCalendar.set(Calendar.HOUR_OF_DAY, 0);
            mCalendar.set(Calendar.DAY_OF_MONTH, 1);
            mCalendar.set(Calendar.MONTH, 0);
            Calendar minimum = minCalendarDate();
            while (mCalendar.get(Calendar.YEAR) >= minimum.get(Calendar.YEAR)) {
                mAvailableYearsFrom.add(mCalendar.getTime());
                mCalendar.add(Calendar.YEAR, -1);
            }
        } else {
            if (mAvailableYears == null) {
                mAvailableYears = new ArrayList<>();
            }
            Calendar mCalendar = Calendar.getInstance();
            // Year entries keep today's month, day and time. getEndDate uses only the year to
            // decide how far the range runs.
            mCalendar.setTime(new Date());
            Calendar minimum = minCalendarDate();
            while (mCalendar.get(Calendar.YEAR) >= minimum.get(Calendar.YEAR)) {
                mAvailableYears.add(mCalendar.getTime());
                mCalendar.add(Calendar.YEAR, -1);
            }
        }
    }

    private void createAvailableMonths() {
        if (mAvailableMonths == null) {
            mAvailableMonths = new ArrayList<>();
        }
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTime(new Date());

        Calendar minimum = minCalendarDate();
        // Steps back one month at a time from now while not before minCalendarDate. Entries keep
        // today's time of day, and Calendar lowers the day where a month is shorter.
        while (mCalendar.getTimeInMillis() >= minimum.getTimeInMillis()) {
            mAvailableMonths.add(mCalendar.getTime());
            mCalendar.add(Calendar.MONTH, -1);
        }
    }

    private Calendar minCalendarDate() {
        Calendar minimum = Calendar.getInstance();
        // set changes only the year, month and day, so the minimum keeps the current time of day.
        minimum.set(2018, Calendar.JANUARY, 1);
        return minimum;
    }

    private int calculateDateStep(DateSpinnerAdapter.Type type) {
        int position = 0;
        switch (type) {
            case MONTHLY:
                position = MONTHLY_RANGE;
                break;
            case YEARLY:
                position = YEARLY_RANGE;
                break;
        }
        return position;
    }

    /**
     * The to-list of the type; the from-date is looked up in getFromDatesForType, and both yearly
     * lists hold the same years at the same positions.
     */
    private List<Date> getAvailableDatesForType(DateSpinnerAdapter.Type type) {
        List<Date> dates = mAvailableYears;
        switch (type) {
            case MONTHLY:
                dates = mAvailableMonths;
                break;
            case YEARLY:
                dates = mAvailableYears;
                break;
        }
        return dates;
    }

    private List<Date> getFromDatesForType(DateSpinnerAdapter.Type type) {
        return type == DateSpinnerAdapter.Type.YEARLY ? mAvailableYearsFrom : getAvailableDatesForType(type);
    }

    private Date getFirstDayOfMonthDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTime();
    }

    private Date getLastDayInMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return calendar.getTime();
    }

    private Date getEndDate(Date date, DateSpinnerAdapter.Type type) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Example: a yearly to-date in a past year ends on the last day of December. In the
        // current year it ends on the last day of the current month. Monthly dates end on the last
        // day of their own month.
        if (type == DateSpinnerAdapter.Type.YEARLY
                && calendar.get(Calendar.YEAR) < Calendar.getInstance().get(Calendar.YEAR)) {
            calendar.set(Calendar.MONTH, Calendar.DECEMBER);
        }
        return getLastDayInMonth(calendar.getTime());
    }
}
