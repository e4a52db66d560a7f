/*
 * Callback that receives a list of CreateProfileModel interest entries at once.
 */
package com.telvetec.interfaces;

import com.telvetec.Models.CreateProfileModel;

import java.util.ArrayList;

public interface CreateProfileInterestItemClickListner {
    void onItemClick(ArrayList<CreateProfileModel.DataBean.InterestBean> selectedList);
}
