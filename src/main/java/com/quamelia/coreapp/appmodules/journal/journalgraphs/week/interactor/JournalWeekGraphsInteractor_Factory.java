/*
 * Supplies JournalWeekGraphsInteractor to dependency injection. It keeps one Provider for each
 * constructor argument, and each get() pulls a value from every provider and builds a new
 * interactor, so whether repositories, context and preferences are shared depends on how those
 * providers are scoped. The static create method is a shortcut for the constructor.
 */
package com.quamelia.coreapp.appmodules.journal.journalgraphs.week.interactor;

import android.content.Context;
import android.content.SharedPreferences;

import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JournalWeekGraphsInteractor_Factory implements Factory<JournalWeekGraphsInteractor> {
  /**
   * Each field is read only inside get(), never at construction, so values are fetched when an
   * interactor is requested.
   */
  private final Provider<Repository<Workout>> workoutRepositoryProvider;

  private final Provider<Repository<User>> userRepositoryProvider;

  private final Provider<InitialDay> initialDayProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public JournalWeekGraphsInteractor_Factory(
      Provider<Repository<Workout>> workoutRepositoryProvider,
      Provider<Repository<User>> userRepositoryProvider,
      Provider<InitialDay> initialDayProvider, Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.workoutRepositoryProvider = workoutRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.initialDayProvider = initialDayProvider;
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public JournalWeekGraphsInteractor get() {
    // The argument order must match the interactor's constructor: workout repository, user
    // repository, initial day, context, preferences.
    return new JournalWeekGraphsInteractor(
        workoutRepositoryProvider.get(), userRepositoryProvider.get(), initialDayProvider.get(), contextProvider.get(), sharedPreferencesProvider.get());
  }

  /**
   * Returns the factory as its Factory interface with the same five providers.
   */
  public static Factory<JournalWeekGraphsInteractor> create(
      Provider<Repository<Workout>> workoutRepositoryProvider,
      Provider<Repository<User>> userRepositoryProvider,
      Provider<InitialDay> initialDayProvider, Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new JournalWeekGraphsInteractor_Factory(workoutRepositoryProvider, userRepositoryProvider, initialDayProvider, contextProvider, sharedPreferencesProvider);
  }
}
