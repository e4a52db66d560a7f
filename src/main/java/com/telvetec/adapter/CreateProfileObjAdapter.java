/*
 * Lists the objective choices of the create-profile screen, each row a label and a toggle whose
 * checked state mirrors the item's isCheck flag. Clicking a toggle only passes the row position to
 * the supplied listener. The adapter never changes the list or the flag, so the caller must update
 * the model and refresh for the toggle to stay in line with it.
 */
package com.telvetec.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.telvetec.Models.CreateProfileModel;
import com.telvetec.R;
import com.telvetec.interfaces.OnRcViewItemClickListener;

import java.util.ArrayList;

public class CreateProfileObjAdapter extends RecyclerView.Adapter<CreateProfileObjAdapter.ViewHolder>{
    private Context context;
    /**
     * Kept by reference, and both the item count and each bind read it directly.
     */
    private ArrayList<CreateProfileModel.DataBean.ObjectiveBean> objectiveList;
    OnRcViewItemClickListener onItemClick;

    public CreateProfileObjAdapter(Context context, ArrayList<CreateProfileModel.DataBean.ObjectiveBean> objectiveList, OnRcViewItemClickListener onItemClick) {
        this.objectiveList = objectiveList;
        this.context = context;
        this.onItemClick = onItemClick;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_create_profile_obj,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.createProfileObjText.setText(objectiveList.get(position).getObjective_detail());
        holder.createProfileObjCheck.setChecked(objectiveList.get(position).isCheck());
        // The tag carries the position of the latest bind, so a recycled row reports the item it
        // currently shows rather than the first one it held.
        holder.createProfileObjCheck.setTag(position);
        holder.createProfileObjCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick.onItemClick((Integer)view.getTag());
            }
        });
    }

    @Override
    public int getItemCount() {
        return objectiveList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ToggleButton createProfileObjCheck;
        TextView createProfileObjText;
        RelativeLayout topRelCreateProfileObj;
        public ViewHolder(View view) {
            super(view);
            // These are plain id lookups. findViewById returns null for an id the layout lacks,
            // which only fails later when the field is used in a bind.
            createProfileObjCheck=view.findViewById(R.id.createProfileObjCheck);
            createProfileObjText=view.findViewById(R.id.createProfileObjText);
            topRelCreateProfileObj=view.findViewById(R.id.topRelCreateProfileObj);
        }
    }
}
