// Generated code from Butter Knife. Do not modify!
package com.telvetec.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.telvetec.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class ProfileObjectiveFragment_ViewBinding implements Unbinder {
  private ProfileObjectiveFragment target;

  /**
   * The button has no fragment field, so this reference is unbind's only way to reach it.
   */
  private View view2131231687;

  /**
   * Every lookup throws if its id is missing or the view has another class.
   */
  @UiThread
  public ProfileObjectiveFragment_ViewBinding(final ProfileObjectiveFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerViewProfileObjective = Utils.findRequiredViewAsType(source, R.id.recyclerViewProfileObjective, "field 'recyclerViewProfileObjective'", RecyclerView.class);
    target.noDataTxt = Utils.findRequiredViewAsType(source, R.id.noDataTxt, "field 'noDataTxt'", TextView.class);
    target.updateObjBtnText = Utils.findRequiredViewAsType(source, R.id.updateObjBtnText, "field 'updateObjBtnText'", TextView.class);
    // The message names only the method because the button is not stored in a field.
    view = Utils.findRequiredView(source, R.id.updateObjBtn, "method 'onViewClicked'");
    view2131231687 = view;
    // Debounced, so a double tap starts EditProfileActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileObjectiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later unbind throws.
    this.target = null;

    target.recyclerViewProfileObjective = null;
    target.noDataTxt = null;
    target.updateObjBtnText = null;

    // Detaching the listener ends its hold on the fragment through the captured target.
    view2131231687.setOnClickListener(null);
    view2131231687 = null;
  }
}
