package com.quamelia.coreapp.appmodules.help.helplist.presenter;

import com.quamelia.coreapp.appmodules.help.helplist.HelpContract;

/**
 * Opens the topic the user picks: in the pane beside the list on tablets, else in its own screen.
 */
public class HelpPresenter implements HelpContract.Presenter {

    private final HelpContract.View mView;
    private final HelpContract.TopicPane mTopicPane;

    /** topicPane is null on phones. */
    public HelpPresenter(HelpContract.View view, HelpContract.TopicPane topicPane) {
        mView = view;
        mTopicPane = topicPane;
        view.setPresenter(this);
    }

    private void open(int helpType) {
        if (mTopicPane != null) {
            mTopicPane.showTopic(helpType);
        } else {
            mView.showHelpDetail(helpType);
        }
    }

    /** The list opens with no topic chosen. */
    @Override
    public void loadSelectedPosition() {
    }

    @Override
    public void openCantConnectToMaxTrainerM5() {
        open(HelpContract.CANT_CONNECT_M5);
    }

    @Override
    public void openCantConnectToMaxTrainerM7() {
        open(HelpContract.CANT_CONNECT_M7);
    }

    @Override
    public void openCantSyncWithMaxTrainerM5() {
        open(HelpContract.CANT_SYNC_M5);
    }

    @Override
    public void openCantSyncWithMaxTrainerM7() {
        open(HelpContract.CANT_SYNC_M7);
    }

    @Override
    public void openFeelBetter() {
        open(HelpContract.FEEL_BETTER);
    }
}
