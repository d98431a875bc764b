/*
 * Supplies JournalMonthTimeLineInteractor instances to Dagger, building a new one on each get()
 * from the workout repository provider and the user repository provider, in that order.
 */
package com.quamelia.coreapp.appmodules.journal.journalgraphs.month.interactor;

import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JournalMonthTimeLineInteractor_Factory implements Factory<JournalMonthTimeLineInteractor> {
  /**
   * Providers stay unresolved until get(), so every call fetches its arguments again.
   */
  private final Provider<Repository<Workout>> workoutRepositoryProvider;

  private final Provider<Repository<User>> userRepositoryProvider;

  public JournalMonthTimeLineInteractor_Factory(
      Provider<Repository<Workout>> workoutRepositoryProvider,
      Provider<Repository<User>> userRepositoryProvider) {  
    this.workoutRepositoryProvider = workoutRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public JournalMonthTimeLineInteractor get() {  
    return new JournalMonthTimeLineInteractor(workoutRepositoryProvider.get(), userRepositoryProvider.get());
  }

  /**
   * Static shortcut that wraps the same two providers in a new factory.
   */
  public static Factory<JournalMonthTimeLineInteractor> create(
      Provider<Repository<Workout>> workoutRepositoryProvider,
      Provider<Repository<User>> userRepositoryProvider) {  
    return new JournalMonthTimeLineInteractor_Factory(workoutRepositoryProvider, userRepositoryProvider);
  }
}
