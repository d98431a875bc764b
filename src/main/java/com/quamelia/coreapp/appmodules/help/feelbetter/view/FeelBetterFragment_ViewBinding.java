/*
 * Connects FeelBetterFragment's click handlers to the views of its inflated layout, and removes
 * them again on unbind. The close_icon and back_card views are looked up leniently and skipped
 * when absent, which matches the @Optional handler, whereas email_card is required and its lookup
 * fails when the layout lacks it. Each listener is a DebouncingOnClickListener, which drops a
 * click that arrives right after another.
 */
package com.quamelia.coreapp.appmodules.help.feelbetter.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamelia.coreapp.R;

public class FeelBetterFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind finds null and throws.
     */
    private FeelBetterFragment target;

    /**
     * Holds the close_icon view only when it was found, so unbind knows whether to detach its
     * listener.
     */
    private View view2131296393;

    private View view2131296320;

    private View view2131296461;

    @UiThread
    public FeelBetterFragment_ViewBinding(final FeelBetterFragment target, View source) {
        this.target = target;

        View view;
        view = source.findViewById(R.id.close_icon);
        // An absent view is skipped without error and leaves its field null for unbind to check.
        if (view != null) {
            view2131296393 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.closeIconCLick();
                }
            });
        }
        view = source.findViewById(R.id.back_card);
        if (view != null) {
            view2131296320 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.closeIconCLick();
                }
            });
        }
        // The description string appears in the exception Utils raises if email_card is missing.
        view = Utils.findRequiredView(source, R.id.email_card, "method 'emailButtonClick'");
        view2131296461 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.emailButtonClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        if (view2131296393 != null) {
            view2131296393.setOnClickListener(null);
            view2131296393 = null;
        }
        if (view2131296320 != null) {
            view2131296320.setOnClickListener(null);
            view2131296320 = null;
        }
        // No null check is needed here because the constructor either stored email_card or failed.
        view2131296461.setOnClickListener(null);
        view2131296461 = null;
    }
}
