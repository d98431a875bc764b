/*
 * Shows one help topic's pages on a screen of their own. onCreate builds a HelpDetailPresenter for
 * the topic named in the intent and a HelpComponent around it. It then shows the first page or,
 * after recreation, takes back only the page index. Stepping off either end of the topic closes
 * the screen.
 */
package com.quamelia.coreapp.appmodules.help.helpdetail.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.app.CoreApplication;
import com.quamelia.coreapp.appmodules.help.helpdetail.HelpDetailContract;
import com.quamelia.coreapp.appmodules.help.helpdetail.presenter.HelpDetailPresenter;
import com.quamelia.coreapp.dependencyinjection.HasComponent;
import com.quamelia.coreapp.dependencyinjection.components.DaggerHelpComponent;
import com.quamelia.coreapp.dependencyinjection.components.HelpComponent;
import com.quamelia.coreapp.dependencyinjection.modules.HelpModule;

/**
 * The pages of the help topic given as EXTRA_HELP_TYPE.
 */
public class HelpDetailActivity extends AppCompatActivity implements HasComponent<HelpComponent>, HelpDetailContract.View {

    public static final String EXTRA_HELP_TYPE = "EXTRA_HELP_TYPE";

    private HelpComponent mHelpComponent;
    private HelpDetailPresenter mHelpDetailPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_detail);
        mHelpDetailPresenter = new HelpDetailPresenter(this, getIntent().getIntExtra(EXTRA_HELP_TYPE, 0));
        // Built after the presenter because HelpModule takes that presenter.
        mHelpComponent = DaggerHelpComponent.builder()
                .appComponent(((CoreApplication) getApplication()).getApplicationComponent())
                .helpModule(new HelpModule(mHelpDetailPresenter))
                .build();
        // After recreation the fragment manager has already restored the shown page, so calling
        // start() would replace it with the first page.
        if (savedInstanceState == null) {
            mHelpDetailPresenter.start();
        } else {
            mHelpDetailPresenter.restoreState(savedInstanceState);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Always saved, so the page index survives every recreation of this screen.
        mHelpDetailPresenter.saveState(outState);
    }

    @Override
    public HelpComponent getComponent() {
        return mHelpComponent;
    }

    @Override
    public void showPage(Fragment page) {
        getSupportFragmentManager().beginTransaction().replace(R.id.help_detail_container, page).commit();
    }

    @Override
    public void closeHelpDetail() {
        // Stepping before the first page or past the last one closes the whole screen.
        finish();
    }
}
