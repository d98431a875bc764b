/*
 * Supplies JournalWeekTimeLineInteractor to dependency injection. It keeps a Provider for each of
 * the three constructor arguments, and each get() pulls current values from them and builds a new
 * interactor, so sharing depends on those providers' scopes. The static create method wraps the
 * constructor.
 */
package com.quamelia.coreapp.appmodules.journal.journalgraphs.week.interactor;

import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JournalWeekTimeLineInteractor_Factory implements Factory<JournalWeekTimeLineInteractor> {
  private final Provider<Repository<Workout>> workoutRepositoryProvider;

  private final Provider<Repository<User>> userRepositoryProvider;

  private final Provider<InitialDay> initialDayProvider;

  public JournalWeekTimeLineInteractor_Factory(
      Provider<Repository<Workout>> workoutRepositoryProvider,
      Provider<Repository<User>> userRepositoryProvider,
      Provider<InitialDay> initialDayProvider) {
    this.workoutRepositoryProvider = workoutRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.initialDayProvider = initialDayProvider;
  }

  @Override
  public JournalWeekTimeLineInteractor get() {
    // Arguments follow the constructor's order: workout repository, user repository, initial day.
    return new JournalWeekTimeLineInteractor(
        workoutRepositoryProvider.get(), userRepositoryProvider.get(), initialDayProvider.get());
  }

  public static Factory<JournalWeekTimeLineInteractor> create(
      Provider<Repository<Workout>> workoutRepositoryProvider,
      Provider<Repository<User>> userRepositoryProvider,
      Provider<InitialDay> initialDayProvider) {
    // Returns the factory as its Factory interface with the same three providers.
    return new JournalWeekTimeLineInteractor_Factory(workoutRepositoryProvider, userRepositoryProvider, initialDayProvider);
  }
}
