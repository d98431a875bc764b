package com.quamelia.coreapp.appmodules.settings.clearworkoutdata.presenter;

import android.content.Context;

import com.quamelia.coreapp.appmodules.base.presenter.BasePresenter;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.repository.users.specifications.CurrentUserSpecification;

/**
 * Clears the current user's workouts with their weeks, awards, goals and achievements; the users,
 * the console and the reference data stay. Not while a sync runs.
 */
public class ClearWorkoutDataPresenter extends BasePresenter {

    public ClearWorkoutDataPresenter(Context context) {
        super(context);
    }

    /** Whether the data was cleared; false while a sync runs or with no current user. */
    public boolean clearWorkoutData() {
        User user = mUserRepository.queryForFirst(new CurrentUserSpecification());
        if (user == null || mPreferences.getBoolean("SYNC_IN_PROGRESS", false)) {
            return false;
        }
        mDatabaseHelper.clearWorkoutData(user.getIndex());
        return true;
    }
}
