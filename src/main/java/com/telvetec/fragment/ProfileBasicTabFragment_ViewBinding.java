/*
 * Binds ProfileBasicTabFragment's ten TextView fields to views in its inflated layout and clears
 * them again in unbind. Each lookup requires the id to exist and the view to be a TextView, so a
 * layout missing an id or using another widget type fails when the fragment binds rather than when
 * setData first writes text.
 */
package com.telvetec.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvetec.R;

public class ProfileBasicTabFragment_ViewBinding implements Unbinder {
  private ProfileBasicTabFragment target;

  @UiThread
  public ProfileBasicTabFragment_ViewBinding(ProfileBasicTabFragment target, View source) {
    this.target = target;

    // The string argument names the field, so a failed lookup reports which one broke.
    target.tvFname = Utils.findRequiredViewAsType(source, R.id.tv_fname, "field 'tvFname'", TextView.class);
    target.tvLname = Utils.findRequiredViewAsType(source, R.id.tv_lname, "field 'tvLname'", TextView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvPhoneno = Utils.findRequiredViewAsType(source, R.id.tv_phoneno, "field 'tvPhoneno'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvJobtitle = Utils.findRequiredViewAsType(source, R.id.tv_jobtitle, "field 'tvJobtitle'", TextView.class);
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.genderTv = Utils.findRequiredViewAsType(source, R.id.genderTv, "field 'genderTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileBasicTabFragment target = this.target;
    // Nulling target before clearing the fields makes a repeated unbind throw
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, setData would throw NullPointerException, so it must only run between
    // bind and unbind.
    target.tvFname = null;
    target.tvLname = null;
    target.tvUsername = null;
    target.tvEmail = null;
    target.tvPhoneno = null;
    target.tvCompanyName = null;
    target.tvJobtitle = null;
    target.tvIndustry = null;
    target.tvLocation = null;
    target.genderTv = null;
  }
}
