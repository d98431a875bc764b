package com.quamelia.coreapp.appmodules.help.helpdetail.presenter;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.quamelia.coreapp.appmodules.help.feelbetter.view.FeelBetterFragment;
import com.quamelia.coreapp.appmodules.help.helpdetail.HelpDetailContract;
import com.quamelia.coreapp.appmodules.help.helpdetail.view.HelpPowerFragment;
import com.quamelia.coreapp.appmodules.help.helplist.HelpContract;

/**
 * Pages through a help topic: a console that does not connect is checked for power, Bluetooth and
 * then readiness to connect; one that does not sync for power, the connection and then readiness
 * to sync; feeling better is one page. Before the first page and after the last, the topic closes.
 */
public class HelpDetailPresenter implements HelpDetailContract.Presenter {

    public static final String STATE_HELP_TYPE = "STATE_HELP_TYPE";
    private static final String STATE_PAGE = "STATE_PAGE";

    private final HelpDetailContract.View mView;
    private final int mHelpType;
    private int mPage;

    public HelpDetailPresenter(HelpDetailContract.View view, int helpType) {
        mView = view;
        mHelpType = helpType;
    }

    private String[] pages() {
        switch (mHelpType) {
            case HelpContract.CANT_CONNECT_M5:
            case HelpContract.CANT_CONNECT_M7:
                return new String[]{HelpPowerFragment.POWER, HelpPowerFragment.BLUETOOTH, HelpPowerFragment.GET_READY_CONNECT};
            case HelpContract.CANT_SYNC_M5:
            case HelpContract.CANT_SYNC_M7:
                return new String[]{HelpPowerFragment.POWER, HelpPowerFragment.CONNECTED, HelpPowerFragment.GET_READY_SYNC};
            default:
                return new String[0];
        }
    }

    private Fragment page(int index) {
        if (mHelpType == HelpContract.FEEL_BETTER) {
            return FeelBetterFragment.newInstance();
        }
        String machine = mHelpType == HelpContract.CANT_CONNECT_M5 || mHelpType == HelpContract.CANT_SYNC_M5
                ? HelpPowerFragment.M5_MACHINE_TYPE : HelpPowerFragment.M7_MACHINE_TYPE;
        return HelpPowerFragment.newInstance(pages()[index], machine);
    }

    /** Shows the topic's first page. */
    public void start() {
        mPage = 0;
        mView.showPage(page(mPage));
    }

    /** Keeps the topic and its page over the recreation of the activity that shows them. */
    public void saveState(Bundle outState) {
        outState.putInt(STATE_HELP_TYPE, mHelpType);
        outState.putInt(STATE_PAGE, mPage);
    }

    /** Goes on from the saved page, which the restored activity already shows. */
    public void restoreState(Bundle savedState) {
        mPage = savedState.getInt(STATE_PAGE);
    }

    @Override
    public void loadNextPage() {
        if (mPage + 1 < pages().length) {
            mPage++;
            mView.showPage(page(mPage));
        } else {
            mView.closeHelpDetail();
        }
    }

    @Override
    public void loadPrevPage() {
        if (mPage > 0) {
            mPage--;
            mView.showPage(page(mPage));
        } else {
            mView.closeHelpDetail();
        }
    }

    @Override
    public void loadDefaultFragment(boolean close) {
        if (close) {
            mView.closeHelpDetail();
        } else {
            start();
        }
    }
}
