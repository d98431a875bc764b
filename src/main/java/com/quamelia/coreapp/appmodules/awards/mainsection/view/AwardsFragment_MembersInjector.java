/*
 * Sets AwardsFragment's two @Inject fields from Dagger providers. injectMembers takes one instance
 * from each provider per call: the presenter first, then the value builder. The static inject
 * methods write the package-private fields directly, so those fields cannot become private and
 * this class must stay in the fragment's package.
 */
package com.quamelia.coreapp.appmodules.awards.mainsection.view;

import com.quamelia.coreapp.appmodules.awards.mainsection.adapters.AwardValueBuilder;
import com.quamelia.coreapp.appmodules.awards.mainsection.presenter.AwardsBasePresenterInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AwardsFragment_MembersInjector implements MembersInjector<AwardsFragment> {
  private final Provider<AwardsBasePresenterInterface> mAwardsPresenterProvider;

  private final Provider<AwardValueBuilder> mAwardValueBuilderProvider;

  public AwardsFragment_MembersInjector(
      Provider<AwardsBasePresenterInterface> mAwardsPresenterProvider,
      Provider<AwardValueBuilder> mAwardValueBuilderProvider) {
    this.mAwardsPresenterProvider = mAwardsPresenterProvider;
    this.mAwardValueBuilderProvider = mAwardValueBuilderProvider;
  }

  /**
   * Static factory that only forwards the two providers to the constructor.
   */
  public static MembersInjector<AwardsFragment> create(
      Provider<AwardsBasePresenterInterface> mAwardsPresenterProvider,
      Provider<AwardValueBuilder> mAwardValueBuilderProvider) {
    return new AwardsFragment_MembersInjector(
        mAwardsPresenterProvider,
        mAwardValueBuilderProvider);
  }

  @Override
  public void injectMembers(AwardsFragment instance) {
    // get() runs on every injection; whether it returns a new or a shared object depends on the
    // provider's binding.
    injectMAwardsPresenter(instance, mAwardsPresenterProvider.get());
    injectMAwardValueBuilder(instance, mAwardValueBuilderProvider.get());
  }

  /**
   * Usable on its own to set just the presenter field without a full injector.
   */
  public static void injectMAwardsPresenter(AwardsFragment instance, AwardsBasePresenterInterface mAwardsPresenter) {
    instance.mAwardsPresenter = mAwardsPresenter;
  }

  public static void injectMAwardValueBuilder(AwardsFragment instance, AwardValueBuilder mAwardValueBuilder) {
    instance.mAwardValueBuilder = mAwardValueBuilder;
  }
}
