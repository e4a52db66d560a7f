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

import com.telvetec.Models.SentInvitationModel;
import com.telvetec.R;
import com.telvetec.activity.HomeActivity;
import com.telvetec.activity.InvitationDetailActivity;
import com.telvetec.application.AppController;
import com.telvetec.dialog.InvDeclineDialog;
import com.telvetec.interfaces.InvitationReceivedInterface;

import java.util.ArrayList;

/**
 * Lists invitations received by the user; the adapter holds the caller's lists without copying
 * them, so changes the caller makes show here after a notify call.
 */
public class InvitationReceivedAdapter extends RecyclerView.Adapter<InvitationReceivedAdapter.InvitationReceivedViewHolder> {
    ArrayList<SentInvitationModel.DataBean> alInvitationreceived;
    Context context;
    private ArrayList<SentInvitationModel.InvitationRejectOptionBean> invReject;
    InvitationReceivedInterface invitationReceivedInterface;

    public InvitationReceivedAdapter(Context context, ArrayList<SentInvitationModel.DataBean> alInvitationreceived, ArrayList<SentInvitationModel.InvitationRejectOptionBean> invReject, InvitationReceivedInterface invitationReceivedInterface) {

        this.alInvitationreceived = alInvitationreceived;
        this.context = context;
        this.invReject = invReject;
        this.invitationReceivedInterface = invitationReceivedInterface;
    }

    @Override
    public InvitationReceivedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_invitations_received, parent, false);
        return new InvitationReceivedViewHolder(view);
    }

    /**
     * Every branch sets each view it touches, because holders are recycled and would otherwise
     * keep state from an earlier row.
     */
    @Override
    public void onBindViewHolder(final InvitationReceivedViewHolder holder, final int position) {
        holder.tvHeading.setText(alInvitationreceived.get(position).getUser().getJob_title());
        holder.tvType.setText(alInvitationreceived.get(position).getUser().getIndustry());
        // Joins interest details with ", " and no trailing separator; an empty interest list
        // leaves the tags text empty.
        String interestStr = "";
        for (int i = 0; i < alInvitationreceived.get(position).getInterest().size(); i++) {
            interestStr = interestStr + alInvitationreceived.get(position).getInterest().get(i).getInterest_detail();
            if (i != alInvitationreceived.get(position).getInterest().size() - 1) {
                interestStr = interestStr + ", ";
            }

        }
        holder.tvTags.setText(interestStr);
        // Only status "REQUEST_SENT" (any case) shows the accept and decline buttons; any other
        // status is treated as already answered.
        if (alInvitationreceived.get(position).getStatus().equalsIgnoreCase("REQUEST_SENT")) {
            holder.tvReceivedAccepted.setVisibility(View.GONE);
            holder.buttonContainer.setVisibility(View.VISIBLE);
            holder.arrowImage.setVisibility(View.GONE);
            holder.invitationReceivedCard.setOnClickListener(null);

        } else {
            holder.tvReceivedAccepted.setVisibility(View.VISIBLE);
            holder.buttonContainer.setVisibility(View.GONE);
            holder.arrowImage.setVisibility(View.VISIBLE);


            // Only answered rows get a card click listener; pending rows clear it above.
            holder.invitationReceivedCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the item at click time through the bound position, which can be stale
                    // if the list changes without rebinding.
                    SentInvitationModel.DataBean dataObject = alInvitationreceived.get(position);
                    ((HomeActivity) context).loadFragment(new InvitationDetailActivity().getInstance(dataObject));

                }
            });

        }
        // Buttons stay wired even when hidden, since visibility alone decides whether they can be
        // tapped.
        holder.btnAcept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                invitationReceivedInterface.OnItemClick(position,"ACCEPT","");
            }
        });

        holder.btnDecline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The dialog is given the reject options, and its callback is wrapped so the
                // reason it returns is forwarded as a "DECLINE" for this row.
                InvDeclineDialog invDeclineDialog = new InvDeclineDialog(context, invReject, new InvitationReceivedInterface() {
                    @Override
                    public void OnItemClick(int index, String status, String reason) {
                        // report the adapter position of this item, not the dialog's selection index
                        invitationReceivedInterface.OnItemClick(position,"DECLINE",reason);
                    }
                });
                invDeclineDialog.show();
            }
        });
        holder.dateTv.setText(AppController.convertDate(alInvitationreceived.get(position).getInvitation_date()));

        // A null or empty table list shows no location.
        if(alInvitationreceived.get(position).getTable_details()!=null && alInvitationreceived.get(position).getTable_details().size() != 0)
        {
            holder.locationTv.setText(alInvitationreceived.get(position).getTable_details().get(0).getLocation());
        } else {
            holder.locationTv.setText("");
        }



        // Compares gender text to the enum constant names without regard to case, so "male" and
        // "MALE" both match; anything else, including unknown values, gets the third style.
        if (alInvitationreceived.get(position).getUser().getGender().equalsIgnoreCase( String.valueOf(Gender.MALE))) {
            holder.mFrameBg.setBackgroundResource(R.drawable.male_border);
            holder.mGenderBg.setBackgroundResource(R.drawable.male_box);
            holder.mGenderImg.setImageDrawable(context.getResources().getDrawable(R.mipmap.icn_male));
        } else if(alInvitationreceived.get(position).getUser().getGender().equalsIgnoreCase(String.valueOf(Gender.FEMALE))){
            holder.mFrameBg.setBackgroundResource(R.drawable.female_border);
            holder.mGenderBg.setBackgroundResource(R.drawable.female_box);
            holder.mGenderImg.setImageDrawable(context.getResources().getDrawable(R.mipmap.icn_female));
        }else{
            holder.mFrameBg.setBackgroundResource(R.drawable.other_border);
            holder.mGenderBg.setBackgroundResource(R.drawable.other_box);
            holder.mGenderImg.setImageDrawable(context.getResources().getDrawable(R.mipmap.icn_rathersay));
        }

    }

    @Override
    public int getItemCount() {
        return alInvitationreceived.size();
    }

    class InvitationReceivedViewHolder extends RecyclerView.ViewHolder {
        TextView tvHeading, tvType, tvTags;
        TextView tvReceivedAccepted;
        TextView btnAcept, btnDecline;
        LinearLayout buttonContainer;
        CardView invitationReceivedCard;
        TextView dateTv;
        TextView locationTv;
        ImageView arrowImage;
        private ImageView mGenderImg;
        private LinearLayout mGenderBg, mFrameBg;


        public InvitationReceivedViewHolder(View itemView) {
            super(itemView);
            tvHeading = itemView.findViewById(R.id.item_invite_received_tvHeading);
            tvType = itemView.findViewById(R.id.item_invite_received_tvType);
            tvTags = itemView.findViewById(R.id.item_invite_received_tvtags);
            tvReceivedAccepted = itemView.findViewById(R.id.item_invitation_received_tvAccepted);
            btnAcept = itemView.findViewById(R.id.item_invite_received_btn_accept);
            btnDecline = itemView.findViewById(R.id.item_invite_received_btn_decline);
            buttonContainer = itemView.findViewById(R.id.item_invite_button_container);
            invitationReceivedCard = itemView.findViewById(R.id.invitationReceivedCard);
            dateTv = itemView.findViewById(R.id.dateInvRecTv);
            locationTv = itemView.findViewById(R.id.locationTv);
            arrowImage = itemView.findViewById(R.id.arrowImage);
            mGenderImg = itemView.findViewById(R.id.genderImg);
            mGenderBg =  itemView.findViewById(R.id.genderBg);
            mFrameBg =  itemView.findViewById(R.id.frameBg);


        }

    }

    /**
     * Only the constant names are used, as the strings compared against the user's gender.
     */
    enum Gender{
        MALE, FEMALE, OTHER
    }
}
