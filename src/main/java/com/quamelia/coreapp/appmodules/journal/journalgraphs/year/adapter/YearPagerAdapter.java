/*
 * Maps each pager position to a calendar year and supplies the base adapter with four-digit year
 * titles and month-name point labels.
 */
package com.quamelia.coreapp.appmodules.journal.journalgraphs.year.adapter;

import android.content.Context;

import com.quamelia.coreapp.appmodules.journal.journalgraphs.mainsection.adapter.PeriodPagerAdapter;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.mainsection.view.PagerArrowsListener;

import org.joda.time.DateTime;

import java.util.Locale;

/**
 * One page per year; the chart points are labelled with their month.
 */
public class YearPagerAdapter extends PeriodPagerAdapter {

    public YearPagerAdapter(DateTime startDate, Context context, int count, PagerArrowsListener listener) {
        super(startDate, context, count, listener);
    }

    @Override
    protected DateTime getPageStart(int position) {
        // A mid-year start at position 1 gives 1 January of the following year at midnight, so
        // every page begins on the first day of its year.
        return mStartDate.plusYears(position).withDayOfYear(1).withTimeAtStartOfDay();
    }

    @Override
    protected String getPageTitle(DateTime pageStart) {
        return pageStart.toString("yyyy", Locale.getDefault());
    }

    @Override
    protected String getPointLabel(DateTime pageStart, int point) {
        // The page start is always in January, so point 0 is labelled January and point 11 is
        // labelled December, in short form.
        return pageStart.plusMonths(point).monthOfYear().getAsShortText(Locale.getDefault());
    }
}
