/*
 * Dagger factory that builds a PermissionAction via WorkoutDetailModule.providePermissionAction,
 * fed with the JournalWorkoutDetailActivity from its provider. The component sets the module and
 * the provider once. Each get() fetches the activity and calls the module method again, which
 * creates a new SupportPermissionActionImpl around it.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import com.quamelia.coreapp.appmodules.journal.journalworkoutdetail.JournalWorkoutDetailActivity;
import com.quamelia.coreapp.permissions.PermissionAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkoutDetailModule_ProvidePermissionActionFactory implements Factory<PermissionAction> {
  private final WorkoutDetailModule module;
  private final Provider<JournalWorkoutDetailActivity> activityProvider;

  public WorkoutDetailModule_ProvidePermissionActionFactory(
      WorkoutDetailModule module,
      Provider<JournalWorkoutDetailActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public PermissionAction get() {
    // A null action throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providePermissionAction(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PermissionAction> create(
      WorkoutDetailModule module,
      Provider<JournalWorkoutDetailActivity> activityProvider) {
    return new WorkoutDetailModule_ProvidePermissionActionFactory(module, activityProvider);
  }

  /** Proxies {@link WorkoutDetailModule#providePermissionAction(JournalWorkoutDetailActivity)} */
  public static PermissionAction proxyProvidePermissionAction(
      WorkoutDetailModule instance,
      JournalWorkoutDetailActivity activity) {
    // Calls the module with the given activity and returns the result unchecked.
    return instance.providePermissionAction(activity);
  }
}
