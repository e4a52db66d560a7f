/*
 * Wires the four child views of one interest row into a CreateProfileInterestAdapter.ViewHolder
 * and later clears them. The constructor finds each view by id in the row and stores it in the
 * matching holder field, and unbind drops those references and may be called only once.
 */
package com.telvetec.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvetec.R;

public class CreateProfileInterestAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CreateProfileInterestAdapter.ViewHolder target;

  @UiThread
  public CreateProfileInterestAdapter$ViewHolder_ViewBinding(CreateProfileInterestAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view is of another class, and the
    // quoted field name appears in that error.
    target.createProfileInterestCheck = Utils.findRequiredViewAsType(source, R.id.createProfileInterestCheck, "field 'createProfileInterestCheck'", ToggleButton.class);
    target.createProfileInterestTxt = Utils.findRequiredViewAsType(source, R.id.createProfileInterestTxt, "field 'createProfileInterestTxt'", TextView.class);
    target.interestImg = Utils.findRequiredViewAsType(source, R.id.interestImg, "field 'interestImg'", ImageView.class);
    target.profileInterestRel = Utils.findRequiredViewAsType(source, R.id.profileInterestRel, "field 'profileInterestRel'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateProfileInterestAdapter.ViewHolder target = this.target;
    // Because target is nulled just below on the first call, a second unbind always fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.createProfileInterestCheck = null;
    target.createProfileInterestTxt = null;
    target.interestImg = null;
    target.profileInterestRel = null;
  }
}
