/*
 * Declares the year view: the shared graphs view calls plus one call that lays out the year pager.
 */
package com.quamelia.coreapp.appmodules.journal.journalgraphs.year;

import com.quamelia.coreapp.appmodules.journal.journalgraphs.mainsection.presenter.BaseJournalGraphsPresenter;

import org.joda.time.DateTime;

/**
 * The year pages of the journal graphs.
 */
public interface JournalYearContract {

    interface View extends BaseJournalGraphsPresenter.GraphsView {

        /**
         * currentYearPosition is the page to show, and yearCount is the number of years counted
         * from startDate.
         */
        void renderTimeLine(DateTime startDate, int currentYearPosition, int yearCount);
    }
}
