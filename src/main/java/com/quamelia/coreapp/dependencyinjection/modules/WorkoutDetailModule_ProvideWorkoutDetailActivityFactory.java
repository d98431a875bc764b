/*
 * Dagger factory that exposes the activity held by WorkoutDetailModule as the
 * JournalWorkoutDetailActivity binding, which the module's permission methods take as input. Each
 * get() asks the module again and throws a NullPointerException if the module returns null.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import com.quamelia.coreapp.appmodules.journal.journalworkoutdetail.JournalWorkoutDetailActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WorkoutDetailModule_ProvideWorkoutDetailActivityFactory implements Factory<JournalWorkoutDetailActivity> {
  private final WorkoutDetailModule module;

  public WorkoutDetailModule_ProvideWorkoutDetailActivityFactory(
      WorkoutDetailModule module) {
    this.module = module;
  }

  @Override
  public JournalWorkoutDetailActivity get() {
    return Preconditions.checkNotNull(
        module.provideWorkoutDetailActivity(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<JournalWorkoutDetailActivity> create(
      WorkoutDetailModule module) {
    return new WorkoutDetailModule_ProvideWorkoutDetailActivityFactory(module);
  }

  /** Proxies {@link WorkoutDetailModule#provideWorkoutDetailActivity()} */
  public static JournalWorkoutDetailActivity proxyProvideWorkoutDetailActivity(
      WorkoutDetailModule instance) {
    // Returns the module's activity without the null check.
    return instance.provideWorkoutDetailActivity();
  }
}
