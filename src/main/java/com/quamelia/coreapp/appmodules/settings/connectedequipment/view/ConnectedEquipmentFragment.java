/*
 * Implements the presenter's view interface by writing console details and sync state into two
 * text views, and forwards button taps: sync asks the PermissionPresenter for the location
 * permission, forget goes to the presenter, and pair opens the connection wizard. Dependencies are
 * injected in onActivityCreated, where the fragment also registers itself as the presenter's view.
 * onResume and onPause then pass the lifecycle on, so the presenter listens for sync events only
 * while the screen is resumed.
 */
package com.quamelia.coreapp.appmodules.settings.connectedequipment.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.base.view.BaseSupportFragment;
import com.quamelia.coreapp.appmodules.connection.connectionwizard.view.ConnectionWizardActivity;
import com.quamelia.coreapp.appmodules.settings.connectedequipment.presenter.ConnectedEquipmentPresenter;
import com.quamelia.coreapp.dependencyinjection.components.SettingsComponent;
import com.quamelia.coreapp.domain.dto.DeviceInfo;
import com.quamelia.coreapp.permissions.PermissionPresenter;

import javax.inject.Inject;

/**
 * The paired console: its model and firmware, the last sync, "sync now" (after the Bluetooth and
 * location permissions, which the host activity receives), "forget device" and a new pairing.
 */
public class ConnectedEquipmentFragment extends BaseSupportFragment implements ConnectedEquipmentPresenter.ConnectedEquipmentView {

    /**
     * Both are set through ConnectedEquipmentFragment_MembersInjector and are package-private so
     * that it can assign them.
     */
    @Inject ConnectedEquipmentPresenter mConnectedEquipmentPresenter;
    @Inject PermissionPresenter mPermissionPresenter;

    /**
     * mConsoleTextView holds the model and firmware or the no-console message; mSyncStateTextView
     * holds the in-progress state or the last sync outcome.
     */
    private TextView mConsoleTextView;
    private TextView mSyncStateTextView;

    public static ConnectedEquipmentFragment newInstance() {
        return new ConnectedEquipmentFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_connected_equipment, container, false);
        mConsoleTextView = view.findViewById(R.id.connected_equipment_console);
        mSyncStateTextView = view.findViewById(R.id.connected_equipment_sync_state);
        view.findViewById(R.id.connected_equipment_sync_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap does not start a sync itself; it only requests the location permission.
                mPermissionPresenter.requestAccessFineCoarseLocationPermission();
            }
        });
        view.findViewById(R.id.connected_equipment_forget_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter ignores this while a sync is flagged as running.
                mConnectedEquipmentPresenter.forgetDevice();
            }
        });
        view.findViewById(R.id.connected_equipment_pair_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), ConnectionWizardActivity.class));
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setActivityGraph();
        configureViews();
    }

    @Override
    protected void setActivityGraph() {
        getComponent(SettingsComponent.class).inject(this);
        // setView must follow injection and come before onResume, since the presenter's callbacks
        // write to this view.
        mConnectedEquipmentPresenter.setView(this);
    }

    @Override
    protected void configureViews() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter's onResume registers the sync listeners and reloads the console; onPause
        // below removes them, so the two calls must stay paired.
        mConnectedEquipmentPresenter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mConnectedEquipmentPresenter.onPause();
    }

    @Override
    public void showConsole(DeviceInfo deviceInfo) {
        // Fills the format string with the product model first and the getMcuFirmware value
        // second.
        mConsoleTextView.setText(getString(R.string.connected_equipment_console_format, deviceInfo.getProductModel(),
                deviceInfo.getMcuFirmware()));
    }

    @Override
    public void showNoConsole() {
        mConsoleTextView.setText(R.string.connected_equipment_no_console);
    }

    @Override
    public void showSyncInProgress() {
        mSyncStateTextView.setText(R.string.connection_sync_in_progress);
    }

    @Override
    public void showSyncFinished(boolean successful) {
        // Replaces the in-progress text with the outcome; on success the presenter also reloads
        // the console right after this.
        mSyncStateTextView.setText(successful ? R.string.connected_equipment_sync_done : R.string.connected_equipment_sync_failed);
    }
}
