/*
 * Maps each pager position to a week and supplies the base adapter with "week of" titles and
 * weekday point labels.
 */
package com.quamelia.coreapp.appmodules.journal.journalgraphs.week.adapter;

import android.content.Context;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.mainsection.adapter.PeriodPagerAdapter;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.mainsection.view.PagerArrowsListener;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

import java.util.Locale;

/**
 * One page per week; the chart points are labelled with their day of the week.
 */
public class WeekPagerAdapter extends PeriodPagerAdapter {

    public WeekPagerAdapter(DateTime startDate, Context context, int count, PagerArrowsListener listener) {
        super(startDate, context, count, listener);
    }

    @Override
    protected DateTime getPageStart(int position) {
        // Not snapped to a week boundary, so every page keeps mStartDate's weekday and time of
        // day. Position 3 is exactly three weeks later.
        return mStartDate.plusWeeks(position);
    }

    @Override
    protected String getPageTitle(DateTime pageStart) {
        // Formats the page start as a medium-style date in the device locale and inserts it into
        // the journal_week_of string.
        return mContext.getString(R.string.journal_week_of, pageStart.toString(DateTimeFormat.mediumDate().withLocale(Locale.getDefault())));
    }

    @Override
    protected String getPointLabel(DateTime pageStart, int point) {
        // Point 0 is the page's first day, so the label order follows whichever weekday mStartDate
        // falls on.
        return pageStart.plusDays(point).dayOfWeek().getAsShortText(Locale.getDefault());
    }
}
