/*
 * Dagger module that puts the JournalWorkoutDetailActivity it is built with into the graph, then
 * builds a PermissionAction and a PermissionPresenter on top of that activity.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import com.quamelia.coreapp.appmodules.journal.journalworkoutdetail.JournalWorkoutDetailActivity;
import com.quamelia.coreapp.dependencyinjection.scopes.ActivityScope;
import com.quamelia.coreapp.permissions.PermissionAction;
import com.quamelia.coreapp.permissions.PermissionPresenter;
import com.quamelia.coreapp.permissions.SupportPermissionActionImpl;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the workout detail screen: its activity and the permission handling it hosts.
 */
@Module
public class WorkoutDetailModule {

    private final JournalWorkoutDetailActivity mActivity;

    public WorkoutDetailModule(JournalWorkoutDetailActivity activity) {
        mActivity = activity;
    }

    @Provides
    @ActivityScope
    JournalWorkoutDetailActivity provideWorkoutDetailActivity() {
        return mActivity;
    }

    @Provides
    @ActivityScope
    PermissionAction providePermissionAction(JournalWorkoutDetailActivity activity) {
        // Wraps the activity bound above, so the action works against the same activity instance
        // the module holds.
        return new SupportPermissionActionImpl(activity);
    }

    @Provides
    @ActivityScope
    PermissionPresenter providePermissionPresenter(PermissionAction permissionAction, JournalWorkoutDetailActivity activity) {
        // Takes both the action and the activity from the graph, so the presenter and the action
        // it uses see the same activity.
        return new PermissionPresenter(permissionAction, activity);
    }
}
