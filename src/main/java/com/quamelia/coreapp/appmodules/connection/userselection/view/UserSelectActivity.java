/*
 * Screen where the user picks a user number (1 to 4, or 1 to 2 for some devices) and confirms it
 * during console pairing. Taps repaint the cards and pass the number to the presenter. Confirming
 * locks the screen, fades the prompt into a spinner and starts the sync service. Two outcomes
 * follow: the presenter's delayed snackbar, whose dismissal opens the main screen carrying the
 * pairing result, or a non-cancelable error dialog whose only button deletes console data and
 * restarts the connection wizard. Back navigation is blocked throughout.
 */
package com.quamelia.coreapp.appmodules.connection.userselection.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.base.view.BaseActivity;
import com.quamelia.coreapp.appmodules.connection.connectionwizard.view.ConnectionWizardActivity;
import com.quamelia.coreapp.appmodules.connection.skip.view.SkipWizardActivity;
import com.quamelia.coreapp.appmodules.connection.userselection.UserSelectContract;
import com.quamelia.coreapp.appmodules.main.view.MainActivity;
import com.quamelia.coreapp.dependencyinjection.components.DaggerUserSelectComponent;
import com.quamelia.coreapp.dependencyinjection.modules.UserSelectModule;
import com.quamelia.coreapp.syncservices.ble.syncserviceshelpers.SyncProcessService;
import com.quamelia.coreapp.util.SnackbarCallback;

import javax.inject.Inject;

public class UserSelectActivity extends BaseActivity implements UserSelectContract.View, SnackbarCallback {

    public static final String FROM_SELECT_USER = "FROM_SELECT_USER";
    public static final String PAIRING_IS_SUCCESSFUL_ON_SELECT_USER = "PAIRING_IS_SUCCESSFUL_ON_SELECT_USER";
    private static final int INDEX_ONE = 1;
    private static final int INDEX_TWO = 2;
    private static final int INDEX_THREE = 3;
    private static final int INDEX_FOURTH = 4;
    @Inject
    UserSelectContract.Presenter mUserSelectPresenter;
    @BindView(R.id.user_select_activity_main_layout)
    RelativeLayout mMainView;
    @BindView(R.id.cwa_skip_text_view)
    TextView mTxtSkip;
    @BindView(R.id.option_one)
    CardView mOptionOne;
    @BindView(R.id.option_two)
    CardView mOptionTwo;
    @BindView(R.id.option_three)
    CardView mOptionThree;
    @BindView(R.id.option_fourth)
    CardView mOptionFourth;
    @BindView(R.id.connect_now_text_view)
    TextView mSelectUserNumberTextView;
    @BindView(R.id.progress_bar_connect_now)
    ProgressBar mProgressBar;
    @BindView(R.id.text_view_single_user_mode)
    TextView mTxtViewSingleUserModeDescription;
    @BindView(R.id.confirm_layout)
    CardView mConfirmLayout;
    /**
     * Set before leaving for another screen; it is not read in this class.
     */
    private boolean mContinueConnectionProcess;
    /**
     * Once the error dialog is shown, dismissing the snackbar no longer navigates to the main
     * screen.
     */
    private boolean mErrorDialogIsShown;

    /**
     * Chains the confirm animations: when the prompt's fade-out ends the prompt is removed from
     * layout and the spinner fade-in starts.
     */
    private Animation.AnimationListener hideSelectUserNumberTextViewAnimationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            UserSelectActivity.this.mSelectUserNumberTextView.setVisibility(View.GONE);
            showSpinner();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    };
    /**
     * Makes the progress bar visible as its fade-in starts; before that it stays hidden.
     */
    private Animation.AnimationListener showSelectUserNumberProgressBarAnimationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            UserSelectActivity.this.mProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationEnd(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_select);

        // Injection must come before configureViews, which uses the presenter, and views must be
        // bound first because the presenter may call show2UserOptionsUI straight back.
        setActivityGraph();
        ButterKnife.bind(this);
        configureViews();
        mErrorDialogIsShown = false;
    }

    @Override
    protected void setActivityGraph() {
        DaggerUserSelectComponent.builder().appComponent(getApplicationComponent()).userSelectModule(new UserSelectModule(this))
                .build().inject(this);

    }

    @Override
    protected void onPause() {
        // The presenter unregisters its receivers and cancels the pending snackbar before the
        // activity finishes pausing.
        mUserSelectPresenter.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after super so receivers register on a resumed activity; this also re-queues any
        // pending snackbar.
        mUserSelectPresenter.onResume();
    }

    @Override
    public void onBackPressed() {
        // Calling no super means back never leaves this screen; it only shows the toast.
        Toast.makeText(getApplicationContext(), getString(R.string.connection_back_navigation_not_allowed), Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void configureViews() {
        mUserSelectPresenter.checkIfShouldShow4or2UsersOptions();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The presenter's index and sync flag go into the Bundle before super saves the view
        // state.
        mUserSelectPresenter.onSaveInstanceState(outState);

        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Runs before onResume, so a restored confirmed flow queues its snackbar and onResume then
        // re-queues it with the full delay.
        mUserSelectPresenter.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Each number handler first repaints the cards, then records the same index in the presenter.
     */
    public void clickNumberOne(View view) {
        updateUserSelectedUi(INDEX_ONE);
        mUserSelectPresenter.numberClick(INDEX_ONE);
    }

    public void clickNumberTwo(View view) {
        updateUserSelectedUi(INDEX_TWO);
        mUserSelectPresenter.numberClick(INDEX_TWO);
    }

    public void clickNumberThree(View view) {
        updateUserSelectedUi(INDEX_THREE);
        mUserSelectPresenter.numberClick(INDEX_THREE);
    }

    public void clickNumberFourth(View view) {
        updateUserSelectedUi(INDEX_FOURTH);
        mUserSelectPresenter.numberClick(INDEX_FOURTH);
    }

    @Override
    public void updateUserSelectedUi(int index) {

        // Each case clears all four cards to the default color before highlighting one; an index
        // outside 1 to 4 leaves colors unchanged but still reveals the confirm card.
        switch (index) {
            case INDEX_ONE:
                removeSelectedBackgroundColor();
                mOptionOne.setCardBackgroundColor(ContextCompat.getColor(this, R.color.select_user_activity_selected_background_color));
                break;
            case INDEX_TWO:
                removeSelectedBackgroundColor();
                mOptionTwo.setCardBackgroundColor(ContextCompat.getColor(this, R.color.select_user_activity_selected_background_color));
                break;
            case INDEX_THREE:
                removeSelectedBackgroundColor();
                mOptionThree.setCardBackgroundColor(ContextCompat.getColor(this, R.color.select_user_activity_selected_background_color));
                break;
            case INDEX_FOURTH:
                removeSelectedBackgroundColor();
                mOptionFourth.setCardBackgroundColor(ContextCompat.getColor(this, R.color.select_user_activity_selected_background_color));
                break;
            default:
                break;

        }
        changeConfirmUserVisibility();
    }

    public void skipConnection(View view) {
        mContinueConnectionProcess = true;
        startActivity(new Intent(this, SkipWizardActivity.class));
    }

    /**
     * Lock the UI first so no second tap can confirm, then let the presenter save and start its
     * timer, then start syncing.
     */
    public void selectUserClick(View view) {
        selectUserClickedChangeUI();
        mUserSelectPresenter.selectUser();
        startSyncDataService();
    }

    @Override
    public void selectUserClickedChangeUI() {
        // Disables all four cards and the skip text; the confirm card is dimmed to 0.3 alpha and
        // made unclickable rather than hidden.
        disableClickableOptions();
        mConfirmLayout.setClickable(false);
        mConfirmLayout.setAlpha(0.3f);
    }

    @Override
    public void show2UserOptionsUI() {
        mOptionThree.setVisibility(View.GONE);
        mOptionFourth.setVisibility(View.GONE);
    }

    private void disableClickableOptions() {
        mOptionOne.setClickable(false);
        mOptionTwo.setClickable(false);
        mOptionThree.setClickable(false);
        mOptionFourth.setClickable(false);
        mTxtSkip.setEnabled(false);
    }

    @Override
    public void showSingleUserModeDescription() {
        mTxtViewSingleUserModeDescription.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideConfirmUserNumberText() {
        // Only starts the fade-out; the spinner appears through
        // hideSelectUserNumberTextViewAnimationListener once it ends.
        Animation hideSelectUserNumberFadeOutAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_out_animation);
        hideSelectUserNumberFadeOutAnimation.setAnimationListener(hideSelectUserNumberTextViewAnimationListener);
        mSelectUserNumberTextView.startAnimation(hideSelectUserNumberFadeOutAnimation);
    }

    @Override
    public void showSpinner() {
        Animation showSelectUserNumberFadeInAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in_animation);
        showSelectUserNumberFadeInAnimation.setAnimationListener(showSelectUserNumberProgressBarAnimationListener);
        mProgressBar.startAnimation(showSelectUserNumberFadeInAnimation);
    }

    @Override
    public void showSnackBar(int selectedNumber) {
        // Inserts the chosen number into the snackbar text, for example 2 for the second card.
        String messageText = String.format(getString(R.string.select_user_activity_toast_text), selectedNumber);
        // Passes this activity as the SnackbarCallback, so dismissal arrives in onSnackBarDissed.
        showSnackBar(mMainView, messageText, this, 0, -1, -1);
    }

    private void startSyncDataService() {
        SyncProcessService.startSyncProcessService(getApplicationContext(), "SYNC_FROM_CONNECTION_WIZARD");
    }

    @Override
    public void onSnackBarShown() {
    }

    @Override
    public void onSnackBarDissed() {
        // Skipped once the error dialog has been shown, so a failed pairing stays on the dialog.
        if (!mErrorDialogIsShown) {
            mContinueConnectionProcess = true;
            // Marks the console as set in preferences before leaving.
            mUserSelectPresenter.saveDefaultDevicePreference();
            Intent myIntent = new Intent(this, MainActivity.class);
            myIntent.putExtra("SKIP_ACTION", true);
            // Together these flags make MainActivity start in a new task with the activities above
            // it cleared.
            myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            // Passes the latest sync broadcast result known to the presenter; false if no success
            // was received while resumed.
            myIntent.putExtra(PAIRING_IS_SUCCESSFUL_ON_SELECT_USER, mUserSelectPresenter.isSuccessfulPairing());
            myIntent.putExtra(FROM_SELECT_USER, true);
            startActivity(myIntent);
            finish();
        }
    }

    @Override
    public void onActionClick(int i) {

    }

    @Override
    public void showUnableToConnectDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.connection_unable_to_connect_with_console));
        builder.setPositiveButton(R.string.restart_pairing, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                restartConnectionWizard();
            }
        });
        // Not cancelable, so the restart button is the only way out of the dialog.
        builder.setCancelable(false);
        // Skipped while finishing, so a late error neither shows a dialog on a closing activity
        // nor blocks navigation from the snackbar.
        if (!isFinishing()) {
            mErrorDialogIsShown = true;
            builder.create().show();
        }
    }

    private void changeConfirmUserVisibility() {
        // Only an INVISIBLE card fades in, so repeated taps don't replay the animation; a GONE
        // card stays hidden.
        if (mConfirmLayout.getVisibility() == View.INVISIBLE) {
            Animation confirmUserFadeInAnimation = AnimationUtils
                    .loadAnimation(getApplicationContext(), R.anim.fade_in_animation);
            mConfirmLayout.startAnimation(confirmUserFadeInAnimation);
            mConfirmLayout.setVisibility(View.VISIBLE);
        }
    }

    private void restartConnectionWizard() {
        mContinueConnectionProcess = true;
        // Console data is deleted before the wizard is started afresh.
        mUserSelectPresenter.deleteConsoleData();
        Intent intent = new Intent(getApplicationContext(), ConnectionWizardActivity.class);
        // CLEAR_TASK with NEW_TASK replaces the whole task, removing this screen without calling
        // finish.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Resets all four cards, including hidden ones, so only the card painted afterwards looks
     * selected.
     */
    private void removeSelectedBackgroundColor() {
        mOptionOne.setCardBackgroundColor(ContextCompat.getColor(this, R.color.select_user_activity_number_background_color));
        mOptionTwo.setCardBackgroundColor(ContextCompat.getColor(this, R.color.select_user_activity_number_background_color));
        mOptionThree.setCardBackgroundColor(ContextCompat.getColor(this, R.color.select_user_activity_number_background_color));
        mOptionFourth.setCardBackgroundColor(ContextCompat.getColor(this, R.color.select_user_activity_number_background_color));
    }
}
