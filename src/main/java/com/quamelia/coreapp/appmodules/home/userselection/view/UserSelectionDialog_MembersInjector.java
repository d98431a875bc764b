/*
 * Fills UserSelectionDialog's injected presenter field for Dagger. injectMembers takes a presenter
 * from the provider and assigns it straight to the field, which is why that field is
 * package-visible rather than private. create() wraps the constructor, and the static inject
 * method can set the field without an injector instance.
 */
package com.quamelia.coreapp.appmodules.home.userselection.view;

import com.quamelia.coreapp.appmodules.home.userselection.presenter.UserSelectionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserSelectionDialog_MembersInjector
    implements MembersInjector<UserSelectionDialog> {
  private final Provider<UserSelectionPresenter> mUserSelectionDialogPresenterProvider;

  public UserSelectionDialog_MembersInjector(
      Provider<UserSelectionPresenter> mUserSelectionDialogPresenterProvider) {
    this.mUserSelectionDialogPresenterProvider = mUserSelectionDialogPresenterProvider;
  }

  public static MembersInjector<UserSelectionDialog> create(
      Provider<UserSelectionPresenter> mUserSelectionDialogPresenterProvider) {
    return new UserSelectionDialog_MembersInjector(mUserSelectionDialogPresenterProvider);
  }

  @Override
  public void injectMembers(UserSelectionDialog instance) {
    // Calls the provider on every injection, so injecting the same dialog twice may replace its
    // presenter with another instance.
    injectMUserSelectionDialogPresenter(
        instance, mUserSelectionDialogPresenterProvider.get());
  }

  public static void injectMUserSelectionDialogPresenter(
      UserSelectionDialog instance,
      UserSelectionPresenter mUserSelectionDialogPresenter) {
    instance.mUserSelectionDialogPresenter = mUserSelectionDialogPresenter;
  }
}
