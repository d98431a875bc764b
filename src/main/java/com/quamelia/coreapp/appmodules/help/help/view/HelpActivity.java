/*
 * Hosts the list of help topics and, on the tablet layout, a pane that shows the chosen topic's
 * pages. onCreate adds the list once and wires it to a HelpPresenter. This activity is passed as
 * the pane only when the detail container exists; otherwise HelpPresenter asks the list to show
 * the topic. Opening a topic in the pane builds a HelpDetailPresenter and a HelpComponent around
 * it, and both are saved and rebuilt when the activity is recreated. onStart narrows the list to
 * the paired console's model.
 */
package com.quamelia.coreapp.appmodules.help.help.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.app.CoreApplication;
import com.quamelia.coreapp.appmodules.help.helpdetail.HelpDetailContract;
import com.quamelia.coreapp.appmodules.help.helpdetail.presenter.HelpDetailPresenter;
import com.quamelia.coreapp.appmodules.help.helplist.HelpContract;
import com.quamelia.coreapp.appmodules.help.helplist.presenter.HelpPresenter;
import com.quamelia.coreapp.appmodules.help.helplist.view.HelpFragment;
import com.quamelia.coreapp.dependencyinjection.HasComponent;
import com.quamelia.coreapp.dependencyinjection.components.DaggerHelpComponent;
import com.quamelia.coreapp.dependencyinjection.components.HelpComponent;
import com.quamelia.coreapp.dependencyinjection.modules.HelpModule;
import com.quamelia.coreapp.global.Preferences;

/**
 * The help topics, for the paired console's model; on tablets a pane beside them shows the chosen
 * topic's pages. Up returns home.
 */
public class HelpActivity extends AppCompatActivity implements HasComponent<HelpComponent>, HelpContract.TopicPane,
        HelpDetailContract.View {

    /**
     * Null until a topic is built, so getComponent returns null before the first topic on a tablet
     * and at all times on a phone.
     */
    private HelpComponent mHelpComponent;
    private HelpDetailPresenter mHelpDetailPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        HelpFragment helpFragment = (HelpFragment) getSupportFragmentManager().findFragmentById(R.id.help_container);
        // The fragment manager re-adds the list after recreation, so a new list is created and
        // added only on a first start.
        if (helpFragment == null) {
            helpFragment = HelpFragment.newInstance();
            getSupportFragmentManager().beginTransaction().add(R.id.help_container, helpFragment).commit();
        }
        // The tablet layout is recognised by the presence of the detail container. A null pane
        // makes HelpPresenter open topics through the list instead.
        boolean tablet = findViewById(R.id.help_detail_container) != null;
        new HelpPresenter(helpFragment, tablet ? this : null);
        // A topic's page restored in the pane needs its presenter and component again.
        if (tablet && savedInstanceState != null && savedInstanceState.containsKey(HelpDetailPresenter.STATE_HELP_TYPE)) {
            // No start() here: the restored page fragment is already in the pane, so only the page
            // index is taken back.
            buildTopic(savedInstanceState.getInt(HelpDetailPresenter.STATE_HELP_TYPE));
            mHelpDetailPresenter.restoreState(savedInstanceState);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Nothing is saved until a topic is open, so a later onCreate finds no STATE_HELP_TYPE and
        // builds no topic.
        if (mHelpDetailPresenter != null) {
            mHelpDetailPresenter.saveState(outState);
        }
    }

    /** On tablets the topic's pages show in the pane beside the list. */
    @Override
    public void showTopic(int helpType) {
        buildTopic(helpType);
        // The component is built before start() shows the first page, so getComponent already
        // returns it when that page appears.
        mHelpDetailPresenter.start();
    }

    /** The presenter of the topic's pages and the component that hands it to them. */
    private void buildTopic(int helpType) {
        // Each topic gets a new presenter and a new component; the previous ones are replaced.
        mHelpDetailPresenter = new HelpDetailPresenter(this, helpType);
        mHelpComponent = DaggerHelpComponent.builder()
                .appComponent(((CoreApplication) getApplication()).getApplicationComponent())
                .helpModule(new HelpModule(mHelpDetailPresenter))
                .build();
    }

    @Override
    public HelpComponent getComponent() {
        return mHelpComponent;
    }

    @Override
    public void showPage(Fragment page) {
        getSupportFragmentManager().beginTransaction().replace(R.id.help_detail_container, page).commit();
    }

    /** Closing the topic empties the pane. */
    @Override
    public void closeHelpDetail() {
        Fragment page = getSupportFragmentManager().findFragmentById(R.id.help_detail_container);
        // With an empty pane there is nothing to remove.
        if (page != null) {
            getSupportFragmentManager().beginTransaction().remove(page).commit();
        }
    }

    /** Only the topics of the paired console's model, when it is one of them. */
    @Override
    protected void onStart() {
        super.onStart();
        View topics = getSupportFragmentManager().findFragmentById(R.id.help_container).getView();
        // With no paired console stored the default is L5, which is neither M5 nor M7, so the list
        // stays as laid out.
        int console = getSharedPreferences("CORE_APP_PREFERENCES", MODE_PRIVATE)
                .getInt("CURRENT_CONSOLE_PAIRED_KEY", Preferences.L5_CONSOLE);
        boolean m7 = console == Preferences.M7_CONSOLE;
        // M5 and M5B both show the M5 topics.
        boolean m5 = console == Preferences.M5_CONSOLE || console == Preferences.M5B_CONSOLE;
        // A null view or any other console model leaves all four topic rows as the layout set
        // them.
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
            // apply() has already updated the in-memory preferences, so the flag can be read as
            // soon as this screen closes, even before the disk write ends.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
