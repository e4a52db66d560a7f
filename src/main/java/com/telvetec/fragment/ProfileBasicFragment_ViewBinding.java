/*
 * Connects ProfileBasicFragment to its inflated view: the constructor finds each required view by
 * id, stores it in the fragment's fields and routes the three labels' clicks to onViewClicked, and
 * unbind undoes all of it. Utils.findRequiredView throws when an id is missing, naming the field
 * or method in its message, so a layout that drops one of these ids fails at bind time.
 */
package com.telvetec.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvetec.R;

public class ProfileBasicFragment_ViewBinding implements Unbinder {
  private ProfileBasicFragment target;

  /**
   * Kept only so unbind can detach the basic label's listener; view2131231201 and view2131231199
   * do the same for the objective and interest labels.
   */
  private View view2131231196;

  private View view2131231201;

  private View view2131231199;

  @UiThread
  public ProfileBasicFragment_ViewBinding(final ProfileBasicFragment target, View source) {
    this.target = target;

    View view;
    target.profileBasicBasic = Utils.findRequiredViewAsType(source, R.id.profile_basic_basic, "field 'profileBasicBasic'", RelativeLayout.class);
    target.profileBasicObjective = Utils.findRequiredViewAsType(source, R.id.profile_basic_objective, "field 'profileBasicObjective'", RelativeLayout.class);
    target.profileBasicInterest = Utils.findRequiredViewAsType(source, R.id.profile_basic_interest, "field 'profileBasicInterest'", RelativeLayout.class);
    target.profileBasicTopLinear = Utils.findRequiredViewAsType(source, R.id.profile_basic_topLinear, "field 'profileBasicTopLinear'", LinearLayout.class);
    target.profileBasicContainer = Utils.findRequiredViewAsType(source, R.id.profile_basic_container, "field 'profileBasicContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.profile_basic_basicText, "method 'onViewClicked'");
    view2131231196 = view;
    // DebouncingOnClickListener drops clicks that arrive before its own re-enable runs, so a rapid
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_basic_objectiveText, "method 'onViewClicked'");
    view2131231201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_basic_interestText, "method 'onViewClicked'");
    view2131231199 = view;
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
    ProfileBasicFragment target = this.target;
    // Nulling target first makes a repeated unbind fail at once with IllegalStateException instead
    // of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileBasicBasic = null;
    target.profileBasicObjective = null;
    target.profileBasicInterest = null;
    target.profileBasicTopLinear = null;
    target.profileBasicContainer = null;

    // With the listeners removed, the label views can no longer call into the fragment after its
    // view is destroyed.
    view2131231196.setOnClickListener(null);
    view2131231196 = null;
    view2131231201.setOnClickListener(null);
    view2131231201 = null;
    view2131231199.setOnClickListener(null);
    view2131231199 = null;
  }
}
