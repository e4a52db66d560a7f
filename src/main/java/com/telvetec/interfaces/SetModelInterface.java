/*
 * The implementer returns a UserProfileModel on request, taking no arguments.
 */
package com.telvetec.interfaces;

import com.telvetec.Models.UserProfileModel;

public interface SetModelInterface {
    UserProfileModel setModel();
}
