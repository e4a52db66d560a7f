package com.telvetec.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvetec.R;

// Class name must match what ButterKnife resolves by reflection for InvitationSentAdapter.InvitationSentViewHolder
public class InvitationSentAdapter$InvitationSentViewHolder_ViewBinding implements Unbinder {
  private InvitationSentAdapter.InvitationSentViewHolder target;

  @UiThread
  public InvitationSentAdapter$InvitationSentViewHolder_ViewBinding(InvitationSentAdapter.InvitationSentViewHolder target, View source) {
    this.target = target;

    target.tvHeading = Utils.findRequiredViewAsType(source, R.id.item_invite_sent_tvHeading, "field 'tvHeading'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.item_invite_sent_tvType, "field 'tvType'", TextView.class);
    target.tvTags = Utils.findRequiredViewAsType(source, R.id.item_invite_sent_tvtags, "field 'tvTags'", TextView.class);
    target.btnCancelRequest = Utils.findRequiredViewAsType(source, R.id.item_home_btnCancelRequest, "field 'btnCancelRequest'", TextView.class);
    target.tvSentAccepted = Utils.findRequiredViewAsType(source, R.id.item_invite_sent_tvAccepted, "field 'tvSentAccepted'", TextView.class);
    target.invitationSentCard = Utils.findRequiredViewAsType(source, R.id.invitationSentCard, "field 'invitationSentCard'", CardView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.dateTv, "field 'dateTv'", TextView.class);
    target.locationTv = Utils.findRequiredViewAsType(source, R.id.locationTv, "field 'locationTv'", TextView.class);
    target.arrowImg = Utils.findRequiredViewAsType(source, R.id.arrowImg, "field 'arrowImg'", ImageView.class);
    target.genderImg = Utils.findRequiredViewAsType(source, R.id.genderImg, "field 'genderImg'", ImageView.class);
    target.genderBg = Utils.findRequiredViewAsType(source, R.id.genderBg, "field 'genderBg'", LinearLayout.class);
    target.frameBg = Utils.findRequiredViewAsType(source, R.id.frameBg, "field 'frameBg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitationSentAdapter.InvitationSentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is nulled before the fields so that a repeat call is caught by the check above.
    this.target = null;

    target.tvHeading = null;
    target.tvType = null;
    target.tvTags = null;
    target.btnCancelRequest = null;
    target.tvSentAccepted = null;
    target.invitationSentCard = null;
    target.dateTv = null;
    target.locationTv = null;
    target.arrowImg = null;
    target.genderImg = null;
    target.genderBg = null;
    target.frameBg = null;
  }
}
