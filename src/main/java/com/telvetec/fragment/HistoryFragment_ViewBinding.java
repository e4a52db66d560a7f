// Generated code from Butter Knife. Do not modify!
package com.telvetec.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.telvetec.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Wires HistoryFragment's pager and both tab labels; both labels call the same onViewClicked,
 * which picks the page from the view id.
 */
public class HistoryFragment_ViewBinding implements Unbinder {
  private HistoryFragment target;

  /**
   * Kept so that unbind can remove the sent label's listener; the next field does the same for the
   * received label.
   */
  private View view2131231641;

  private View view2131231642;

  @UiThread
  public HistoryFragment_ViewBinding(final HistoryFragment target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.history_viewpager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.history_sentTxt, "field 'sentTxt' and method 'onViewClicked'");
    target.sentTxt = Utils.castView(view, R.id.history_sentTxt, "field 'sentTxt'", TextView.class);
    view2131231641 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.history_receivedTxt, "field 'receivedTxt' and method 'onViewClicked'");
    target.receivedTxt = Utils.castView(view, R.id.history_receivedTxt, "field 'receivedTxt'", TextView.class);
    view2131231642 = view;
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
    HistoryFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.sentTxt = null;
    target.receivedTxt = null;

    // Removing the listeners drops their references to the fragment.
    view2131231641.setOnClickListener(null);
    view2131231641 = null;
    view2131231642.setOnClickListener(null);
    view2131231642 = null;
  }
}
