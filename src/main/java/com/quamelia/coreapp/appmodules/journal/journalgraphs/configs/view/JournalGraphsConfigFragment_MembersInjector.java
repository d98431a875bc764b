/*
 * Fills JournalGraphsConfigFragment's two injected fields, the chart settings presenter and a
 * JournalPresenter, from their providers. injectMembers takes one value from each provider, in
 * that order, and passes it to a static setter that writes the fragment's package-visible field
 * directly. create is a factory that does the same as the constructor, and each setter can also be
 * called on its own.
 */
package com.quamelia.coreapp.appmodules.journal.journalgraphs.configs.view;

import com.quamelia.coreapp.appmodules.journal.journalgraphs.configs.presenter.JournalGraphsConfigPresenter;
import com.quamelia.coreapp.appmodules.journal.mainsection.presenter.JournalPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JournalGraphsConfigFragment_MembersInjector implements MembersInjector<JournalGraphsConfigFragment> {
  private final Provider<JournalGraphsConfigPresenter> mJournalGraphsConfigPresenterProvider;

  private final Provider<JournalPresenter> mJournalPresenterProvider;

  public JournalGraphsConfigFragment_MembersInjector(
      Provider<JournalGraphsConfigPresenter> mJournalGraphsConfigPresenterProvider,
      Provider<JournalPresenter> mJournalPresenterProvider) {
    this.mJournalGraphsConfigPresenterProvider = mJournalGraphsConfigPresenterProvider;
    this.mJournalPresenterProvider = mJournalPresenterProvider;
  }

  public static MembersInjector<JournalGraphsConfigFragment> create(
      Provider<JournalGraphsConfigPresenter> mJournalGraphsConfigPresenterProvider,
      Provider<JournalPresenter> mJournalPresenterProvider) {
    return new JournalGraphsConfigFragment_MembersInjector(
        mJournalGraphsConfigPresenterProvider,
        mJournalPresenterProvider);
  }

  @Override
  public void injectMembers(JournalGraphsConfigFragment instance) {
    // Each get() yields a fresh or a shared object depending on the binding's scope.
    injectMJournalGraphsConfigPresenter(instance, mJournalGraphsConfigPresenterProvider.get());
    injectMJournalPresenter(instance, mJournalPresenterProvider.get());
  }

  public static void injectMJournalGraphsConfigPresenter(JournalGraphsConfigFragment instance, JournalGraphsConfigPresenter mJournalGraphsConfigPresenter) {
    // A direct field write, so the fragment's field must stay non-private and in this package.
    instance.mJournalGraphsConfigPresenter = mJournalGraphsConfigPresenter;
  }

  public static void injectMJournalPresenter(JournalGraphsConfigFragment instance, JournalPresenter mJournalPresenter) {
    instance.mJournalPresenter = mJournalPresenter;
  }
}
