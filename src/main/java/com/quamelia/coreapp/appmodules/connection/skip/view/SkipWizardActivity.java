package com.quamelia.coreapp.appmodules.connection.skip.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.base.view.BaseActivity;
import com.quamelia.coreapp.appmodules.connection.skip.SkipContract;
import com.quamelia.coreapp.appmodules.connection.skip.presenter.SkipPresenter;
import com.quamelia.coreapp.appmodules.main.view.MainActivity;
import com.quamelia.coreapp.dependencyinjection.components.DaggerSkipWizardComponent;
import com.quamelia.coreapp.dependencyinjection.modules.SkipWizardModule;

import javax.inject.Inject;

/**
 * {@link SkipWizardActivity} activity for giving users the option to skip the console connection
 * or add test data.
 */
public class SkipWizardActivity extends BaseActivity implements SkipContract.View {

    @Inject
    SkipPresenter mSkipPresenter;

    /**
     * For showing add demo data text
     */
    @BindView(R.id.add_demo_data_text_view)
    TextView mTxtViewAddDemoData;

    /**
     * For showing the progress bar while adding demo data
     */
    @BindView(R.id.add_demo_data_progress_bar)
    ProgressBar mProgressBarAddDemoData;

    /**
     * For showing the option to the user to continue without demo data
     */
    @BindView(R.id.continue_card_button)
    CardView mCardBtnContinue;

    /**
     * For showing the cancel option.
     */
    @BindView(R.id.cancel_text_view)
    TextView mTxtViewCancel;

    /**
     * For showing the add demo data option.
     */
    @BindView(R.id.add_demo_data_card_button)
    CardView mCardBtnAddDemoData;

    /**
     * For showing the description of the wizard.
     */
    @BindView(R.id.skip_description_text_view)
    TextView mTextViewDescription;

    /**
     * Animation listener to show the add demo data progress bar.
     */
    private Animation.AnimationListener showConnectNowProgressBarAnimationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            // The bar becomes visible only when the fade-in starts, so it appears through the
            // animation instead of popping in.
            mProgressBarAddDemoData.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            //ignored
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
            //ignored
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skip);
        ButterKnife.bind(this);
        // Injection must happen before initSkipViewModel, which calls the injected presenter.
        setActivityGraph();
        configureViews();
        // Runs after binding because it may call showAddingDemoDataProgressBar, which uses the
        // bound views.
        mSkipPresenter.initSkipViewModel(this);
    }

    @Override
    protected void setActivityGraph() {
        DaggerSkipWizardComponent.builder().appComponent(getApplicationComponent())
                .skipWizardModule(new SkipWizardModule(this)).build().inject(this);
    }

    @Override
    protected void configureViews() {
        // On phones the description from the layout is kept unchanged.
        if (mIsTablet) {
            mTextViewDescription.setText(getString(R.string.skip_wizard_description_tablet));
        }
    }

    /**
     * Method that closes the skip wizard.
     */
    public void cancelClick(View view) {
        finish();
    }

    /**
     * Method that adds demo data to the app.
     */
    public void addDemoDataClick(View view) {
        // Both the demo data and continue paths write -1 before handing off to the presenter.
        mPreferences.edit().putInt("SINGLE_DEFAULT_USER", -1).apply();
        mSkipPresenter.addDemoData();
    }

    /**
     * Method that resets the single default user, disables the options and then starts the main activity
     */
    public void continueClick(View view) {
        mPreferences.edit().putInt("SINGLE_DEFAULT_USER", -1).apply();
        // Disabling all three options stops a second tap from starting another reset while
        // continuing.
        mCardBtnAddDemoData.setEnabled(false);
        mTxtViewCancel.setEnabled(false);
        mCardBtnContinue.setEnabled(false);
        mSkipPresenter.continueToMainActivity();
    }

    /**
     * Method that disables the options, hides the add demo data text and shows the progress bar while adding the demo data
     */
    @Override
    public void showAddingDemoDataProgressBar() {
        // Also called when the activity is recreated during evaluation, so the options stay
        // disabled after rotation.
        mCardBtnAddDemoData.setEnabled(false);
        mTxtViewCancel.setEnabled(false);
        mCardBtnContinue.setEnabled(false);
        mTxtViewAddDemoData.setVisibility(View.GONE);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.fade_in_animation);
        animation.setAnimationListener(showConnectNowProgressBarAnimationListener);
        mProgressBarAddDemoData.startAnimation(animation);
    }

    @Override
    public void openMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        // Tells MainActivity it was reached from the skip wizard.
        intent.putExtra("SKIP_ACTION", true);
        startActivity(intent);
        // Finishes this activity and those below it in the task, so back from the main activity
        // cannot return to the wizard.
        finishAffinity();
    }

    @Override
    public void onBackPressed() {
        // Back press is refused only while the view model flag is set; otherwise the default
        // behavior runs.
        if (mSkipPresenter.areWorkoutsBeingEvaluated()) {
            /**
             * Back press action is disabled while the activity is loading the demo data.
             */
            Toast.makeText(this, getString(R.string.skip_wizard_back_not_allowed_while_adding_demo_data), Toast.LENGTH_SHORT).show();
        } else {
            super.onBackPressed();
        }
    }
}
