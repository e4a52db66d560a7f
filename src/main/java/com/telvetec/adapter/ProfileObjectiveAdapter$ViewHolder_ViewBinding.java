/*
 * Binds and clears the single text view field of a ProfileObjectiveAdapter.ViewHolder. The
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

public class ProfileObjectiveAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProfileObjectiveAdapter.ViewHolder target;

  @UiThread
  public ProfileObjectiveAdapter$ViewHolder_ViewBinding(ProfileObjectiveAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.profileObjText = Utils.findRequiredViewAsType(source, R.id.profileObjText, "field 'profileObjText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileObjectiveAdapter.ViewHolder target = this.target;
    // The first unbind nulls target, so any second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileObjText = null;
  }
}
