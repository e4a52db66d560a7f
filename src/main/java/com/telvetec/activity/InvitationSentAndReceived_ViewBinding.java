/*
 * Connects InvitationSentAndReceived's five view fields to views in its layout and clears them
 * again in unbind. One constructor takes only the activity, and the other takes an explicit root
 * view. No click listeners are attached.
 */
package com.telvetec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvetec.R;

public class InvitationSentAndReceived_ViewBinding implements Unbinder {
  private InvitationSentAndReceived target;

  /**
   * Uses the window's decor view as the root, so the lookups search the whole window and must run
   * after setContentView.
   */
  @UiThread
  public InvitationSentAndReceived_ViewBinding(InvitationSentAndReceived target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each of the five ids must be present and of the declared type, or construction throws.
   */
  @UiThread
  public InvitationSentAndReceived_ViewBinding(InvitationSentAndReceived target, View source) {
    this.target = target;

    target.invitationSentReceivedRecyclerView = Utils.findRequiredViewAsType(source, R.id.invitation_sent_received_recycler_view, "field 'invitationSentReceivedRecyclerView'", RecyclerView.class);
    target.bottomMenuBtnHome = Utils.findRequiredViewAsType(source, R.id.bottom_menu_btnHome, "field 'bottomMenuBtnHome'", TextView.class);
    target.bottomMenuBtnInvitation = Utils.findRequiredViewAsType(source, R.id.bottom_menu_btnInvitation, "field 'bottomMenuBtnInvitation'", TextView.class);
    target.bottomMenuBtnProfile = Utils.findRequiredViewAsType(source, R.id.bottom_menu_btnProfile, "field 'bottomMenuBtnProfile'", TextView.class);
    target.bottomMenuBtnHistory = Utils.findRequiredViewAsType(source, R.id.bottom_menu_btnHistory, "field 'bottomMenuBtnHistory'", TextView.class);
  }

  /**
   * Same single-use guard as the fragment's binding: clearing target first makes a second unbind
   * throw.
   */
  @Override
  @CallSuper
  public void unbind() {
    InvitationSentAndReceived target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.invitationSentReceivedRecyclerView = null;
    target.bottomMenuBtnHome = null;
    target.bottomMenuBtnInvitation = null;
    target.bottomMenuBtnProfile = null;
    target.bottomMenuBtnHistory = null;
  }
}
