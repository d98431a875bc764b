package com.quamelia.coreapp.util;

/**
 * Hears what happens to a snackbar: its action (by the action text's resource id), its showing
 * and its dismissal.
 */
public interface SnackbarCallback {

    void onActionClick(int id);

    void onSnackBarDissed();

    void onSnackBarShown();
}
