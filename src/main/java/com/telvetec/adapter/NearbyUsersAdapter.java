/*
 * Shows nearby users in a RecyclerView, one item_home row per list entry. onCreateViewHolder
 * inflates a row, and its holder fills its view fields through ButterKnife. onBindViewHolder then
 * fills the heading, industry, comma-joined interests, an invitation sentence and a gender-based
 * border from the entry at that position. A tap on the invite view is passed to the supplied
 * listener with the row position. The list is kept by reference, so the caller's later changes
 * show once the adapter is notified.
 */
package com.telvetec.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvetec.Models.SearchUsersModel;
import com.telvetec.R;
import com.telvetec.application.AppController;
import com.telvetec.interfaces.OnRcViewItemClickListener;

import java.util.List;

public class NearbyUsersAdapter extends RecyclerView.Adapter<NearbyUsersAdapter.HomeViewHolder> {

    Context context;
    List<SearchUsersModel.DataBean> nearbyUsersList;
    OnRcViewItemClickListener onRcViewItemClickListener;

    public NearbyUsersAdapter(Context context, List<SearchUsersModel.DataBean> nearbyUsersList,
                              OnRcViewItemClickListener onRcViewItemClickListener) {
        this.context = context;
        this.onRcViewItemClickListener = onRcViewItemClickListener;
        this.nearbyUsersList = nearbyUsersList;
    }

    @NonNull
    @Override
    public HomeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false because RecyclerView attaches the view
        // itself; the parent is still passed so the row's layout params apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home, parent, false);
        return new HomeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeViewHolder holder, final int position) {
        SearchUsersModel.DataBean data = nearbyUsersList.get(position);

        // The heading reads "<job title> at <company>"; a null part prints as "null".
        holder.tvHeading.setText(data.getJob_title() + " at " + data.getCompany_name());
        holder.tvType.setText(data.getIndustry());

        // Interest details are joined with ", " and no trailing separator. For example, details A,
        // B, C give "A, B, C", and an empty interest list leaves the tags text empty.
        String tags = "";
        for (int i = 0; i < data.getInterest().size(); i++) {
            tags = tags + data.getInterest().get(i).getInterest_detail();
            if (i != data.getInterest().size() - 1) {
                tags = tags + ", ";
            }
        }

        holder.tvTags.setText(tags);

        holder.btnInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener gets the position this row was bound at and maps it back to its own
                // entry.
                onRcViewItemClickListener.onItemClick(position);
            }
        });

        // Location and booking date come from the entry's table details, so each entry needs
        // non-null table details; the date is formatted by AppController.convertDate.
        holder.text.setText("A user has confirmed they will be in " + data.getTable_details().getLocation() +" on the "+AppController.convertDate(data.getTable_details().getBook_date()) + ". Do you want to send them an Invitation?");

        // Gender is compared, ignoring case, with the string form of InvitationSentAdapter.Gender
        // MALE and then FEMALE; any other value, including null-safe mismatches, falls through to
        // the other border.
        if (data.getGender().equalsIgnoreCase(String.valueOf(InvitationSentAdapter.Gender.MALE))) {
            holder.frameBg.setBackgroundResource(R.drawable.male_border);
        } else if (data.getGender().equalsIgnoreCase(String.valueOf((InvitationSentAdapter.Gender.FEMALE)))) {
            holder.frameBg.setBackgroundResource(R.drawable.female_border);
        } else {
            holder.frameBg.setBackgroundResource(R.drawable.other_border);
        }

    }

    @Override
    public int getItemCount() {
        return nearbyUsersList.size();
    }

    /**
     * Inner holder whose fields are package-visible so the generated binding class in this package
     * can assign them during ButterKnife.bind.
     */
    class HomeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_home_tvHeading)
        TextView tvHeading;

        @BindView(R.id.item_home_tvType)
        TextView tvType;

        @BindView(R.id.item_home_tvtags)
        TextView tvTags;

        @BindView(R.id.item_home_btnInvite)
        TextView btnInvite;

        @BindView(R.id.text)
        TextView text;

        @BindView(R.id.frameBg)
        LinearLayout frameBg;

        public HomeViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
