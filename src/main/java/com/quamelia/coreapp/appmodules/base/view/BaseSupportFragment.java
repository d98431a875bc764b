package com.quamelia.coreapp.appmodules.base.view;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.dependencyinjection.HasComponent;
import com.quamelia.coreapp.util.SnackBarUtil;
import com.quamelia.coreapp.util.SnackbarCallback;

/**
 * This class represents the view for the current fragment
 */
public abstract class BaseSupportFragment extends Fragment {

    /**
     * Passed as the resource id when the message is given as text, so the text message is shown
     * instead.
     */
    private static final int SNACK_BAR_NO_INT_MESSAGE_VALUE = -1;

    public boolean mIsTablet;

    //Fragments must implement this method to configure the views
    protected abstract void configureViews();

    //Fragments must implement this method to set the activity graph
    protected abstract void setActivityGraph();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read in onCreate because resources need an attached context; before onCreate this field
        // is still false. The value depends on the device's resource configuration.
        mIsTablet = getResources().getBoolean(R.bool.is_tablet);
    }

    /**
     * Get dagger component
     */
    @SuppressWarnings("unchecked")
    protected <C> C getComponent(Class<C> componentType) {
        // The host activity must implement HasComponent; otherwise the cast throws
        // ClassCastException, as does a component that is not of componentType. The fragment must
        // be attached, because getActivity is used.
        return componentType.cast(((HasComponent<C>) getActivity()).getComponent());
    }

    /**
     * Show SnackBar
     */
    public void showSnackBar(@NonNull View targetView, int resId, @NonNull SnackbarCallback callback, int actionId, int duration, int type) {
        SnackBarUtil.makeSnackBar(targetView, resId, null, callback, actionId, duration, type);
    }

    /**
     * Show SnackBar
     */
    public void showSnackBar(@NonNull View targetView, String message, @NonNull SnackbarCallback callback, int actionId, int duration, int type) {
        SnackBarUtil.makeSnackBar(targetView, SNACK_BAR_NO_INT_MESSAGE_VALUE, message, callback, actionId, duration, type);
    }

    /**
     * Check if the device has Internet connection
     *
     * @return true if it has, false otherwise
     */
    protected final boolean isInternetConnectionAvailable() {
        ConnectivityManager cm =
                (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // A null active network counts as no connection, as does a network that exists but is not
        // connected.
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * Show the "No Internet Connection" Dialog
     */
    public void showNoInternetDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Alert);
        builder.setTitle(getString(R.string.feedfm_cant_connect_dialog_title));
        builder.setMessage(getString(R.string.feedfm_cant_connect_dialog_message));
        // A null listener means OK only closes the dialog.
        builder.setPositiveButton(getString(R.string.ok_label), null);
        builder.show();
    }

}
