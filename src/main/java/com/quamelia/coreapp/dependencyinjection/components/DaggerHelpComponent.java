/*
 * Assembles the dependencies for the two help fragments from a HelpModule and a parent
 * AppComponent. initialize() sets up a context provider over AppComponent and two cached presenter
 * providers, and each inject overload sets the fragment's presenter fields from them. The
 * help-detail presenter provider is shared by both fragments, so a HelpPowerFragment and a
 * FeelBetterFragment injected through one component receive the same HelpDetailContract.Presenter
 * instance.
 */
package com.quamelia.coreapp.dependencyinjection.components;

import android.content.Context;
import com.quamelia.coreapp.appmodules.help.feelbetter.presenter.FeelBetterPresenter;
import com.quamelia.coreapp.appmodules.help.feelbetter.view.FeelBetterFragment;
import com.quamelia.coreapp.appmodules.help.feelbetter.view.FeelBetterFragment_MembersInjector;
import com.quamelia.coreapp.appmodules.help.helpdetail.HelpDetailContract;
import com.quamelia.coreapp.appmodules.help.helpdetail.view.HelpPowerFragment;
import com.quamelia.coreapp.appmodules.help.helpdetail.view.HelpPowerFragment_MembersInjector;
import com.quamelia.coreapp.dependencyinjection.modules.HelpModule;
import com.quamelia.coreapp.dependencyinjection.modules.HelpModule_ProvideFeelBetterPresenterFactory;
import com.quamelia.coreapp.dependencyinjection.modules.HelpModule_ProvideHelpDetailPresenterFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires the help pages from AppComponent and HelpModule.
 */
public final class DaggerHelpComponent implements HelpComponent {
  private AppComponent appComponent;

  private Provider<Context> getContextProvider;

  /**
   * Cached with DoubleCheck. Its factory takes only the module, so no other provider needs to be
   * set before it.
   */
  private Provider<HelpDetailContract.Presenter> provideHelpDetailPresenterProvider;

  private Provider<FeelBetterPresenter> provideFeelBetterPresenterProvider;

  private DaggerHelpComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.getContextProvider = new ContextProvider(builder.appComponent);
    this.provideHelpDetailPresenterProvider =
        DoubleCheck.provider(
            HelpModule_ProvideHelpDetailPresenterFactory.create(builder.helpModule));
    // Must follow the context provider assignment, because create captures the current value of
    // getContextProvider.
    this.provideFeelBetterPresenterProvider =
        DoubleCheck.provider(
            HelpModule_ProvideFeelBetterPresenterFactory.create(builder.helpModule, getContextProvider));
  }

  @Override
  public void inject(HelpPowerFragment helpPowerFragment) {
    injectHelpPowerFragment(helpPowerFragment);
  }

  @Override
  public void inject(FeelBetterFragment feelBetterFragment) {
    injectFeelBetterFragment(feelBetterFragment);
  }

  private HelpPowerFragment injectHelpPowerFragment(HelpPowerFragment instance) {
    HelpPowerFragment_MembersInjector.injectMHelpDetailPresenter(instance, provideHelpDetailPresenterProvider.get());
    return instance;
  }

  /**
   * Example: calling inject(helpPowerFragment) and then inject(feelBetterFragment) on one
   * component makes the first get() build the help-detail presenter and the second get() return
   * that same object. The feel-better presenter is built on its own first get().
   */
  private FeelBetterFragment injectFeelBetterFragment(FeelBetterFragment instance) {
    FeelBetterFragment_MembersInjector.injectMFeelBetterPresenter(instance, provideFeelBetterPresenterProvider.get());
    FeelBetterFragment_MembersInjector.injectMHelpDetailPresenter(instance, provideHelpDetailPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private HelpModule helpModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming HelpModule first and AppComponent second, so a builder
     * with neither set reports the module.
     */
    public HelpComponent build() {
      if (helpModule == null) {
        throw new IllegalStateException(HelpModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHelpComponent(this);
    }

    public Builder helpModule(HelpModule helpModule) {
      // Null is refused immediately with a NullPointerException rather than at build().
      this.helpModule = Preconditions.checkNotNull(helpModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class ContextProvider implements Provider<Context> {
    private final AppComponent appComponent;

    ContextProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Queries AppComponent each time. The feel-better presenter provider is cached, so on that
     * path this runs once, when that presenter is first built.
     */
    @Override
    public Context get() {
      return Preconditions.checkNotNull(
          appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
