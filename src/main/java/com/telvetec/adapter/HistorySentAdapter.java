/*
 * Fills the rows of an invitation history list with job title, industry, joined interest tags,
 * invitation date and location. Each row also shows either a star rating or a Rate Now button, and
 * its border is chosen from the user's gender. The requestType given at construction decides whose
 * rating is read. A Rate Now click hands the invitation id and company name to the
 * RateNowListener.
 */
package com.telvetec.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvetec.Models.Model_Hisotry_Item;
import com.telvetec.R;
import com.telvetec.application.AppController;
import com.telvetec.interfaces.RateNowListener;

import java.util.List;

public class HistorySentAdapter extends RecyclerView.Adapter<HistorySentAdapter.HistroyViewHolder> {

    Context context;
    List<Model_Hisotry_Item.DataBean> alHistory;
    private String requestType;
    private RateNowListener rateNowListener;

    public HistorySentAdapter(Context context, List<Model_Hisotry_Item.DataBean> alHistory, RateNowListener rateNowListener, String requestType) {
        this.context = context;
        this.alHistory = alHistory;
        this.rateNowListener = rateNowListener;
        this.requestType = requestType;
    }

    @NonNull
    @Override
    public HistroyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View viewLay = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history, parent, false);
        return new HistroyViewHolder(viewLay);

    }

    @Override
    public void onBindViewHolder(@NonNull HistroyViewHolder holder, int position) {
        final Model_Hisotry_Item.DataBean model = alHistory.get(position);
        holder.itemHistoryTvHeading.setText(model.getUser().getJob_title());
        holder.itemHistoryTvType.setText(model.getUser().getIndustry());

        // Interest names are joined with ", " and no trailing separator. For Art, Food and Music
        // the text is "Art, Food, Music", one interest gives just its name, and no interests give
        // an empty text.
        String tags = "";
        for (int i = 0; i < model.getInterest().size(); i++) {
            tags = tags + model.getInterest().get(i).getInterest_detail();
            if (i != (model.getInterest().size() - 1)) {
                tags = tags + ", ";
            }
        }
        holder.itemHistoryTvtags.setText(tags);
        holder.itemHistoryDateTime.setText(AppController.convertDate(model.getInvitation_date()));
        String rate;
        // Only "REQUEST_SENT", in any letter case, picks getUser_rate, and every other requestType
        // reads getOther_user_rate.
        if (requestType.equalsIgnoreCase("REQUEST_SENT")) {
            rate = model.getUser_rate();
        } else {
            rate = model.getOther_user_rate();
        }
        // A rate of "0" means not yet rated, so the star row is hidden and the Rate Now button is
        // shown instead.
        if (rate.equalsIgnoreCase("0")) {
            holder.itemHomeLinearLayout.setVisibility(View.GONE);
            holder.itemHistoryBtnRateNow.setVisibility(View.VISIBLE);
            // The listener is set again on every bind with this model, so a recycled row reports
            // the item it currently shows.
            holder.itemHistoryBtnRateNow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rateNowListener.OnRateNow(model.getId(), model.getUser().getCompany_name());
                }
            });
        } else {
            // Both visibilities are set in each branch, so a recycled row never keeps the layout
            // of its previous item.
            holder.itemHistoryBtnRateNow.setVisibility(View.GONE);
            holder.itemHomeLinearLayout.setVisibility(View.VISIBLE);
            // Any other rate string is parsed as a float for the stars, so "3.5" shows three and a
            // half. A non-numeric value throws NumberFormatException here.
            holder.itemHistoryRatingBar.setRating(Float.parseFloat(rate));
        }
        // Only the first table detail's location is shown, and an empty list shows "N/A".
        if (model.getTable_details().size() != 0) {
            holder.locationTv.setText(model.getTable_details().get(0).getLocation());
        } else
            holder.locationTv.setText("N/A");


        // Gender is matched, ignoring case, against the string form of the MALE and then FEMALE
        // constants of InvitationSentAdapter.Gender. Any other value gets the neutral border.
        if (model.getUser().getGender().equalsIgnoreCase(String.valueOf(InvitationSentAdapter.Gender.MALE))) {
            holder.frameBg.setBackgroundResource(R.drawable.male_border);

        } else if (model.getUser().getGender().equalsIgnoreCase(String.valueOf(InvitationSentAdapter.Gender.FEMALE))) {
            holder.frameBg.setBackgroundResource(R.drawable.female_border);
        } else
            holder.frameBg.setBackgroundResource(R.drawable.other_border);


    }

    @Override
    public int getItemCount() {
        return alHistory.size();
    }

    @OnClick(R.id.cancelDialogBtn)
    public void onViewClicked() {
    }

    class HistroyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_history_tvHeading)
        TextView itemHistoryTvHeading;
        @BindView(R.id.item_history_tvType)
        TextView itemHistoryTvType;
        @BindView(R.id.item_history_tvtags)
        TextView itemHistoryTvtags;
        @BindView(R.id.item_history_date_time)
        TextView itemHistoryDateTime;
        @BindView(R.id.item_history_ratingBar)
        RatingBar itemHistoryRatingBar;
        @BindView(R.id.item_history_linearLayout)
        LinearLayout itemHomeLinearLayout;
        @BindView(R.id.item_history_btnRateNow)
        TextView itemHistoryBtnRateNow;
        @BindView(R.id.locationTv)
        TextView locationTv;
        @BindView(R.id.frameBg)
        RelativeLayout frameBg;

        public HistroyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
