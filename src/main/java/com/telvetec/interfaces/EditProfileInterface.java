/*
 * Single no-argument hook whose implementer answers with a boolean.
 */
package com.telvetec.interfaces;

public interface EditProfileInterface {
    boolean onSaveBtnCalled();
}
