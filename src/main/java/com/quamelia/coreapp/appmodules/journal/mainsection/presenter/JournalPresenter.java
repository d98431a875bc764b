/*
 * Routes the main screen's toolbar events to the Journal view and tracks whether the graph
 * settings pop-up is open. While resumed, mMenuUpdatable listens on MainSectionEventsObservable.
 * On each update it reads the latest notification type and either switches to graphs or calendar,
 * closing the pop-up first, or opens the pop-up. mIsGraphsConfigOpen guards both pop-up methods,
 * so repeated opens or repeated closes reach the view only once.
 */
package com.quamelia.coreapp.appmodules.journal.mainsection.presenter;

import android.content.Context;

import com.google.android.agera.Updatable;
import com.quamelia.coreapp.appmodules.main.presenter.MainSectionEventsObservable;

/**
 * The Journal section: switches between the graphs and the calendar on the toolbar's events, and
 * opens and closes the graph settings pop-up.
 */
public class JournalPresenter {

    /** What the Journal section shows. */
    public interface JournalView {

        void showGraphs();

        void showCalendar();

        void showGraphsConfig();

        void closeGraphsConfig();
    }

    private final Context mContext;
    private final MainSectionEventsObservable mMainSectionEventsObservable;
    private JournalView mJournalView;
    /**
     * True from a successful showJournalGraphsConfigFragment until the next successful
     * closeGraphsConfig; isChildPopUpOpen reports it.
     */
    private boolean mIsGraphsConfigOpen;

    private final Updatable mMenuUpdatable = new Updatable() {
        @Override
        public void update() {
            // The type is read from the observable at update time rather than passed in, so only
            // the latest notification is acted on. Any other type is ignored.
            MainSectionEventsObservable.NotificationType type = mMainSectionEventsObservable.getNotificationType();
            if (type == MainSectionEventsObservable.NotificationType.CLICK_JOURNAL_GRAPH_MENU) {
                // Closing first ensures that switching the content never leaves the settings
                // pop-up on top of it.
                closeGraphsConfig();
                mJournalView.showGraphs();
            } else if (type == MainSectionEventsObservable.NotificationType.CLICK_JOURNAL_CALENDAR_MENU) {
                closeGraphsConfig();
                mJournalView.showCalendar();
            } else if (type == MainSectionEventsObservable.NotificationType.CLICK_JOURNAL_GRAPHS_CONFIG_MENU) {
                showJournalGraphsConfigFragment();
            }
        }
    };

    public JournalPresenter(Context context, MainSectionEventsObservable mainSectionEventsObservable) {
        mContext = context;
        mMainSectionEventsObservable = mainSectionEventsObservable;
    }

    public void setJournalView(JournalView journalView) {
        mJournalView = journalView;
    }

    public void onResume() {
        // Listening is limited to the span between onResume and onPause, so events sent while
        // paused are not handled. The two calls must come in pairs.
        mMainSectionEventsObservable.addUpdatable(mMenuUpdatable);
    }

    public void onPause() {
        mMainSectionEventsObservable.removeUpdatable(mMenuUpdatable);
    }

    public boolean isChildPopUpOpen() {
        return mIsGraphsConfigOpen;
    }

    public void showJournalGraphsConfigFragment() {
        // Does nothing when the pop-up is already open or no view is set. This keeps the flag from
        // claiming an open pop-up that was never shown.
        if (!mIsGraphsConfigOpen && mJournalView != null) {
            mIsGraphsConfigOpen = true;
            mJournalView.showGraphsConfig();
        }
    }

    public void closeGraphsConfig() {
        if (mIsGraphsConfigOpen && mJournalView != null) {
            mIsGraphsConfigOpen = false;
            mJournalView.closeGraphsConfig();
        }
    }
}
