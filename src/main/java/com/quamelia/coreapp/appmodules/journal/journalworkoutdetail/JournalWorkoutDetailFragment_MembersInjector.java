/*
 * Fills a JournalWorkoutDetailFragment's presenter and preferences fields from two Provider
 * sources. injectMembers pulls one value from each provider per call and hands them to the static
 * helpers. The helpers assign the fragment's fields directly, so those fields cannot be private,
 * and other code can use them to set a single field without building an injector.
 */
package com.quamelia.coreapp.appmodules.journal.journalworkoutdetail;

import android.content.SharedPreferences;

import com.quamelia.coreapp.appmodules.journal.journalworkoutdetail.presenter.JournalWorkoutDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JournalWorkoutDetailFragment_MembersInjector implements MembersInjector<JournalWorkoutDetailFragment> {
  /**
   * Asked for a value on every injectMembers call, not once at construction.
   */
  private final Provider<JournalWorkoutDetailPresenter> mJournalWorkoutDetailPresenterProvider;

  private final Provider<SharedPreferences> mPreferencesProvider;

  public JournalWorkoutDetailFragment_MembersInjector(
      Provider<JournalWorkoutDetailPresenter> mJournalWorkoutDetailPresenterProvider,
      Provider<SharedPreferences> mPreferencesProvider) {
    this.mJournalWorkoutDetailPresenterProvider = mJournalWorkoutDetailPresenterProvider;
    this.mPreferencesProvider = mPreferencesProvider;
  }

  public static MembersInjector<JournalWorkoutDetailFragment> create(
      Provider<JournalWorkoutDetailPresenter> mJournalWorkoutDetailPresenterProvider,
      Provider<SharedPreferences> mPreferencesProvider) {
    return new JournalWorkoutDetailFragment_MembersInjector(mJournalWorkoutDetailPresenterProvider, mPreferencesProvider);
  }

  @Override
  public void injectMembers(JournalWorkoutDetailFragment instance) {
    // The presenter is set before the preferences; whether each get() yields a new or a shared
    // instance is up to the provider.
    injectMJournalWorkoutDetailPresenter(instance, mJournalWorkoutDetailPresenterProvider.get());
    injectMPreferences(instance, mPreferencesProvider.get());
  }

  public static void injectMJournalWorkoutDetailPresenter(
      JournalWorkoutDetailFragment instance, JournalWorkoutDetailPresenter mJournalWorkoutDetailPresenter) {
    instance.mJournalWorkoutDetailPresenter = mJournalWorkoutDetailPresenter;
  }

  public static void injectMPreferences(JournalWorkoutDetailFragment instance,
      SharedPreferences mPreferences) {
    instance.mPreferences = mPreferences;
  }
}
