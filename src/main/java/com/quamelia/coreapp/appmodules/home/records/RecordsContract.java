/*
 * Splits the records card into a view that receives finished row items and an interactor whose
 * load takes no input and returns nothing.
 */
package com.quamelia.coreapp.appmodules.home.records;

import com.quamelia.coreapp.appmodules.home.records.adapter.RecordRowItem;

import java.util.List;

/**
 * The records card: the user's best values.
 */
public interface RecordsContract {

    interface View {
        void loadRecycleViewItems(List<RecordRowItem> rowItems);
    }

    interface Interactor {
        void loadRecycleViewItems();
    }
}
