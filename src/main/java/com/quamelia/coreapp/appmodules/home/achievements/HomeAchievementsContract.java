package com.quamelia.coreapp.appmodules.home.achievements;

import com.quamelia.coreapp.appmodules.home.achievements.adapter.RowItem;

import java.util.List;

/**
 * The awards-and-goals card: the awards and reached goals, newest first, or its empty state.
 */
public interface HomeAchievementsContract {

    interface View {

        void renderList(List<RowItem> rowItemList);

        void showEmptyState();
    }
}
