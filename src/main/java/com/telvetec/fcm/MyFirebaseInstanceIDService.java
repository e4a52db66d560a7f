/*
 * Reacts to a refreshed Firebase Instance ID token by logging it and starting
 * RegistrationIntentService. Any exception thrown while starting the service is printed and then
 * swallowed.
 */
package com.telvetec.fcm;

import android.content.Intent;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    private static final String TAG = "MyFirebaseIIDService";

    /**
     * Called when the InstanceID token is refreshed; starts the registration service.
     */
    @Override
    public void onTokenRefresh() {
       System.out.print("ON Token Refresh !!!!");

        // Get updated InstanceID token.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        // The token is only logged here and is not handed to the started service, whose Intent
        // carries no extras.
        Log.d(TAG, "Refreshed token: " + refreshedToken);

        try{
            Intent intent = new Intent(this, RegistrationIntentService.class);
            startService(intent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
