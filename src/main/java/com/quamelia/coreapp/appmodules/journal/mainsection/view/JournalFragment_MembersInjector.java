/*
 * Sets the JournalPresenter field of a JournalFragment for Dagger. On each injectMembers call the
 * stored provider is asked for a presenter, and the result is written straight into the fragment's
 * package-visible field.
 */
package com.quamelia.coreapp.appmodules.journal.mainsection.view;

import com.quamelia.coreapp.appmodules.journal.mainsection.presenter.JournalPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JournalFragment_MembersInjector implements MembersInjector<JournalFragment> {
  private final Provider<JournalPresenter> mJournalPresenterProvider;

  public JournalFragment_MembersInjector(
      Provider<JournalPresenter> mJournalPresenterProvider) {
    this.mJournalPresenterProvider = mJournalPresenterProvider;
  }

  public static MembersInjector<JournalFragment> create(
      Provider<JournalPresenter> mJournalPresenterProvider) {
    return new JournalFragment_MembersInjector(
        mJournalPresenterProvider);
  }

  @Override
  public void injectMembers(JournalFragment instance) {
    injectMJournalPresenter(instance, mJournalPresenterProvider.get());
  }

  /**
   * Static, so the field can also be set on its own without a provider.
   */
  public static void injectMJournalPresenter(JournalFragment instance, JournalPresenter mJournalPresenter) {
    instance.mJournalPresenter = mJournalPresenter;
  }
}
