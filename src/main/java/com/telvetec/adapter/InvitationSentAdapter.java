package com.telvetec.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvetec.Models.SentInvitationModel;
import com.telvetec.R;
import com.telvetec.activity.HomeActivity;
import com.telvetec.activity.InvitationDetailActivity;
import com.telvetec.application.AppController;
import com.telvetec.interfaces.OnRcViewItemClickListener;

import java.util.ArrayList;

/**
 * Lists invitations the user sent; cancel clicks go to the listener with the adapter position.
 */
public class InvitationSentAdapter extends RecyclerView.Adapter<InvitationSentAdapter.InvitationSentViewHolder> {
    ArrayList<SentInvitationModel.DataBean> alInvitationSent;
    Context context;
    OnRcViewItemClickListener onRcViewItemClickListener;

    public InvitationSentAdapter(Context context, ArrayList<SentInvitationModel.DataBean> alInvitationSent, OnRcViewItemClickListener onRcViewItemClickListener) {

        this.alInvitationSent = alInvitationSent;
        this.context = context;
        this.onRcViewItemClickListener = onRcViewItemClickListener;
    }

    @Override
    public InvitationSentAdapter.InvitationSentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_invitations_sent, parent, false);
        return new InvitationSentAdapter.InvitationSentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final InvitationSentAdapter.InvitationSentViewHolder holder, final int position) {

        holder.tvHeading.setText(alInvitationSent.get(position).getUser().getJob_title());
        holder.tvType.setText(alInvitationSent.get(position).getUser().getIndustry());
        // Same joining as the received list: details separated by ", ", empty when there are no
        // interests.
        String interestStr = "";
        for (int i = 0; i < alInvitationSent.get(position).getInterest().size(); i++) {
            interestStr = interestStr + alInvitationSent.get(position).getInterest().get(i).getInterest_detail();
            if (i != alInvitationSent.get(position).getInterest().size() - 1) {
                interestStr = interestStr + ", ";
            }

        }
        holder.tvTags.setText(interestStr);
        // Cancel is wired on every bind, but only "REQUEST_SENT" rows make the button visible.
        holder.btnCancelRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                onRcViewItemClickListener.onItemClick(position);
            }
        });
        if (alInvitationSent.get(position).getStatus().equalsIgnoreCase("REQUEST_SENT")) {
            holder.tvSentAccepted.setVisibility(View.GONE);
            holder.btnCancelRequest.setVisibility(View.VISIBLE);
            holder.arrowImg.setVisibility(View.GONE);
            holder.invitationSentCard.setOnClickListener(null);

        } else {

            holder.tvSentAccepted.setVisibility(View.VISIBLE);
            holder.btnCancelRequest.setVisibility(View.GONE);

            holder.invitationSentCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SentInvitationModel.DataBean dataObject = alInvitationSent.get(position);
                    ((HomeActivity) context).loadFragment(new InvitationDetailActivity().getInstance(dataObject));

                }
            });
            holder.arrowImg.setVisibility(View.VISIBLE);
        }

        holder.dateTv.setText(AppController.convertDate(alInvitationSent.get(position).getInvitation_date()));
        // As in the received list, a null or empty table list shows no location.
        if (alInvitationSent.get(position).getTable_details() != null && alInvitationSent.get(position).getTable_details().size() != 0) {
            holder.locationTv.setText(alInvitationSent.get(position).getTable_details().get(0).getLocation());
        } else {
            holder.locationTv.setText("");
        }

        // Gender matching ignores case against enum names; any unmatched value falls to the third
        // style.
        if (alInvitationSent.get(position).getUser().getGender().equalsIgnoreCase( String.valueOf(Gender.MALE))) {
            holder.frameBg.setBackgroundResource(R.drawable.male_border);
            holder.genderBg.setBackgroundResource(R.drawable.male_box);
            holder.genderImg.setImageDrawable(context.getResources().getDrawable(R.mipmap.icn_male));
        } else if(alInvitationSent.get(position).getUser().getGender().equalsIgnoreCase( String.valueOf(Gender.FEMALE))){
            holder.frameBg.setBackgroundResource(R.drawable.female_border);
            holder.genderBg.setBackgroundResource(R.drawable.female_box);
            holder.genderImg.setImageDrawable(context.getResources().getDrawable(R.mipmap.icn_female));
        }else{
            holder.frameBg.setBackgroundResource(R.drawable.other_border);
            holder.genderBg.setBackgroundResource(R.drawable.other_box);
            holder.genderImg.setImageDrawable(context.getResources().getDrawable(R.mipmap.icn_rathersay));
        }

    }

    @Override
    public int getItemCount() {
        return alInvitationSent.size();
    }

    /**
     * Fields are filled by ButterKnife through the generated binding class, so they must stay
     * non-private.
     */
    class InvitationSentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_invite_sent_tvHeading)
        TextView tvHeading;
        @BindView(R.id.item_invite_sent_tvType)
        TextView tvType;
        @BindView(R.id.item_invite_sent_tvtags)
        TextView tvTags;
        @BindView(R.id.item_home_btnCancelRequest)
        TextView btnCancelRequest;
        @BindView(R.id.item_invite_sent_tvAccepted)
        TextView tvSentAccepted;
        @BindView(R.id.invitationSentCard)
        CardView invitationSentCard;
        @BindView(R.id.dateTv)
        TextView dateTv;
        @BindView(R.id.locationTv)
        TextView locationTv;
        @BindView(R.id.arrowImg)
        ImageView arrowImg;
    @BindView(R.id.genderImg)
    ImageView genderImg;
    @BindView(R.id.genderBg)
    LinearLayout genderBg;
    @BindView(R.id.frameBg)
    LinearLayout frameBg;

        public InvitationSentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    enum Gender{
        MALE, FEMALE, OTHER
    }

}
