/*
 * Activity-scoped graph built from WorkoutDetailModule and AppComponent's exposed objects, serving
 * both the workout detail screen and its fragment.
 */
package com.quamelia.coreapp.dependencyinjection.components;

import com.quamelia.coreapp.appmodules.journal.journalworkoutdetail.JournalWorkoutDetailActivity;
import com.quamelia.coreapp.appmodules.journal.journalworkoutdetail.JournalWorkoutDetailFragment;
import com.quamelia.coreapp.dependencyinjection.modules.WorkoutDetailModule;
import com.quamelia.coreapp.dependencyinjection.scopes.ActivityScope;

import dagger.Component;

/**
 * Injects the workout detail activity and its fragment.
 */
@ActivityScope
@Component(modules = WorkoutDetailModule.class, dependencies = AppComponent.class)
public interface WorkoutDetailComponent {

    /**
     * If the fragment is injected through the same component instance as its activity, both
     * receive the same ActivityScope objects; a second component would build fresh ones.
     */
    void inject(JournalWorkoutDetailFragment fragment);

    /**
     * Fills the activity's injected members from the same bindings the fragment uses.
     */
    void inject(JournalWorkoutDetailActivity activity);
}
