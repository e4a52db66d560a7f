/*
 * Connects the views of a MessageActivity layout to the activity's fields and sends clicks on
 * eight of them to its onViewClicked method, then undoes all of this in unbind. The constructor
 * searches the given source view by id, casts each result to the field's type, and for clickable
 * views also keeps the view here and installs a click listener. unbind may run only once: it
 * clears the activity's view fields, removes each stored listener and drops the stored views.
 */
package com.telvetec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvetec.R;

public class MessageActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Setting it to null is how a second unbind call is
   * detected.
   */
  private MessageActivity target;

  /**
   * These eight fields pair one-to-one with the listeners registered in the constructor. Keeping
   * them lets unbind detach the listeners without searching the layout again.
   */
  private View backBtnRegView;
  private View sendMessageBtnView;
  private View restaurentNameTvView;
  private View refreshBtnView;
  private View backButtonView;
  private View confirmBtnView;
  private View confirmTxtView;
  private View suggestRestTvView;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target, View source) {
    this.target = target;

    View view;
    // For clickable views, lookup and cast are separate steps because the untyped View is also
    // stored for unbind.
    view = Utils.findRequiredView(source, R.id.backBtnReg, "field 'backBtnReg' and method 'onViewClicked'");
    target.backBtnReg = Utils.castView(view, R.id.backBtnReg, "field 'backBtnReg'", ImageView.class);
    backBtnRegView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before calling doClick. Every
    // listener forwards to the same onViewClicked with the clicked view, so the activity must tell
    // the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.sendMessageBtn, "field 'sendMessageBtn' and method 'onViewClicked'");
    target.sendMessageBtn = Utils.castView(view, R.id.sendMessageBtn, "field 'sendMessageBtn'", ImageView.class);
    sendMessageBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does lookup and cast in one
    // call, and no reference is kept here.
    target.messageEditTxt = Utils.findRequiredViewAsType(source, R.id.messageEditTxt, "field 'messageEditTxt'", EditText.class);
    target.chatList = Utils.findRequiredViewAsType(source, R.id.chat_list, "field 'chatList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.restaurentNameTv, "field 'restaurentNameTv' and method 'onViewClicked'");
    target.restaurentNameTv = Utils.castView(view, R.id.restaurentNameTv, "field 'restaurentNameTv'", TextView.class);
    restaurentNameTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.refreshBtn, "field 'refreshBtn' and method 'onViewClicked'");
    target.refreshBtn = Utils.castView(view, R.id.refreshBtn, "field 'refreshBtn'", ImageView.class);
    refreshBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.messageTopLinear = Utils.findRequiredViewAsType(source, R.id.messageTopLinear, "field 'messageTopLinear'", LinearLayout.class);
    target.imageArchFoodZone = Utils.findRequiredViewAsType(source, R.id.imageArchFoodZone, "field 'imageArchFoodZone'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.toolbarMessage = Utils.findRequiredViewAsType(source, R.id.toolbarMessage, "field 'toolbarMessage'", RelativeLayout.class);
    target.relMessageEdit = Utils.findRequiredViewAsType(source, R.id.relMessageEdit, "field 'relMessageEdit'", RelativeLayout.class);
    target.messagePulltoRefresh = Utils.findRequiredViewAsType(source, R.id.messagePulltoRefresh, "field 'messagePulltoRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.backButton, "field 'backButton' and method 'onViewClicked'");
    target.backButton = Utils.castView(view, R.id.backButton, "field 'backButton'", ImageView.class);
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirmBtn, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view, R.id.confirmBtn, "field 'confirmBtn'", ImageView.class);
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.confirmTxt, "field 'confirmTxt' and method 'onViewClicked'");
    // castView checks the found view against ImageView.class, so the element with this id must be
    // an ImageView or a subclass.
    target.confirmTxt = Utils.castView(view, R.id.confirmTxt, "field 'confirmTxt'", ImageView.class);
    confirmTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.suggestRestTv, "field 'suggestRestTv' and method 'onViewClicked'");
    target.suggestRestTv = Utils.castView(view, R.id.suggestRestTv, "field 'suggestRestTv'", TextView.class);
    suggestRestTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields stops it from reaching views that belong to a torn-down
    // layout.
    target.backBtnReg = null;
    target.sendMessageBtn = null;
    target.messageEditTxt = null;
    target.chatList = null;
    target.restaurentNameTv = null;
    target.refreshBtn = null;
    target.messageTopLinear = null;
    target.imageArchFoodZone = null;
    target.titleTv = null;
    target.toolbarMessage = null;
    target.relMessageEdit = null;
    target.messagePulltoRefresh = null;
    target.backButton = null;
    target.confirmBtn = null;
    target.top = null;
    target.confirmTxt = null;
    target.suggestRestTv = null;

    // Each anonymous listener captured the constructor's target parameter. Removing the listeners
    // keeps the views from holding the activity reachable after unbind.
    backBtnRegView.setOnClickListener(null);
    backBtnRegView = null;
    sendMessageBtnView.setOnClickListener(null);
    sendMessageBtnView = null;
    restaurentNameTvView.setOnClickListener(null);
    restaurentNameTvView = null;
    refreshBtnView.setOnClickListener(null);
    refreshBtnView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
    confirmTxtView.setOnClickListener(null);
    confirmTxtView = null;
    suggestRestTvView.setOnClickListener(null);
    suggestRestTvView = null;
  }
}
