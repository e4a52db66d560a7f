// Generated code from Butter Knife. Do not modify!
package com.telvetec.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.telvetec.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills four ProfileInterestFragment fields and sends clicks on the update button to the
 * fragment's onViewClicked.
 */
public class ProfileInterestFragment_ViewBinding implements Unbinder {
  private ProfileInterestFragment target;

  /**
   * Keeps the update button so unbind can detach the listener set on it.
   */
  private View view2131231684;

  @UiThread
  public ProfileInterestFragment_ViewBinding(final ProfileInterestFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerViewProfileInterest = Utils.findRequiredViewAsType(source, R.id.recyclerViewProfileInterest, "field 'recyclerViewProfileInterest'", RecyclerView.class);
    // Fetched once as a plain View so one instance gets both the field cast and the listener; the
    // message names both field and method.
    view = Utils.findRequiredView(source, R.id.updateIntBtn, "field 'updateIntBtn' and method 'onViewClicked'");
    // castView throws if the view under this id is not a LinearLayout.
    target.updateIntBtn = Utils.castView(view, R.id.updateIntBtn, "field 'updateIntBtn'", LinearLayout.class);
    view2131231684 = view;
    // The debouncing listener ignores a click that follows another right away, so a double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.noDataTxt = Utils.findRequiredViewAsType(source, R.id.noDataTxt, "field 'noDataTxt'", TextView.class);
    target.updateIntBtnText = Utils.findRequiredViewAsType(source, R.id.updateIntBtnText, "field 'updateIntBtnText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileInterestFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewProfileInterest = null;
    target.updateIntBtn = null;
    target.noDataTxt = null;
    target.updateIntBtnText = null;

    // The anonymous listener holds target, so it is detached before the reference is dropped.
    view2131231684.setOnClickListener(null);
    view2131231684 = null;
  }
}
