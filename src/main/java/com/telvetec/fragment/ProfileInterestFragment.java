/*
 * Shows the interests tab: on view creation it takes the UserProfileModel from its arguments, sets
 * the button caption and empty-state text from the interest list, copies that list into
 * interestList and hands it to a vertical RecyclerView. Tapping the button opens
 * EditProfileActivity with the model. Without arguments neither the list nor the adapter is set
 * up.
 */
package com.telvetec.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telvetec.Models.UserProfileModel;
import com.telvetec.R;
import com.telvetec.activity.EditProfileActivity;
import com.telvetec.activity.HomeActivity;
import com.telvetec.adapter.ProfileInterestAdapter;
import com.telvetec.application.AppController;

import java.util.ArrayList;
import java.util.List;

public class ProfileInterestFragment extends Fragment {
    @BindView(R.id.recyclerViewProfileInterest)
    RecyclerView recyclerViewProfileInterest;
    @BindView(R.id.updateIntBtn)
    LinearLayout updateIntBtn;
    @BindView(R.id.noDataTxt)
    TextView noDataTxt;
    @BindView(R.id.updateIntBtnText)
    TextView updateIntBtnText;
    Unbinder unbinder;
    /**
     * Named like its class; created in setupRecycleView over interestList, so it shows the
     * interests as copied when the view was created.
     */
    ProfileInterestAdapter ProfileInterestAdapter;
    /**
     * Stays null until dataList runs, which is why dataList is called before setupRecycleView.
     */
    List<UserProfileModel.DataBean.InterestBean> interestList;
    UserProfileModel userProfileModel;

    public ProfileInterestFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_profile_interest, container, false);
        unbinder = ButterKnife.bind(this, view);
        if (getArguments() != null) {
            userProfileModel = (UserProfileModel) getArguments().getSerializable("userProfileModel");
            dataList();
            setupRecycleView();
        }
        AppController.fireScreenNameEvent("Profile Interest");
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void dataList() {
        // Null and empty lists are treated alike, both showing the add caption and the no-interest
        // message; one or more entries show the update caption and blank the message.
        if (userProfileModel.getData().getInterest() != null) {
            if (userProfileModel.getData().getInterest().size() != 0) {
                updateIntBtnText.setText(getString(R.string.update_interest));
                noDataTxt.setText("");
            } else {
                updateIntBtnText.setText(getString(R.string.add_interest));
                noDataTxt.setText(getString(R.string.no_interest_found));
            }
        } else {
            updateIntBtnText.setText(getString(R.string.add_interest));
            noDataTxt.setText(getString(R.string.no_interest_found));
        }
        // Starts empty, so a null interest list gives the adapter zero rows rather than a null
        // list.
        interestList = new ArrayList<>();
        if (userProfileModel.getData().getInterest() != null) {
            for (int i = 0; i < userProfileModel.getData().getInterest().size(); i++) {
                interestList.clear();
                interestList.addAll(userProfileModel.getData().getInterest());
            }
        }
    }

    private void setupRecycleView() {
        LinearLayoutManager recylerViewLayoutManager = new LinearLayoutManager(getActivity());
        recylerViewLayoutManager.setSmoothScrollbarEnabled(true);
        recyclerViewProfileInterest.setLayoutManager(recylerViewLayoutManager);
        recyclerViewProfileInterest.setItemAnimator(new DefaultItemAnimator());
        // Tells RecyclerView that changes to the adapter's contents do not change its own size.
        recyclerViewProfileInterest.setHasFixedSize(true);
        ProfileInterestAdapter = new ProfileInterestAdapter(getContext(), interestList);
        recyclerViewProfileInterest.setAdapter(ProfileInterestAdapter);
    }

    /**
     * The editor gets the same model this tab was built from, with page 2, the index this tab has
     * in the profile pager.
     */
    @OnClick(R.id.updateIntBtn)
    public void onViewClicked() {
        Intent intent = new Intent(HomeActivity.context, EditProfileActivity.class);
        intent.putExtra("editProfile", "editProfile");
        intent.putExtra("userprofilemodel", userProfileModel);
        intent.putExtra("page", 2);
        startActivity(intent);
    }
}
