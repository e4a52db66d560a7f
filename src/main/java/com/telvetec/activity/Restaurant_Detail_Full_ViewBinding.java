/*
 * Binds each view field of Restaurant_Detail_Full to its view in the inflated layout, wires four
 * of those views to the target's onViewClicked, and undoes all of it in unbind. The constructor
 * must get the inflated layout as source, because each lookup throws when its id is missing or its
 * view has the wrong type. Four private fields keep the clickable views so unbind can detach their
 * listeners after the target's references are cleared. A binding can be released only once.
 */
package com.telvetec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvetec.R;

import ss.com.bannerslider.Slider;

/**
 * Implementing Unbinder lets the owner keep this object and call unbind when its views go away,
 * after which neither side holds a reference to the other.
 */
public class Restaurant_Detail_Full_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind, so a null value marks a binding that has
   * already been released.
   */
  private Restaurant_Detail_Full target;

  /**
   * This field and the next three hold the clickable views, so unbind can still remove their
   * listeners after the matching target fields have been set to null.
   */
  private View view2131231278;

  private View view2131230781;

  private View view2131230903;

  private View view2131230768;

  /**
   * Must run on the UI thread because it touches views and sets listeners. Each required lookup
   * throws IllegalStateException naming the field from the quoted description, so a layout change
   * that drops or retypes an id fails here instead of later.
   */
  @UiThread
  public Restaurant_Detail_Full_ViewBinding(final Restaurant_Detail_Full target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType combines the lookup and the cast, and is used for views that need no
    // listener.
    target.splitBillsSpinner = Utils.findRequiredViewAsType(source, R.id.splitBillsSpinner, "field 'splitBillsSpinner'", AppCompatSpinner.class);
    // Clickable views are looked up untyped first, so the same View can be cast into the target
    // field and also stored for unbind.
    view = Utils.findRequiredView(source, R.id.sendMessageBtnResDetail, "field 'sendMessageBtnResDetail' and method 'onViewClicked'");
    target.sendMessageBtnResDetail = Utils.castView(view, R.id.sendMessageBtnResDetail, "field 'sendMessageBtnResDetail'", TextView.class);
    view2131231278 = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before its posted reset runs,
    // so a fast double tap reaches onViewClicked once. All four buttons call the same target
    // method, which must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view itself, so the target can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.callNowBtnResDetail, "field 'callNowBtnResDetail' and method 'onViewClicked'");
    target.callNowBtnResDetail = Utils.castView(view, R.id.callNowBtnResDetail, "field 'callNowBtnResDetail'", TextView.class);
    view2131230781 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.getDirectionBtn, "field 'getDirectionBtn' and method 'onViewClicked'");
    target.getDirectionBtn = Utils.castView(view, R.id.getDirectionBtn, "field 'getDirectionBtn'", TextView.class);
    view2131230903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backBtnResDetailFull, "field 'backBtnResDetailFull' and method 'onViewClicked'");
    target.backBtnResDetailFull = Utils.castView(view, R.id.backBtnResDetailFull, "field 'backBtnResDetailFull'", ImageView.class);
    view2131230768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining fields are plain lookups with no listener, so unbind only has to set them to
    // null.
    target.restNameTv = Utils.findRequiredViewAsType(source, R.id.restNameTv, "field 'restNameTv'", TextView.class);
    target.toolbarResDetailFull = Utils.findRequiredViewAsType(source, R.id.toolbarResDetailFull, "field 'toolbarResDetailFull'", RelativeLayout.class);
    target.imageArchFoodZone = Utils.findRequiredViewAsType(source, R.id.imageArchFoodZone, "field 'imageArchFoodZone'", ImageView.class);
    target.restaurentNameTv = Utils.findRequiredViewAsType(source, R.id.restaurentNameTv, "field 'restaurentNameTv'", TextView.class);
    target.restaurantDetailRatingLinearlayout = Utils.findRequiredViewAsType(source, R.id.restaurant_detail_rating_linearlayout, "field 'restaurantDetailRatingLinearlayout'", LinearLayout.class);
    target.ratingBarRestaurantDetail = Utils.findRequiredViewAsType(source, R.id.ratingBarRestaurantDetail, "field 'ratingBarRestaurantDetail'", AppCompatRatingBar.class);
    target.imgPrice = Utils.findRequiredViewAsType(source, R.id.imgPrice, "field 'imgPrice'", ImageView.class);
    // Separators are bound as plain View, so findRequiredView does no cast check for them.
    target.seperator = Utils.findRequiredView(source, R.id.seperator, "field 'seperator'");
    target.priceRangeTxt = Utils.findRequiredViewAsType(source, R.id.priceRangeTxt, "field 'priceRangeTxt'", TextView.class);
    target.priceRangeTextView = Utils.findRequiredViewAsType(source, R.id.priceRangeTextView, "field 'priceRangeTextView'", TextView.class);
    target.restaurantDetailPriceRelativelayout = Utils.findRequiredViewAsType(source, R.id.restaurant_detail_price_relativelayout, "field 'restaurantDetailPriceRelativelayout'", RelativeLayout.class);
    target.dialogLocationImg = Utils.findRequiredViewAsType(source, R.id.dialogLocationImg, "field 'dialogLocationImg'", ImageView.class);
    target.seperatorTwo = Utils.findRequiredView(source, R.id.seperatorTwo, "field 'seperatorTwo'");
    target.LocationTxt = Utils.findRequiredViewAsType(source, R.id.LocationTxt, "field 'LocationTxt'", TextView.class);
    target.locationTextView = Utils.findRequiredViewAsType(source, R.id.locationTextView, "field 'locationTextView'", TextView.class);
    target.relativeLocation = Utils.findRequiredViewAsType(source, R.id.relativeLocation, "field 'relativeLocation'", RelativeLayout.class);
    target.detailPhoneNo = Utils.findRequiredViewAsType(source, R.id.detailPhoneNo, "field 'detailPhoneNo'", ImageView.class);
    target.seperatorThree = Utils.findRequiredView(source, R.id.seperatorThree, "field 'seperatorThree'");
    target.phoneNumberTv = Utils.findRequiredViewAsType(source, R.id.phoneNumberTv, "field 'phoneNumberTv'", TextView.class);
    target.relativePhone = Utils.findRequiredViewAsType(source, R.id.relativePhone, "field 'relativePhone'", RelativeLayout.class);
    target.detailPhoneNoOpenImg = Utils.findRequiredViewAsType(source, R.id.detailPhoneNoOpenImg, "field 'detailPhoneNoOpenImg'", ImageView.class);
    target.seperatorFour = Utils.findRequiredView(source, R.id.seperatorFour, "field 'seperatorFour'");
    target.openCloseTxt = Utils.findRequiredViewAsType(source, R.id.openCloseTxt, "field 'openCloseTxt'", TextView.class);
    target.openCloseTimeTv = Utils.findRequiredViewAsType(source, R.id.openCloseTimeTv, "field 'openCloseTimeTv'", TextView.class);
    target.openCloseTimeRelative = Utils.findRequiredViewAsType(source, R.id.openCloseTimeRelative, "field 'openCloseTimeRelative'", RelativeLayout.class);
    target.seperatorFive = Utils.findRequiredView(source, R.id.seperatorFive, "field 'seperatorFive'");
    target.servicesTxt = Utils.findRequiredViewAsType(source, R.id.servicesTxt, "field 'servicesTxt'", TextView.class);
    target.restaurantDetailBannerSlider = Utils.findRequiredViewAsType(source, R.id.restaurant_detail_banner_slider, "field 'restaurantDetailBannerSlider'", Slider.class);
    target.noOffersTv = Utils.findRequiredViewAsType(source, R.id.noOffersTv, "field 'noOffersTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Restaurant_Detail_Full target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding drops its target and any repeat call fails the
    // check above.
    this.target = null;

    // Setting each field to null lets the views be collected while the target object lives on;
    // target code that reads these fields after unbind gets null.
    target.splitBillsSpinner = null;
    target.sendMessageBtnResDetail = null;
    target.callNowBtnResDetail = null;
    target.getDirectionBtn = null;
    target.backBtnResDetailFull = null;
    target.restNameTv = null;
    target.toolbarResDetailFull = null;
    target.imageArchFoodZone = null;
    target.restaurentNameTv = null;
    target.restaurantDetailRatingLinearlayout = null;
    target.ratingBarRestaurantDetail = null;
    target.imgPrice = null;
    target.seperator = null;
    target.priceRangeTxt = null;
    target.priceRangeTextView = null;
    target.restaurantDetailPriceRelativelayout = null;
    target.dialogLocationImg = null;
    target.seperatorTwo = null;
    target.LocationTxt = null;
    target.locationTextView = null;
    target.relativeLocation = null;
    target.detailPhoneNo = null;
    target.seperatorThree = null;
    target.phoneNumberTv = null;
    target.relativePhone = null;
    target.detailPhoneNoOpenImg = null;
    target.seperatorFour = null;
    target.openCloseTxt = null;
    target.openCloseTimeTv = null;
    target.openCloseTimeRelative = null;
    target.seperatorFive = null;
    target.servicesTxt = null;
    target.restaurantDetailBannerSlider = null;
    target.noOffersTv = null;

    // Listeners are removed because each anonymous listener captures target and would keep it
    // reachable through the view; the stored views are then set to null as well.
    view2131231278.setOnClickListener(null);
    view2131231278 = null;
    view2131230781.setOnClickListener(null);
    view2131230781 = null;
    view2131230903.setOnClickListener(null);
    view2131230903 = null;
    view2131230768.setOnClickListener(null);
    view2131230768 = null;
  }
}
