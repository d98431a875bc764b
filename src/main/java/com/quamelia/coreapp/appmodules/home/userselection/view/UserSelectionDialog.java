/*
 * Full-screen dialog that lets the person pick which of up to four app users is active. When its
 * view is created it injects its presenter from the host activity's MainComponent, registers
 * itself as that presenter's view, gets a ViewModel holding the picked index and asks the
 * presenter to load the current user and the two- or four-button layout. On resume it replays the
 * picked index so the highlight and continue state come back after recreation. Clicks write the
 * index to the ViewModel before telling the presenter, and continue hands that index on; the
 * presenter calls finishUserSelection once the interactor reports the change.
 */
package com.quamelia.coreapp.appmodules.home.userselection.view;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.home.userselection.UserSelectionContract;
import com.quamelia.coreapp.appmodules.home.userselection.presenter.UserSelectionPresenter;
import com.quamelia.coreapp.appmodules.home.userselection.viewmodel.UserSelectionViewModel;
import com.quamelia.coreapp.dependencyinjection.HasComponent;
import com.quamelia.coreapp.dependencyinjection.components.MainComponent;
import com.quamelia.coreapp.util.Util;

import javax.inject.Inject;

/**
 * Change user popup
 */
public class UserSelectionDialog extends DialogFragment implements UserSelectionContract.View {

    /**
     * These views are bound by ButterKnife in onCreateView and stay null until then, so presenter
     * callbacks that touch them must not arrive earlier.
     */
    @BindView(R.id.card_view_button_user_one)
    CardView mCardViewButtonUserOne;
    @BindView(R.id.card_view_button_user_two)
    CardView mCardViewButtonUserTwo;
    @BindView(R.id.card_view_button_user_three)
    CardView mCardViewButtonUserThree;
    @BindView(R.id.card_view_button_user_four)
    CardView mCardViewButtonUserFour;
    @BindView(R.id.card_view_button_continue)
    CardView mCardViewButtonContinue;
    /**
     * The first row is always visible; the second row is shown only in the four-user layout.
     */
    @BindView(R.id.buttons_first_row_container)
    LinearLayout mButtonsFirstRowContainer;
    @BindView(R.id.buttons_second_row_container)
    LinearLayout mButtonsSecondRowContainer;

    /**
     * Assigned by UserSelectionDialog_MembersInjector inside setActivityGraph, so it is null until
     * onCreateView has run that step.
     */
    @Inject
    UserSelectionPresenter mUserSelectionDialogPresenter;

    /**
     * Its mUserSelected survives configuration changes because the ViewModel is scoped to this
     * fragment; 0 means nothing has been picked yet.
     */
    private UserSelectionViewModel mUserSelectionViewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public android.view.View onCreateView(@android.support.annotation.NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        android.view.View lView = inflater.inflate(R.layout.dialog_user_selection, container);
        // Binding must come before loadCurrentAppUser below, because the presenter immediately
        // calls showTwoUserOptionUI or showFourUserOptionUI, which use the bound row containers.
        ButterKnife.bind(this, lView);
        //Configure Dagger graph
        setActivityGraph();
        //Init View Model
        initViewModel();
        //Init Selected User
        initSelectedUser();
        //Load current user
        mUserSelectionDialogPresenter.loadCurrentAppUser();

        // The order above matters: injection supplies the presenter, the ViewModel must exist
        // before initSelectedUser reads it, and only then can the presenter load the current user.
        return lView;
    }

    /**
     * Seeds the picked index from the stored USER_INDEX (default 1) only when the ViewModel still
     * holds 0, so a choice made before recreation is kept. Example: user taps 3 then rotates; the
     * ViewModel still holds 3 and the preference is not read.
     */
    private void initSelectedUser() {
        //Load current app user
        SharedPreferences coreAppPreference = getActivity().getSharedPreferences("CORE_APP_PREFERENCES", Context.MODE_PRIVATE);
        if (mUserSelectionViewModel.mUserSelected == 0) {
            mUserSelectionViewModel.mUserSelected = coreAppPreference.getInt("USER_INDEX", 1);
        }
    }

    /**
     * ViewModelProviders.of(this) returns the same ViewModel instance for this fragment across
     * configuration changes.
     */
    private void initViewModel() {
        //Init ViewModel that keeps the selected user
        mUserSelectionViewModel = ViewModelProviders.of(this).get(UserSelectionViewModel.class);
    }


    /**
     * Method to configure Dagger Graph and inject Presenter to View (Android Fragment)
     */
    protected void setActivityGraph() {
        // add dependency to main ui activity graph
        getComponent(MainComponent.class).inject(this);
        // Must follow inject, since the presenter field is null before it; afterwards every
        // presenter callback reaches this dialog.
        mUserSelectionDialogPresenter.setUserSelectionView(this);
    }

    /**
     * Method to extract component from the host activity.
     *
     * @param componentType Type of component {@link MainComponent}
     * @param <C>           Data type of Component
     * @return The component of the host activity
     */
    protected <C> C getComponent(Class<C> componentType) {
        // The host activity must implement HasComponent, and its component must be of
        // componentType; otherwise the casts throw ClassCastException.
        return componentType.cast(((HasComponent) getActivity()).getComponent());
    }


    @Override
    public void onResume() {
        super.onResume();
        showLayoutInFullScreen();
        // Runs after onCreateView, so the presenter already knows the current user; it highlights
        // the picked button and enables continue only if the pick differs. Example: current 2,
        // picked 2, continue disabled; picked 4, continue enabled.
        mUserSelectionDialogPresenter.loadSelectedUser(mUserSelectionViewModel.mUserSelected);
    }

    private void showLayoutInFullScreen() {
        // getDialog() is null when the fragment is shown without a dialog, and the window may be
        // null, so resizing is skipped in those cases.
        if (getDialog() != null && getDialog().getWindow() != null) {
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;

            getDialog().getWindow().setAttributes(params);
            // A transparent window background keeps the default dialog backdrop from showing
            // behind the full-screen layout.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void showTwoUserOptionUI() {
        mButtonsFirstRowContainer.setVisibility(android.view.View.VISIBLE);
        mButtonsSecondRowContainer.setVisibility(android.view.View.GONE);
    }

    @Override
    public void showFourUserOptionUI() {
        mButtonsFirstRowContainer.setVisibility(android.view.View.VISIBLE);
        mButtonsSecondRowContainer.setVisibility(android.view.View.VISIBLE);
    }

    /**
     * The ViewModel is updated before the presenter so the index continueClick sends matches the
     * highlighted button.
     */
    @OnClick(R.id.card_view_button_user_one)
    public void userOneClick() {
        mUserSelectionViewModel.mUserSelected = 1;
        mUserSelectionDialogPresenter.selectUserOne();
    }

    /**
     * Each show...Selected method paints one card with the selected colour and the other three
     * with the normal colour, so exactly one button looks selected.
     */
    @Override
    public void showUserOneButtonSelected() {
        mCardViewButtonUserOne.setCardBackgroundColor(getResources().getColor(R.color.home_change_user_dialog_number_buttons_selected_color));
        mCardViewButtonUserTwo.setCardBackgroundColor(getResources().getColor(R.color.home_change_user_dialog_number_buttons_color));
        mCardViewButtonUserThree.setCardBackgroundColor(getResources().getColor(R.color.home_change_user_dialog_number_buttons_color));
        mCardViewButtonUserFour.setCardBackgroundColor(getResources().getColor(R.color.home_change_user_dialog_number_buttons_color));
    }

    @OnClick(R.id.card_view_button_user_two)
    public void userTwoClick() {
        mUserSelectionViewModel.mUserSelected = 2;
        mUserSelectionDialogPresenter.selectUserTwo();
    }

    @Override
    public void showUserTwoButtonSelected() {
        mCardViewButtonUserTwo.setCardBackgroundColor(getResources().getColor(R.color.home_change_user_dialog_number_buttons_selected_color));
        mCardViewButtonUserOne.setCardBackgroundColor(getResources().getColor(R.color.home_change_user_dialog_number_buttons_color));
        mCardViewButtonUserThree.setCardBackgroundColor(getResources().getColor(R.color.home_change_user_dialog_number_buttons_color));
        mCardViewButtonUserFour.setCardBackgroundColor(getResources().getColor(R.color.home_change_user_dialog_number_buttons_color));
    }

    @OnClick(R.id.card_view_button_user_three)
    public void userThreeClick() {
        mUserSelectionViewModel.mUserSelected = 3;
        mUserSelectionDialogPresenter.selectUserThree();
    }

    @Override
    public void showUserThreeButtonSelected() {
        mCardViewButtonUserThree.setCardBackgroundColor(getResources().getColor(R.color.home_change_user_dialog_number_buttons_selected_color));
        mCardViewButtonUserOne.setCardBackgroundColor(getResources().getColor(R.color.home_change_user_dialog_number_buttons_color));
        mCardViewButtonUserTwo.setCardBackgroundColor(getResources().getColor(R.color.home_change_user_dialog_number_buttons_color));
        mCardViewButtonUserFour.setCardBackgroundColor(getResources().getColor(R.color.home_change_user_dialog_number_buttons_color));
    }

    @OnClick(R.id.card_view_button_user_four)
    public void userFourClick() {
        mUserSelectionViewModel.mUserSelected = 4;
        mUserSelectionDialogPresenter.selectUserFour();
    }

    @Override
    public void showUserFourButtonSelected() {
        mCardViewButtonUserFour.setCardBackgroundColor(getResources().getColor(R.color.home_change_user_dialog_number_buttons_selected_color));
        mCardViewButtonUserOne.setCardBackgroundColor(getResources().getColor(R.color.home_change_user_dialog_number_buttons_color));
        mCardViewButtonUserThree.setCardBackgroundColor(getResources().getColor(R.color.home_change_user_dialog_number_buttons_color));
        mCardViewButtonUserTwo.setCardBackgroundColor(getResources().getColor(R.color.home_change_user_dialog_number_buttons_color));
    }

    @Override
    public void enableContinueButton() {
        mCardViewButtonContinue.setEnabled(true);
        mCardViewButtonContinue.setAlpha(1.0F);
    }

    @Override
    public void disableContinueButton() {
        // Disabling also halves the alpha so the inactive button looks dimmed.
        mCardViewButtonContinue.setEnabled(false);
        mCardViewButtonContinue.setAlpha(0.5F);
    }

    @OnClick(R.id.card_view_button_cancel)
    public void cancelClick() {
        dismiss();
    }

    @OnClick(R.id.card_view_button_continue)
    public void continueClick() {
        // Sends the ViewModel's index; clicks set it and the presenter's selection together, and
        // continue is only enabled when that index differs from the current user.
        mUserSelectionDialogPresenter.executeUserChange(mUserSelectionViewModel.mUserSelected);
    }

    /**
     * Called by the presenter after the interactor reports the change; it enables Bluetooth
     * through Util and then closes the dialog.
     */
    @Override
    public void finishUserSelection() {
        //Enable Bluetooth
        Util.enableBluetooth(getActivity());
        dismiss();
    }
}
