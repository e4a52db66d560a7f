/*
 * Drives the app's push and device-token handling under Robolectric without a real push transport.
 * push() builds a data message, hands it to MyFirebaseMessagingService, runs the main looper,
 * checks the posted notification's text and that its tap intent opens HomeActivity, then returns
 * that intent. state() folds the intent's extras, the local broadcasts caught and two SharePref
 * flags into one string, so each notice type is checked against a single expected line. The token
 * tests follow a refreshed token through RegistrationIntentService into SharePref and on to the
 * test server once HomeActivity starts, and check that an expired session sends the user to
 * sign-in with no device stored.
 */
package com.telvetec;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.telvetec.activity.HomeActivity;
import com.telvetec.activity.SignInActivity;
import com.telvetec.fcm.MyFirebaseInstanceIDService;
import com.telvetec.fcm.MyFirebaseMessagingService;
import com.telvetec.fcm.RegistrationIntentService;
import com.telvetec.utils.SharePref;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class PushTest extends AppTest {
    /**
     * Actions of the local broadcasts received, in arrival order; push() clears it so each case
     * sees only its own broadcasts.
     */
    private final List<String> broadcasts = new ArrayList<>();
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            broadcasts.add(intent.getAction());
        }
    };

    /** Delivers a data push as the push service would; returns the tap intent of the notification posted. */
    private Intent push(String type) {
        Context c = RuntimeEnvironment.getApplication();
        broadcasts.clear();
        IntentFilter f = new IntentFilter("refreshmessage");
        f.addAction("openDialog");
        f.addAction("showdot");
        // Unregistering first keeps one registration across repeated push() calls;
        // LocalBroadcastManager would otherwise add a second record and log every action twice.
        LocalBroadcastManager.getInstance(c).unregisterReceiver(receiver);
        LocalBroadcastManager.getInstance(c).registerReceiver(receiver, f);
        // Both flags start false so state() shows only what this push set, e.g. new_invite_request
        // turning isshowreddot to true.
        SharePref.savesharePrefBooleanValue("isshowreddot", false);
        SharePref.savesharePrefBooleanValue("show_share_dialog_2", false);
        Map<String, String> data = new HashMap<>();
        data.put("body", "Body of " + type);
        data.put("notice_type", type);
        data.put("other_user_id", "u7");
        data.put("other_user_name", "Ann");
        data.put("invitation_id", "42");
        // Building the service through Robolectric runs its onCreate before the message is handed
        // straight to onMessageReceived.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage("sender", data));
        // LocalBroadcastManager delivers through a main-thread handler, so the looper must idle
        // before broadcasts is read.
        shadowOf(Looper.getMainLooper()).idle();
        Notification n = shadowOf((NotificationManager) c.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
        assertEquals("Body of " + type, n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent i = shadowOf(n.contentIntent).getSavedIntent();
        // Cancelling it stops the next push in the same test from getting back this PendingIntent
        // with its old extras.
        n.contentIntent.cancel();
        assertEquals(HomeActivity.class.getName(), i.getComponent().getClassName());
        return i;
    }

    /**
     * The TreeMap orders extras by key, so the string does not depend on Bundle order; broadcasts
     * and the isshowreddot and show_share_dialog_2 flags follow, space separated.
     */
    private String state(Intent i) {
        Map<String, Object> x = new TreeMap<>();
        for (String k : i.getExtras().keySet()) x.put(k, i.getExtras().get(k));
        return x + " " + broadcasts + " " + SharePref.getSharePrefBooleanValue("isshowreddot") + " "
                + SharePref.getSharePrefBooleanValue("show_share_dialog_2");
    }

    @Test
    public void messagePushOpensChat() {
        Intent i = push("new_message");
        assertEquals("{invitation_id=42, name=Ann, openMessage=ff, otheruserid=u7, tag=new_message} [refreshmessage] false false", state(i));
    }

    @Test
    public void eachTypeOpensItsScreen() {
        // Each row pairs a notice_type with its expected state; for example, invitation_accepted
        // sends showdot and sets both flags, while the unrecognized "other" opens notifications
        // and sets only the red dot.
        String[][] cases = {
                {"restra_confirmed", "{invitation_id=42, name=Ann, openMessage=ff, otheruserid=u7, tag=restra_confirmed} [openDialog] false false"},
                {"new_invite_request", "{fromNot=ff, tag=new_invite_request} [showdot] true false"},
                {"similar_table", "{openHome=ff, tag=similar_table} [] false false"},
                {"table_experience_sent", "{openHistorySent=ff, tag=table_experience_sent} [] false false"},
                {"table_experience_recieved", "{openHistoryRecieve=ff, tag=table_experience_recieved} [] false false"},
                {"invitation_accepted", "{openNot=ff, tag=invitation_accepted} [showdot] true true"},
                {"other", "{openNot=ff, tag=other} [showdot] true false"}};
        for (String[] c : cases)
            assertEquals(c[1], state(push(c[0])));
    }

    @Test
    public void newTokenRegistersDevice() throws Exception {
        String key = newUser();
        Robolectric.buildService(MyFirebaseInstanceIDService.class).create().get().onTokenRefresh();
        // Robolectric only records started services, so the intent raised by onTokenRefresh is
        // taken off the queue and run by hand.
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(RegistrationIntentService.class, i).create().startCommand(0, 1);
        // Every looper is idled so that queued work finishes on whichever thread's looper it was
        // posted to.
        for (Looper l : ShadowLooper.getAllLoopers()) shadowOf(l).idle();
        // The token already stored under firebase_iid is returned, the same one the registration
        // service read.
        String token = FirebaseInstanceId.getInstance().getToken();
        assertEquals(token, SharePref.getSharePrefStringValue("device_token"));
        start(HomeActivity.class, new Intent());
        assertEquals(token, server.deviceToken(key));
    }

    @Test
    public void expiredSessionRegistersNoDevice() throws Exception {
        String key = newUser();
        SharePref.savesharePrefStringValue("device_token", "tok");
        // With this OAuth token, HomeActivity goes to SignInActivity and the server keeps an empty
        // device token for the user.
        SharePref.savesharePrefStringValue("Oauth_token", "expired");
        HomeActivity a = start(HomeActivity.class, new Intent());
        assertEquals(SignInActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        assertEquals("", server.deviceToken(key));
    }
}
