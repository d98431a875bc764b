/*
 * Declares how the goals screen's presenter and its two interactors are built. The presenter takes
 * a LoadGoalsInteractor and a SaveGoalsInteractor. These in turn take the repositories and the
 * InitialDay value bound in DataModule, which Dagger resolves first and passes in. All three
 * bindings are marked @ActivityScope, so within one component of that scope each is created once
 * and the same instance goes to every injection site.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import android.content.Context;

import com.quamelia.coreapp.appmodules.goals.interactor.LoadGoalsInteractor;
import com.quamelia.coreapp.appmodules.goals.interactor.SaveGoalsInteractor;
import com.quamelia.coreapp.appmodules.goals.presenter.GoalsPresenter;
import com.quamelia.coreapp.dependencyinjection.scopes.ActivityScope;
import com.quamelia.coreapp.domain.dto.Achievement;
import com.quamelia.coreapp.domain.dto.Goal;
import com.quamelia.coreapp.domain.dto.GoalType;
import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.repository.Repository;

import dagger.Module;
import dagger.Provides;

@Module
public class GoalsModule {

    @ActivityScope
    @Provides
    public GoalsPresenter provideGoalsPresenter(Context context, LoadGoalsInteractor loadGoalsInteractor, SaveGoalsInteractor saveGoalsInteractor) {
        // Each of the three methods only forwards its arguments to a constructor in the same
        // order, so a parameter added to one of those constructors must also be added to the
        // matching method here.
        return new GoalsPresenter(context, loadGoalsInteractor, saveGoalsInteractor);
    }

    @ActivityScope
    @Provides
    public LoadGoalsInteractor provideLoadGoalsInteractor(Context context, Repository<Goal> goalsRepository, InitialDay initialDay) {
        return new LoadGoalsInteractor(context, goalsRepository, initialDay);
    }

    /** One instance per activity, shared by the Goals screen and MainGoalsHelperInteractor. */
    @ActivityScope
    @Provides
    public SaveGoalsInteractor provideSaveGoalsInteractor(Repository<Achievement> achievementRepository, Repository<Goal> goalsRepository,
                                                          Repository<Workout> workoutRepository, Repository<GoalType> goalTypeRepository,
                                                          Repository<InitialDay> initialDayRepository, InitialDay initialDay) {
        return new SaveGoalsInteractor(achievementRepository, goalsRepository, workoutRepository, goalTypeRepository, initialDayRepository, initialDay);
    }
}
