/*
 * Shows the objectives passed in the fragment arguments under "objectiveList" as a checkable list,
 * and reports that list to the host activity each time it changes. onAttach takes the activity as
 * the listener. onCreateView then reads the list, reports it once and calls setupRecycleView,
 * whose click callback toggles one item's check flag, redraws and reports again. Each report
 * passes the full list, not only the checked entries, so the activity must read isCheck to know
 * the selection.
 */
package com.telvetec.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telvetec.Models.CreateProfileModel;
import com.telvetec.R;
import com.telvetec.adapter.CreateProfileObjAdapter;
import com.telvetec.application.AppController;
import com.telvetec.interfaces.OnRcViewItemClickListener;

import java.util.ArrayList;

public class CreateProfileObjectiveFragment extends Fragment {
    Unbinder unbinder;
    CreateProfileObjAdapter createProfileObjAdapter;
    CreateProfileObjSelectedItemListener listener;
    ArrayList<CreateProfileModel.DataBean.ObjectiveBean> objectiveList;
    ArrayList<CreateProfileModel.DataBean.ObjectiveBean> createProfileObjSelectedItem;
    @BindView(R.id.recyclerViewObj)
    RecyclerView recyclerViewObj;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.create_profile_obj_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        objectiveList = (ArrayList<CreateProfileModel.DataBean.ObjectiveBean>) getArguments().getSerializable("objectiveList");
        if (objectiveList.size() == 0) {
            AppController.fireScreenNameEvent("Create Profile Objective");
        }
        // Sends the starting state before any click. listener is already set because onAttach runs
        // before onCreateView.
        listener.createProfileObjSelectedItem(objectiveList);
        setupRecycleView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement CreateProfileObjSelectedItemListener, or this cast
        // throws ClassCastException.
        listener = (CreateProfileObjSelectedItemListener) getActivity();
    }

    private void setupRecycleView() {
        LinearLayoutManager llmManager = new LinearLayoutManager(getActivity());
        llmManager.setSmoothScrollbarEnabled(true);
        recyclerViewObj.setLayoutManager(llmManager);
        recyclerViewObj.setItemAnimator(new DefaultItemAnimator());
        recyclerViewObj.setHasFixedSize(true);
        createProfileObjAdapter = new CreateProfileObjAdapter(getContext(), objectiveList, new OnRcViewItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The tapped position indexes objectiveList, the same list handed to the adapter.
                // The flag is inverted, so a second tap undoes the first.
                objectiveList.get(position).setCheck(!objectiveList.get(position).isCheck());
                // Redraws every row, then passes the updated list to the activity.
                createProfileObjAdapter.notifyDataSetChanged();
                listener.createProfileObjSelectedItem(objectiveList);
            }
        });
        recyclerViewObj.setAdapter(createProfileObjAdapter);
    }

    public interface CreateProfileObjSelectedItemListener {
        void createProfileObjSelectedItem(ArrayList<CreateProfileModel.DataBean.ObjectiveBean> selectedItem);
    }
}
