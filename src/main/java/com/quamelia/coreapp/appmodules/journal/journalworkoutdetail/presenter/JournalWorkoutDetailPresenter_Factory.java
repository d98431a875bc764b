/*
 * Creates JournalWorkoutDetailPresenter instances from five providers. The constructor, or the
 * static create, only stores the providers. Each get() then draws one value from every provider
 * and passes them to the presenter's constructor in its parameter order. Every call therefore
 * yields a new presenter, and no instance is cached here.
 */
package com.quamelia.coreapp.appmodules.journal.journalworkoutdetail.presenter;

import android.content.Context;

import com.quamelia.coreapp.domain.dto.Achievement;
import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JournalWorkoutDetailPresenter_Factory implements Factory<JournalWorkoutDetailPresenter> {
  /**
   * Held rather than resolved at once, so each get() uses what the provider returns at that
   * moment.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Repository<Achievement>> achievementRepositoryProvider;

  private final Provider<Repository<User>> userRepositoryProvider;

  private final Provider<Repository<Workout>> workoutRepositoryProvider;

  private final Provider<InitialDay> initialDayProvider;

  public JournalWorkoutDetailPresenter_Factory(Provider<Context> contextProvider,
      Provider<Repository<Achievement>> achievementRepositoryProvider,
      Provider<Repository<User>> userRepositoryProvider,
      Provider<Repository<Workout>> workoutRepositoryProvider,
      Provider<InitialDay> initialDayProvider) {
    this.contextProvider = contextProvider;
    this.achievementRepositoryProvider = achievementRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.workoutRepositoryProvider = workoutRepositoryProvider;
    this.initialDayProvider = initialDayProvider;
  }

  @Override
  public JournalWorkoutDetailPresenter get() {
    // Argument order must match the presenter constructor: context, the achievement, user and
    // workout repositories, then initial day; the three repositories differ only by type argument.
    return new JournalWorkoutDetailPresenter(contextProvider.get(), achievementRepositoryProvider.get(), userRepositoryProvider.get(), workoutRepositoryProvider.get(), initialDayProvider.get());
  }

  /**
   * Same as calling the constructor, but returned as the Factory interface type.
   */
  public static Factory<JournalWorkoutDetailPresenter> create(Provider<Context> contextProvider,
      Provider<Repository<Achievement>> achievementRepositoryProvider,
      Provider<Repository<User>> userRepositoryProvider,
      Provider<Repository<Workout>> workoutRepositoryProvider,
      Provider<InitialDay> initialDayProvider) {
    return new JournalWorkoutDetailPresenter_Factory(contextProvider, achievementRepositoryProvider, userRepositoryProvider, workoutRepositoryProvider, initialDayProvider);
  }
}
