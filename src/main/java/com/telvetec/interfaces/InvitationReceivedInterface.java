package com.telvetec.interfaces;

/**
 * Reports a clicked invitation by position, along with a message and a "from" value.
 */
public interface InvitationReceivedInterface {
    void OnItemClick(int position, String msg, String from);
}
