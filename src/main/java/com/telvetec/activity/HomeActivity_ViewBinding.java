/*
 * Links HomeActivity's @BindView fields and its @OnClick handler to views in its layout. The
 * constructor finds each required view by id, casts it to the field's type, and attaches
 * debouncing listeners that forward clicks to onViewClicked. The six clickable views that also
 * back fields are kept so unbind can detach them. unbind clears those fields and listeners and
 * throws if called a second time.
 */
package com.telvetec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvetec.R;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind and serves as the marker that the bindings are already cleared.
   */
  private HomeActivity target;

  /**
   * Stored only so unbind can remove its click listener.
   */
  private View menuImageClickedView;

  private View btnHomeClickedView;

  private View btnInvitationClickedView;

  private View btnProfileClickedView;

  private View btnHistoryClickedView;

  private View editProfileClickedView;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Searches the window's decor view, so the whole activity layout is covered. It must run after
    // setContentView, as HomeActivity.onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.menuImage, "field 'menuImage' and method 'onViewClicked'");
    target.menuImage = Utils.castView(view, R.id.menuImage, "field 'menuImage'", ImageView.class);
    menuImageClickedView = view;
    // The debouncing listener drops a repeated click that arrives before the first has been
    // handled, so a double tap loads one fragment, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields with no click handler are looked up and cast in a single step.
    target.toolbarInvite = Utils.findRequiredViewAsType(source, R.id.toolbarInvite, "field 'toolbarInvite'", RelativeLayout.class);
    target.homeFragmentContainer = Utils.findRequiredViewAsType(source, R.id.home_fragment_container, "field 'homeFragmentContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.bottom_menu_btnHome, "field 'bottomMenuBtnHome' and method 'onViewClicked'");
    target.bottomMenuBtnHome = Utils.castView(view, R.id.bottom_menu_btnHome, "field 'bottomMenuBtnHome'", TextView.class);
    btnHomeClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_menu_btnInvitation, "field 'bottomMenuBtnInvitation' and method 'onViewClicked'");
    target.bottomMenuBtnInvitation = Utils.castView(view, R.id.bottom_menu_btnInvitation, "field 'bottomMenuBtnInvitation'", TextView.class);
    btnInvitationClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_menu_btnProfile, "field 'bottomMenuBtnProfile' and method 'onViewClicked'");
    target.bottomMenuBtnProfile = Utils.castView(view, R.id.bottom_menu_btnProfile, "field 'bottomMenuBtnProfile'", TextView.class);
    btnProfileClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_menu_btnHistory, "field 'bottomMenuBtnHistory' and method 'onViewClicked'");
    target.bottomMenuBtnHistory = Utils.castView(view, R.id.bottom_menu_btnHistory, "field 'bottomMenuBtnHistory'", TextView.class);
    btnHistoryClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomMenu = Utils.findRequiredViewAsType(source, R.id.bottom_menu, "field 'bottomMenu'", LinearLayout.class);
    target.mainViewLayout = Utils.findRequiredViewAsType(source, R.id.mainViewLayout, "field 'mainViewLayout'", RelativeLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    target.homeToolbarTxt = Utils.findRequiredViewAsType(source, R.id.homeToolbarTxt, "field 'homeToolbarTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.editProfile, "field 'editProfile' and method 'onViewClicked'");
    target.editProfile = Utils.castView(view, R.id.editProfile, "field 'editProfile'", ImageView.class);
    editProfileClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.infoBtn = Utils.findRequiredViewAsType(source, R.id.infoBtn, "field 'infoBtn'", ImageView.class);
    target.refreshBtn = Utils.findRequiredViewAsType(source, R.id.refreshBtn, "field 'refreshBtn'", ImageView.class);
    // Both dots are bound as plain View, so no cast is needed.
    target.redDot = Utils.findRequiredView(source, R.id.redDot, "field 'redDot'");
    target.redDotProfile = Utils.findRequiredView(source, R.id.redDotProfile, "field 'redDotProfile'");
    // One listener instance is shared by all four drawer items; onViewClicked tells them apart by
    // view id.
    DebouncingOnClickListener drawerClick = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    // The drawer items are not fields. Their views are looked up only to attach the listener and
    // are not stored.
    for (int id : new int[]{R.id.drawerUpcoming, R.id.drawerTnc, R.id.drawerAbout, R.id.drawerTutorial})
      Utils.findRequiredView(source, id, "method 'onViewClicked'").setOnClickListener(drawerClick);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // A second call throws IllegalStateException instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so that the cleared state is recorded first.
    this.target = null;

    target.menuImage = null;
    target.toolbarInvite = null;
    target.homeFragmentContainer = null;
    target.bottomMenuBtnHome = null;
    target.bottomMenuBtnInvitation = null;
    target.bottomMenuBtnProfile = null;
    target.bottomMenuBtnHistory = null;
    target.bottomMenu = null;
    target.mainViewLayout = null;
    target.drawerLayout = null;
    target.homeToolbarTxt = null;
    target.editProfile = null;
    target.infoBtn = null;
    target.refreshBtn = null;
    target.redDot = null;
    target.redDotProfile = null;

    // Detaching the listeners stops these views from calling into the activity after unbind.
    menuImageClickedView.setOnClickListener(null);
    menuImageClickedView = null;
    btnHomeClickedView.setOnClickListener(null);
    btnHomeClickedView = null;
    btnInvitationClickedView.setOnClickListener(null);
    btnInvitationClickedView = null;
    btnProfileClickedView.setOnClickListener(null);
    btnProfileClickedView = null;
    btnHistoryClickedView.setOnClickListener(null);
    btnHistoryClickedView = null;
    editProfileClickedView.setOnClickListener(null);
    editProfileClickedView = null;
  }
}
