/*
 * Runs on IntentService's worker thread, so the token is read off the main thread. getToken can
 * return null before Firebase has issued a token, and that value goes to SharePref unchanged.
 */
package com.telvetec.fcm;

import android.app.IntentService;
import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceId;
import com.telvetec.utils.SharePref;

/**
 * Stores the current FCM token as "device_token", which HomeActivity.hitDeviceRegisterApi sends.
 */
public class RegistrationIntentService extends IntentService {

    public RegistrationIntentService() {
        super("RegistrationIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        SharePref.savesharePrefStringValue("device_token", FirebaseInstanceId.getInstance().getToken());
    }
}
