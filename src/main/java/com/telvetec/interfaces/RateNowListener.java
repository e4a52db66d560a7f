package com.telvetec.interfaces;

public interface RateNowListener {
    /**
     * Starts a rating for an invitation id and the company name to show with it.
     */
    void OnRateNow(String invitationId, String companyName);
}
