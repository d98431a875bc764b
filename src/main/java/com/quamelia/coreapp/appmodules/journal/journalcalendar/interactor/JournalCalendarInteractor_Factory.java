/*
 * Dagger factory that creates a new JournalCalendarInteractor on every get(), taking both
 * repositories from their providers at that call.
 */
package com.quamelia.coreapp.appmodules.journal.journalcalendar.interactor;

import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JournalCalendarInteractor_Factory implements Factory<JournalCalendarInteractor> {
  private final Provider<Repository<Workout>> workoutRepositoryProvider;

  private final Provider<Repository<User>> userRepositoryProvider;

  public JournalCalendarInteractor_Factory(
      Provider<Repository<Workout>> workoutRepositoryProvider,
      Provider<Repository<User>> userRepositoryProvider) {
    this.workoutRepositoryProvider = workoutRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Nothing is cached here: each call asks both providers again, so whether repositories are
   * shared depends on how those providers are scoped.
   */
  @Override
  public JournalCalendarInteractor get() {
    return new JournalCalendarInteractor(
        workoutRepositoryProvider.get(), userRepositoryProvider.get());
  }

  /**
   * Static shorthand for the constructor, with the same provider order: workouts first, then
   * users.
   */
  public static Factory<JournalCalendarInteractor> create(
      Provider<Repository<Workout>> workoutRepositoryProvider,
      Provider<Repository<User>> userRepositoryProvider) {
    return new JournalCalendarInteractor_Factory(
        workoutRepositoryProvider, userRepositoryProvider);
  }
}
