// Generated code from Butter Knife. Do not modify!
package com.telvetec.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.telvetec.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects EditProfileFragment's annotated fields and click handler to views found under a root
 * view, and undoes this in unbind. Five clickable views, femaleBtn, maleBtn, locationArrowImg,
 * locationCell and otherBtn, all call the same onViewClicked, which has to tell them apart by view
 * id.
 */
public class EditProfileFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind finds null and throws.
   */
  private EditProfileFragment target;

  /**
   * Each of these fields keeps one clickable view so that unbind can remove its listener.
   */
  private View view2131230881;

  private View view2131231064;

  private View view2131231049;

  private View view2131231050;

  private View view2131231141;

  @UiThread
  public EditProfileFragment_ViewBinding(final EditProfileFragment target, View source) {
    this.target = target;

    View view;
    target.firstNameImg = Utils.findRequiredViewAsType(source, R.id.firstNameImg, "field 'firstNameImg'", ImageView.class);
    target.lastNameImg = Utils.findRequiredViewAsType(source, R.id.lastNameImg, "field 'lastNameImg'", ImageView.class);
    target.userNameImg = Utils.findRequiredViewAsType(source, R.id.userNameImg, "field 'userNameImg'", ImageView.class);
    target.emailRegImg = Utils.findRequiredViewAsType(source, R.id.emailRegImg, "field 'emailRegImg'", ImageView.class);
    target.phoneNoImg = Utils.findRequiredViewAsType(source, R.id.phoneNoImg, "field 'phoneNoImg'", ImageView.class);
    target.companyNameImg = Utils.findRequiredViewAsType(source, R.id.companyNameImg, "field 'companyNameImg'", ImageView.class);
    target.jobTitleImg = Utils.findRequiredViewAsType(source, R.id.jobTitleImg, "field 'jobTitleImg'", ImageView.class);
    target.industryImg = Utils.findRequiredViewAsType(source, R.id.industryImg, "field 'industryImg'", ImageView.class);
    target.locationImg = Utils.findRequiredViewAsType(source, R.id.locationImg, "field 'locationImg'", ImageView.class);
    // These fields are typed as plain View, so any widget type in the layout satisfies them.
    target.viewFirstName = Utils.findRequiredView(source, R.id.viewFirstName, "field 'viewFirstName'");
    target.viewLastName = Utils.findRequiredView(source, R.id.viewLastName, "field 'viewLastName'");
    target.viewUserName = Utils.findRequiredView(source, R.id.viewUserName, "field 'viewUserName'");
    target.viewEmail = Utils.findRequiredView(source, R.id.viewEmail, "field 'viewEmail'");
    target.viewPhone = Utils.findRequiredView(source, R.id.viewPhone, "field 'viewPhone'");
    target.viewCompanyName = Utils.findRequiredView(source, R.id.viewCompanyName, "field 'viewCompanyName'");
    target.viewJobTitle = Utils.findRequiredView(source, R.id.viewJobTitle, "field 'viewJobTitle'");
    target.viewIndustry = Utils.findRequiredView(source, R.id.viewIndustry, "field 'viewIndustry'");
    target.viewLocation = Utils.findRequiredView(source, R.id.viewLocation, "field 'viewLocation'");
    target.firstName = Utils.findRequiredViewAsType(source, R.id.firstName, "field 'firstName'", EditText.class);
    target.lastName = Utils.findRequiredViewAsType(source, R.id.lastName, "field 'lastName'", EditText.class);
    // The field and the layout id use the same spelling, so renaming one means renaming both.
    target.comapnyName = Utils.findRequiredViewAsType(source, R.id.comapnyName, "field 'comapnyName'", EditText.class);
    target.jobTitle = Utils.findRequiredViewAsType(source, R.id.jobTitle, "field 'jobTitle'", EditText.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", EditText.class);
    // userName and emailAddress are bound as TextView while the other input fields are EditText;
    // an EditText in the layout still satisfies this because it extends TextView.
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.emailAddress = Utils.findRequiredViewAsType(source, R.id.emailAddress, "field 'emailAddress'", TextView.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phoneNumber, "field 'phoneNumber'", EditText.class);
    // A field with a click handler is found once, cast, stored for unbind and then given a
    // listener, in that order.
    view = Utils.findRequiredView(source, R.id.femaleBtn, "field 'femaleBtn' and method 'onViewClicked'");
    target.femaleBtn = Utils.castView(view, R.id.femaleBtn, "field 'femaleBtn'", LinearLayout.class);
    view2131230881 = view;
    // Butter Knife's debouncing listener ignores further clicks until the main thread has run its
    // posted re-enable, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.maleBtn, "field 'maleBtn' and method 'onViewClicked'");
    target.maleBtn = Utils.castView(view, R.id.maleBtn, "field 'maleBtn'", LinearLayout.class);
    view2131231064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.femaleCheckImg = Utils.findRequiredViewAsType(source, R.id.femaleCheckImg, "field 'femaleCheckImg'", ImageView.class);
    target.maleCheckImg = Utils.findRequiredViewAsType(source, R.id.maleCheckImg, "field 'maleCheckImg'", ImageView.class);
    // Only the Spinner reference is bound; no selection listener is set here.
    target.industry = Utils.findRequiredViewAsType(source, R.id.industry, "field 'industry'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.locationArrowImg, "field 'locationArrowImg' and method 'onViewClicked'");
    target.locationArrowImg = Utils.castView(view, R.id.locationArrowImg, "field 'locationArrowImg'", ImageView.class);
    view2131231049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.locationCell, "field 'locationCell' and method 'onViewClicked'");
    target.locationCell = Utils.castView(view, R.id.locationCell, "field 'locationCell'", RelativeLayout.class);
    view2131231050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.otherCheckImg = Utils.findRequiredViewAsType(source, R.id.otherCheckImg, "field 'otherCheckImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.otherBtn, "field 'otherBtn' and method 'onViewClicked'");
    target.otherBtn = Utils.castView(view, R.id.otherBtn, "field 'otherBtn'", LinearLayout.class);
    view2131231141 = view;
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
    EditProfileFragment target = this.target;
    // The target check comes first, so a second unbind fails here before it reaches the view
    // fields, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its view hierarchy after onDestroyView while the
    // fragment object itself lives on.
    target.firstNameImg = null;
    target.lastNameImg = null;
    target.userNameImg = null;
    target.emailRegImg = null;
    target.phoneNoImg = null;
    target.companyNameImg = null;
    target.jobTitleImg = null;
    target.industryImg = null;
    target.locationImg = null;
    target.viewFirstName = null;
    target.viewLastName = null;
    target.viewUserName = null;
    target.viewEmail = null;
    target.viewPhone = null;
    target.viewCompanyName = null;
    target.viewJobTitle = null;
    target.viewIndustry = null;
    target.viewLocation = null;
    target.firstName = null;
    target.lastName = null;
    target.comapnyName = null;
    target.jobTitle = null;
    target.location = null;
    target.userName = null;
    target.emailAddress = null;
    target.phoneNumber = null;
    target.femaleBtn = null;
    target.maleBtn = null;
    target.femaleCheckImg = null;
    target.maleCheckImg = null;
    target.industry = null;
    target.locationArrowImg = null;
    target.locationCell = null;
    target.otherCheckImg = null;
    target.otherBtn = null;

    // Removing the listeners stops the views from holding closures that reference the fragment.
    view2131230881.setOnClickListener(null);
    view2131230881 = null;
    view2131231064.setOnClickListener(null);
    view2131231064 = null;
    view2131231049.setOnClickListener(null);
    view2131231049 = null;
    view2131231050.setOnClickListener(null);
    view2131231050 = null;
    view2131231141.setOnClickListener(null);
    view2131231141 = null;
  }
}
