/*
 * Shows the interest choices of the create-profile screen as rows, each with an icon that Picasso
 * loads from the item's getIcon_img value, a label and a toggle. The adapter only reads the list
 * it was given. A toggle click passes the row position to the supplied listener, which decides
 * what the check means. Each row shows its item's isCheck flag, so a caller that flips that flag
 * must notify the adapter for the toggle to follow.
 */
package com.telvetec.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.telvetec.Models.CreateProfileModel;
import com.telvetec.R;
import com.telvetec.interfaces.OnRcViewItemClickListener;

import java.util.ArrayList;

public class CreateProfileInterestAdapter extends RecyclerView.Adapter<CreateProfileInterestAdapter.ViewHolder> {


    int[] res = {R.mipmap.icn_politics, R.mipmap.icn_health_wellness, R.mipmap.icn_nutrition
            , R.mipmap.icn_science, R.mipmap.icn_sci_fi, R.mipmap.icn_reading,
            R.mipmap.icn_theatre, R.mipmap.icn_fashion, R.mipmap.icn_art,
            R.mipmap.icn_food, R.mipmap.icn_drink, R.mipmap.icn_pets,
            R.mipmap.icn_history_create, R.mipmap.icn_travel, R.mipmap.icn_business,
            R.mipmap.icn_personal, R.mipmap.icn_comedy, R.mipmap.icn_music};
    Context context;
    OnRcViewItemClickListener onItemClick;
    /**
     * Held by reference, so changes the caller makes to this list show up in the next item count
     * and bind.
     */
    private ArrayList<CreateProfileModel.DataBean.InterestBean> interestList;

    public CreateProfileInterestAdapter(Context context, ArrayList<CreateProfileModel.DataBean.InterestBean> interestList, OnRcViewItemClickListener onItemClick) {
        this.interestList = interestList;
        this.context = context;
        this.onItemClick = onItemClick;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_create_profile_interest, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        Picasso.with(context).load(interestList.get(position).getIcon_img()).into(holder.interestImg);
        holder.createProfileInterestTxt.setText(interestList.get(position).getInterest_detail());
        // The toggle state is set from the model on every bind, so a recycled row never keeps the
        // checked state of the item it showed before.
        holder.createProfileInterestCheck.setChecked(interestList.get(position).isCheck());
        // The position is stored as the tag and read back on click, so the listener gets the
        // position of the latest bind. For example, a row rebound from position 0 to position 3
        // reports 3.
        holder.createProfileInterestCheck.setTag(position);
        holder.createProfileInterestCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick.onItemClick((Integer) view.getTag());
            }
        });
    }

    @Override
    public int getItemCount() {
        return interestList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.createProfileInterestCheck)
        ToggleButton createProfileInterestCheck;
        @BindView(R.id.createProfileInterestTxt)
        TextView createProfileInterestTxt;
        @BindView(R.id.interestImg)
        ImageView interestImg;
        @BindView(R.id.profileInterestRel)
        RelativeLayout profileInterestRel;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
