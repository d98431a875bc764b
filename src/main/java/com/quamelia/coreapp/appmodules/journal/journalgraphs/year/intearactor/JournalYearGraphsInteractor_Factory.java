/*
 * Supplies JournalYearGraphsInteractor to Dagger from four providers, one per constructor
 * argument. Each get() asks every provider again and builds a new interactor, so this class caches
 * nothing. Whether dependencies are shared depends on the providers passed in. create is a static
 * shortcut for the constructor.
 */
package com.quamelia.coreapp.appmodules.journal.journalgraphs.year.intearactor;

import android.content.Context;
import android.content.SharedPreferences;

import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JournalYearGraphsInteractor_Factory implements Factory<JournalYearGraphsInteractor> {
  private final Provider<Repository<Workout>> workoutRepositoryProvider;

  private final Provider<Repository<User>> userRepositoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public JournalYearGraphsInteractor_Factory(
      Provider<Repository<Workout>> workoutRepositoryProvider,
      Provider<Repository<User>> userRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.workoutRepositoryProvider = workoutRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public JournalYearGraphsInteractor get() {
    // The arguments follow the interactor constructor's order: workout repository, user
    // repository, context, then preferences.
    return new JournalYearGraphsInteractor(
        workoutRepositoryProvider.get(),
        userRepositoryProvider.get(),
        contextProvider.get(),
        sharedPreferencesProvider.get());
  }

  public static Factory<JournalYearGraphsInteractor> create(
      Provider<Repository<Workout>> workoutRepositoryProvider,
      Provider<Repository<User>> userRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new JournalYearGraphsInteractor_Factory(
        workoutRepositoryProvider, userRepositoryProvider, contextProvider, sharedPreferencesProvider);
  }
}
