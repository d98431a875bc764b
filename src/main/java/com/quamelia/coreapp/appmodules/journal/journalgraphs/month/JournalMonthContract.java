package com.quamelia.coreapp.appmodules.journal.journalgraphs.month;

import com.quamelia.coreapp.appmodules.journal.journalgraphs.mainsection.adapter.GraphRowItem;

import org.joda.time.DateTime;

import java.util.List;

/**
 * The month pages of the journal graphs.
 */
public interface JournalMonthContract {

    interface View {

        void renderTimeLine(DateTime startDate, int restoreTimeLinePosition, int size);

        void renderGraphsList(List<GraphRowItem> monthRowItems);

        void spookyLayout();
    }
}
