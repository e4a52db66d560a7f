/*
 * Binds the ViewPager and the two tab TextViews of InvitationSentAndReceivedFragment, and routes
 * clicks on both TextViews to its onViewClicked. It keeps references to the clickable views so
 * unbind can detach their listeners. unbind may run only once and nulls every field it set.
 */
package com.telvetec.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvetec.R;

public class InvitationSentAndReceivedFragment_ViewBinding implements Unbinder {
    private InvitationSentAndReceivedFragment target;

    /**
     * Holds the sent button so unbind can remove its click listener.
     */
    private View view2131230964;

    /**
     * Holds the received button so unbind can remove its click listener.
     */
    private View view2131230963;

    @UiThread
    public InvitationSentAndReceivedFragment_ViewBinding(final InvitationSentAndReceivedFragment target, View source) {
        this.target = target;

        View view;
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.invitation_sent_and_received_viewpager, "field 'viewPager'", ViewPager.class);
        // One lookup serves both the field and the click handler, so the error text names both.
        view = Utils.findRequiredView(source, R.id.invitation_sent_and_received_sentTxt, "field 'sentTxt' and method 'onViewClicked'");
        target.sentTxt = Utils.castView(view, R.id.invitation_sent_and_received_sentTxt, "field 'sentTxt'", TextView.class);
        view2131230964 = view;
        // A debouncing listener, so rapid repeated taps don't run onViewClicked several times at
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.invitation_sent_and_received_receivedTxt, "field 'receivedTxt' and method 'onViewClicked'");
        target.receivedTxt = Utils.castView(view, R.id.invitation_sent_and_received_receivedTxt, "field 'receivedTxt'", TextView.class);
        view2131230963 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InvitationSentAndReceivedFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.sentTxt = null;
        target.receivedTxt = null;

        // Detaching the listeners stops the views from calling into the fragment after its
        // bindings are cleared.
        view2131230964.setOnClickListener(null);
        view2131230964 = null;
        view2131230963.setOnClickListener(null);
        view2131230963 = null;
    }
}
