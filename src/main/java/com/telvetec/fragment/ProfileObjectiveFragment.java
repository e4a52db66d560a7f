/*
 * Shows the objectives from a UserProfileModel passed in the fragment arguments. onCreateView
 * inflates and binds the views, then, only if arguments exist, reads the model, builds
 * objectiveList, sets the button and empty-state texts and attaches the adapter. onDestroyView
 * releases the binding. The update button's handler passes the same model on to the edit screen.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telvetec.Models.UserProfileModel;
import com.telvetec.R;
import com.telvetec.activity.EditProfileActivity;
import com.telvetec.activity.HomeActivity;
import com.telvetec.adapter.ProfileObjectiveAdapter;
import com.telvetec.application.AppController;

import java.util.ArrayList;
import java.util.List;

/**
 * Objective tab. It lists the user's objectives and opens EditProfileActivity on page 1 to change
 * them.
 */
public class ProfileObjectiveFragment extends Fragment {
    @BindView(R.id.recyclerViewProfileObjective)
    RecyclerView recyclerViewProfileObjective;
    @BindView(R.id.noDataTxt)
    TextView noDataTxt;
    @BindView(R.id.updateObjBtnText)
    TextView updateObjBtnText;
    /**
     * Set by ButterKnife.bind in onCreateView and used once in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * A new list filled from the model, so the adapter does not hold the model's own list.
     */
    List<UserProfileModel.DataBean.ObjectiveBean> objectiveList;
    UserProfileModel userProfileModel;

    public ProfileObjectiveFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_objective, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Without arguments no adapter is attached and both texts keep their layout values.
        if (getArguments() != null) {
            userProfileModel = (UserProfileModel) getArguments().getSerializable("userProfileModel");
            // Must precede setupRecycleView, which hands the objectiveList created here to the
            // adapter.
            dataList();
            setupRecycleView();
        }
        // Logged whether or not arguments were present.
        AppController.fireScreenNameEvent("Profile Objective");
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void dataList() {
        objectiveList = new ArrayList<>();
        // A null objective list counts as empty: size 0 gives the add-objective label and the
        // no-objective message.
        if (userProfileModel.getData().getObjective() != null) {
            objectiveList.addAll(userProfileModel.getData().getObjective());
        }
        if (objectiveList.size() != 0) {
            updateObjBtnText.setText(getString(R.string.update_objective));
            noDataTxt.setText("");
        } else {
            updateObjBtnText.setText(getString(R.string.add_objective));
            noDataTxt.setText(getString(R.string.no_objective_found));
        }
    }

    private void setupRecycleView() {
        recyclerViewProfileObjective.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerViewProfileObjective.setItemAnimator(new DefaultItemAnimator());
        recyclerViewProfileObjective.setHasFixedSize(true);
        recyclerViewProfileObjective.setAdapter(new ProfileObjectiveAdapter(getContext(), objectiveList));
    }

    @OnClick(R.id.updateObjBtn)
    public void onViewClicked() {
        Intent intent = new Intent(HomeActivity.context, EditProfileActivity.class);
        intent.putExtra("editProfile", "editProfile");
        // The model travels on as a Serializable extra, the form it arrived in through the
        // arguments.
        intent.putExtra("userprofilemodel", userProfileModel);
        intent.putExtra("page", 1);
        startActivity(intent);
    }
}
