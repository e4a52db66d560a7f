/*
 * Connects the fragment's recyclerViewInterest field to the view with id recyclerViewInterest when
 * constructed. unbind clears that field and drops the target, so a second unbind throws
 * IllegalStateException.
 */
package com.telvetec.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvetec.R;

public class CreateProfileInterestFragment_ViewBinding implements Unbinder {
  private CreateProfileInterestFragment target;

  @UiThread
  public CreateProfileInterestFragment_ViewBinding(CreateProfileInterestFragment target,
      View source) {
    this.target = target;

    // Fails at bind time if the inflated layout has no view with this id or it is not a
    // RecyclerView.
    target.recyclerViewInterest = Utils.findRequiredViewAsType(source, R.id.recyclerViewInterest, "field 'recyclerViewInterest'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateProfileInterestFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewInterest = null;
  }
}
