package com.quamelia.coreapp.appmodules.journal.journalgraphs.year;

import com.quamelia.coreapp.appmodules.journal.journalgraphs.mainsection.adapter.GraphRowItem;

import org.joda.time.DateTime;

import java.util.List;

/**
 * The year pages of the journal graphs.
 */
public interface JournalYearContract {

    interface View {

        void renderTimeLine(DateTime startDate, int currentYearPosition, int yearCount);

        void renderGraphsList(List<GraphRowItem> items);

        void spookyLayout();
    }
}
