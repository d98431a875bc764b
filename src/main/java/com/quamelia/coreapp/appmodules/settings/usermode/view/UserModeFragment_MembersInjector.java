/*
 * Dagger members injector for UserModeFragment. It keeps one provider for each @Inject field and,
 * in injectMembers, takes a value from each and assigns it directly. The static inject methods
 * write the fields without reflection, which is why those fields are package-private rather than
 * private. create() builds the injector from the three providers.
 */
package com.quamelia.coreapp.appmodules.settings.usermode.view;

import android.content.SharedPreferences;

import com.quamelia.coreapp.appmodules.settings.usermode.presenter.UserModePresenter;
import com.quamelia.coreapp.permissions.PermissionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserModeFragment_MembersInjector implements MembersInjector<UserModeFragment> {
  private final Provider<SharedPreferences> mPreferencesProvider;

  private final Provider<UserModePresenter> mUserModePresenterProvider;

  private final Provider<PermissionPresenter> mPermissionPresenterProvider;

  public UserModeFragment_MembersInjector(
      Provider<SharedPreferences> mPreferencesProvider,
      Provider<UserModePresenter> mUserModePresenterProvider,
      Provider<PermissionPresenter> mPermissionPresenterProvider) {
    this.mPreferencesProvider = mPreferencesProvider;
    this.mUserModePresenterProvider = mUserModePresenterProvider;
    this.mPermissionPresenterProvider = mPermissionPresenterProvider;
  }

  public static MembersInjector<UserModeFragment> create(
      Provider<SharedPreferences> mPreferencesProvider,
      Provider<UserModePresenter> mUserModePresenterProvider,
      Provider<PermissionPresenter> mPermissionPresenterProvider) {
    return new UserModeFragment_MembersInjector(
        mPreferencesProvider, mUserModePresenterProvider, mPermissionPresenterProvider);
  }

  @Override
  public void injectMembers(UserModeFragment instance) {
    // The assignment order is preferences, then presenter, then permission presenter. Each
    // provider's get() is called once per injection, so what each field receives depends on that
    // provider's scoping.
    injectMPreferences(instance, mPreferencesProvider.get());
    injectMUserModePresenter(instance, mUserModePresenterProvider.get());
    injectMPermissionPresenter(instance, mPermissionPresenterProvider.get());
  }

  public static void injectMPreferences(
      UserModeFragment instance, SharedPreferences mPreferences) {
    // This is a direct field write on the instance. It overwrites any earlier value and does no
    // null check.
    instance.mPreferences = mPreferences;
  }

  public static void injectMUserModePresenter(
      UserModeFragment instance, UserModePresenter mUserModePresenter) {
    instance.mUserModePresenter = mUserModePresenter;
  }

  public static void injectMPermissionPresenter(
      UserModeFragment instance, PermissionPresenter mPermissionPresenter) {
    instance.mPermissionPresenter = mPermissionPresenter;
  }
}
