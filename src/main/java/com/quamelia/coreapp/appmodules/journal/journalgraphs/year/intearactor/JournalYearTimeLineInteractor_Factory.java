/*
 * Supplies JournalYearTimeLineInteractor to Dagger, building a new instance from the two
 * repository providers on every get(); create is a static shortcut for the constructor.
 */
package com.quamelia.coreapp.appmodules.journal.journalgraphs.year.intearactor;

import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JournalYearTimeLineInteractor_Factory implements Factory<JournalYearTimeLineInteractor> {
  private final Provider<Repository<Workout>> workoutRepositoryProvider;

  private final Provider<Repository<User>> userRepositoryProvider;

  public JournalYearTimeLineInteractor_Factory(
      Provider<Repository<Workout>> workoutRepositoryProvider,
      Provider<Repository<User>> userRepositoryProvider) {
    this.workoutRepositoryProvider = workoutRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public JournalYearTimeLineInteractor get() {
    // The arguments follow the constructor's order: workout repository first, then user
    // repository.
    return new JournalYearTimeLineInteractor(
        workoutRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static Factory<JournalYearTimeLineInteractor> create(
      Provider<Repository<Workout>> workoutRepositoryProvider,
      Provider<Repository<User>> userRepositoryProvider) {
    return new JournalYearTimeLineInteractor_Factory(workoutRepositoryProvider, userRepositoryProvider);
  }
}
