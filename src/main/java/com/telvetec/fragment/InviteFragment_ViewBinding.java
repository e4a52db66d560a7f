/*
 * Binds InviteFragment's views from a layout and routes clicks on three of them to the fragment's
 * onViewClicked, then undoes this on unbind. The constructor looks up each required view by id,
 * casts it when the field's type is narrower than View, and attaches a debouncing click listener
 * to the clickable ones. It keeps its own references to those clickable views so unbind can detach
 * their listeners after clearing the fragment's fields. unbind can run only once per binding.
 */
package com.telvetec.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvetec.R;

public class InviteFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private InviteFragment target;

  /**
   * Clickable views are kept here, apart from the fragment's fields, so unbind can remove their
   * listeners.
   */
  private View view2131230988;

  private View view2131231252;

  private View view2131231410;

  @UiThread
  public InviteFragment_ViewBinding(final InviteFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error built from this description if the id is not in source.
    view = Utils.findRequiredView(source, R.id.invite_view_date, "field 'inviteViewDate' and method 'onViewClicked'");
    // No cast is needed because this field accepts a plain View.
    target.inviteViewDate = view;
    view2131230988 = view;
    // The debouncing listener collapses rapid repeated taps into one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.saveBtnInviteFrag, "field 'saveBtnInviteFrag' and method 'onViewClicked'");
    // castView checks that the found view is a TextView and fails with the description otherwise.
    target.saveBtnInviteFrag = Utils.castView(view, R.id.saveBtnInviteFrag, "field 'saveBtnInviteFrag'", TextView.class);
    view2131231252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_date, "field 'viewDate' and method 'onViewClicked'");
    target.viewDate = Utils.castView(view, R.id.view_date, "field 'viewDate'", RelativeLayout.class);
    view2131231410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views get no click handler, so no extra reference is kept and unbind has no
    // listener to remove for them.
    target.inviteTextDate = Utils.findRequiredViewAsType(source, R.id.invite_text_date, "field 'inviteTextDate'", TextView.class);
    target.inviteTextLocation = Utils.findRequiredViewAsType(source, R.id.invite_text_location, "field 'inviteTextLocation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so a repeat call hits the guard above.
    this.target = null;

    target.inviteViewDate = null;
    target.saveBtnInviteFrag = null;
    target.viewDate = null;
    target.inviteTextDate = null;
    target.inviteTextLocation = null;

    // Removing the listeners drops the anonymous listeners' hold on target, so the views no longer
    // reference the fragment.
    view2131230988.setOnClickListener(null);
    view2131230988 = null;
    view2131231252.setOnClickListener(null);
    view2131231252 = null;
    view2131231410.setOnClickListener(null);
    view2131231410 = null;
  }
}
