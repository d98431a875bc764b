package com.quamelia.coreapp.appmodules.help.help.view;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.help.helplist.presenter.HelpPresenter;
import com.quamelia.coreapp.appmodules.help.helplist.view.HelpFragment;
import com.quamelia.coreapp.global.Preferences;

/**
 * The help topics, for the paired console's model; up returns home.
 */
public class HelpActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        HelpFragment helpFragment = (HelpFragment) getSupportFragmentManager().findFragmentById(R.id.help_container);
        if (helpFragment == null) {
            helpFragment = HelpFragment.newInstance();
            getSupportFragmentManager().beginTransaction().add(R.id.help_container, helpFragment).commit();
        }
        new HelpPresenter(helpFragment);
    }

    /** Only the topics of the paired console's model, when it is one of them. */
    @Override
    protected void onStart() {
        super.onStart();
        View topics = getSupportFragmentManager().findFragmentById(R.id.help_container).getView();
        int console = getSharedPreferences("CORE_APP_PREFERENCES", MODE_PRIVATE)
                .getInt("CURRENT_CONSOLE_PAIRED_KEY", Preferences.L5_CONSOLE);
        boolean m7 = console == Preferences.M7_CONSOLE;
        boolean m5 = console == Preferences.M5_CONSOLE || console == Preferences.M5B_CONSOLE;
        if (topics != null && (m5 || m7)) {
            topics.findViewById(R.id.cant_connect_m5_layout).setVisibility(m5 ? View.VISIBLE : View.GONE);
            topics.findViewById(R.id.cant_sync_m5_layout).setVisibility(m5 ? View.VISIBLE : View.GONE);
            topics.findViewById(R.id.cant_connect_m7_layout).setVisibility(m7 ? View.VISIBLE : View.GONE);
            topics.findViewById(R.id.cant_sync_m7_layout).setVisibility(m7 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up goes home: the settings screens under Help close themselves on this flag.
            getSharedPreferences("CORE_APP_PREFERENCES", MODE_PRIVATE).edit()
                    .putBoolean("RETURN_TO_HOME_FROM_HELP", true).apply();
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
