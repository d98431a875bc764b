/*
 * Supplies HomeGraphicInteractor instances for dependency injection. It keeps one provider per
 * constructor dependency: the workout, week and user repositories, the context and the shared
 * preferences. Each get builds a fresh interactor, asking every provider once in constructor
 * order.
 */
package com.quamelia.coreapp.appmodules.home.graphics.interactor;

import android.content.Context;
import android.content.SharedPreferences;

import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.domain.dto.Week;
import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeGraphicInteractor_Factory implements Factory<HomeGraphicInteractor> {
  private final Provider<Repository<Workout>> workoutRepositoryProvider;

  private final Provider<Repository<Week>> weekRepositoryProvider;

  private final Provider<Repository<User>> userRepositoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public HomeGraphicInteractor_Factory(Provider<Repository<Workout>> workoutRepositoryProvider,
      Provider<Repository<Week>> weekRepositoryProvider,
      Provider<Repository<User>> userRepositoryProvider, Provider<Context> contextProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.workoutRepositoryProvider = workoutRepositoryProvider;
    this.weekRepositoryProvider = weekRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public HomeGraphicInteractor get() {
    // A new interactor is built on every call, so its per-run fields are never shared between
    // instances handed out here.
    return new HomeGraphicInteractor(workoutRepositoryProvider.get(), weekRepositoryProvider.get(), userRepositoryProvider.get(), contextProvider.get(), preferencesProvider.get());
  }

  /**
   * Static entry point that wraps the five providers without resolving any of them until get is
   * called.
   */
  public static Factory<HomeGraphicInteractor> create(
      Provider<Repository<Workout>> workoutRepositoryProvider,
      Provider<Repository<Week>> weekRepositoryProvider,
      Provider<Repository<User>> userRepositoryProvider, Provider<Context> contextProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new HomeGraphicInteractor_Factory(workoutRepositoryProvider, weekRepositoryProvider, userRepositoryProvider, contextProvider, preferencesProvider);
  }
}
