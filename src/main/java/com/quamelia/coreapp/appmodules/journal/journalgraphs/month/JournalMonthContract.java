/*
 * Declares the month view: the shared graphs view calls plus one call that lays out the month
 * pager.
 */
package com.quamelia.coreapp.appmodules.journal.journalgraphs.month;

import com.quamelia.coreapp.appmodules.journal.journalgraphs.mainsection.presenter.BaseJournalGraphsPresenter;

import org.joda.time.DateTime;

/**
 * The month pages of the journal graphs.
 */
public interface JournalMonthContract {

    interface View extends BaseJournalGraphsPresenter.GraphsView {

        /**
         * The second argument is the page to show and size is the number of months counted from
         * startDate.
         */
        void renderTimeLine(DateTime startDate, int restoreTimeLinePosition, int size);
    }
}
