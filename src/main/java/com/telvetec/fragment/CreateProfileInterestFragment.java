/*
 * Shows the interests passed in the fragment arguments under "interestList" as a checkable list,
 * and reports that list to the host activity each time it changes. onAttach takes the activity as
 * the listener. onCreateView then reads the list, reports it once and calls setupRecycleView,
 * whose click callback flips one item's check flag, redraws and reports again. Both report calls
 * pass the whole list, checked and unchecked items alike, so the receiver has to filter on isCheck
 * itself.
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
import com.telvetec.adapter.CreateProfileInterestAdapter;
import com.telvetec.application.AppController;
import com.telvetec.interfaces.OnRcViewItemClickListener;

import java.util.ArrayList;

public class CreateProfileInterestFragment extends Fragment {
    Unbinder unbinder;
    CreateProfileInterestAdapter createProfileInterestAdapter;
    CreateProfileInterestSelectedItemListener listener;

    @BindView(R.id.recyclerViewInterest)
    RecyclerView recyclerViewInterest;

    ArrayList<CreateProfileModel.DataBean.InterestBean> interestList = new ArrayList<>();
    ArrayList<CreateProfileModel.DataBean.InterestBean> createProfileInterestSelectedItem = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.create_profile_interest, container, false);
        unbinder = ButterKnife.bind(this, view);
        interestList = (ArrayList<CreateProfileModel.DataBean.InterestBean>) getArguments().getSerializable("interestList");
        if (interestList.size() == 0) {
            AppController.fireScreenNameEvent("Create Profile Interest");
        }
        // Reports the list before any click, so the activity holds it even if the user never taps
        // a row. This relies on onAttach having already set listener, which happens before
        // onCreateView in the fragment lifecycle.
        listener.createProfileInterestSelectedItem(interestList);
        setupRecycleView();
        return view;
    }

    private void setupRecycleView() {
        LinearLayoutManager llmManager = new LinearLayoutManager(getActivity());
        llmManager.setSmoothScrollbarEnabled(true);
        recyclerViewInterest.setLayoutManager(llmManager);
        recyclerViewInterest.setItemAnimator(new DefaultItemAnimator());
        recyclerViewInterest.setHasFixedSize(true);
        createProfileInterestAdapter = new CreateProfileInterestAdapter(getContext(), interestList, new OnRcViewItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes the same interestList the adapter was built with, so the toggle
                // changes the row the user tapped. Tapping twice restores the original flag.
                interestList.get(position).setCheck(!interestList.get(position).isCheck());
                // Redraws every row, not just the tapped one, so the new check state shows right
                // away.
                createProfileInterestAdapter.notifyDataSetChanged();
                listener.createProfileInterestSelectedItem(interestList);
            }
        });
        recyclerViewInterest.setAdapter(createProfileInterestAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the hosting activity does not implement
        // CreateProfileInterestSelectedItemListener. The context argument is not used;
        // getActivity() is cast instead.
        listener = (CreateProfileInterestSelectedItemListener) getActivity();
    }


    public interface CreateProfileInterestSelectedItemListener {
        void createProfileInterestSelectedItem(ArrayList<CreateProfileModel.DataBean.InterestBean> selectedItem);
    }

}
