// Generated code from Butter Knife. Do not modify!
package com.telvetec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.telvetec.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds RegisterActivity's form views to its fields and routes eleven clickable views to its
 * single onViewClicked(View), which must tell them apart by id. unbind() reverses both.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Each of these eleven fields keeps one clicked view so unbind() can detach its listener,
   * whether or not the activity also has a field for that view.
   */
  private View view2131230767;

  private View view2131230860;

  private View view2131231346;

  private View view2131230819;

  private View view2131231064;

  private View view2131230881;

  private View view2131231141;

  private View view2131230898;

  private View view2131231049;

  private View view2131230946;

  private View view2131230945;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Searches the window's decor view, and every lookup is required, so the binding must be
    // created after the activity's layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    // The target is kept so unbind() can clear its fields.
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not an EditText; the
    // quoted text only names the field in that error.
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", EditText.class);
    // A view that has both a field and a click handler is looked up once, cast for the field and
    // then given the listener.
    view = Utils.findRequiredView(source, R.id.backBtnReg, "field 'backBtnReg' and method 'onViewClicked'");
    target.backBtnReg = Utils.castView(view, R.id.backBtnReg, "field 'backBtnReg'", ImageView.class);
    view2131230767 = view;
    // A DebouncingOnClickListener drops a click that arrives before its reset has run on the main
    // thread, so a double tap does not call onViewClicked twice. The clicked view itself is
    // forwarded.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain fields like this get no listener; they are only looked up and cast.
    target.registerTxt = Utils.findRequiredViewAsType(source, R.id.registerTxt, "field 'registerTxt'", TextView.class);
    target.firstName = Utils.findRequiredViewAsType(source, R.id.firstName, "field 'firstName'", EditText.class);
    target.lastName = Utils.findRequiredViewAsType(source, R.id.lastName, "field 'lastName'", EditText.class);
    target.confirmPassword = Utils.findRequiredViewAsType(source, R.id.confirmPassword, "field 'confirmPassword'", EditText.class);
    target.emailAddress = Utils.findRequiredViewAsType(source, R.id.emailAddress, "field 'emailAddress'", EditText.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phoneNumber, "field 'phoneNumber'", EditText.class);
    target.comapnyName = Utils.findRequiredViewAsType(source, R.id.comapnyName, "field 'comapnyName'", EditText.class);
    target.jobTitle = Utils.findRequiredViewAsType(source, R.id.jobTitle, "field 'jobTitle'", EditText.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    // The password rows are bound as whole RelativeLayouts, apart from their EditText inputs.
    target.passwordCell = Utils.findRequiredViewAsType(source, R.id.passwordCell, "field 'passwordCell'", RelativeLayout.class);
    target.confirmPasswordCell = Utils.findRequiredViewAsType(source, R.id.confirmPasswordCell, "field 'confirmPasswordCell'", RelativeLayout.class);
    // Industry is bound as a Spinner, so a layout with another view type under this id fails the
    // cast.
    target.industry = Utils.findRequiredViewAsType(source, R.id.industry, "field 'industry'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.doneBtn, "field 'doneBtn' and method 'onViewClicked'");
    target.doneBtn = Utils.castView(view, R.id.doneBtn, "field 'doneBtn'", TextView.class);
    view2131230860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // termsNCondition, togglebtn3 and gdprToggleBtn are bound only as fields, so clicks on them
    // never reach onViewClicked.
    target.termsNCondition = Utils.findRequiredViewAsType(source, R.id.termsNCondition, "field 'termsNCondition'", ToggleButton.class);
    // The terms text, not the toggle, is the part that gets a click handler.
    view = Utils.findRequiredView(source, R.id.tncTxtView, "field 'tncTxtView' and method 'onViewClicked'");
    target.tncTxtView = Utils.castView(view, R.id.tncTxtView, "field 'tncTxtView'", TextView.class);
    view2131231346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.countryTV = Utils.findRequiredViewAsType(source, R.id.countryTV, "field 'countryTV'", TextView.class);
    target.countryImg = Utils.findRequiredViewAsType(source, R.id.countryImg, "field 'countryImg'", ImageView.class);
    // The country row is clickable as a whole; countryTV and countryImg are separate plain fields.
    view = Utils.findRequiredView(source, R.id.countryRel, "field 'countryRel' and method 'onViewClicked'");
    target.countryRel = Utils.castView(view, R.id.countryRel, "field 'countryRel'", RelativeLayout.class);
    view2131230819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.togglebtn3 = Utils.findRequiredViewAsType(source, R.id.togglebtn3, "field 'togglebtn3'", ToggleButton.class);
    // Male, female and other are three clickable rows, and each has its own check image bound as a
    // plain field.
    view = Utils.findRequiredView(source, R.id.maleBtn, "field 'maleBtn' and method 'onViewClicked'");
    target.maleBtn = Utils.castView(view, R.id.maleBtn, "field 'maleBtn'", LinearLayout.class);
    view2131231064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.maleCheckImg = Utils.findRequiredViewAsType(source, R.id.maleCheckImg, "field 'maleCheckImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.femaleBtn, "field 'femaleBtn' and method 'onViewClicked'");
    target.femaleBtn = Utils.castView(view, R.id.femaleBtn, "field 'femaleBtn'", LinearLayout.class);
    view2131230881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.femaleCheckImg = Utils.findRequiredViewAsType(source, R.id.femaleCheckImg, "field 'femaleCheckImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.otherBtn, "field 'otherBtn' and method 'onViewClicked'");
    target.otherBtn = Utils.castView(view, R.id.otherBtn, "field 'otherBtn'", LinearLayout.class);
    view2131231141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.otherCheckImg = Utils.findRequiredViewAsType(source, R.id.otherCheckImg, "field 'otherCheckImg'", ImageView.class);
    target.phoneNoDialCodeTV = Utils.findRequiredViewAsType(source, R.id.phoneNoDialCodeTV, "field 'phoneNoDialCodeTV'", TextView.class);
    target.gdprToggleBtn = Utils.findRequiredViewAsType(source, R.id.gdprToggleBtn, "field 'gdprToggleBtn'", ToggleButton.class);
    view = Utils.findRequiredView(source, R.id.gdprTxt, "field 'gdprTxt' and method 'onViewClicked'");
    target.gdprTxt = Utils.castView(view, R.id.gdprTxt, "field 'gdprTxt'", TextView.class);
    view2131230898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.locationCell = Utils.findRequiredViewAsType(source, R.id.locationCell, "field 'locationCell'", RelativeLayout.class);
    // locationArrowImg and the two info buttons get a click handler but no activity field, so only
    // the stored view refers to them.
    view = Utils.findRequiredView(source, R.id.locationArrowImg, "method 'onViewClicked'");
    view2131231049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.infoBtnUserName, "method 'onViewClicked'");
    view2131230946 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.infoBtnPassword, "method 'onViewClicked'");
    view2131230945 = view;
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
    // target is copied into a local first so that this.target can be cleared before the views are
    // released.
    RegisterActivity target = this.target;
    // A second call throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the views.
    target.userName = null;
    target.backBtnReg = null;
    target.registerTxt = null;
    target.firstName = null;
    target.lastName = null;
    target.confirmPassword = null;
    target.emailAddress = null;
    target.phoneNumber = null;
    target.comapnyName = null;
    target.jobTitle = null;
    target.location = null;
    target.password = null;
    target.passwordCell = null;
    target.confirmPasswordCell = null;
    target.industry = null;
    target.doneBtn = null;
    target.termsNCondition = null;
    target.tncTxtView = null;
    target.countryTV = null;
    target.countryImg = null;
    target.countryRel = null;
    target.togglebtn3 = null;
    target.maleBtn = null;
    target.maleCheckImg = null;
    target.femaleBtn = null;
    target.femaleCheckImg = null;
    target.otherBtn = null;
    target.otherCheckImg = null;
    target.phoneNoDialCodeTV = null;
    target.gdprToggleBtn = null;
    target.gdprTxt = null;
    target.locationCell = null;

    // Listeners are detached one view at a time and each stored view is then dropped, in the same
    // order they were bound.
    view2131230767.setOnClickListener(null);
    view2131230767 = null;
    view2131230860.setOnClickListener(null);
    view2131230860 = null;
    view2131231346.setOnClickListener(null);
    view2131231346 = null;
    view2131230819.setOnClickListener(null);
    view2131230819 = null;
    view2131231064.setOnClickListener(null);
    view2131231064 = null;
    view2131230881.setOnClickListener(null);
    view2131230881 = null;
    view2131231141.setOnClickListener(null);
    view2131231141 = null;
    view2131230898.setOnClickListener(null);
    view2131230898 = null;
    view2131231049.setOnClickListener(null);
    view2131231049 = null;
    view2131230946.setOnClickListener(null);
    view2131230946 = null;
    view2131230945.setOnClickListener(null);
    view2131230945 = null;
  }
}
