/*
 * Binds the four views of InvitationReceivedFragment from its inflated layout and clears them
 * again. The constructor looks up each id under the given root and assigns the matching field,
 * failing when a view is missing or of the wrong type. unbind nulls those fields and may run only
 * once.
 */
package com.telvetec.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvetec.R;

public class InvitationReceivedFragment_ViewBinding implements Unbinder {
    private InvitationReceivedFragment target;

    @UiThread
    public InvitationReceivedFragment_ViewBinding(InvitationReceivedFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.invitation_received_recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.noDataTxt = Utils.findRequiredViewAsType(source, R.id.noDataTxt, "field 'noDataTxt'", TextView.class);
        target.invitationRecSwipe = Utils.findRequiredViewAsType(source, R.id.invitationRecSwipe, "field 'invitationRecSwipe'", SwipeRefreshLayout.class);
        target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InvitationReceivedFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared first, so any later unbind call fails at the check above.
        this.target = null;

        target.recyclerView = null;
        target.noDataTxt = null;
        target.invitationRecSwipe = null;
        target.noDataLayout = null;
    }
}
