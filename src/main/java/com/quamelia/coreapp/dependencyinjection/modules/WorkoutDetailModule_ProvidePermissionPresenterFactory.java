/*
 * Dagger factory that builds a PermissionPresenter via
 * WorkoutDetailModule.providePermissionPresenter from a PermissionAction and a
 * JournalWorkoutDetailActivity. Both providers are passed in once, through create or the
 * constructor. On each get() the action provider is asked first and the activity provider second.
 * The module then creates a new presenter from the two.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import com.quamelia.coreapp.appmodules.journal.journalworkoutdetail.JournalWorkoutDetailActivity;
import com.quamelia.coreapp.permissions.PermissionAction;
import com.quamelia.coreapp.permissions.PermissionPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkoutDetailModule_ProvidePermissionPresenterFactory implements Factory<PermissionPresenter> {
  private final WorkoutDetailModule module;
  /**
   * This factory asks the provider anew on every call, so whether the presenter gets the same
   * action as other users of PermissionAction depends on how this provider is scoped.
   */
  private final Provider<PermissionAction> permissionActionProvider;
  private final Provider<JournalWorkoutDetailActivity> activityProvider;

  public WorkoutDetailModule_ProvidePermissionPresenterFactory(
      WorkoutDetailModule module,
      Provider<PermissionAction> permissionActionProvider,
      Provider<JournalWorkoutDetailActivity> activityProvider) {
    this.module = module;
    this.permissionActionProvider = permissionActionProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public PermissionPresenter get() {
    // A null presenter throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providePermissionPresenter(permissionActionProvider.get(), activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PermissionPresenter> create(
      WorkoutDetailModule module,
      Provider<PermissionAction> permissionActionProvider,
      Provider<JournalWorkoutDetailActivity> activityProvider) {
    return new WorkoutDetailModule_ProvidePermissionPresenterFactory(module, permissionActionProvider, activityProvider);
  }

  /** Proxies {@link WorkoutDetailModule#providePermissionPresenter(PermissionAction, JournalWorkoutDetailActivity)} */
  public static PermissionPresenter proxyProvidePermissionPresenter(
      WorkoutDetailModule instance,
      PermissionAction permissionAction,
      JournalWorkoutDetailActivity activity) {
    // Returns the new presenter without a null check.
    return instance.providePermissionPresenter(permissionAction, activity);
  }
}
