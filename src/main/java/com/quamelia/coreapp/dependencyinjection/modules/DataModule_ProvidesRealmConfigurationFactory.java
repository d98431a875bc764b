/*
 * Supplies the RealmConfiguration that each DataModule repository factory and the DataBaseHelper
 * factory take through a Provider. It calls DataModule.providesRealmConfiguration on every get()
 * and keeps no configuration between calls.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.RealmConfiguration;

public final class DataModule_ProvidesRealmConfigurationFactory implements Factory<RealmConfiguration> {
  private final DataModule module;

  public DataModule_ProvidesRealmConfigurationFactory(
      DataModule module) {
    this.module = module;
  }

  /**
   * A null configuration throws NullPointerException with the message below.
   */
  @Override
  public RealmConfiguration get() {
    return Preconditions.checkNotNull(
        module.providesRealmConfiguration(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RealmConfiguration> create(
      DataModule module) {
    return new DataModule_ProvidesRealmConfigurationFactory(module);
  }

  /** Proxies {@link DataModule#providesRealmConfiguration()} */
  public static RealmConfiguration proxyProvidesRealmConfiguration(
      DataModule instance) {
    return instance.providesRealmConfiguration();
  }
}
