/*
 * Declares the week view: the shared graphs view calls plus one call that lays out the week pager.
 */
package com.quamelia.coreapp.appmodules.journal.journalgraphs.week;

import com.quamelia.coreapp.appmodules.journal.journalgraphs.mainsection.presenter.BaseJournalGraphsPresenter;

import org.joda.time.DateTime;

/**
 * The week pages of the journal graphs.
 */
public interface JournalWeekContract {

    interface View extends BaseJournalGraphsPresenter.GraphsView {

        /**
         * currentWeekPosition is the page to show, and weekCount is the number of weeks counted
         * from startDate.
         */
        void renderTimeLine(DateTime startDate, int currentWeekPosition, int weekCount);
    }
}
