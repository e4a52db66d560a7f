/*
 * Binds the sign-in screen's views from a root view into fields of a SignInActivity and wires five
 * of them to its single onViewClicked handler, then undoes all of it on request. The constructors
 * do every lookup eagerly, so the layout must already be inflated. Each clickable view is also
 * kept in a private field so unbind can detach its listener later. The target field doubles as the
 * bound flag: it is non-null between construction and unbind and null afterwards, which makes a
 * second unbind fail.
 */
package com.telvetec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvetec.R;

public class SignInActivity_ViewBinding implements Unbinder {
  private SignInActivity target;

  /**
   * Holds a clickable view whose listener unbind must remove; the other four view fields below
   * serve the same purpose for the other clickable views.
   */
  private View view2131231227;

  private View view2131231293;

  private View view2131231316;

  private View view2131231043;

  private View view2131230893;

  @UiThread
  public SignInActivity_ViewBinding(SignInActivity target) {
    // Searches the activity's whole window decor, so it only succeeds after the activity has set
    // its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has another type, so a layout change
    // shows up here instead of as a later null field.
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.signInImg = Utils.findRequiredViewAsType(source, R.id.signInImg, "field 'signInImg'", ImageView.class);
    // Fetched as a plain View first so one reference serves both the typed field and the listener
    // bookkeeping below.
    view = Utils.findRequiredView(source, R.id.signInBtn, "field 'signInBtn' and method 'onViewClicked'");
    target.signInBtn = Utils.castView(view, R.id.signInBtn, "field 'signInBtn'", RelativeLayout.class);
    view2131231293 = view;
    // The debouncing wrapper drops a click that arrives right after another one, so rapid taps
    // reach onViewClicked once; the handler is shared, so it must tell the buttons apart by the
    // view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.registerBtn, "field 'registerBtn' and method 'onViewClicked'");
    target.registerBtn = Utils.castView(view, R.id.registerBtn, "field 'registerBtn'", RelativeLayout.class);
    view2131231227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.subscribeBtn, "field 'subscribeBtn' and method 'onViewClicked'");
    target.subscribeBtn = Utils.castView(view, R.id.subscribeBtn, "field 'subscribeBtn'", TextView.class);
    view2131231316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linkedInBtn, "field 'linkedInBtn' and method 'onViewClicked'");
    target.linkedInBtn = Utils.castView(view, R.id.linkedInBtn, "field 'linkedInBtn'", LinearLayout.class);
    view2131231043 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgRegister = Utils.findRequiredViewAsType(source, R.id.imgRegister, "field 'imgRegister'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.forgotPassBtn, "field 'forgotPassBtn' and method 'onViewClicked'");
    target.forgotPassBtn = Utils.castView(view, R.id.forgotPassBtn, "field 'forgotPassBtn'", TextView.class);
    view2131230893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mainScrollView = Utils.findRequiredViewAsType(source, R.id.mainScrollView, "field 'mainScrollView'", ScrollView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInActivity target = this.target;
    // Reads the target into a local before clearing it, so a second call sees null and throws
    // instead of running on released fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.email = null;
    target.password = null;
    target.signInImg = null;
    target.signInBtn = null;
    target.registerBtn = null;
    target.subscribeBtn = null;
    target.linkedInBtn = null;
    target.imgRegister = null;
    target.forgotPassBtn = null;
    target.mainScrollView = null;
    target.rootView = null;

    // Removing each listener drops the anonymous handlers, which capture the activity, so these
    // views no longer keep it reachable after unbind.
    view2131231293.setOnClickListener(null);
    view2131231293 = null;
    view2131231227.setOnClickListener(null);
    view2131231227 = null;
    view2131231316.setOnClickListener(null);
    view2131231316 = null;
    view2131231043.setOnClickListener(null);
    view2131231043 = null;
    view2131230893.setOnClickListener(null);
    view2131230893 = null;
  }
}
