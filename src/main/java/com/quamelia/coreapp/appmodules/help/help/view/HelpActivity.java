package com.quamelia.coreapp.appmodules.help.help.view;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.help.helplist.presenter.HelpPresenter;
import com.quamelia.coreapp.appmodules.help.helplist.view.HelpFragment;

/**
 * The help topics; up returns home.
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
