package com.quamelia.coreapp.appmodules.journal.journalcalendar.adapter;

import com.quamelia.coreapp.domain.dto.Workout;

/**
 * A workout of the journal's list, newest first, with whether its row starts a day (shows the
 * date) and ends one (shows the divider).
 */
public class RowItem {

    private boolean mShowDate;
    private boolean mShowDivider;
    private Workout mWorkout;

    public boolean isShowDate() {
        return mShowDate;
    }

    public void setShowDate(boolean showDate) {
        mShowDate = showDate;
    }

    public boolean isShowDivider() {
        return mShowDivider;
    }

    public void setShowDivider(boolean showDivider) {
        mShowDivider = showDivider;
    }

    public Workout getWorkout() {
        return mWorkout;
    }

    public void setWorkout(Workout workout) {
        mWorkout = workout;
    }
}
