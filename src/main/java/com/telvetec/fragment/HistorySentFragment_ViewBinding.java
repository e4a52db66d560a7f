// Generated code from Butter Knife. Do not modify!
package com.telvetec.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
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
 * Fills four HistorySentFragment fields from an inflated layout; unbind clears them.
 */
public class HistorySentFragment_ViewBinding implements Unbinder {
  private HistorySentFragment target;

  /**
   * Each lookup must find a view of the given class under its id; Butter Knife's Utils otherwise
   * throws an IllegalStateException whose message includes the quoted field text, so the layout
   * has to contain all four ids.
   */
  @UiThread
  public HistorySentFragment_ViewBinding(HistorySentFragment target, View source) {
    this.target = target;

    target.historySwipe = Utils.findRequiredViewAsType(source, R.id.historySwipe, "field 'historySwipe'", SwipeRefreshLayout.class);
    target.noDataTxt = Utils.findRequiredViewAsType(source, R.id.noDataTxt, "field 'noDataTxt'", TextView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", LinearLayout.class);
    target.hisotrySentRecyclerView = Utils.findRequiredViewAsType(source, R.id.hisotry_sent_recyclerView, "field 'hisotrySentRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistorySentFragment target = this.target;
    // A second unbind finds target null and throws, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields stay null until a new binding fills them.
    target.historySwipe = null;
    target.noDataTxt = null;
    target.noDataLayout = null;
    target.hisotrySentRecyclerView = null;
  }
}
