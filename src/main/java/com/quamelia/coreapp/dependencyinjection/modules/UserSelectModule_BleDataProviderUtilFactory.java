/*
 * Dagger factory that builds a BLEDataProviderUtil through UserSelectModule.bleDataProviderUtil,
 * passing it the Context from its provider. Each get() fetches the Context and calls the module
 * method again, so this factory keeps no instance of its own. A null result throws a
 * NullPointerException.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import android.content.Context;
import com.quamelia.coreapp.syncservices.ble.BLEDataProviderUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserSelectModule_BleDataProviderUtilFactory implements Factory<BLEDataProviderUtil> {
  private final UserSelectModule module;
  private final Provider<Context> contextProvider;

  public UserSelectModule_BleDataProviderUtilFactory(
      UserSelectModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BLEDataProviderUtil get() {
    return Preconditions.checkNotNull(
        module.bleDataProviderUtil(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BLEDataProviderUtil> create(
      UserSelectModule module,
      Provider<Context> contextProvider) {
    return new UserSelectModule_BleDataProviderUtilFactory(module, contextProvider);
  }

  /** Proxies {@link UserSelectModule#bleDataProviderUtil(Context)} */
  public static BLEDataProviderUtil proxyBleDataProviderUtil(
      UserSelectModule instance,
      Context context) {
    // Passes the caller's Context straight through and returns the result unchecked, even if it is
    // null.
    return instance.bleDataProviderUtil(context);
  }
}
