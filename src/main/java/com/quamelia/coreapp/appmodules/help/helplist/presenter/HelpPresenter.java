package com.quamelia.coreapp.appmodules.help.helplist.presenter;

import com.quamelia.coreapp.appmodules.help.helplist.HelpContract;

/**
 * Opens the topic the user picks.
 */
public class HelpPresenter implements HelpContract.Presenter {

    private final HelpContract.View mView;

    public HelpPresenter(HelpContract.View view) {
        mView = view;
        view.setPresenter(this);
    }

    /** The list opens with no topic chosen. */
    @Override
    public void loadSelectedPosition() {
    }

    @Override
    public void openCantConnectToMaxTrainerM5() {
        mView.showHelpDetail(HelpContract.CANT_CONNECT_M5);
    }

    @Override
    public void openCantConnectToMaxTrainerM7() {
        mView.showHelpDetail(HelpContract.CANT_CONNECT_M7);
    }

    @Override
    public void openCantSyncWithMaxTrainerM5() {
        mView.showHelpDetail(HelpContract.CANT_SYNC_M5);
    }

    @Override
    public void openCantSyncWithMaxTrainerM7() {
        mView.showHelpDetail(HelpContract.CANT_SYNC_M7);
    }

    @Override
    public void openFeelBetter() {
        mView.showHelpDetail(HelpContract.FEEL_BETTER);
    }
}
