/*
 * Fills JournalCalendarFragment's two injected fields, the shared preferences and the calendar
 * presenter, from their providers. injectMembers takes one value from each provider, in that
 * order, and hands it to a static setter that writes the fragment's package-visible field
 * directly. create is a factory that does the same as the constructor. The static setters can also
 * be called alone to set one field.
 */
package com.quamelia.coreapp.appmodules.journal.journalcalendar.view;

import android.content.SharedPreferences;
import com.quamelia.coreapp.appmodules.journal.journalcalendar.presenter.JournalCalendarPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JournalCalendarFragment_MembersInjector implements MembersInjector<JournalCalendarFragment> {
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  private final Provider<JournalCalendarPresenter> mJournalCalendarPresenterProvider;

  public JournalCalendarFragment_MembersInjector(
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<JournalCalendarPresenter> mJournalCalendarPresenterProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
    this.mJournalCalendarPresenterProvider = mJournalCalendarPresenterProvider;
  }

  public static MembersInjector<JournalCalendarFragment> create(
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<JournalCalendarPresenter> mJournalCalendarPresenterProvider) {
    return new JournalCalendarFragment_MembersInjector(
        mSharedPreferencesProvider,
        mJournalCalendarPresenterProvider);
  }

  @Override
  public void injectMembers(JournalCalendarFragment instance) {
    // Whether get() returns a fresh object or a shared one depends on how the binding is scoped.
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
    injectMJournalCalendarPresenter(instance, mJournalCalendarPresenterProvider.get());
  }

  public static void injectMSharedPreferences(JournalCalendarFragment instance, SharedPreferences mSharedPreferences) {
    // A direct field write, so the field must stay non-private and the fragment must stay in this
    // package.
    instance.mSharedPreferences = mSharedPreferences;
  }

  public static void injectMJournalCalendarPresenter(JournalCalendarFragment instance, JournalCalendarPresenter mJournalCalendarPresenter) {
    instance.mJournalCalendarPresenter = mJournalCalendarPresenter;
  }
}
