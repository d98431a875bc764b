/*
 * Builds an AwardValueBuilder for the award types screen. It resolves a Context, the
 * SharedPreferences and the Week repository from providers and then calls
 * AwardTypesModule.provideAwardValueBuilder. The result is rejected if null. Each get()
 * re-resolves the three inputs and calls the module again.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import android.content.Context;
import android.content.SharedPreferences;
import com.quamelia.coreapp.appmodules.awards.mainsection.adapters.AwardValueBuilder;
import com.quamelia.coreapp.domain.dto.Week;
import com.quamelia.coreapp.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AwardTypesModule_ProvideAwardValueBuilderFactory implements Factory<AwardValueBuilder> {
  private final AwardTypesModule module;
  /**
   * Context source, looked up on every get().
   */
  private final Provider<Context> contextProvider;
  /**
   * Preferences source; when it is bound to the Singleton from AppModule, every builder reads the
   * same preferences.
   */
  private final Provider<SharedPreferences> prefsProvider;
  /**
   * Repository of Week items, resolved per call.
   */
  private final Provider<Repository<Week>> weekRepositoryProvider;

  public AwardTypesModule_ProvideAwardValueBuilderFactory(
      AwardTypesModule module,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> prefsProvider,
      Provider<Repository<Week>> weekRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
    this.weekRepositoryProvider = weekRepositoryProvider;
  }

  @Override
  public AwardValueBuilder get() {
    // The three inputs are resolved in the order context, preferences, repository before the
    // module runs.
    return Preconditions.checkNotNull(
        module.provideAwardValueBuilder(contextProvider.get(), prefsProvider.get(), weekRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AwardValueBuilder> create(
      AwardTypesModule module,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> prefsProvider,
      Provider<Repository<Week>> weekRepositoryProvider) {
    // Static counterpart of the constructor, with the providers in the same order.
    return new AwardTypesModule_ProvideAwardValueBuilderFactory(module, contextProvider, prefsProvider, weekRepositoryProvider);
  }

  /** Proxies {@link AwardTypesModule#provideAwardValueBuilder(Context, SharedPreferences, Repository)} */
  public static AwardValueBuilder proxyProvideAwardValueBuilder(
      AwardTypesModule instance,
      Context context,
      SharedPreferences prefs,
      Repository<Week> weekRepository) {
    // Builds from given objects and does not check for null.
    return instance.provideAwardValueBuilder(context, prefs, weekRepository);
  }
}
