package com.quamelia.coreapp.appmodules.journal.journalgraphs.configs;

import com.quamelia.coreapp.appmodules.journal.journalgraphs.configs.presenter.ChartConfigPojo;

import java.util.List;

/**
 * The graph settings pop-up: the charts in their display order, each on or off.
 */
public interface JournalGraphsConfigContract {

    interface View {
        void renderConfigsList(List<ChartConfigPojo> configs);
    }
}
