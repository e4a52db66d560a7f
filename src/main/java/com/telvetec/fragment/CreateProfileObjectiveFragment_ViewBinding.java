/*
 * Connects the fragment's recyclerViewObj field to the RecyclerView with id recyclerViewObj from
 * the inflated view. unbind nulls that field and this binder's target, and calling it a second
 * time throws IllegalStateException.
 */
package com.telvetec.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvetec.R;

public class CreateProfileObjectiveFragment_ViewBinding implements Unbinder {
  private CreateProfileObjectiveFragment target;

  @UiThread
  public CreateProfileObjectiveFragment_ViewBinding(CreateProfileObjectiveFragment target,
      View source) {
    this.target = target;

    // Throws at bind time if the layout lacks this id or the view is not a RecyclerView.
    target.recyclerViewObj = Utils.findRequiredViewAsType(source, R.id.recyclerViewObj, "field 'recyclerViewObj'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateProfileObjectiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewObj = null;
  }
}
