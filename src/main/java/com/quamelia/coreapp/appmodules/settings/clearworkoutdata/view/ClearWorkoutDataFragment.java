/*
 * Offers a button that opens a confirmation dialog; on confirm it asks the injected presenter to
 * clear the workout data and writes the outcome into a text view. The presenter is injected in
 * onActivityCreated, after onCreateView has built the views and wired the button, and it is used
 * only from the dialog's positive callback.
 */
package com.quamelia.coreapp.appmodules.settings.clearworkoutdata.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.base.view.BaseSupportFragment;
import com.quamelia.coreapp.appmodules.settings.clearworkoutdata.presenter.ClearWorkoutDataPresenter;
import com.quamelia.coreapp.dependencyinjection.components.SettingsComponent;

import javax.inject.Inject;

/**
 * Clears the current user's workout data after a confirmation.
 */
public class ClearWorkoutDataFragment extends BaseSupportFragment {

    /**
     * Set by ClearWorkoutDataFragment_MembersInjector through the SettingsComponent in
     * setActivityGraph; it is package-private so that the injector can assign it.
     */
    @Inject
    ClearWorkoutDataPresenter mClearWorkoutDataPresenter;

    /**
     * Written only after the user confirms a clear, with the done message or the not-during-sync
     * message.
     */
    private TextView mResultTextView;

    public static ClearWorkoutDataFragment newInstance() {
        return new ClearWorkoutDataFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clear_workout_data, container, false);
        mResultTextView = view.findViewById(R.id.clear_workout_data_result);
        view.findViewById(R.id.clear_workout_data_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmClear();
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection has to come before configureViews and before any use of the presenter.
        setActivityGraph();
        configureViews();
    }

    @Override
    protected void setActivityGraph() {
        getComponent(SettingsComponent.class).inject(this);
    }

    @Override
    protected void configureViews() {
    }

    private void confirmClear() {
        // Cancel only dismisses the dialog; only the positive button touches the data.
        new AlertDialog.Builder(getActivity(), R.style.AppTheme_Alert)
                .setTitle(R.string.clear_workout_data_activity_title)
                .setMessage(R.string.clear_workout_data_confirm_message)
                .setNegativeButton(R.string.cancel_label, null)
                .setPositiveButton(R.string.clear_workout_data_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A false result shows the not-during-sync message, which is also what
                        // appears when the presenter finds no current user.
                        mResultTextView.setText(mClearWorkoutDataPresenter.clearWorkoutData()
                                ? R.string.clear_workout_data_done : R.string.clear_workout_data_not_during_sync);
                    }
                })
                .show();
    }
}
