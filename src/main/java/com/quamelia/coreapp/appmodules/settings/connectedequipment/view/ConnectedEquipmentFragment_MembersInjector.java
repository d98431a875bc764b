/*
 * Fills ConnectedEquipmentFragment's two injected fields from providers handed in at construction.
 * injectMembers asks each provider for a value on every call, the presenter first and then the
 * permission presenter, and writes the values straight into the fields. The static inject methods
 * set one field each and need no injector instance, so a caller holding a value can use them
 * directly.
 */
package com.quamelia.coreapp.appmodules.settings.connectedequipment.view;

import com.quamelia.coreapp.appmodules.settings.connectedequipment.presenter.ConnectedEquipmentPresenter;
import com.quamelia.coreapp.permissions.PermissionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConnectedEquipmentFragment_MembersInjector implements MembersInjector<ConnectedEquipmentFragment> {
  /**
   * Providers are kept rather than values, so each injectMembers call gets whatever the provider
   * returns at that moment.
   */
  private final Provider<ConnectedEquipmentPresenter> mConnectedEquipmentPresenterProvider;

  private final Provider<PermissionPresenter> mPermissionPresenterProvider;

  public ConnectedEquipmentFragment_MembersInjector(
      Provider<ConnectedEquipmentPresenter> mConnectedEquipmentPresenterProvider,
      Provider<PermissionPresenter> mPermissionPresenterProvider) {
    this.mConnectedEquipmentPresenterProvider = mConnectedEquipmentPresenterProvider;
    this.mPermissionPresenterProvider = mPermissionPresenterProvider;
  }

  /**
   * Does the same as the constructor, in static form.
   */
  public static MembersInjector<ConnectedEquipmentFragment> create(
      Provider<ConnectedEquipmentPresenter> mConnectedEquipmentPresenterProvider,
      Provider<PermissionPresenter> mPermissionPresenterProvider) {
    return new ConnectedEquipmentFragment_MembersInjector(
        mConnectedEquipmentPresenterProvider,
        mPermissionPresenterProvider);
  }

  @Override
  public void injectMembers(ConnectedEquipmentFragment instance) {
    injectMConnectedEquipmentPresenter(instance, mConnectedEquipmentPresenterProvider.get());
    injectMPermissionPresenter(instance, mPermissionPresenterProvider.get());
  }

  /**
   * Writes the field directly, so the fragment's field must keep this name and type and stay
   * visible to this package.
   */
  public static void injectMConnectedEquipmentPresenter(ConnectedEquipmentFragment instance, ConnectedEquipmentPresenter mConnectedEquipmentPresenter) {
    instance.mConnectedEquipmentPresenter = mConnectedEquipmentPresenter;
  }

  public static void injectMPermissionPresenter(ConnectedEquipmentFragment instance, PermissionPresenter mPermissionPresenter) {
    instance.mPermissionPresenter = mPermissionPresenter;
  }
}
