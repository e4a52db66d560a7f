/*
 * Connects the four view fields of InvitationSentFragment to views found by id in the inflated
 * layout, and unbind sets them back to null.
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

public class InvitationSentFragment_ViewBinding implements Unbinder {
  private InvitationSentFragment target;

  @UiThread
  public InvitationSentFragment_ViewBinding(InvitationSentFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type, and the quoted field
    // name labels that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.invitation_sent_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.noDataTxt = Utils.findRequiredViewAsType(source, R.id.noDataTxt, "field 'noDataTxt'", TextView.class);
    target.invitationSentRefresh = Utils.findRequiredViewAsType(source, R.id.invitationSentRefresh, "field 'invitationSentRefresh'", SwipeRefreshLayout.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitationSentFragment target = this.target;
    // Because target is cleared on the first unbind, a second call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noDataTxt = null;
    target.invitationSentRefresh = null;
    target.noDataLayout = null;
  }
}
