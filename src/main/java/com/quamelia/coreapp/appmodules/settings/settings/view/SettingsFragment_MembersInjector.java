/*
 * Sets a SettingsFragment's presenter field from one provider, which is asked again on every
 * injectMembers call.
 */
package com.quamelia.coreapp.appmodules.settings.settings.view;

import com.quamelia.coreapp.appmodules.settings.settings.presenter.SettingsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<SettingsPresenter> mSettingsPresenterProvider;

  /**
   * Stores the provider without a null check. Nothing is requested from it until injection.
   */
  public SettingsFragment_MembersInjector(
      Provider<SettingsPresenter> mSettingsPresenterProvider) {
    this.mSettingsPresenterProvider = mSettingsPresenterProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<SettingsPresenter> mSettingsPresenterProvider) {
    return new SettingsFragment_MembersInjector(
        mSettingsPresenterProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    injectMSettingsPresenter(instance, mSettingsPresenterProvider.get());
  }

  /**
   * Static setter that assigns the field directly, so mSettingsPresenter must be visible within
   * this package.
   */
  public static void injectMSettingsPresenter(SettingsFragment instance, SettingsPresenter mSettingsPresenter) {
    instance.mSettingsPresenter = mSettingsPresenter;
  }
}
