/*
 * Connects InvitationDetailActivity's view fields to views in an inflated layout and sends taps on
 * the back, find-restaurant and chat buttons to its onViewClicked. It is built from the fragment
 * and its root view when the fragment calls ButterKnife.bind(this, v), and the fragment keeps it
 * as its Unbinder. The constructor assigns the fragment's 38 bound fields and attaches three click
 * listeners. unbind undoes both and may run only once per instance.
 */
package com.telvetec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvetec.R;

public class InvitationDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which clears it and uses the null to detect a second
   * call.
   */
  private InvitationDetailActivity target;

  /**
   * Kept separately from the fragment's fields so unbind can still reach these views to detach
   * their listeners after nulling those fields.
   */
  private View findRestaurantBtnView;
  private View backBtnInvitationDetailView;
  private View skipNowBtnView;

  /**
   * Each id must exist in the source tree. A missing id makes the lookup throw with the
   * description string, which names the field and, for buttons, the method. A view of the wrong
   * type fails the cast.
   */
  @UiThread
  public InvitationDetailActivity_ViewBinding(InvitationDetailActivity target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are two separate steps here because the same view is kept in
    // findRestaurantBtnView and also gets a listener.
    view = Utils.findRequiredView(source, R.id.findRestaurantBtn, "field 'findRestaurantBtn' and method 'onViewClicked'");
    target.findRestaurantBtn = Utils.castView(view, R.id.findRestaurantBtn, "field 'findRestaurantBtn'", TextView.class);
    findRestaurantBtnView = view;
    // Butter Knife's DebouncingOnClickListener ignores further clicks until the current one is
    // released on the next main-thread pass, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view through so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    // Same pattern as above for the back button.
    view = Utils.findRequiredView(source, R.id.backBtnInvitationDetail, "field 'backBtnInvitationDetail' and method 'onViewClicked'");
    target.backBtnInvitationDetail = Utils.castView(view, R.id.backBtnInvitationDetail, "field 'backBtnInvitationDetail'", ImageView.class);
    backBtnInvitationDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern for the chat button.
    view = Utils.findRequiredView(source, R.id.skipNowBtn, "field 'skipNowBtn' and method 'onViewClicked'");
    target.skipNowBtn = Utils.castView(view, R.id.skipNowBtn, "field 'skipNowBtn'", TextView.class);
    skipNowBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining fields are only bound and get no listeners. findRequiredViewAsType does the
    // lookup and the cast in one call.
    target.tvToolBarHeading = Utils.findRequiredViewAsType(source, R.id.tvToolBarHeading, "field 'tvToolBarHeading'", TextView.class);
    target.toolbarInvite = Utils.findRequiredViewAsType(source, R.id.toolbarInvite, "field 'toolbarInvite'", RelativeLayout.class);
    target.inviteIconDate = Utils.findRequiredViewAsType(source, R.id.invite_icon_date, "field 'inviteIconDate'", ImageView.class);
    // Separator views are plain View fields, so they need no cast.
    target.inviteViewDate = Utils.findRequiredView(source, R.id.invite_view_date, "field 'inviteViewDate'");
    target.invitationDetailTextDate = Utils.findRequiredViewAsType(source, R.id.invitation_detail_text_date, "field 'invitationDetailTextDate'", TextView.class);
    target.inviteBtnDate = Utils.findRequiredViewAsType(source, R.id.invite_btn_date, "field 'inviteBtnDate'", TextView.class);
    target.viewDate = Utils.findRequiredViewAsType(source, R.id.view_date, "field 'viewDate'", RelativeLayout.class);
    target.inviteIconCity = Utils.findRequiredViewAsType(source, R.id.invite_icon_city, "field 'inviteIconCity'", ImageView.class);
    target.inviteViewCity = Utils.findRequiredView(source, R.id.invite_view_city, "field 'inviteViewCity'");
    target.txtCity = Utils.findRequiredViewAsType(source, R.id.txtCity, "field 'txtCity'", TextView.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", TextView.class);
    target.viewCity = Utils.findRequiredViewAsType(source, R.id.view_city, "field 'viewCity'", RelativeLayout.class);
    target.iconLunch = Utils.findRequiredViewAsType(source, R.id.icon_lunch, "field 'iconLunch'", ImageView.class);
    target.lunchSeprator = Utils.findRequiredView(source, R.id.lunchSeprator, "field 'lunchSeprator'");
    target.txtLunch = Utils.findRequiredViewAsType(source, R.id.txtLunch, "field 'txtLunch'", TextView.class);
    target.lunch = Utils.findRequiredViewAsType(source, R.id.lunch, "field 'lunch'", TextView.class);
    target.viewLunch = Utils.findRequiredViewAsType(source, R.id.view_lunch, "field 'viewLunch'", RelativeLayout.class);
    target.iconLunchTime = Utils.findRequiredViewAsType(source, R.id.icon_lunch_time, "field 'iconLunchTime'", ImageView.class);
    target.lunchTimeSeprator = Utils.findRequiredView(source, R.id.lunchTimeSeprator, "field 'lunchTimeSeprator'");
    target.txtLunchTime = Utils.findRequiredViewAsType(source, R.id.txtLunchTime, "field 'txtLunchTime'", TextView.class);
    target.lunchTime = Utils.findRequiredViewAsType(source, R.id.lunchTime, "field 'lunchTime'", TextView.class);
    target.viewLunchTime = Utils.findRequiredViewAsType(source, R.id.view_lunch_time, "field 'viewLunchTime'", RelativeLayout.class);
    target.iconPrice = Utils.findRequiredViewAsType(source, R.id.icon_price, "field 'iconPrice'", ImageView.class);
    target.priceSeprator = Utils.findRequiredView(source, R.id.priceSeprator, "field 'priceSeprator'");
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txtPrice, "field 'txtPrice'", TextView.class);
    target.dollerSymbol = Utils.findRequiredViewAsType(source, R.id.dollerSymbol, "field 'dollerSymbol'", TextView.class);
    target.viewPrice = Utils.findRequiredViewAsType(source, R.id.view_price, "field 'viewPrice'", RelativeLayout.class);
    target.icnDietary = Utils.findRequiredViewAsType(source, R.id.icnDietary, "field 'icnDietary'", ImageView.class);
    target.seprator = Utils.findRequiredView(source, R.id.seprator, "field 'seprator'");
    target.textDietary = Utils.findRequiredViewAsType(source, R.id.textDietary, "field 'textDietary'", TextView.class);
    target.dietearyTv = Utils.findRequiredViewAsType(source, R.id.dietearyTv, "field 'dietearyTv'", TextView.class);
    target.dietaryReqLayout = Utils.findRequiredViewAsType(source, R.id.dietaryReqLayout, "field 'dietaryReqLayout'", RelativeLayout.class);
    target.skipTxt = Utils.findRequiredViewAsType(source, R.id.skipTxt, "field 'skipTxt'", TextView.class);
    target.interestTv = Utils.findRequiredViewAsType(source, R.id.interestTv, "field 'interestTv'", TextView.class);
    target.objectiveTv = Utils.findRequiredViewAsType(source, R.id.objectiveTv, "field 'objectiveTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local and clears the field before doing anything else, so a repeated call
    // throws IllegalStateException instead of running twice.
    InvitationDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all 38 fields the constructor set, so the fragment holds no references to the
    // destroyed view hierarchy.
    target.findRestaurantBtn = null;
    target.backBtnInvitationDetail = null;
    target.skipNowBtn = null;
    target.tvToolBarHeading = null;
    target.toolbarInvite = null;
    target.inviteIconDate = null;
    target.inviteViewDate = null;
    target.invitationDetailTextDate = null;
    target.inviteBtnDate = null;
    target.viewDate = null;
    target.inviteIconCity = null;
    target.inviteViewCity = null;
    target.txtCity = null;
    target.city = null;
    target.viewCity = null;
    target.iconLunch = null;
    target.lunchSeprator = null;
    target.txtLunch = null;
    target.lunch = null;
    target.viewLunch = null;
    target.iconLunchTime = null;
    target.lunchTimeSeprator = null;
    target.txtLunchTime = null;
    target.lunchTime = null;
    target.viewLunchTime = null;
    target.iconPrice = null;
    target.priceSeprator = null;
    target.txtPrice = null;
    target.dollerSymbol = null;
    target.viewPrice = null;
    target.icnDietary = null;
    target.seprator = null;
    target.textDietary = null;
    target.dietearyTv = null;
    target.dietaryReqLayout = null;
    target.skipTxt = null;
    target.interestTv = null;
    target.objectiveTv = null;

    // Each listener holds the fragment through target. Removing it and dropping these view
    // references breaks the link between the old views and the fragment.
    findRestaurantBtnView.setOnClickListener(null);
    findRestaurantBtnView = null;
    backBtnInvitationDetailView.setOnClickListener(null);
    backBtnInvitationDetailView = null;
    skipNowBtnView.setOnClickListener(null);
    skipNowBtnView = null;
  }
}
