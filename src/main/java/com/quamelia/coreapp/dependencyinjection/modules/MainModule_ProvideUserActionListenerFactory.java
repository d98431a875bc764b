/*
 * Supplies MainContract.Presenter by reading a MainPresenter from its provider and passing it to
 * MainModule.provideUserActionListener, which returns it unchanged. This binding is therefore the
 * MainPresenter seen through its contract type. create() wraps the constructor, and the static
 * proxy calls the module without a null check.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import com.quamelia.coreapp.appmodules.main.MainContract;
import com.quamelia.coreapp.appmodules.main.presenter.MainPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideUserActionListenerFactory implements Factory<MainContract.Presenter> {
  private final MainModule module;
  private final Provider<MainPresenter> mainPresenterProvider;

  public MainModule_ProvideUserActionListenerFactory(
      MainModule module,
      Provider<MainPresenter> mainPresenterProvider) {
    this.module = module;
    this.mainPresenterProvider = mainPresenterProvider;
  }

  /**
   * Whether callers of the contract type and of MainPresenter share one object depends on the
   * provider passed in, because this method adds no caching. A null presenter throws
   * NullPointerException with the message below.
   */
  @Override
  public MainContract.Presenter get() {
    return Preconditions.checkNotNull(
        module.provideUserActionListener(mainPresenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainContract.Presenter> create(
      MainModule module,
      Provider<MainPresenter> mainPresenterProvider) {
    return new MainModule_ProvideUserActionListenerFactory(module, mainPresenterProvider);
  }

  /** Proxies {@link MainModule#provideUserActionListener(MainPresenter)} */
  public static MainContract.Presenter proxyProvideUserActionListener(
      MainModule instance,
      MainPresenter mainPresenter) {
    return instance.provideUserActionListener(mainPresenter);
  }
}
