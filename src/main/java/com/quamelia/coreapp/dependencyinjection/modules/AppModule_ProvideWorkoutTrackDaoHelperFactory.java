/*
 * Builds a WorkoutTrackDaoHelper by resolving a Context from its provider and passing it to
 * AppModule.provideWorkoutTrackDaoHelper. A null result is rejected. Nothing is cached here, so
 * each get() constructs a new helper.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import android.content.Context;
import com.quamelia.underarmourconnection.database.WorkoutTrackDaoHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideWorkoutTrackDaoHelperFactory implements Factory<WorkoutTrackDaoHelper> {
  private final AppModule module;
  /**
   * Resolved freshly on each get().
   */
  private final Provider<Context> contextProvider;

  public AppModule_ProvideWorkoutTrackDaoHelperFactory(
      AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public WorkoutTrackDaoHelper get() {
    // A new helper per call, since the module constructs one each time; reusing one database
    // helper across the app relies on the caller keeping the first result.
    return Preconditions.checkNotNull(
        module.provideWorkoutTrackDaoHelper(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WorkoutTrackDaoHelper> create(
      AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideWorkoutTrackDaoHelperFactory(module, contextProvider);
  }

  /** Proxies {@link AppModule#provideWorkoutTrackDaoHelper(Context)} */
  public static WorkoutTrackDaoHelper proxyProvideWorkoutTrackDaoHelper(
      AppModule instance,
      Context context) {
    // Uses the supplied Context directly and does not check the result for null.
    return instance.provideWorkoutTrackDaoHelper(context);
  }
}
