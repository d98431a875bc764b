/*
 * Maps each pager position to a month and supplies the base adapter with month titles and
 * day-of-month point labels.
 */
package com.quamelia.coreapp.appmodules.journal.journalgraphs.month.adapter;

import android.content.Context;

import com.quamelia.coreapp.appmodules.journal.journalgraphs.mainsection.adapter.PeriodPagerAdapter;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.mainsection.view.PagerArrowsListener;

import org.joda.time.DateTime;

import java.util.Locale;

/**
 * One page per month; the chart points are labelled with their day of the month.
 */
public class MonthPagerAdapter extends PeriodPagerAdapter {

    public MonthPagerAdapter(DateTime startDate, Context context, int count, PagerArrowsListener listener) {
        super(startDate, context, count, listener);
    }

    /**
     * Public access to a page's start, for loading the charts of the month at that position.
     */
    public DateTime getDateForMonthPosition(int position) {
        return getPageStart(position);
    }

    @Override
    protected DateTime getPageStart(int position) {
        // A start on day 15 at position 2 gives day 1 of the month two months later, at midnight,
        // so every page begins on its first day.
        return mStartDate.plusMonths(position).withDayOfMonth(1).withTimeAtStartOfDay();
    }

    @Override
    protected String getPageTitle(DateTime pageStart) {
        return pageStart.toString("MMMM yyyy", Locale.getDefault());
    }

    @Override
    protected String getPointLabel(DateTime pageStart, int point) {
        // Point 0 is day 1, so point 4 is labelled 5.
        return String.valueOf(pageStart.plusDays(point).getDayOfMonth());
    }
}
