package com.quamelia.coreapp.appmodules.help.helpdetail;

import android.support.v4.app.Fragment;

/**
 * The pages of one help topic, one after the other.
 */
public interface HelpDetailContract {

    interface View {

        void showPage(Fragment page);

        void closeHelpDetail();
    }

    interface Presenter {

        void loadNextPage();

        void loadPrevPage();

        void loadDefaultFragment(boolean close);
    }
}
