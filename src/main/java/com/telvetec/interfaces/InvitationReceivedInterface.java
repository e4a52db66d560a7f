package com.telvetec.interfaces;

/**
 * Reports a clicked invitation by position, along with the action taken and its reason.
 */
public interface InvitationReceivedInterface {
    void OnItemClick(int position, String action, String reason);
}
