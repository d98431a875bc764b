/*
 * Builds a SaveGoalsInteractor by pulling one value from each of six providers and passing them to
 * GoalsModule.provideSaveGoalsInteractor. The constructor only stores the module and the
 * providers, so nothing is resolved until get() runs. Each get() call asks every provider again
 * and calls the module method again, and this class keeps no instance of its own. The static
 * create() only wraps the constructor. The static proxy method calls the module directly with
 * values the caller already has.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import com.quamelia.coreapp.appmodules.goals.interactor.SaveGoalsInteractor;
import com.quamelia.coreapp.domain.dto.Achievement;
import com.quamelia.coreapp.domain.dto.Goal;
import com.quamelia.coreapp.domain.dto.GoalType;
import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoalsModule_ProvideSaveGoalsInteractorFactory implements Factory<SaveGoalsInteractor> {
  private final GoalsModule module;
  /**
   * Five of these providers yield repositories, one per entity type. initialDayProvider yields an
   * InitialDay value rather than a repository, so get() reads two different InitialDay-related
   * providers.
   */
  private final Provider<Repository<Achievement>> achievementRepositoryProvider;
  private final Provider<Repository<Goal>> goalsRepositoryProvider;
  private final Provider<Repository<Workout>> workoutRepositoryProvider;
  private final Provider<Repository<GoalType>> goalTypeRepositoryProvider;
  private final Provider<Repository<InitialDay>> initialDayRepositoryProvider;
  private final Provider<InitialDay> initialDayProvider;

  public GoalsModule_ProvideSaveGoalsInteractorFactory(
      GoalsModule module,
      Provider<Repository<Achievement>> achievementRepositoryProvider,
      Provider<Repository<Goal>> goalsRepositoryProvider,
      Provider<Repository<Workout>> workoutRepositoryProvider,
      Provider<Repository<GoalType>> goalTypeRepositoryProvider,
      Provider<Repository<InitialDay>> initialDayRepositoryProvider,
      Provider<InitialDay> initialDayProvider) {
    this.module = module;
    this.achievementRepositoryProvider = achievementRepositoryProvider;
    this.goalsRepositoryProvider = goalsRepositoryProvider;
    this.workoutRepositoryProvider = workoutRepositoryProvider;
    this.goalTypeRepositoryProvider = goalTypeRepositoryProvider;
    this.initialDayRepositoryProvider = initialDayRepositoryProvider;
    this.initialDayProvider = initialDayProvider;
  }

  /**
   * Arguments are pulled left to right in the order the module method declares them, so a provider
   * that throws stops the later ones from running. A null result from the module throws
   * NullPointerException with the message below, so null never reaches whatever depends on
   * SaveGoalsInteractor.
   */
  @Override
  public SaveGoalsInteractor get() {
    return Preconditions.checkNotNull(
        module.provideSaveGoalsInteractor(achievementRepositoryProvider.get(), goalsRepositoryProvider.get(), workoutRepositoryProvider.get(), goalTypeRepositoryProvider.get(), initialDayRepositoryProvider.get(), initialDayProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SaveGoalsInteractor> create(
      GoalsModule module,
      Provider<Repository<Achievement>> achievementRepositoryProvider,
      Provider<Repository<Goal>> goalsRepositoryProvider,
      Provider<Repository<Workout>> workoutRepositoryProvider,
      Provider<Repository<GoalType>> goalTypeRepositoryProvider,
      Provider<Repository<InitialDay>> initialDayRepositoryProvider,
      Provider<InitialDay> initialDayProvider) {
    return new GoalsModule_ProvideSaveGoalsInteractorFactory(module, achievementRepositoryProvider, goalsRepositoryProvider, workoutRepositoryProvider, goalTypeRepositoryProvider, initialDayRepositoryProvider, initialDayProvider);
  }

  /** Proxies {@link GoalsModule#provideSaveGoalsInteractor(Repository, Repository, Repository, Repository, Repository, InitialDay)} */
  public static SaveGoalsInteractor proxyProvideSaveGoalsInteractor(
      GoalsModule instance,
      Repository<Achievement> achievementRepository,
      Repository<Goal> goalsRepository,
      Repository<Workout> workoutRepository,
      Repository<GoalType> goalTypeRepository,
      Repository<InitialDay> initialDayRepository,
      InitialDay initialDay) {
    // Unlike get(), this path does not check the result for null, so a null from the module method
    // reaches the caller as is.
    return instance.provideSaveGoalsInteractor(achievementRepository, goalsRepository, workoutRepository, goalTypeRepository, initialDayRepository, initialDay);
  }
}
