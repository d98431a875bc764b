/*
 * Supplies a ConnectionWizardPresenter by taking a Context and a Repository of DeviceInfo from
 * their providers and passing both to ConnectionWizardModule.provideConnectionWizardPresenter. The
 * module and both providers are fixed when the factory is built. Each get() asks the providers
 * again and calls the module method again, so this class holds no presenter between calls. The
 * static proxy reaches the same module method with values the caller already has.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import android.content.Context;
import com.quamelia.coreapp.appmodules.connection.connectionwizard.presenter.ConnectionWizardPresenter;
import com.quamelia.coreapp.domain.dto.DeviceInfo;
import com.quamelia.coreapp.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectionWizardModule_ProvideConnectionWizardPresenterFactory implements Factory<ConnectionWizardPresenter> {
  private final ConnectionWizardModule module;
  private final Provider<Context> contextProvider;
  private final Provider<Repository<DeviceInfo>> deviceInfoRepositoryProvider;

  /**
   * Only stores the references and checks nothing, so a null module or provider surfaces as a
   * NullPointerException on the first get().
   */
  public ConnectionWizardModule_ProvideConnectionWizardPresenterFactory(
      ConnectionWizardModule module,
      Provider<Context> contextProvider,
      Provider<Repository<DeviceInfo>> deviceInfoRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.deviceInfoRepositoryProvider = deviceInfoRepositoryProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the Context is fetched before the repository.
   * If the module returns a null presenter, it becomes a NullPointerException with the message
   * below.
   */
  @Override
  public ConnectionWizardPresenter get() {
    return Preconditions.checkNotNull(
        module.provideConnectionWizardPresenter(contextProvider.get(), deviceInfoRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConnectionWizardPresenter> create(
      ConnectionWizardModule module,
      Provider<Context> contextProvider,
      Provider<Repository<DeviceInfo>> deviceInfoRepositoryProvider) {
    return new ConnectionWizardModule_ProvideConnectionWizardPresenterFactory(module, contextProvider, deviceInfoRepositoryProvider);
  }

  /** Proxies {@link ConnectionWizardModule#provideConnectionWizardPresenter(Context, Repository)} */
  public static ConnectionWizardPresenter proxyProvideConnectionWizardPresenter(
      ConnectionWizardModule instance,
      Context context,
      Repository<DeviceInfo> deviceInfoRepository) {
    // Returns the module's result unchecked, null included.
    return instance.provideConnectionWizardPresenter(context, deviceInfoRepository);
  }
}
