/*
 * Agera observable for main-screen events: notifyChange stores the event type before dispatching,
 * so subscribers read getNotificationType during their update to learn which event fired; only the
 * latest type is kept.
 */
package com.quamelia.coreapp.appmodules.main.presenter;

import com.google.android.agera.BaseObservable;

public class MainSectionEventsObservable extends BaseObservable {

    private NotificationType mNotificationType;

    public void notifyChange(NotificationType notificationType) {
        mNotificationType = notificationType;
        dispatchUpdate();
    }

    public NotificationType getNotificationType() {
        return mNotificationType;
    }

    public enum NotificationType {
        SYNC_ERROR, SYNC_SUCCESS, SYNC_START, CLICK_SNACK_BAR_AWARDS, CLICK_JOURNAL_GRAPH_MENU, CLICK_JOURNAL_GRAPHS_CONFIG_MENU, CLICK_JOURNAL_CALENDAR_MENU,
    }
}
