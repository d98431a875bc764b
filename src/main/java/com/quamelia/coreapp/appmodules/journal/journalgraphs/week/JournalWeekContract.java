package com.quamelia.coreapp.appmodules.journal.journalgraphs.week;

import com.quamelia.coreapp.appmodules.journal.journalgraphs.mainsection.adapter.GraphRowItem;

import org.joda.time.DateTime;

import java.util.List;

/**
 * The week pages of the journal graphs.
 */
public interface JournalWeekContract {

    interface View {

        void renderTimeLine(DateTime startDate, int currentWeekPosition, int weekCount);

        void renderGraphsList(List<GraphRowItem> items);

        void spookyLayout();
    }
}
