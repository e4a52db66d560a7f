// Generated code from Butter Knife. Do not modify!
package com.telvetec.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.telvetec.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills five HomeFragment fields from views in the inflated layout and nulls them in unbind.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Runs on the UI thread; any id that is absent, or whose view is not the requested class, makes
   * Utils throw with the quoted field text, so all five ids must exist in the layout.
   */
  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.homeSwipeLayout = Utils.findRequiredViewAsType(source, R.id.homeSwipeLayout, "field 'homeSwipeLayout'", SwipeRefreshLayout.class);
    target.nearByUsersRV = Utils.findRequiredViewAsType(source, R.id.nearByUsersRV, "field 'nearByUsersRV'", RecyclerView.class);
    target.noDataTxt = Utils.findRequiredViewAsType(source, R.id.noDataTxt, "field 'noDataTxt'", TextView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", LinearLayout.class);
    // The CardView is bound as a field only; this binding attaches no click listener to it.
    target.addNewTableBtn = Utils.findRequiredViewAsType(source, R.id.addNewTableBtn, "field 'addNewTableBtn'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // target doubles as the unbound marker: it is cleared below, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeSwipeLayout = null;
    target.nearByUsersRV = null;
    target.noDataTxt = null;
    target.noDataLayout = null;
    target.addNewTableBtn = null;
  }
}
