/*
 * Supplies an InitialDay value, as opposed to its repository, by fetching a Repository of
 * InitialDay and SharedPreferences from their providers and passing both to
 * DataModule.providesInitialDay. The repository slot matches what the InitialDay repository
 * factory produces. Both goal interactors in GoalsModule take the resulting InitialDay. Each get()
 * asks both providers again and calls the module method again.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import android.content.SharedPreferences;
import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvidesInitialDayFactory implements Factory<InitialDay> {
  private final DataModule module;
  private final Provider<Repository<InitialDay>> repositoryProvider;
  private final Provider<SharedPreferences> preferencesProvider;

  public DataModule_ProvidesInitialDayFactory(
      DataModule module,
      Provider<Repository<InitialDay>> repositoryProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the repository is fetched before the
   * preferences. A null InitialDay throws NullPointerException with the message below.
   */
  @Override
  public InitialDay get() {
    return Preconditions.checkNotNull(
        module.providesInitialDay(repositoryProvider.get(), preferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InitialDay> create(
      DataModule module,
      Provider<Repository<InitialDay>> repositoryProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new DataModule_ProvidesInitialDayFactory(module, repositoryProvider, preferencesProvider);
  }

  /** Proxies {@link DataModule#providesInitialDay(Repository, SharedPreferences)} */
  public static InitialDay proxyProvidesInitialDay(
      DataModule instance,
      Repository<InitialDay> repository,
      SharedPreferences preferences) {
    // Returns the module's result unchecked.
    return instance.providesInitialDay(repository, preferences);
  }
}
