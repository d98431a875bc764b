/*
 * Dagger member injector for the week fragment. It keeps one provider for each injected field.
 * When it injects, it asks each provider for a value and assigns that value directly to the
 * fragment's field.
 */
package com.quamelia.coreapp.appmodules.journal.journalgraphs.week.view;

import com.quamelia.coreapp.appmodules.journal.journalgraphs.week.presenter.JournalWeekPresenter;
import com.quamelia.coreapp.appmodules.journal.mainsection.presenter.JournalPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JournalWeekFragment_MembersInjector implements MembersInjector<JournalWeekFragment> {
  /**
   * Supplies the week presenter field.
   */
  private final Provider<JournalWeekPresenter> mJournalWeekPresenterProvider;

  /**
   * Supplies the journal presenter field.
   */
  private final Provider<JournalPresenter> mJournalPresenterProvider;

  public JournalWeekFragment_MembersInjector(
      Provider<JournalWeekPresenter> mJournalWeekPresenterProvider,
      Provider<JournalPresenter> mJournalPresenterProvider) {
    this.mJournalWeekPresenterProvider = mJournalWeekPresenterProvider;
    this.mJournalPresenterProvider = mJournalPresenterProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<JournalWeekFragment> create(
      Provider<JournalWeekPresenter> mJournalWeekPresenterProvider,
      Provider<JournalPresenter> mJournalPresenterProvider) {
    return new JournalWeekFragment_MembersInjector(
        mJournalWeekPresenterProvider,
        mJournalPresenterProvider);
  }

  @Override
  public void injectMembers(JournalWeekFragment instance) {
    // The week presenter is set before the journal presenter. Each field gets what its provider
    // returns right then, so scoping decides whether instances are shared.
    injectMJournalWeekPresenter(instance, mJournalWeekPresenterProvider.get());
    injectMJournalPresenter(instance, mJournalPresenterProvider.get());
  }

  /**
   * Static, so one field can be set without an injector. The field is written directly, so it must
   * not be private.
   */
  public static void injectMJournalWeekPresenter(JournalWeekFragment instance, JournalWeekPresenter mJournalWeekPresenter) {
    instance.mJournalWeekPresenter = mJournalWeekPresenter;
  }

  public static void injectMJournalPresenter(JournalWeekFragment instance, JournalPresenter mJournalPresenter) {
    instance.mJournalPresenter = mJournalPresenter;
  }
}
