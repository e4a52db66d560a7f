/*
 * Single callback that delivers a UserProfileModel to the implementer.
 */
package com.telvetec.interfaces;

import com.telvetec.Models.UserProfileModel;

public interface NavDrawerData {
    void sendUSerProfileData(UserProfileModel userProfileModel);
}
