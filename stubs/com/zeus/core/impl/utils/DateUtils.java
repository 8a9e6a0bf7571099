// Stand-in for the Zeus SDK's date utilities (the plug-in's host, not served): local dates as yyyyMMdd.
package com.zeus.core.impl.utils;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;

public class DateUtils {
    /** The local date of millis as yyyyMMdd, e.g. 20261216. */
    public static int getDateOfYearMonthDay(long millis) {
        return Integer.parseInt(localDate(millis).format(DateTimeFormatter.BASIC_ISO_DATE));
    }

    /** The days from firstMillis' local date to date, a yyyyMMdd value; negative when date is earlier. */
    public static int getSameGroupDay(long firstMillis, long date) {
        LocalDate to = LocalDate.parse(String.valueOf(date), DateTimeFormatter.BASIC_ISO_DATE);
        return (int) ChronoUnit.DAYS.between(localDate(firstMillis), to);
    }

    private static LocalDate localDate(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate();
    }
}
