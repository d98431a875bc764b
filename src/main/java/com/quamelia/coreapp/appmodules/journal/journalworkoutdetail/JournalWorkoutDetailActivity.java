/*
 * Shows the detail of one journal workout on its own screen. onCreate first builds a
 * workout-detail injection component around this activity. It then looks up the current user's
 * workout by the id in the intent and selects it in an activity-scoped view model. On a first
 * launch only, it adds the detail fragment. getComponent exposes the component, so the component
 * is built before anything else in onCreate asks for it.
 */
package com.quamelia.coreapp.appmodules.journal.journalworkoutdetail;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.view.MenuItem;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.base.view.BaseActivity;
import com.quamelia.coreapp.appmodules.journal.journalworkoutdetail.viewmodel.JournalWorkoutDetailViewModel;
import com.quamelia.coreapp.dependencyinjection.HasComponent;
import com.quamelia.coreapp.dependencyinjection.components.DaggerWorkoutDetailComponent;
import com.quamelia.coreapp.dependencyinjection.components.WorkoutDetailComponent;
import com.quamelia.coreapp.dependencyinjection.modules.WorkoutDetailModule;
import com.quamelia.coreapp.permissions.Action;
import com.quamelia.coreapp.permissions.PermissionCallbacks;
import com.quamelia.coreapp.permissions.PermissionPresenter;
import com.quamelia.coreapp.repository.users.specifications.CurrentUserSpecification;
import com.quamelia.coreapp.repository.workouts.specifications.WorkoutByIdSpecification;

import java.util.List;

import javax.inject.Inject;

/**
 * On phones, the detail of the workout picked in the journal calendar, given by its id.
 */
public class JournalWorkoutDetailActivity extends BaseActivity implements HasComponent<WorkoutDetailComponent>, PermissionCallbacks {

    /**
     * Intent extra key; the workout id is read from it as a long.
     */
    public static final String WORKOUT_ID_KEY = "WORKOUT_ID_KEY";

    @Inject PermissionPresenter mPermissionPresenter;

    /**
     * Null until setActivityGraph runs, and getComponent returns it as it stands.
     */
    private WorkoutDetailComponent mWorkoutDetailComponent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_journal_workout_detail);
        // Must run before configureViews and the fragment transaction, since until it runs
        // getComponent returns null and the injected fields are unset.
        setActivityGraph();
        configureViews();
        // On recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.workout_detail_container, new JournalWorkoutDetailFragment())
                    .commit();
        }
    }

    @Override
    protected void setActivityGraph() {
        // The module receives this activity, and the application component supplies the shared
        // dependencies.
        mWorkoutDetailComponent = DaggerWorkoutDetailComponent.builder()
                .workoutDetailModule(new WorkoutDetailModule(this))
                .appComponent(getApplicationComponent())
                .build();
        mWorkoutDetailComponent.inject(this);
    }

    @Override
    protected void configureViews() {
        // The action bar can be absent, so the Up arrow is only enabled when there is one.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // A missing extra gives -1, which goes to the lookup like any other id.
        long workoutId = getIntent().getLongExtra(WORKOUT_ID_KEY, -1);
        // The current user is fetched first to scope the workout query. Whatever queryForFirst
        // returns, including no match, is passed unchanged to select on the view model kept by
        // this activity, where views sharing that model can read it.
        ViewModelProviders.of(this).get(JournalWorkoutDetailViewModel.class).select(
                getApplicationComponent().getWorkoutRepository().queryForFirst(new WorkoutByIdSpecification(
                        getApplicationComponent().getUserRepository().queryForFirst(new CurrentUserSpecification()), workoutId)));
    }

    @Override
    public WorkoutDetailComponent getComponent() {
        return mWorkoutDetailComponent;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up in the action bar finishes this activity and returns to the screen below, without
        // building a parent screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        // Every other item falls through to the base handling.
        return super.onOptionsItemSelected(item);
    }

    /**
     * The three permission callbacks are empty, so no permission result changes anything on this
     * screen.
     */
    @Override
    public void permissionAccepted(int requestCode) {
    }

    @Override
    public void permissionDenied(int requestCode, List<String> notGrantedPermissions) {
    }

    @Override
    public void showRationale(int requestCode, String[] permissions, Action action) {
    }
}
