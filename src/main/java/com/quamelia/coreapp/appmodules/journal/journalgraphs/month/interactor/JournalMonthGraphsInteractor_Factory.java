/*
 * Builds JournalMonthGraphsInteractor instances for Dagger from four providers. Each get() call
 * asks every provider for a value and passes the values to the constructor in the order context,
 * user repository, workout repository, shared preferences. Nothing is cached here, so each call
 * returns a new interactor.
 */
package com.quamelia.coreapp.appmodules.journal.journalgraphs.month.interactor;

import android.content.Context;
import android.content.SharedPreferences;

import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JournalMonthGraphsInteractor_Factory implements Factory<JournalMonthGraphsInteractor> {
  /**
   * One provider per constructor argument; none is asked for a value until get() runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Repository<User>> userRepositoryProvider;

  private final Provider<Repository<Workout>> workoutRepositoryProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public JournalMonthGraphsInteractor_Factory(Provider<Context> contextProvider,
      Provider<Repository<User>> userRepositoryProvider,
      Provider<Repository<Workout>> workoutRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {  
    this.contextProvider = contextProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.workoutRepositoryProvider = workoutRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public JournalMonthGraphsInteractor get() {  
    // A new interactor on every call; whether the providers give back shared objects depends on
    // their own bindings.
    return new JournalMonthGraphsInteractor(contextProvider.get(), userRepositoryProvider.get(), workoutRepositoryProvider.get(), sharedPreferencesProvider.get());
  }

  /**
   * Static entry point with the same effect as calling the constructor with these providers.
   */
  public static Factory<JournalMonthGraphsInteractor> create(
      Provider<Context> contextProvider,
      Provider<Repository<User>> userRepositoryProvider,
      Provider<Repository<Workout>> workoutRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {  
    return new JournalMonthGraphsInteractor_Factory(contextProvider, userRepositoryProvider, workoutRepositoryProvider, sharedPreferencesProvider);
  }
}
