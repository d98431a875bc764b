package com.quamelia.coreapp.appmodules.help.helplist;

/**
 * The help topics: a tap opens the topic's pages.
 */
public interface HelpContract {

    int CANT_CONNECT_M5 = 1;
    int CANT_CONNECT_M7 = 2;
    int CANT_SYNC_M5 = 3;
    int CANT_SYNC_M7 = 4;
    int FEEL_BETTER = 5;

    interface View {

        void setPresenter(Presenter presenter);

        void showHelpDetail(int helpType);
    }

    /** The pane beside the list on tablets, which shows a topic's pages. */
    interface TopicPane {
        void showTopic(int helpType);
    }

    interface Presenter {

        void loadSelectedPosition();

        void openCantConnectToMaxTrainerM5();

        void openCantConnectToMaxTrainerM7();

        void openCantSyncWithMaxTrainerM5();

        void openCantSyncWithMaxTrainerM7();

        void openFeelBetter();
    }
}
