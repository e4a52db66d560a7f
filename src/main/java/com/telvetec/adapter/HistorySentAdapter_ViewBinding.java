/*
 * Attaches a handler to the cancelDialogBtn view found in the given source. Clicks pass through
 * ButterKnife's DebouncingOnClickListener to the adapter's onViewClicked, and unbind removes the
 * handler.
 */
package com.telvetec.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvetec.R;

public class HistorySentAdapter_ViewBinding implements Unbinder {
  private HistorySentAdapter target;

  /**
   * Keeps the found view so that unbind can detach its listener.
   */
  private View view2131230784;

  @UiThread
  public HistorySentAdapter_ViewBinding(final HistorySentAdapter target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cancelDialogBtn, "method 'onViewClicked'");
    view2131230784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before detaching makes any second unbind throw at the check above.
    target = null;

    view2131230784.setOnClickListener(null);
    view2131230784 = null;
  }
}
