/*
 * Turns incoming FCM data messages into system notifications that open HomeActivity.
 * onMessageReceived initialises SharePref and, when the data map is non-empty, passes the "body"
 * text and the "notice_type" value to displayCustomNotificationForOrders. That method picks Intent
 * extras by notice type and may set SharePref flags, set a static HomeActivity field or send a
 * local broadcast. It then posts the notification through one of two builder paths, depending on
 * whether the device runs Android O or later. The NotificationManager and the channel are cached
 * in fields, so each is fetched or created once per service instance.
 */
package com.telvetec.fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.telvetec.R;
import com.telvetec.activity.HomeActivity;
import com.telvetec.utils.SharePref;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";
    /**
     * Fetched on the first notification and reused afterwards; only the Android O path reads this
     * field.
     */
    private NotificationManager notifManager;
    /**
     * Created by the first notification on Android O and later; below O it stays null.
     */
    private NotificationChannel mChannel;


    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from FCM.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());

        Log.d("NOTI", "" + remoteMessage.getData());
        try{
            // Runs before the payload is read because several notice types below write flags
            // through SharePref; if it fails, the error is printed and processing continues.
            SharePref.getInstance().InitizeSharePref(this);
        }catch (Exception e){
            e.printStackTrace();
        }

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());

            String message = remoteMessage.getData().get("body");

            // The title is always the app name. The notice_type entry must be present in the
            // payload, because the display method calls equalsIgnoreCase on it directly.
            displayCustomNotificationForOrders(getString(R.string.app_name), message,remoteMessage.getData().get("notice_type"),remoteMessage);

        }
    }

    private int getNotificationIcon() {
        // For example, SDK 21 or higher selects the status-bar drawable, while SDK 19 falls back
        // to the launcher mipmap.
        boolean useWhiteIcon = (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP);
        return useWhiteIcon ? R.drawable.ic_stat_notification_icon : R.mipmap.ic_launcher;
    }

    /**
     * Every branch below builds a HomeActivity Intent, so intent is non-null once the chain ends.
     * Types are matched case-insensitively, so "NEW_MESSAGE" takes the first branch. Any unmatched
     * type falls into the final else, which behaves like invitation_accepted except that it does
     * not set the share dialog flag.
     */
    private void displayCustomNotificationForOrders(String title, String body, String noti_type, RemoteMessage data) {

        // One channel ID is shared by every notification posted on Android O and later.
        String CHANNEL_ID = "0";
        Intent intent = null;

        if (notifManager == null) {
            notifManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }


        if(noti_type.equalsIgnoreCase("new_message")){
            intent = new Intent(this, HomeActivity.class);
            intent.putExtra("openMessage","ff");
            intent.putExtra("otheruserid", data.getData().get("other_user_id"));
            intent.putExtra("name", data.getData().get("other_user_name"));
            intent.putExtra("invitation_id",data.getData().get("invitation_id"));



            // A LocalBroadcastManager broadcast reaches only receivers registered in this process.
            // It is sent as soon as the message arrives, whether or not the notification is ever
            // tapped.
            Intent msgintent = new Intent("refreshmessage");
            LocalBroadcastManager.getInstance(this).sendBroadcast(msgintent);

        }else if(noti_type.equalsIgnoreCase("restra_confirmed")){
            intent = new Intent(this, HomeActivity.class);
            intent.putExtra("openMessage","ff");
            intent.putExtra("otheruserid", data.getData().get("other_user_id"));
            intent.putExtra("name", data.getData().get("other_user_name"));
            intent.putExtra("invitation_id",data.getData().get("invitation_id"));

            Intent dialogintent = new Intent("openDialog");
            LocalBroadcastManager.getInstance(this).sendBroadcast(dialogintent);
        } else if(noti_type.equalsIgnoreCase("new_invite_request")){
            // This static field lives only in process memory, unlike the SharePref flag written
            // just after it.
            HomeActivity.isShowRecTab = true;
            intent = new Intent(this, HomeActivity.class);
            intent.putExtra("fromNot","ff");
            SharePref.savesharePrefBooleanValue("isshowreddot",true);
            Intent showdotintent = new Intent("showdot");
            LocalBroadcastManager.getInstance(this).sendBroadcast(showdotintent);
        } else if(noti_type.equalsIgnoreCase("similar_table")){
            intent = new Intent(this, HomeActivity.class);
            intent.putExtra("openHome","ff");
        }  else if(noti_type.equalsIgnoreCase("table_experience_sent")){
            intent = new Intent(this, HomeActivity.class);
            intent.putExtra("openHistorySent","ff");
        }  else if(noti_type.equalsIgnoreCase("table_experience_recieved")){
            intent = new Intent(this, HomeActivity.class);
            intent.putExtra("openHistoryRecieve","ff");
        } else if(noti_type.equalsIgnoreCase("invitation_accepted")){
            intent = new Intent(this, HomeActivity.class);
            intent.putExtra("openNot","ff");

            SharePref.savesharePrefBooleanValue("isshowreddot",true);
            SharePref.savesharePrefBooleanValue("show_share_dialog_2",true);

            Intent showdotintent = new Intent("showdot");
            LocalBroadcastManager.getInstance(this).sendBroadcast(showdotintent);
        } else {
            intent = new Intent(this, HomeActivity.class);
            intent.putExtra("openNot","ff");

            SharePref.savesharePrefBooleanValue("isshowreddot",true);
            Intent showdotintent = new Intent("showdot");
            LocalBroadcastManager.getInstance(this).sendBroadcast(showdotintent);

        }

        // Whichever branch ran, HomeActivity receives the raw notice type as the "tag" extra.
        intent.putExtra("tag", noti_type);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Only the first notification creates the channel, so the channel's name and
            // description come from that first call's title and body. Later bodies do not update
            // them.
            if (mChannel == null) {
                mChannel = new NotificationChannel(CHANNEL_ID, title, NotificationManager.IMPORTANCE_HIGH);
                mChannel.setDescription(body);
                mChannel.enableVibration(true);
                notifManager.createNotificationChannel(mChannel);
            }

            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID);

            // NEW_TASK combined with CLEAR_TASK makes a tap start HomeActivity in a fresh task,
            // finishing whatever activities that task already held.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // Request code 1251 with FLAG_UPDATE_CURRENT means a newer notification replaces the
            // extras of a matching pending intent that an earlier one still holds. FLAG_IMMUTABLE
            // stops the sender's Intent from being altered when it fires.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 1251, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            builder.setContentTitle(title)
                    .setSmallIcon(getNotificationIcon())
                    .setContentText(body)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setAutoCancel(true)
                    .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher))
                    .setBadgeIconType(NotificationCompat.BADGE_ICON_LARGE)
                    .setContentIntent(pendingIntent)
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(body));

            Notification notification = builder.build();
            // Because the ID is fixed at 0, each new notification replaces the previous one
            // instead of stacking beside it.
            notifManager.notify(0, notification);

        } else {

            // CLEAR_TOP finishes any activities above an existing HomeActivity in the task before
            // HomeActivity is shown.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // FLAG_ONE_SHOT allows this pending intent to be sent only once.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 1251, intent, PendingIntent.FLAG_ONE_SHOT);
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                    .setContentTitle(title)
                    .setContentText(body)
                    .setAutoCancel(true)
                    .setColor(ContextCompat.getColor(getBaseContext(), R.color.colorPrimary))
                    .setSound(defaultSoundUri)
                    .setSmallIcon(getNotificationIcon())
                    .setContentIntent(pendingIntent)
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(body));

            // This fetches the same system service again rather than reading the notifManager
            // field.
            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // Below O the ID is 1251 rather than 0, but it is still fixed, so each new
            // notification replaces the last one.
            notificationManager.notify(1251, notificationBuilder.build());
        }
    }

}
