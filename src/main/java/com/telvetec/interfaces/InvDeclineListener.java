/*
 * Single callback that reports an int position, with no other data.
 */
package com.telvetec.interfaces;

public interface InvDeclineListener {
    void getDeclinedMessage(int position);
}
