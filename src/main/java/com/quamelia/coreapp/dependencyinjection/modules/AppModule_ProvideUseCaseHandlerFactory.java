/*
 * Wraps AppModule.provideUseCaseHandler as a Factory. get() returns what
 * UseCaseHandler.getInstance hands back, and fails if that is null.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import com.quamelia.coreapp.usecasehandler.UseCaseHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideUseCaseHandlerFactory implements Factory<UseCaseHandler> {
  private final AppModule module;

  public AppModule_ProvideUseCaseHandlerFactory(
      AppModule module) {
    this.module = module;
  }

  @Override
  public UseCaseHandler get() {
    // Unlike the other AppModule factories, repeated calls return whatever getInstance returns
    // rather than a newly built object.
    return Preconditions.checkNotNull(
        module.provideUseCaseHandler(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UseCaseHandler> create(
      AppModule module) {
    return new AppModule_ProvideUseCaseHandlerFactory(module);
  }

  /** Proxies {@link AppModule#provideUseCaseHandler()} */
  public static UseCaseHandler proxyProvideUseCaseHandler(
      AppModule instance) {
    // Same as get() without the null check.
    return instance.provideUseCaseHandler();
  }
}
