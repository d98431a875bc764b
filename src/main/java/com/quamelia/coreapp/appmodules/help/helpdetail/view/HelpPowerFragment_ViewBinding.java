/*
 * Binds HelpPowerFragment's four display views and its three card click handlers to the inflated
 * layout, and reverses both on unbind. Every lookup here is required, so a layout missing any of
 * section_img, get_ready_img, section_title, section_message, next_card, back_card or close_icon
 * fails during construction. Listeners are debounced, so a click that arrives right after another
 * is ignored.
 */
package com.quamelia.coreapp.appmodules.help.helpdetail.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamelia.coreapp.R;

public class HelpPowerFragment_ViewBinding implements Unbinder {
    private HelpPowerFragment target;

    private View view2131296661;

    private View view2131296320;

    private View view2131296393;

    @UiThread
    public HelpPowerFragment_ViewBinding(final HelpPowerFragment target, View source) {
        this.target = target;

        View view;
        // Each view is checked against ImageView or TextView during lookup, so a view of another
        // class fails here instead of leaving a wrongly typed field.
        target.mImageViewSection = Utils.findRequiredViewAsType(source, R.id.section_img, "field 'mImageViewSection'", ImageView.class);
        target.mImageViewConsole = Utils.findRequiredViewAsType(source, R.id.get_ready_img, "field 'mImageViewConsole'", ImageView.class);
        target.mTextViewSectionTitle = Utils.findRequiredViewAsType(source, R.id.section_title, "field 'mTextViewSectionTitle'", TextView.class);
        target.mTextViewSectionMessage = Utils.findRequiredViewAsType(source, R.id.section_message, "field 'mTextViewSectionMessage'", TextView.class);
        // The card views are kept in fields only so unbind can later detach their listeners.
        view = Utils.findRequiredView(source, R.id.next_card, "method 'nextCardClick'");
        view2131296661 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.nextCardClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.back_card, "method 'backCardClick'");
        view2131296320 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backCardClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.close_icon, "method 'closeIconCLick'");
        view2131296393 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.closeIconCLick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target to a local lets the fragment's view fields be cleared after this.target
        // has been set to null.
        HelpPowerFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the fragment's references to the released views, so they are not reachable through
        // it after unbind.
        target.mImageViewSection = null;
        target.mImageViewConsole = null;
        target.mTextViewSectionTitle = null;
        target.mTextViewSectionMessage = null;

        // Unconditional, since the constructor either stored each card view or threw.
        view2131296661.setOnClickListener(null);
        view2131296661 = null;
        view2131296320.setOnClickListener(null);
        view2131296320 = null;
        view2131296393.setOnClickListener(null);
        view2131296393 = null;
    }
}
