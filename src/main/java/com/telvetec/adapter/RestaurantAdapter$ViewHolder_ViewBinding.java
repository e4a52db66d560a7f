/*
 * Binds and clears the eighteen view fields of a RestaurantAdapter.ViewHolder for one
 * item_restaurant row. The constructor finds each child view by id in the source view and requires
 * it to be present. Most fields are also cast to their declared widget class and then written
 * straight into the holder. unbind clears every field again and can run only once per binding.
 */
package com.telvetec.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvetec.R;

public class RestaurantAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RestaurantAdapter.ViewHolder target;

  @UiThread
  public RestaurantAdapter$ViewHolder_ViewBinding(RestaurantAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.restaurantImage = Utils.findRequiredViewAsType(source, R.id.restaurantImage, "field 'restaurantImage'", ImageView.class);
    target.txtDistance = Utils.findRequiredViewAsType(source, R.id.txtDistance, "field 'txtDistance'", TextView.class);
    target.distanceTv = Utils.findRequiredViewAsType(source, R.id.distanceTv, "field 'distanceTv'", TextView.class);
    target.restaurantName = Utils.findRequiredViewAsType(source, R.id.restaurantName, "field 'restaurantName'", TextView.class);
    target.ratingBarRestaurentList = Utils.findRequiredViewAsType(source, R.id.ratingBarRestaurentList, "field 'ratingBarRestaurentList'", AppCompatRatingBar.class);
    target.imgPrice = Utils.findRequiredViewAsType(source, R.id.imgPrice, "field 'imgPrice'", ImageView.class);
    // The separator is fetched with findRequiredView, which does not cast it, because the field is
    // typed as a plain View.
    target.seperator = Utils.findRequiredView(source, R.id.seperator, "field 'seperator'");
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'priceTv'", TextView.class);
    target.priceRelative = Utils.findRequiredViewAsType(source, R.id.priceRelative, "field 'priceRelative'", RelativeLayout.class);
    target.dialogLocationImg = Utils.findRequiredViewAsType(source, R.id.dialogLocationImg, "field 'dialogLocationImg'", ImageView.class);
    // The second separator is also a plain View, so it is fetched without a class check.
    target.seperatorTwo = Utils.findRequiredView(source, R.id.seperatorTwo, "field 'seperatorTwo'");
    target.locationTv = Utils.findRequiredViewAsType(source, R.id.locationTv, "field 'locationTv'", TextView.class);
    target.relativeLocation = Utils.findRequiredViewAsType(source, R.id.relativeLocation, "field 'relativeLocation'", RelativeLayout.class);
    target.nextBtnDialog = Utils.findRequiredViewAsType(source, R.id.nextBtnDialog, "field 'nextBtnDialog'", ImageView.class);
    target.topRelative = Utils.findRequiredViewAsType(source, R.id.topRelative, "field 'topRelative'", LinearLayout.class);
    // The item_restaurent_btn id is bound as a CardView, and the adapter sets its click listener
    // on this view.
    target.itemRestaurentBtn = Utils.findRequiredViewAsType(source, R.id.item_restaurent_btn, "field 'itemRestaurentBtn'", CardView.class);
    target.offersTxt = Utils.findRequiredViewAsType(source, R.id.offersTxt, "field 'offersTxt'", TextView.class);
    target.offersLayout = Utils.findRequiredViewAsType(source, R.id.offersLayout, "field 'offersLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RestaurantAdapter.ViewHolder target = this.target;
    // The first unbind nulls target, so any later call throws instead of clearing fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.restaurantImage = null;
    target.txtDistance = null;
    target.distanceTv = null;
    target.restaurantName = null;
    target.ratingBarRestaurentList = null;
    target.imgPrice = null;
    target.seperator = null;
    target.priceTv = null;
    target.priceRelative = null;
    target.dialogLocationImg = null;
    target.seperatorTwo = null;
    target.locationTv = null;
    target.relativeLocation = null;
    target.nextBtnDialog = null;
    target.topRelative = null;
    target.itemRestaurentBtn = null;
    target.offersTxt = null;
    target.offersLayout = null;
  }
}
