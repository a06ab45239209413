/*
 * Labels a seven-slot chart x-axis with the names of the seven days ending today, read from string
 * resources. On each label request the formatter rebuilds the day sequence from the current date.
 * Slot 6 is therefore always today and gets the "today" string, while slots 0 to 5 hold the
 * preceding days in order.
 */
package com.fenlerel.solarmangerenduser.utils.chart;

import android.content.Context;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.fenlerel.solarmangerenduser.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Class for formatting the axis labels as week days
 */
public class WeekValueFormatter extends ValueFormatter {
    
    private Context mContext;
    private String[] mWeekDays;
    
    public WeekValueFormatter(Context context) {
        mContext = context;
        // The array follows Calendar.DAY_OF_WEEK, where Sunday is 1, so a day number d maps to
        // element d - 1.
        mWeekDays = new String[]{
                mContext.getString(R.string.sun),
                mContext.getString(R.string.mon),
                mContext.getString(R.string.tue),
                mContext.getString(R.string.wed),
                mContext.getString(R.string.thu),
                mContext.getString(R.string.fri),
                mContext.getString(R.string.sat),
        };
    }
    
    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        List<Integer> mWeekEntries = formWeekEntries(getTodayIndex());
        // The cast truncates, so 2.9 maps to slot 2, and values below 0 or above 6 get an empty
        // label.
        int index = (int) value;
        
        if (index < 0 || index > 6) {
            return "";
        } else {
            if (mWeekEntries.get(index) == getTodayIndex()) {
                return mContext.getResources().getString(R.string.today);
            }
            return mWeekDays[mWeekEntries.get(index) - 1];
        }
    }
    
    /**
     * Get calendar instance and get the day index of the week (Sunday = 1st day)
     *
     * @return {@link Integer} today's index
     */
    private int getTodayIndex() {
        Calendar calendar = Calendar.getInstance();
        Date currentDate = new Date();
        calendar.setTime(currentDate);
        return calendar.get(Calendar.DAY_OF_WEEK);
    }
    
    /**
     * Form entries for the current week
     *
     * @param todayIndex {@link Integer} index of today
     *
     * @return {@link List<Integer>} entries
     */
    private List<Integer> formWeekEntries(int todayIndex) {
        // Builds the list by inserting at the front, starting with today and walking backwards,
        // with Sunday (1) wrapping to Saturday (7). For Tuesday (3) the inserts are 3, 2, 1, then
        // 7, 6, 5, 4, giving [4, 5, 6, 7, 1, 2, 3].
        List<Integer> mWeek = new ArrayList<>(7);
        mWeek.add(0, todayIndex);
        int nextIndex = todayIndex - 1;
        int size = 6;
        
        for (int i = 0; i < size; i++) {
            if (nextIndex > 0) {
                mWeek.add(0, nextIndex);
                nextIndex--;
            } else if (nextIndex == 0) {
                mWeek.add(0, 7);
                // After 7 is inserted, the next day inserted is 6, so the countdown continues from
                // Friday.
                nextIndex = size;
            }
        }
        
        return mWeek;
    }
}
