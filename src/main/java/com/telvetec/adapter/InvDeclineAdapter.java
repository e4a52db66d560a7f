/*
 * Lists the reasons offered for declining an invitation, each row a radio button with a text. At
 * most one row is checked, tracked by the adapter in lastCheckedPosition. A radio click stores the
 * row position, reports it to the InvDeclineListener, and then refreshes the whole list so only
 * that row stays checked.
 */
package com.telvetec.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.telvetec.Models.SentInvitationModel;
import com.telvetec.R;
import com.telvetec.interfaces.InvDeclineListener;

import java.util.ArrayList;
import java.util.List;

public class InvDeclineAdapter extends RecyclerView.Adapter<InvDeclineAdapter.ViewHolder> {

    private Context context;
    private List<SentInvitationModel.InvitationRejectOptionBean> invitation_reject_option;
    private InvDeclineListener invDeclineListener;
    /**
     * -1 means no reason has been chosen, so every radio button binds unchecked at first.
     */
    private int lastCheckedPosition = -1;
    public InvDeclineAdapter(Context context, ArrayList<SentInvitationModel.InvitationRejectOptionBean> invitation_reject_option, InvDeclineListener invDeclineListener) {
        this.context = context;
        this.invitation_reject_option = invitation_reject_option;
        this.invDeclineListener = invDeclineListener;
    }

    @NonNull
    @Override
    public InvDeclineAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_inv_req, parent, false);

        return new InvDeclineAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull InvDeclineAdapter.ViewHolder holder, int position) {
        SentInvitationModel.InvitationRejectOptionBean model = invitation_reject_option.get(position);
        holder.mTextView.setText(model.getReason());
        // The checked state comes only from lastCheckedPosition. After row 2 is chosen, every
        // other row binds unchecked, including the one chosen before.
        holder.mRadioBtn.setChecked(position == lastCheckedPosition);
    }

    @Override
    public int getItemCount() {
        return invitation_reject_option.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private RadioButton mRadioBtn;
        private TextView mTextView;
        LinearLayout rootLay;

        public ViewHolder(View itemView) {
            super(itemView);
            mRadioBtn = itemView.findViewById(R.id.radioBtn);
            mTextView = itemView.findViewById(R.id.textView);

            mRadioBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition gives the row's current place in the adapter, or
                    // RecyclerView.NO_POSITION (-1) while a layout update is pending, which leaves
                    // no row checked.
                    lastCheckedPosition = getAdapterPosition();
                    invDeclineListener.getDeclinedMessage(lastCheckedPosition);
                    // The full rebind is posted 200 ms later through a Handler on the looper of
                    // the thread handling the click, instead of running inside the click callback.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            notifyDataSetChanged();
                        }
                    }, 200);
                }
            });

        }
    }
}
