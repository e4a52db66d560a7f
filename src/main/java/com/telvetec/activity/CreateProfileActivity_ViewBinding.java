/*
 * Connects CreateProfileActivity's annotated fields to views in its layout and sends clicks on the
 * objective tab, interest tab, back arrow and save button to onViewClicked. Each view is looked up
 * by id and cast to its field's type, and every clickable view is also kept in a private field so
 * unbind can remove its listener later. The one-argument constructor uses the window's decor view,
 * so setContentView must already have run. unbind clears every field and listener and throws if
 * called twice.
 */
package com.telvetec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvetec.R;

public class CreateProfileActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private CreateProfileActivity target;

  /**
   * One field per click-bound view; the image, text and pager views need no field because they
   * have no listener to remove.
   */
  private View objectiveBtnView;
  private View interestBtnView;
  private View backBtnCreateProfileView;
  private View saveBtnCreateProfileView;

  @UiThread
  public CreateProfileActivity_ViewBinding(CreateProfileActivity target) {
    // Looks up views under the decor view, which only holds the layout after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateProfileActivity_ViewBinding(final CreateProfileActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw, with a message naming the field and the method
    // that needed the view.
    view = Utils.findRequiredView(source, R.id.objectiveBtn, "field 'objectiveBtn' and method 'onViewClicked'");
    target.objectiveBtn = Utils.castView(view, R.id.objectiveBtn, "field 'objectiveBtn'", RelativeLayout.class);
    objectiveBtnView = view;
    // The debouncing listener drops a click that follows another too quickly, so one tap does not
    // run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.interestBtn, "field 'interestBtn' and method 'onViewClicked'");
    target.interestBtn = Utils.castView(view, R.id.interestBtn, "field 'interestBtn'", RelativeLayout.class);
    interestBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are only read and updated by the activity, so they are looked up and cast
    // without a listener.
    target.objectiveImg = Utils.findRequiredViewAsType(source, R.id.objectiveImg, "field 'objectiveImg'", ImageView.class);
    target.objectiveTxt = Utils.findRequiredViewAsType(source, R.id.objectiveTxt, "field 'objectiveTxt'", TextView.class);
    target.interestImg = Utils.findRequiredViewAsType(source, R.id.interestImg, "field 'interestImg'", ImageView.class);
    target.interestTxt = Utils.findRequiredViewAsType(source, R.id.interestTxt, "field 'interestTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backBtnCreateProfile, "field 'backBtnCreateProfile' and method 'onViewClicked'");
    target.backBtnCreateProfile = Utils.castView(view, R.id.backBtnCreateProfile, "field 'backBtnCreateProfile'", ImageView.class);
    backBtnCreateProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pager is bound here but gets its adapter only later in the activity, after the form data
    // arrives.
    target.createProfileViewPager = Utils.findRequiredViewAsType(source, R.id.createProfileViewPager, "field 'createProfileViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.saveBtnCreateProfile, "field 'saveBtnCreateProfile' and method 'onViewClicked'");
    target.saveBtnCreateProfile = Utils.castView(view, R.id.saveBtnCreateProfile, "field 'saveBtnCreateProfile'", TextView.class);
    saveBtnCreateProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateProfileActivity target = this.target;
    // A second unbind throws instead of failing quietly on the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the views.
    target.objectiveBtn = null;
    target.interestBtn = null;
    target.objectiveImg = null;
    target.objectiveTxt = null;
    target.interestImg = null;
    target.interestTxt = null;
    target.backBtnCreateProfile = null;
    target.createProfileViewPager = null;
    target.saveBtnCreateProfile = null;

    // Removing each listener stops a late click from calling back into an activity whose fields
    // are already null.
    objectiveBtnView.setOnClickListener(null);
    objectiveBtnView = null;
    interestBtnView.setOnClickListener(null);
    interestBtnView = null;
    backBtnCreateProfileView.setOnClickListener(null);
    backBtnCreateProfileView = null;
    saveBtnCreateProfileView.setOnClickListener(null);
    saveBtnCreateProfileView = null;
  }
}
