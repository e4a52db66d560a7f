/*
 * Feeds the banner slider one slide per URL in the given list, in list order. The list is kept by
 * reference, so later changes to it change the slide count.
 */
package com.telvetec.adapter;

import java.util.ArrayList;

import ss.com.bannerslider.adapters.SliderAdapter;
import ss.com.bannerslider.viewholder.ImageSlideViewHolder;

/**
 * Banner slides from image URLs.
 */
public class MainSliderAdapter extends SliderAdapter {

    private ArrayList<String> images;

    public MainSliderAdapter(ArrayList<String> images) {
        this.images = images;
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    @Override
    public void onBindImageSlide(int position, ImageSlideViewHolder viewHolder) {
        viewHolder.bindImageSlide(images.get(position));
    }
}
