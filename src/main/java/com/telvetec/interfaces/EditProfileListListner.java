/*
 * Hands over a raw ArrayList, so the compiler does not check its element type.
 */
package com.telvetec.interfaces;

import java.util.ArrayList;

public interface EditProfileListListner {
    void editProfile(ArrayList selectedList);

}
