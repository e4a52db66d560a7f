/*
 * Callback that receives a list of CreateProfileModel objective entries at once.
 */
package com.telvetec.interfaces;

import com.telvetec.Models.CreateProfileModel;

import java.util.ArrayList;

public interface CreateProfileObjectItemClickListner {
    void onItemClick(ArrayList<CreateProfileModel.DataBean.ObjectiveBean> selectedList);
}
