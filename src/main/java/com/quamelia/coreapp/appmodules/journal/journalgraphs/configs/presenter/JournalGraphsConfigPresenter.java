/*
 * Keeps each chart's display position and visibility in SharedPreferences, under a key built from
 * the chart's graph index plus "_position" or "_enabled". loadChartConfigs builds the full
 * settings list from the titles JournalGraphHelper produces, and the static applyChartConfigs uses
 * it to filter and order any period's chart rows without a presenter instance. The instance
 * methods serve the settings pop-up: setView and setJournalGraphsViewModel must come before
 * loadDisableAndEnable, updateChartPosition or changeGraphVisibilityState. The last two write to
 * the preferences and then fire the view model's trigger.
 */
package com.quamelia.coreapp.appmodules.journal.journalgraphs.configs.presenter;

import android.content.Context;
import android.content.SharedPreferences;

import com.quamelia.coreapp.appmodules.base.presenter.BasePresenter;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.configs.JournalGraphsConfigContract;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.mainsection.adapter.GraphRowItem;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.mainsection.view.JournalGraphsViewModel;
import com.quamelia.coreapp.global.Preferences;
import com.quamelia.coreapp.util.JournalGraphHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Loads and saves the journal's chart settings, under keys starting with "chart_", and tells the
 * graph pages when they change.
 */
public class JournalGraphsConfigPresenter extends BasePresenter {

    private static final String POSITION_SUFFIX = "_position";
    private static final String ENABLED_SUFFIX = "_enabled";

    private JournalGraphsViewModel mJournalGraphsViewModel;
    private JournalGraphsConfigContract.View mView;

    public JournalGraphsConfigPresenter(Context context) {
        super(context);
    }

    /**
     * The settings of every chart in graph order (GraphsEnum index); all shown, in that order,
     * until the user changes them.
     */
    public static List<ChartConfigPojo> loadChartConfigs(Context context, SharedPreferences preferences) {
        List<GraphRowItem> graphs = new ArrayList<>();
        // Only the titles of these rows are used; a row's index is the graph index that keys its
        // preferences, so the row order from addRowItems must stay stable.
        JournalGraphHelper.addRowItems(graphs, context, 0);
        List<ChartConfigPojo> configs = new ArrayList<>();
        for (int i = 0; i < graphs.size(); i++) {
            // With nothing saved, graph 2 gets position 2 and enabled true.
            configs.add(new ChartConfigPojo(i, graphs.get(i).getGraphTitle(),
                    preferences.getInt(Preferences.JOURNAL_GRAPHS_PREFIX + i + POSITION_SUFFIX, i),
                    preferences.getBoolean(Preferences.JOURNAL_GRAPHS_PREFIX + i + ENABLED_SUFFIX, true)));
        }
        return configs;
    }

    /**
     * The period's charts as the settings ask: the hidden ones left out, the others in their
     * display order.
     */
    public static List<GraphRowItem> applyChartConfigs(List<GraphRowItem> graphs, Context context, SharedPreferences preferences) {
        // Works on a copy, so the caller's list is neither reordered nor shortened.
        List<GraphRowItem> shown = new ArrayList<>(graphs);
        JournalGraphHelper.updateGraphRowItemsPositionAndVisibility(shown, loadChartConfigs(context, preferences));
        JournalGraphHelper.removeNotVisibleGraph(shown);
        // Sorted by GraphRowItem's own ordering, so that type must be Comparable.
        Collections.sort(shown);
        return shown;
    }

    public void setJournalGraphsViewModel(JournalGraphsViewModel journalGraphsViewModel) {
        mJournalGraphsViewModel = journalGraphsViewModel;
    }

    public void setView(JournalGraphsConfigContract.View view) {
        mView = view;
    }

    /** Shows the charts in their display order. */
    public void loadDisableAndEnable() {
        List<ChartConfigPojo> configs = loadChartConfigs(mContext, mPreferences);
        Collections.sort(configs, new Comparator<ChartConfigPojo>() {
            @Override
            public int compare(ChartConfigPojo first, ChartConfigPojo second) {
                // Ascending by saved position; Collections.sort is stable, so charts with equal
                // positions keep graph-index order.
                return first.getPosition() - second.getPosition();
            }
        });
        mView.renderConfigsList(configs);
    }

    /** The list order is the new display order. */
    public void updateChartPosition(List<ChartConfigPojo> itemsInDisplayOrder) {
        SharedPreferences.Editor editor = mPreferences.edit();
        // Every position is rewritten from 0, so saved positions stay 0..n-1: [graph 2, graph 0,
        // graph 1] saves 2→0, 0→1, 1→2, and each pojo is updated in place too.
        for (int position = 0; position < itemsInDisplayOrder.size(); position++) {
            ChartConfigPojo config = itemsInDisplayOrder.get(position);
            config.setPosition(position);
            editor.putInt(Preferences.JOURNAL_GRAPHS_PREFIX + config.getGraphIndex() + POSITION_SUFFIX, position);
        }
        // apply writes to disk in the background, but the new values are readable at once, so a
        // reload triggered by the next line already sees them.
        editor.apply();
        // Requires setJournalGraphsViewModel to have been called first.
        mJournalGraphsViewModel.notifyGraphsChanged();
    }

    public void changeGraphVisibilityState(ChartConfigPojo chartConfigPojo) {
        // Writes only this chart's enabled key; positions are untouched.
        mPreferences.edit().putBoolean(Preferences.JOURNAL_GRAPHS_PREFIX + chartConfigPojo.getGraphIndex() + ENABLED_SUFFIX,
                chartConfigPojo.isEnable()).apply();
        mJournalGraphsViewModel.notifyGraphsChanged();
    }
}
