/*
 * Lists a profile's interests in a RecyclerView, one item_profile_interest row per interest.
 * onCreateViewHolder inflates a row, and its holder binds the text view through ButterKnife.
 * onBindViewHolder copies the interest detail of the entry at that position into that text view.
 * The list is kept by reference, and the context is stored but not read here.
 */
package com.telvetec.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvetec.Models.UserProfileModel;
import com.telvetec.R;

import java.util.List;

public class ProfileInterestAdapter extends RecyclerView.Adapter<ProfileInterestAdapter.ViewHolder> {

    private Context context;
    private List<UserProfileModel.DataBean.InterestBean> interestList;

    public ProfileInterestAdapter(Context context, List<UserProfileModel.DataBean.InterestBean> interestList) {
        this.interestList = interestList;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false so RecyclerView can attach it while the
        // parent's layout params still apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_profile_interest, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        UserProfileModel.DataBean.InterestBean interestBean = interestList.get(position);

        // Only the detail text is shown, and a null detail clears the view.
        holder.profileInterestText.setText(interestBean.getInterest_detail());
    }

    @Override
    public int getItemCount() {
        // The count follows the list's current size, so the list must not be null.
        return interestList.size();
    }

    /**
     * The holder's field is package-visible so the generated binding in this package can set it.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.profileInterestText)
        TextView profileInterestText;

        ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }


}
