/*
 * Builds a GoogleFitHelper by first resolving a Context from its provider and then passing it to
 * AppModule.provideGoogleFitHelper. A null result is rejected. The factory caches nothing, so any
 * sharing of the helper has to come from whatever holds this factory.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import android.content.Context;
import com.quamelia.coreapp.appmodules.settings.googlefit.helper.GoogleFitHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideGoogleFitHelperFactory implements Factory<GoogleFitHelper> {
  private final AppModule module;
  /**
   * Resolved on each get() rather than at construction, so the Context is looked up only when a
   * helper is requested.
   */
  private final Provider<Context> contextProvider;

  public AppModule_ProvideGoogleFitHelperFactory(
      AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public GoogleFitHelper get() {
    // Each call constructs a new helper, because the module method does; one helper per app holds
    // only if the caller keeps the first result, as the module's Singleton mark asks.
    return Preconditions.checkNotNull(
        module.provideGoogleFitHelper(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GoogleFitHelper> create(
      AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideGoogleFitHelperFactory(module, contextProvider);
  }

  /** Proxies {@link AppModule#provideGoogleFitHelper(Context)} */
  public static GoogleFitHelper proxyProvideGoogleFitHelper(
      AppModule instance,
      Context context) {
    // Uses the Context supplied by the caller and performs no null check.
    return instance.provideGoogleFitHelper(context);
  }
}
