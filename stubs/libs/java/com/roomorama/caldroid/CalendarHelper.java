// Stand-in for the androidx fork of com.roomorama:caldroid (the registry serves only 3.0.1, built on
// the old support library and without the fork's additions such as setSelectedWeek): CalendarHelper, the days a month grid shows
// (whole weeks from startDayOfWeek, six of them when sixWeeksInCalendar). Days are Joda LocalDates.
package com.roomorama.caldroid;

import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.Date;

public final class CalendarHelper {
    private CalendarHelper() {
    }

    /** month 1..12; startDayOfWeek as in CaldroidFragment (SUNDAY = 1 ... SATURDAY = 7) */
    public static ArrayList<LocalDate> getFullWeeks(int month, int year, int startDayOfWeek, boolean sixWeeksInCalendar) {
        LocalDate first = new LocalDate(year, month, 1);
        // Joda: Monday = 1 ... Sunday = 7; Caldroid: Sunday = 1 ... Saturday = 7
        int firstCaldroidDay = first.getDayOfWeek() % 7 + 1;
        int lead = (firstCaldroidDay - startDayOfWeek + 7) % 7;
        LocalDate day = first.minusDays(lead);
        LocalDate last = first.dayOfMonth().withMaximumValue();
        ArrayList<LocalDate> days = new ArrayList<>();
        while (!day.isAfter(last) || days.size() % 7 != 0) {
            days.add(day);
            day = day.plusDays(1);
        }
        while (sixWeeksInCalendar && days.size() < 42) {
            days.add(day);
            day = day.plusDays(1);
        }
        return days;
    }

    public static LocalDate convertDateToDateTime(Date date) {
        return LocalDate.fromDateFields(date);
    }

    public static Date convertDateTimeToDate(LocalDate day) {
        return day.toDate();
    }
}
