/*
 * Binds the views of a FirmwareUpdateActivity layout to the activity's fields with Butter Knife
 * and routes clicks on the proceed button to proceedFirmwareUpdateButtonClick. The constructor
 * looks up every view by id under a source view, and the required lookups reject a missing view.
 * unbind reverses the binding: it nulls the activity's fields and detaches the click listener.
 * unbind may run only once per binding.
 */
package com.quamelia.coreapp.appmodules.settings.firmwareupdate.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamelia.coreapp.R;

public class FirmwareUpdateActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind, which sets it to null to mark the bindings as
     * cleared.
     */
    private FirmwareUpdateActivity target;

    /**
     * The button view is kept here so unbind can still detach its listener after the activity's
     * own button field has been nulled.
     */
    private View viewButtonProceedFirmwareUpdate;

    @UiThread
    public FirmwareUpdateActivity_ViewBinding(FirmwareUpdateActivity target) {
        // Binds against the window's decor view, so the activity's layout must already be set or
        // the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FirmwareUpdateActivity_ViewBinding(final FirmwareUpdateActivity target, View source) {
        this.target = target;

        View view;
        target.mTxtViewToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTxtViewToolbarTitle'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        // A single lookup feeds both the field and the click handler, and the description names
        // both for the error message.
        view = Utils.findRequiredView(source, R.id.button_proceed_firmware_update, "field 'mBtnProceedFirmwareUpdate' and method 'proceedFirmwareUpdateButtonClick'");
        target.mBtnProceedFirmwareUpdate = Utils.castView(view, R.id.button_proceed_firmware_update, "field 'mBtnProceedFirmwareUpdate'", CardView.class);
        viewButtonProceedFirmwareUpdate = view;
        // The debouncing listener ignores a second click that arrives before the first is handled,
        // so a double tap starts proceedFirmwareUpdateButtonClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.proceedFirmwareUpdateButtonClick();
            }
        });
        target.mTxtViewFirmwareTitle = Utils.findRequiredViewAsType(source, R.id.text_view_firmware_update_title, "field 'mTxtViewFirmwareTitle'", TextView.class);
        target.mTxtViewFirmwareDescription = Utils.findRequiredViewAsType(source, R.id.text_view_firmware_update_description, "field 'mTxtViewFirmwareDescription'", TextView.class);
        target.mTxtViewContinue = Utils.findRequiredViewAsType(source, R.id.text_view_continue, "field 'mTxtViewContinue'", TextView.class);
        target.mScrollViewContainerError = Utils.findRequiredViewAsType(source, R.id.container_error, "field 'mScrollViewContainerError'", ScrollView.class);
        target.mScrollViewContainerInformation = Utils.findRequiredViewAsType(source, R.id.container_scroll_information, "field 'mScrollViewContainerInformation'", ScrollView.class);
        target.mTxtViewStopConsole = Utils.findRequiredViewAsType(source, R.id.text_view_stop_console, "field 'mTxtViewStopConsole'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FirmwareUpdateActivity target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTxtViewToolbarTitle = null;
        target.mToolbar = null;
        target.mBtnProceedFirmwareUpdate = null;
        target.mTxtViewFirmwareTitle = null;
        target.mTxtViewFirmwareDescription = null;
        target.mTxtViewContinue = null;
        target.mScrollViewContainerError = null;
        target.mScrollViewContainerInformation = null;
        target.mTxtViewStopConsole = null;

        // The anonymous listener captures the activity, so the button would keep the activity
        // reachable if the listener were not removed.
        viewButtonProceedFirmwareUpdate.setOnClickListener(null);
        viewButtonProceedFirmwareUpdate = null;
    }
}
