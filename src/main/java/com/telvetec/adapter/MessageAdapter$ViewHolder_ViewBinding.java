package com.telvetec.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvetec.R;

// Class name must match what ButterKnife resolves by reflection for MessageAdapter.ViewHolder
public class MessageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MessageAdapter.ViewHolder target;

  @UiThread
  public MessageAdapter$ViewHolder_ViewBinding(MessageAdapter.ViewHolder target, View source) {
    this.target = target;

    target.righttxtInfo = Utils.findRequiredViewAsType(source, R.id.righttxtInfo, "field 'righttxtInfo'", TextView.class);
    target.lefttxtInfo = Utils.findRequiredViewAsType(source, R.id.lefttxtInfo, "field 'lefttxtInfo'", TextView.class);
    target.timeTxt = Utils.findRequiredViewAsType(source, R.id.timeTxt, "field 'timeTxt'", TextView.class);
    target.timeTxt1 = Utils.findRequiredViewAsType(source, R.id.timeTxt1, "field 'timeTxt1'", TextView.class);
    target.righttxtInfoLay = Utils.findRequiredViewAsType(source, R.id.righttxtInfoLay, "field 'righttxtInfoLay'", LinearLayout.class);
    target.lefttxtInfoLay = Utils.findRequiredViewAsType(source, R.id.lefttxtInfoLay, "field 'lefttxtInfoLay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.righttxtInfo = null;
    target.lefttxtInfo = null;
    target.timeTxt = null;
    target.timeTxt1 = null;
    target.righttxtInfoLay = null;
    target.lefttxtInfoLay = null;
  }
}
