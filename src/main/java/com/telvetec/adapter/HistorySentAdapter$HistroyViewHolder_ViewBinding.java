/*
 * Wires the nine child views of one history row into a HistorySentAdapter.HistroyViewHolder and
 * later clears them. The constructor finds each view by id in the row and casts it to the field's
 * type. unbind then nulls every field so the holder no longer references the views, and it may run
 * only once.
 */
package com.telvetec.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvetec.R;

public class HistorySentAdapter$HistroyViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which uses it to tell whether the bindings are
   * still live.
   */
  private HistorySentAdapter.HistroyViewHolder target;

  @UiThread
  public HistorySentAdapter$HistroyViewHolder_ViewBinding(HistorySentAdapter.HistroyViewHolder target,
      View source) {
    this.target = target;

    // Each call throws if the id is absent or the view is not of the given class, naming the field
    // in the message.
    target.itemHistoryTvHeading = Utils.findRequiredViewAsType(source, R.id.item_history_tvHeading, "field 'itemHistoryTvHeading'", TextView.class);
    target.itemHistoryTvType = Utils.findRequiredViewAsType(source, R.id.item_history_tvType, "field 'itemHistoryTvType'", TextView.class);
    target.itemHistoryTvtags = Utils.findRequiredViewAsType(source, R.id.item_history_tvtags, "field 'itemHistoryTvtags'", TextView.class);
    target.itemHistoryDateTime = Utils.findRequiredViewAsType(source, R.id.item_history_date_time, "field 'itemHistoryDateTime'", TextView.class);
    target.itemHistoryRatingBar = Utils.findRequiredViewAsType(source, R.id.item_history_ratingBar, "field 'itemHistoryRatingBar'", RatingBar.class);
    // The item_history_linearLayout view goes into the holder field named itemHomeLinearLayout.
    target.itemHomeLinearLayout = Utils.findRequiredViewAsType(source, R.id.item_history_linearLayout, "field 'itemHomeLinearLayout'", LinearLayout.class);
    target.itemHistoryBtnRateNow = Utils.findRequiredViewAsType(source, R.id.item_history_btnRateNow, "field 'itemHistoryBtnRateNow'", TextView.class);
    target.locationTv = Utils.findRequiredViewAsType(source, R.id.locationTv, "field 'locationTv'", TextView.class);
    target.frameBg = Utils.findRequiredViewAsType(source, R.id.frameBg, "field 'frameBg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistorySentAdapter.HistroyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemHistoryTvHeading = null;
    target.itemHistoryTvType = null;
    target.itemHistoryTvtags = null;
    target.itemHistoryDateTime = null;
    target.itemHistoryRatingBar = null;
    target.itemHomeLinearLayout = null;
    target.itemHistoryBtnRateNow = null;
    target.locationTv = null;
    target.frameBg = null;
  }
}
