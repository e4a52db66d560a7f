/*
 * Copies views from the fragment's layout into its fields and routes clicks on four views to its
 * handlers. unbind later undoes both, so the views stop referring to the fragment.
 */
package com.telvetec.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvetec.R;

public class AddRestaurantMapFragment_ViewBinding implements Unbinder {
  private AddRestaurantMapFragment target;

  private View viewTypeView;
  private View customMapPinDialogView;
  private View callNowMapDialogBtnView;
  private View closeBtnView;

  /**
   * Each lookup is required, so a missing id throws with the quoted description in the message.
   * callNowMapDialogBtn and closeBtn get only click listeners, not fields. Every clickable view is
   * kept so unbind can remove its listener, and DebouncingOnClickListener drops clicks that come
   * in quick succession.
   */
  @UiThread
  public AddRestaurantMapFragment_ViewBinding(final AddRestaurantMapFragment target,
      View source) {
    this.target = target;

    View view;
    target.restaurantList = Utils.findRequiredViewAsType(source, R.id.restaurantList, "field 'restaurantList'", RecyclerView.class);
    target.mapFragmentContainer = Utils.findRequiredViewAsType(source, R.id.mapFragmentContainer, "field 'mapFragmentContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.viewType, "field 'viewType' and method 'onViewClicked'");
    target.viewType = Utils.castView(view, R.id.viewType, "field 'viewType'", ImageView.class);
    viewTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.customMapPinDialog, "field 'customMapPinDialog' and method 'onViewClick'");
    target.customMapPinDialog = Utils.castView(view, R.id.customMapPinDialog, "field 'customMapPinDialog'", LinearLayout.class);
    customMapPinDialogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick();
      }
    });
    target.searchImg = Utils.findRequiredViewAsType(source, R.id.searchImg, "field 'searchImg'", ImageView.class);
    target.searchRestaurant = Utils.findRequiredViewAsType(source, R.id.searchRestaurant, "field 'searchRestaurant'", TextView.class);
    view = Utils.findRequiredView(source, R.id.callNowMapDialogBtn, "method 'callNowBtnClick'");
    callNowMapDialogBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callNowBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.closeBtn, "method 'onCloseBtnClicked'");
    closeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseBtnClicked();
      }
    });
  }

  /**
   * Clears the target first, so a second call throws IllegalStateException. It then nulls each
   * bound field on the fragment and removes every click listener, so the views no longer refer
   * back to the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddRestaurantMapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.restaurantList = null;
    target.mapFragmentContainer = null;
    target.viewType = null;
    target.customMapPinDialog = null;
    target.searchImg = null;
    target.searchRestaurant = null;

    viewTypeView.setOnClickListener(null);
    viewTypeView = null;
    customMapPinDialogView.setOnClickListener(null);
    customMapPinDialogView = null;
    callNowMapDialogBtnView.setOnClickListener(null);
    callNowMapDialogBtnView = null;
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
  }
}
