/*
 * Keeps two preference values in step with the week-start screen: IS_INITIAL_DAY_AUTOMATIC, which
 * reads as true when missing, and CURRENT_INITIAL_DAY, the manually chosen day. Each user action
 * writes the preferences first. applyInitialDay then copies the matching stored type into the
 * shared InitialDay, and the view is redrawn from the preferences. setWeekStartDayView must run
 * before any method that touches mView, or that method throws a NullPointerException.
 */
package com.quamelia.coreapp.appmodules.settings.weekstartdate.presenter;

import android.content.Context;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.app.CoreApplication;
import com.quamelia.coreapp.appmodules.base.presenter.BasePresenter;
import com.quamelia.coreapp.appmodules.settings.weekstartdate.WeekStartDayContract;
import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.global.Constants;
import com.quamelia.coreapp.global.Preferences;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.repository.initialday.specifications.InitialDayByTypeSpecification;
import com.quamelia.coreapp.util.DateUtil;

/**
 * Sets the first day of the week: automatic, from the device's locale, or Sunday or Monday. The
 * app-wide InitialDay takes the new day at once, so the journal, awards and goals follow it.
 */
public class WeekStartDayPresenter extends BasePresenter {

    /**
     * Source of the stored InitialDay rows that applyInitialDay looks up by day type.
     */
    private final Repository<InitialDay> mInitialDayRepository;
    private WeekStartDayContract.View mView;

    public WeekStartDayPresenter(Context context, Repository<InitialDay> initialDayRepository) {
        super(context);
        mInitialDayRepository = initialDayRepository;
    }

    public void setWeekStartDayView(WeekStartDayContract.View view) {
        mView = view;
    }

    /**
     * Automatic mode locks the Sunday and Monday buttons, and manual mode unlocks them. In both
     * modes the checked button follows DateUtil.getCurrentInitialDay.
     */
    public void loadWeekStartDayValues() {
        boolean automatic = mPreferences.getBoolean(Preferences.IS_INITIAL_DAY_AUTOMATIC, true);
        if (automatic) {
            mView.enableAutomaticSettingWeekStartDay();
            mView.disableWeekStartDayRadioButtons();
        } else {
            mView.disableAutomaticSettingWeekStartDay();
            mView.enableWeekStartDayRadioButtons();
        }
        showDay(DateUtil.getCurrentInitialDay(mPreferences));
    }

    /** While a sync runs the setting cannot change, as the sync writes the weeks. */
    public void onStart() {
        if (mPreferences.getBoolean("SYNC_IN_PROGRESS", false)) {
            mView.disableWeekStartDayRadioButtons();
        }
    }

    public void onStop() {
    }

    public void checkScreenBackgroundColor() {
        mView.changeScreenBackground(mIsTablet ? R.color.white : R.color.screen_background);
    }

    public void changeWeekStartDayAutomaticSetting(boolean automatic) {
        // Receiving the value that is already stored does nothing, so repeated toggle events cause
        // no writes.
        if (automatic == mPreferences.getBoolean(Preferences.IS_INITIAL_DAY_AUTOMATIC, true)) {
            return;
        }
        // The change is refused during a sync. The reload redraws the switch from the unchanged
        // preference, and the buttons are disabled again because in manual mode
        // loadWeekStartDayValues would enable them.
        if (mPreferences.getBoolean("SYNC_IN_PROGRESS", false)) {
            loadWeekStartDayValues();
            mView.disableWeekStartDayRadioButtons();
            return;
        }
        if (!automatic) {
            // The day is read while the flag still says automatic, so manual mode starts from the
            // day given under automatic mode rather than from an older stored choice.
            mPreferences.edit().putInt(Preferences.CURRENT_INITIAL_DAY, DateUtil.getCurrentInitialDay(mPreferences)).apply();
        }
        mPreferences.edit().putBoolean(Preferences.IS_INITIAL_DAY_AUTOMATIC, automatic).apply();
        // apply() updates the in-memory preferences at once, so applyInitialDay and the reload
        // already see the new flag.
        applyInitialDay();
        loadWeekStartDayValues();
    }

    public void selectMondayAsInitialDay() {
        selectInitialDay(Constants.INITIAL_DAY_MONDAY);
    }

    public void selectSundayAsInitialDay() {
        selectInitialDay(Constants.INITIAL_DAY_SUNDAY);
    }

    private void selectInitialDay(int initialDay) {
        // Ignored in automatic mode and when the day is already stored. A missing
        // CURRENT_INITIAL_DAY reads as -1.
        if (mPreferences.getBoolean(Preferences.IS_INITIAL_DAY_AUTOMATIC, true)
                || mPreferences.getInt(Preferences.CURRENT_INITIAL_DAY, -1) == initialDay) {
            return;
        }
        mPreferences.edit().putInt(Preferences.CURRENT_INITIAL_DAY, initialDay).apply();
        applyInitialDay();
        showDay(initialDay);
    }

    private void showDay(int initialDay) {
        // Any value other than INITIAL_DAY_SUNDAY shows Monday. The other button is unchecked
        // before the new one is checked.
        if (initialDay == Constants.INITIAL_DAY_SUNDAY) {
            mView.unCheckMondayRadioButton();
            mView.checkSundayRadioButton();
        } else {
            mView.unCheckSundayRadioButton();
            mView.checkMondayRadiosButton();
        }
    }

    /** The app-wide InitialDay becomes the stored one of the day now set. */
    private void applyInitialDay() {
        InitialDay stored = mInitialDayRepository.queryForFirst(new InitialDayByTypeSpecification(DateUtil.getCurrentInitialDay(mPreferences)));
        // If no stored row matches, the shared InitialDay keeps its old type. The cast requires
        // the application object to be a CoreApplication.
        if (stored != null) {
            ((CoreApplication) mContext.getApplicationContext()).getApplicationComponent().getInitialDay().setType(stored.getType());
        }
    }
}
