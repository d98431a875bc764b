/*
 * As a ViewModel, it outlives configuration changes of its owner, so the pages can return to the
 * page they showed. Each timeline position starts at -1 until a page is chosen, and a separate
 * flag per timeline says whether that position should be restored. The two LiveData triggers carry
 * no real value; observers only react to them being set.
 */
package com.quamelia.coreapp.appmodules.journal.journalgraphs.mainsection.view;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

/**
 * The journal graphs' state kept across the week, month and year pages: the page each shows, and
 * the triggers fired when the chart settings or the week's first day change.
 */
public class JournalGraphsViewModel extends ViewModel {

    /**
     * setValue may only be called on the main thread, so notifyGraphsChanged must be too.
     */
    private final MutableLiveData<Boolean> mGraphsChangesTrigger = new MutableLiveData<>();
    private final MutableLiveData<Boolean> mGraphsInitialDayChangesTrigger = new MutableLiveData<>();
    /**
     * -1 means no page chosen yet; real values are non-negative pager indexes.
     */
    private int mWeekTimeLinePosition = -1;
    private boolean mRestoreLastWeekPosition;
    private int mMonthTimeLinePosition = -1;
    private boolean mRestoreLastMonthPosition;
    private int mYearTimeLinePosition = -1;
    private boolean mRestoreLastYearPosition;

    public LiveData<Boolean> getGraphsChangesTrigger() {
        return mGraphsChangesTrigger;
    }

    /** Tells the pages that the chart settings changed. */
    public void notifyGraphsChanged() {
        // Always true: LiveData notifies active observers on every setValue even when the value is
        // unchanged, and an observer that starts later still receives the last value once.
        mGraphsChangesTrigger.setValue(true);
    }

    public LiveData<Boolean> getGraphsInitialDayChangesTrigger() {
        return mGraphsInitialDayChangesTrigger;
    }

    public int getWeekTimeLinePosition() {
        return mWeekTimeLinePosition;
    }

    public void setWeekTimeLinePosition(int weekTimeLinePosition) {
        mWeekTimeLinePosition = weekTimeLinePosition;
    }

    public boolean isRestoreLastWeekPosition() {
        return mRestoreLastWeekPosition;
    }

    public void setRestoreLastWeekPosition(boolean restoreLastWeekPosition) {
        mRestoreLastWeekPosition = restoreLastWeekPosition;
    }

    public int getMonthTimeLinePosition() {
        return mMonthTimeLinePosition;
    }

    public void setMonthTimeLinePosition(int monthTimeLinePosition) {
        mMonthTimeLinePosition = monthTimeLinePosition;
    }

    public boolean isRestoreLastMonthPosition() {
        return mRestoreLastMonthPosition;
    }

    public void setRestoreLastMonthPosition(boolean restoreLastMonthPosition) {
        mRestoreLastMonthPosition = restoreLastMonthPosition;
    }

    public int getYearTimeLinePosition() {
        return mYearTimeLinePosition;
    }

    public void setYearTimeLinePosition(int yearTimeLinePosition) {
        mYearTimeLinePosition = yearTimeLinePosition;
    }

    public boolean isRestoreLastYearPosition() {
        return mRestoreLastYearPosition;
    }

    public void setRestoreLastYearPosition(boolean restoreLastYearPosition) {
        mRestoreLastYearPosition = restoreLastYearPosition;
    }
}
