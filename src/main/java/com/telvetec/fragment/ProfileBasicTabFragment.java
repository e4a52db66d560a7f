/*
 * Shows the basic tab of the profile: when its view is created it reads the UserProfileModel
 * passed under "userProfileModel", copies nine text fields into bound TextViews and maps the
 * gender string to a localized label. The values are fixed at creation, so new data arrives only
 * through a new instance with new arguments, as the parent pager does after each fetch.
 */
package com.telvetec.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telvetec.Models.UserProfileModel;
import com.telvetec.R;
import com.telvetec.application.AppController;

public class ProfileBasicTabFragment extends Fragment {
    @BindView(R.id.tv_fname)
    TextView tvFname;
    @BindView(R.id.tv_lname)
    TextView tvLname;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_phoneno)
    TextView tvPhoneno;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_jobtitle)
    TextView tvJobtitle;
    @BindView(R.id.tv_industry)
    TextView tvIndustry;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.genderTv)
    TextView genderTv;
    Unbinder unbinder;
    /**
     * Read once from arguments; when none were set, setData never runs and the labels keep what
     * the layout gives them.
     */
    UserProfileModel userProfileModel;

    /**
     * Only the constant names matter here, supplying "MALE" and "FEMALE" for the gender
     * comparison.
     */
    enum Gender {MALE, FEMALE, OTHER}

    public ProfileBasicTabFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_profile_basic_tab, container, false);
        // Must come before setData, which writes into the fields this binding fills.
        unbinder = ButterKnife.bind(this, view);
        if (getArguments() != null) {
            userProfileModel = (UserProfileModel) getArguments().getSerializable("userProfileModel");
            setData();
        }
        AppController.fireScreenNameEvent("Profile basic");
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void setData() {
        tvFname.setText(userProfileModel.getData().getFirst_name());
        tvLname.setText(userProfileModel.getData().getLast_name());
        tvUsername.setText(userProfileModel.getData().getUsername());
        tvEmail.setText(userProfileModel.getData().getEmail());
        tvPhoneno.setText(userProfileModel.getData().getPhone_number());
        tvCompanyName.setText(userProfileModel.getData().getCompany_name());
        tvJobtitle.setText(userProfileModel.getData().getJob_title());
        tvIndustry.setText(userProfileModel.getData().getIndustry());
        tvLocation.setText(userProfileModel.getData().getLocation());

        // Case is ignored, so "male", "Male" and "MALE" all show the male label; any value
        // matching neither constant, such as "unknown", shows the other label.
        if (userProfileModel.getData().getGender().equalsIgnoreCase(String.valueOf(Gender.MALE))) {
            genderTv.setText(getString(R.string.male));

        } else if (userProfileModel.getData().getGender().equalsIgnoreCase(String.valueOf(Gender.FEMALE))) {
            genderTv.setText(getString(R.string.female));
        } else {
            genderTv.setText(getString(R.string.other));
        }
    }
}
