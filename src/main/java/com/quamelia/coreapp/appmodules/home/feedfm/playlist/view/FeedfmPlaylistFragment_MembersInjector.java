/*
 * Fills a FeedfmPlaylistFragment's home presenter, playlist presenter and shared preferences from
 * three Dagger providers. injectMembers pulls one value from each provider and hands it to a
 * static setter that writes the fragment's field directly. Those fields must therefore stay
 * non-private and keep their names.
 */
package com.quamelia.coreapp.appmodules.home.feedfm.playlist.view;

import android.content.SharedPreferences;

import com.quamelia.coreapp.appmodules.home.feedfm.playlist.presenter.FeedfmPlaylistPresenter;
import com.quamelia.coreapp.appmodules.home.mainsection.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedfmPlaylistFragment_MembersInjector
    implements MembersInjector<FeedfmPlaylistFragment> {
  /**
   * Providers are kept instead of values, so each injectMembers call runs a fresh get(). Whether
   * that yields a shared or a new object depends on the provider's binding scope.
   */
  private final Provider<HomePresenter> mHomePresenterProvider;

  private final Provider<FeedfmPlaylistPresenter> mFeedfmPlaylistPresenterProvider;

  private final Provider<SharedPreferences> mPreferencesProvider;

  public FeedfmPlaylistFragment_MembersInjector(
      Provider<HomePresenter> mHomePresenterProvider,
      Provider<FeedfmPlaylistPresenter> mFeedfmPlaylistPresenterProvider,
      Provider<SharedPreferences> mPreferencesProvider) {
    this.mHomePresenterProvider = mHomePresenterProvider;
    this.mFeedfmPlaylistPresenterProvider = mFeedfmPlaylistPresenterProvider;
    this.mPreferencesProvider = mPreferencesProvider;
  }

  /**
   * Only wraps the three providers; nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<FeedfmPlaylistFragment> create(
      Provider<HomePresenter> mHomePresenterProvider,
      Provider<FeedfmPlaylistPresenter> mFeedfmPlaylistPresenterProvider,
      Provider<SharedPreferences> mPreferencesProvider) {
    return new FeedfmPlaylistFragment_MembersInjector(
        mHomePresenterProvider, mFeedfmPlaylistPresenterProvider, mPreferencesProvider);
  }

  @Override
  public void injectMembers(FeedfmPlaylistFragment instance) {
    // The three steps are independent: no setter reads another field, so their order carries no
    // meaning.
    injectMHomePresenter(instance, mHomePresenterProvider.get());
    injectMFeedfmPlaylistPresenter(instance, mFeedfmPlaylistPresenterProvider.get());
    injectMPreferences(instance, mPreferencesProvider.get());
  }

  /**
   * Static, so a fragment can be filled with a value obtained elsewhere without building the
   * injector.
   */
  public static void injectMHomePresenter(
      FeedfmPlaylistFragment instance, HomePresenter mHomePresenter) {
    instance.mHomePresenter = mHomePresenter;
  }

  public static void injectMFeedfmPlaylistPresenter(
      FeedfmPlaylistFragment instance, FeedfmPlaylistPresenter mFeedfmPlaylistPresenter) {
    instance.mFeedfmPlaylistPresenter = mFeedfmPlaylistPresenter;
  }

  public static void injectMPreferences(
      FeedfmPlaylistFragment instance, SharedPreferences mPreferences) {
    instance.mPreferences = mPreferences;
  }
}
