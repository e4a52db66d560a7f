/*
 * Shows restaurants in a RecyclerView, one item_restaurant row per entry. onBindViewHolder fills
 * the name, first image, rating, location and distance from the entry at that position. It also
 * fills an offers line and a price. A tap on the card is passed to the supplied listener with the
 * row position. Binding removes blank offers from the entry's own offer list, so the caller's data
 * changes the first time a row is shown.
 */
package com.telvetec.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.telvetec.Models.RestaurentListModel;
import com.telvetec.R;
import com.telvetec.application.AppController;
import com.telvetec.interfaces.OnRcViewItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class RestaurantAdapter extends RecyclerView.Adapter<RestaurantAdapter.ViewHolder> {
    List<RestaurentListModel.DataBean> restaurants;
    Context context;
    OnRcViewItemClickListener onRcViewItemClickListener;
    private String otherUserId;

    public RestaurantAdapter(Context context, ArrayList<RestaurentListModel.DataBean> restaurants, OnRcViewItemClickListener onRcViewItemClickListener, String otherUserId) {
        this.context = context;
        this.restaurants = restaurants;
        this.onRcViewItemClickListener = onRcViewItemClickListener;
        this.otherUserId = otherUserId;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The row is inflated with attachToRoot false so RecyclerView attaches it while the
        // parent's layout params still apply.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_restaurant, viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int i) {
        RestaurentListModel.DataBean dataBean = restaurants.get(i);
        holder.restaurantName.setText(dataBean.getName());
        // Loads only the first image; a restaurant with an empty image list loads nothing, so the placeholder shows.
        Picasso.with(context).load(dataBean.getImages().isEmpty() ? null : dataBean.getImages().get(0)).placeholder(R.mipmap.restaurant_placeholder).into(holder.restaurantImage);

        // The rating arrives as a string. Float.parseFloat throws on null or non-numeric text, so
        // every entry needs a numeric rating such as "4.5".
        holder.ratingBarRestaurentList.setRating(Float.parseFloat(dataBean.getRating()));
        holder.locationTv.setText(dataBean.getLocation());
        holder.distanceTv.setText(dataBean.getDistance());

        holder.itemRestaurentBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets the position this row was bound at and maps it back to its own
                // list.
                onRcViewItemClickListener.onItemClick(i);
            }
        });

        // With no offers at all, the layout stays visible and shows the no_offers_available
        // string.
        if (dataBean.getOffers().size() == 0) {
            holder.offersLayout.setVisibility(View.VISIBLE);
            holder.offersTxt.setText(context.getString(R.string.no_offers_available));
        } else {

            // Removes only exactly empty offers, in place, from the entry's list. Stepping j back
            // after a removal keeps the element that shifted into slot j from being skipped. For
            // example, ["", "", "10% off"] checks slot 0 three times and ends as ["10% off"].
            for (int j = 0; j < dataBean.getOffers().size(); j++) {
                if (dataBean.getOffers().get(j).getOffer().equalsIgnoreCase("")) {
                    dataBean.getOffers().remove(j);
                    j--;
                }
            }

            // The remaining offers are joined with ", " and no trailing separator. If every offer
            // was empty, the list is now empty and the text becomes "" rather than the no-offers
            // string.
            String offer = "";
            for (int j = 0; j < dataBean.getOffers().size(); j++) {
                if (j != dataBean.getOffers().size() - 1)
                    offer = offer + dataBean.getOffers().get(j).getOffer() + ", ";
                else
                    offer = offer + dataBean.getOffers().get(j).getOffer();
            }
            holder.offersLayout.setVisibility(View.VISIBLE);
            holder.offersTxt.setText(offer);
        }
        // Only entries whose place_by is "app", ignoring case, show a price: "0" gives N/A, and
        // other values go through AppController.getDollers.
        if (dataBean.getPlace_by().equalsIgnoreCase("app")) {
            if (dataBean.getPrice_range().equalsIgnoreCase("0"))
                holder.priceTv.setText("N/A");
            else
                holder.priceTv.setText(AppController.getDollers(dataBean.getPrice_range()));
        } else {
            // Entries from any other source show N/A and hide the offers layout, overriding the
            // visibility set above.
            holder.priceTv.setText("N/A");
            holder.offersLayout.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        return restaurants.size();
    }

    /**
     * The holder is a static nested class. ButterKnife.bind uses the generated
     * RestaurantAdapter$ViewHolder_ViewBinding to fill these package-visible fields, so every id
     * below must exist in item_restaurant.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.restaurantImage)
        ImageView restaurantImage;

        @BindView(R.id.txtDistance)
        TextView txtDistance;

        @BindView(R.id.distanceTv)
        TextView distanceTv;

        @BindView(R.id.restaurantName)
        TextView restaurantName;

        @BindView(R.id.ratingBarRestaurentList)
        AppCompatRatingBar ratingBarRestaurentList;

        @BindView(R.id.imgPrice)
        ImageView imgPrice;

        @BindView(R.id.seperator)
        View seperator;

        @BindView(R.id.priceTv)
        TextView priceTv;

        @BindView(R.id.priceRelative)
        RelativeLayout priceRelative;

        @BindView(R.id.dialogLocationImg)
        ImageView dialogLocationImg;

        @BindView(R.id.seperatorTwo)
        View seperatorTwo;

        @BindView(R.id.locationTv)
        TextView locationTv;

        @BindView(R.id.relativeLocation)
        RelativeLayout relativeLocation;

        @BindView(R.id.nextBtnDialog)
        ImageView nextBtnDialog;

        @BindView(R.id.topRelative)
        LinearLayout topRelative;

        @BindView(R.id.item_restaurent_btn)
        CardView itemRestaurentBtn;

        @BindView(R.id.offersTxt)
        TextView offersTxt;

        @BindView(R.id.offersLayout)
        LinearLayout offersLayout;

        ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
