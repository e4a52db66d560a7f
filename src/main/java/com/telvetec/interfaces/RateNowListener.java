package com.telvetec.interfaces;

public interface RateNowListener {
    /**
     * Starts a rating for a table id and a type string.
     */
    void OnRateNow(String tableId, String type);
}
