/*
 * Dagger member injector for the year fragment. It keeps one provider for each injected field.
 * When it injects, it asks each provider for a value and assigns that value directly to the
 * fragment's field.
 */
package com.quamelia.coreapp.appmodules.journal.journalgraphs.year.view;

import com.quamelia.coreapp.appmodules.journal.journalgraphs.year.presenter.JournalYearPresenter;
import com.quamelia.coreapp.appmodules.journal.mainsection.presenter.JournalPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JournalYearFragment_MembersInjector implements MembersInjector<JournalYearFragment> {
  /**
   * Supplies the year presenter field.
   */
  private final Provider<JournalYearPresenter> mJournalYearPresenterProvider;

  /**
   * Supplies the journal presenter field.
   */
  private final Provider<JournalPresenter> mJournalPresenterProvider;

  public JournalYearFragment_MembersInjector(
      Provider<JournalYearPresenter> mJournalYearPresenterProvider,
      Provider<JournalPresenter> mJournalPresenterProvider) {
    this.mJournalYearPresenterProvider = mJournalYearPresenterProvider;
    this.mJournalPresenterProvider = mJournalPresenterProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<JournalYearFragment> create(
      Provider<JournalYearPresenter> mJournalYearPresenterProvider,
      Provider<JournalPresenter> mJournalPresenterProvider) {
    return new JournalYearFragment_MembersInjector(
        mJournalYearPresenterProvider,
        mJournalPresenterProvider);
  }

  @Override
  public void injectMembers(JournalYearFragment instance) {
    // The year presenter is set before the journal presenter. Each field gets what its provider
    // returns right then, so scoping decides whether instances are shared.
    injectMJournalYearPresenter(instance, mJournalYearPresenterProvider.get());
    injectMJournalPresenter(instance, mJournalPresenterProvider.get());
  }

  /**
   * Static, so one field can be set without an injector. The field is written directly, so it must
   * not be private.
   */
  public static void injectMJournalYearPresenter(JournalYearFragment instance, JournalYearPresenter mJournalYearPresenter) {
    instance.mJournalYearPresenter = mJournalYearPresenter;
  }

  public static void injectMJournalPresenter(JournalYearFragment instance, JournalPresenter mJournalPresenter) {
    instance.mJournalPresenter = mJournalPresenter;
  }
}
