package com.quamelia.coreapp.util;

import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;

/**
 * Builds and shows the app's snackbars.
 */
public class SnackBarUtil {

    private static final int NO_VALUE = -1;

    /**
     * Shows the message (the resource, or the text when the resource is -1) for the duration; an
     * action text and colour other than -1 add an action whose click reports the text's id.
     */
    public static Snackbar makeSnackBar(@NonNull View view, int messageId, String message,
                                        @NonNull final SnackbarCallback callback, int duration,
                                        final int actionTextId, int actionColorId) {
        Snackbar snackbar = messageId == NO_VALUE
                ? Snackbar.make(view, message, duration)
                : Snackbar.make(view, messageId, duration);
        if (actionTextId != NO_VALUE) {
            snackbar.setAction(actionTextId, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onActionClick(actionTextId);
                }
            });
            if (actionColorId != NO_VALUE) {
                snackbar.setActionTextColor(ContextCompat.getColor(view.getContext(), actionColorId));
            }
        }
        snackbar.addCallback(new Snackbar.Callback() {
            @Override
            public void onShown(Snackbar shown) {
                callback.onSnackBarShown();
            }

            @Override
            public void onDismissed(Snackbar dismissed, int event) {
                callback.onSnackBarDissed();
            }
        });
        snackbar.show();
        return snackbar;
    }
}
