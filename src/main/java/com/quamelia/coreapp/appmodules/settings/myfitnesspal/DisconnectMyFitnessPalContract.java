/*
 * Declares the view operations that the MyFitnessPal disconnect presenter drives, with separate
 * smartphone and tablet closes.
 */
package com.quamelia.coreapp.appmodules.settings.myfitnesspal;

/**
 * Disconnecting MyFitnessPal.
 */
public interface DisconnectMyFitnessPalContract {

    interface View {

        void changeScreenBackground(int color);

        void showAreYouSureWantToDisconnectDialog();

        void closeSmartphoneView();

        void closeTabletView();
    }
}
