/*
 * Shows one row per upcoming table in the given list, built from item_upcoming_table. Each
 * ViewHolder looks up its five TextViews once, and binding only sets their text. The date and the
 * price range go through AppController helpers, and the other three values are shown as given.
 */
package com.telvetec.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvetec.Models.UpcomingTablesModel;
import com.telvetec.R;
import com.telvetec.application.AppController;

import java.util.ArrayList;

/**
 * One row per upcoming table: date, place, lunch or dinner, time and price level. The list is the
 * fragment's own, which it appends to and clears.
 */
public class UpcomingTableAdapter extends RecyclerView.Adapter<UpcomingTableAdapter.ViewHolder> {

    private Context context;
    private ArrayList<UpcomingTablesModel.DataBean> list;

    public UpcomingTableAdapter(Context context, ArrayList<UpcomingTablesModel.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; passing parent still
        // applies its layout params.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_upcoming_table, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        UpcomingTablesModel.DataBean bean = list.get(position);
        holder.dateTv.setText(AppController.convertDate(bean.getBook_date()));
        holder.locationTv.setText(bean.getLocation());
        holder.lunchTv.setText(bean.getTable_bookfor());
        holder.timeTv.setText(bean.getTable_booktime());
        holder.priceTv.setText(AppController.getDollers(bean.getTable_price_range()));
    }

    @Override
    public int getItemCount() {
        // Reads the held list directly, so after the fragment appends to it or clears it, the
        // adapter must be notified for the rows to change.
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView dateTv, locationTv, lunchTv, timeTv, priceTv;

        ViewHolder(View view) {
            super(view);
            dateTv = view.findViewById(R.id.upcomingDateTv);
            locationTv = view.findViewById(R.id.upcomingLocationTv);
            lunchTv = view.findViewById(R.id.upcomingLunchTv);
            timeTv = view.findViewById(R.id.upcomingTimeTv);
            priceTv = view.findViewById(R.id.upcomingPriceTv);
        }
    }
}
