/*
 * Binds and clears the view fields of a NearbyUsersAdapter.HomeViewHolder for one inflated row.
 * The constructor looks up six child views by id in the source view. Each view is required and
 * cast to its expected class, and is written straight into the holder's package-visible fields.
 * unbind reverses this by setting each field back to null.
 */
package com.telvetec.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvetec.R;

public class NearbyUsersAdapter$HomeViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it is set to null by unbind, and that null marks the bindings as cleared.
   */
  private NearbyUsersAdapter.HomeViewHolder target;

  @UiThread
  public NearbyUsersAdapter$HomeViewHolder_ViewBinding(NearbyUsersAdapter.HomeViewHolder target,
      View source) {
    this.target = target;

    target.tvHeading = Utils.findRequiredViewAsType(source, R.id.item_home_tvHeading, "field 'tvHeading'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.item_home_tvType, "field 'tvType'", TextView.class);
    target.tvTags = Utils.findRequiredViewAsType(source, R.id.item_home_tvtags, "field 'tvTags'", TextView.class);
    target.btnInvite = Utils.findRequiredViewAsType(source, R.id.item_home_btnInvite, "field 'btnInvite'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.frameBg = Utils.findRequiredViewAsType(source, R.id.frameBg, "field 'frameBg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearbyUsersAdapter.HomeViewHolder target = this.target;
    // The first unbind nulls target, so a second call finds null and throws rather than clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeading = null;
    target.tvType = null;
    target.tvTags = null;
    target.btnInvite = null;
    target.text = null;
    target.frameBg = null;
  }
}
