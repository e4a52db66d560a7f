/*
 * Connects AddRestaurantActivity's annotated fields to views in its layout and sends clicks on the
 * back arrow and filter icon to onViewClicked. The one-argument constructor searches the window's
 * decor view, so setContentView must already have run. unbind reverses all of this and may run
 * only once.
 */
package com.telvetec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvetec.R;

public class AddRestaurantActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; set to null to mark the bindings as cleared.
   */
  private AddRestaurantActivity target;

  /**
   * Clickable views are kept so unbind can remove their listeners.
   */
  private View backBtnAddRestaurantView;
  private View filterImageView;

  @UiThread
  public AddRestaurantActivity_ViewBinding(AddRestaurantActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddRestaurantActivity_ViewBinding(final AddRestaurantActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the message names the
    // field and method that needed it.
    view = Utils.findRequiredView(source, R.id.backBtnAddRestaurant, "field 'backBtnAddRestaurant' and method 'onViewClicked'");
    target.backBtnAddRestaurant = Utils.castView(view, R.id.backBtnAddRestaurant, "field 'backBtnAddRestaurant'", ImageView.class);
    backBtnAddRestaurantView = view;
    // The debouncing listener ignores a second click that follows too quickly, so one tap does not
    // run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.filterImage, "field 'filterImage' and method 'onViewClicked'");
    target.filterImage = Utils.castView(view, R.id.filterImage, "field 'filterImage'", ImageView.class);
    filterImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // searchRestaurant has no click handler, so only the field is set.
    target.searchRestaurant = Utils.findRequiredViewAsType(source, R.id.searchRestaurant, "field 'searchRestaurant'", AutoCompleteTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddRestaurantActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtnAddRestaurant = null;
    target.filterImage = null;
    target.searchRestaurant = null;

    backBtnAddRestaurantView.setOnClickListener(null);
    backBtnAddRestaurantView = null;
    filterImageView.setOnClickListener(null);
    filterImageView = null;
  }
}
