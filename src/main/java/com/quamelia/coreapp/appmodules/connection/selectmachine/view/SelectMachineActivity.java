/*
 * The console list comes from the intent extra under Constants.CONSOLE_TRAINER_LIST. It fills the
 * rows and is indexed by the tapped row's position. A tap disables the list, shows the progress
 * bar and reads the chosen console with this activity as listener. A successful read stores the
 * console, opens the next step and clears the activities below. Any error closes this screen.
 */
package com.quamelia.coreapp.appmodules.connection.selectmachine.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.app.CoreApplication;
import com.quamelia.coreapp.appmodules.connection.connectionwizard.interactor.SyncProcessInteractor;
import com.quamelia.coreapp.appmodules.connection.connectionwizard.view.ConnectionWizardActivity;
import com.quamelia.coreapp.appmodules.connection.selectusermode.view.SelectUserModeActivity;
import com.quamelia.coreapp.appmodules.connection.userselection.view.UserSelectActivity;
import com.quamelia.coreapp.domain.ble.ConsoleData;
import com.quamelia.coreapp.domain.dto.DeviceInfo;
import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.global.Constants;
import com.quamelia.coreapp.syncservices.ble.ConsoleConnection;

import java.util.ArrayList;
import java.util.List;

/**
 * Several consoles were found: the user picks one, which is paired with as the wizard does with a
 * single console. If that fails, the wizard comes back with BACK_WITH_ERROR.
 */
public class SelectMachineActivity extends AppCompatActivity implements ConsoleConnection.Listener {

    private ArrayList<ConsoleData> mConsoles;
    private ListView mConsolesList;
    private ProgressBar mProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_machine);
        // The extra must be present, since the loop below iterates over it to build the rows.
        mConsoles = getIntent().getParcelableArrayListExtra(Constants.CONSOLE_TRAINER_LIST);
        mConsolesList = findViewById(R.id.consoles_list);
        mProgressBar = findViewById(R.id.select_machine_progress_bar);
        List<String> rows = new ArrayList<>();
        for (ConsoleData console : mConsoles) {
            // One row per console, in list order, so a row's position indexes mConsoles directly
            // in the click handler. The row text is the select_machine_row format filled with
            // name, address and signal level.
            rows.add(getString(R.string.select_machine_row, console.getName(), console.getAddress(), console.getSignalLevel()));
        }
        mConsolesList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        mConsolesList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Disabling the list stops a second tap from starting another read while this one
                // runs. It is not re-enabled, since both outcomes leave the screen.
                mConsolesList.setEnabled(false);
                mProgressBar.setVisibility(View.VISIBLE);
                new ConsoleConnection(SelectMachineActivity.this).readConsole(mConsoles.get(position).getAddress(),
                        SelectMachineActivity.this);
            }
        });
    }

    @Override
    public void onConsoleRead(DeviceInfo deviceInfo) {
        // A one-off interactor is built over the application's console repository, so the console
        // is stored the same way as in the wizard.
        new SyncProcessInteractor(((CoreApplication) getApplication()).getApplicationComponent().getDeviceInfoRepository())
                .saveConsoleData(deviceInfo);
        // The is_tablet resource decides the next step: tablets choose the user mode first, and
        // phones go straight to user selection.
        boolean isTablet = getResources().getBoolean(R.bool.is_tablet);
        startActivity(new Intent(this, isTablet ? SelectUserModeActivity.class : UserSelectActivity.class));
        // Finishes this screen and those below it in the task with the same affinity, so back from
        // the next screen does not return to the wizard or this list.
        finishAffinity();
    }

    @Override
    public void onWorkoutsRead(DeviceInfo deviceInfo, List<Workout> workouts) {
    }

    @Override
    public void onError(int error) {
        // Every error code is handled the same way here: the wizard is started with
        // BACK_WITH_ERROR set to true, and this screen closes.
        startActivity(new Intent(this, ConnectionWizardActivity.class).putExtra("BACK_WITH_ERROR", true));
        finish();
    }
}
