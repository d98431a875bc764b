package com.quamelia.coreapp.util;

import com.quamelia.coreapp.appmodules.journal.journalcalendar.adapter.RowItem;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Days;

public class JournalCalendarHelper {

    /**
     * calculates the difference in time between every row item and "date" and returns the position of the nearest one
     *
     * @param rowItems
     * @param date
     * @return the position of the nearest row item compared to the give date
     */
    public static int getNearestDayWithAWorkoutPosition(List<RowItem> rowItems, CalendarDay date) {
        int position = 0;

        // Both dates are cut to midnight, so daysBetween counts whole calendar days.
        DateTime time = new DateTime(date.getCalendar()).withTime(0, 0, 0, 0);
        // The starting gap is 1000 days. If the list is empty, or every workout is further away
        // than that, position 0 is returned.
        int differenceBetweenDates = 1000;
        for (int i = 0; i < rowItems.size(); i++) {
            DateTime workoutTime = rowItems.get(i).getWorkout().getDate().withTime(0, 0, 0, 0);
            int newDifference;
            if (time.isBefore(workoutTime))
                newDifference = Days.daysBetween(time, workoutTime).getDays();
            else
                newDifference = Days.daysBetween(workoutTime, time).getDays();

            // A workout on the same day is returned at once, without scanning the rest.
            if (time.getYear() == workoutTime.getYear() && time.getDayOfYear() == workoutTime.getDayOfYear())
                return i;

            // Strict less-than keeps the first of equally near items.
            if (newDifference < differenceBetweenDates) {
                differenceBetweenDates = newDifference;
                position = i;
            }

        }
        return position;
    }
}
