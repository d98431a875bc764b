/*
 * Dagger member injector for the month fragment. It keeps one provider for each injected field.
 * When it injects, it asks each provider for a value and writes that value straight into the
 * fragment's field.
 */
package com.quamelia.coreapp.appmodules.journal.journalgraphs.month.view;

import com.quamelia.coreapp.appmodules.journal.journalgraphs.month.presenter.JournalMonthPresenter;
import com.quamelia.coreapp.appmodules.journal.mainsection.presenter.JournalPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JournalMonthFragment_MembersInjector implements MembersInjector<JournalMonthFragment> {
  /**
   * Supplies the month presenter field.
   */
  private final Provider<JournalMonthPresenter> mJournalMonthPresenterProvider;

  /**
   * Supplies the journal presenter field.
   */
  private final Provider<JournalPresenter> mJournalPresenterProvider;

  public JournalMonthFragment_MembersInjector(
      Provider<JournalMonthPresenter> mJournalMonthPresenterProvider,
      Provider<JournalPresenter> mJournalPresenterProvider) {
    this.mJournalMonthPresenterProvider = mJournalMonthPresenterProvider;
    this.mJournalPresenterProvider = mJournalPresenterProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<JournalMonthFragment> create(
      Provider<JournalMonthPresenter> mJournalMonthPresenterProvider,
      Provider<JournalPresenter> mJournalPresenterProvider) {
    return new JournalMonthFragment_MembersInjector(
        mJournalMonthPresenterProvider,
        mJournalPresenterProvider);
  }

  @Override
  public void injectMembers(JournalMonthFragment instance) {
    // The month presenter is set first and the journal presenter second. Each field gets whatever
    // its provider returns at that moment, so the provider's scoping decides whether the instance
    // is shared.
    injectMJournalMonthPresenter(instance, mJournalMonthPresenterProvider.get());
    injectMJournalPresenter(instance, mJournalPresenterProvider.get());
  }

  /**
   * Static, so one field can be set without building an injector. The field is assigned directly,
   * so it must not be private.
   */
  public static void injectMJournalMonthPresenter(JournalMonthFragment instance, JournalMonthPresenter mJournalMonthPresenter) {
    instance.mJournalMonthPresenter = mJournalMonthPresenter;
  }

  public static void injectMJournalPresenter(JournalMonthFragment instance, JournalPresenter mJournalPresenter) {
    instance.mJournalPresenter = mJournalPresenter;
  }
}
