/*
 * Binds and clears the single text view field of a ProfileInterestAdapter.ViewHolder. The
 * constructor finds the required TextView by id in the row and stores it in the holder. unbind
 * sets that field back to null.
 */
package com.telvetec.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvetec.R;

public class ProfileInterestAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProfileInterestAdapter.ViewHolder target;

  @UiThread
  public ProfileInterestAdapter$ViewHolder_ViewBinding(ProfileInterestAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.profileInterestText = Utils.findRequiredViewAsType(source, R.id.profileInterestText, "field 'profileInterestText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileInterestAdapter.ViewHolder target = this.target;
    // The first unbind nulls target, so any second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileInterestText = null;
  }
}
