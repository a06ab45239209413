package com.fenlerel.solarmangerenduser.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {

    /**
     * True when the date falls on the current day of the device's time zone.
     */
    public static boolean isToday(Date date) {
        Calendar now = Calendar.getInstance();
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        // Both year and day of year must match, since DAY_OF_YEAR alone repeats every year.
        return now.get(Calendar.YEAR) == day.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Formats the date with the pattern in the given time zone id, e.g. "HH:mm" in
     * "Europe/Zurich"; with a null id the device's zone is used.
     */
    public static String formatDate(String pattern, Date date, String timeZoneId) {
        // A new format is made on each call, because SimpleDateFormat must not be shared between
        // threads.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        if (timeZoneId != null) {
            // An id TimeZone does not know falls back to GMT rather than failing.
            format.setTimeZone(TimeZone.getTimeZone(timeZoneId));
        }
        return format.format(date);
    }
}
