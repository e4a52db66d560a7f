/*
 * Application subclass that sets up preferences, a network checker and Firebase instance ID when
 * the process starts, then offers static helpers that screens share. One progress dialog is
 * tracked in a static field. DialogStart dismisses the previous dialog before it shows a new one,
 * and callers pair it with DialogStop in their response and failure callbacks. The popups, date
 * reformatting, the price-level string and the distance helper keep no state. The event methods
 * only write to Logcat. inviteDate is a process-wide value that other screens set and read.
 */
package com.telvetec.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.firebase.iid.FirebaseInstanceId;
import com.telvetec.utils.SharePref;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class AppController extends Application {

    private static final String TAG = "AppController";
    /**
     * SERVER_DATE is the pattern exchanged with the server and SHOW_DATE the one shown to the
     * user; convertDate and convertDateForServer map one to the other, with English month
     * abbreviations because of Locale.US.
     */
    private static final String SERVER_DATE = "yyyy-MM-dd", SHOW_DATE = "dd MMM yyyy";
    /**
     * Created in onCreate and static, so dialogs and fragments can check connectivity before a
     * network call without building their own detector.
     */
    public static ConnectionDetector cd;
    /**
     * The progress dialog currently shown; null when none is shown or when showing the last one
     * failed.
     */
    private static SweetAlertDialog progress;
    /**
     * Held only in memory, so it is null again after the process restarts.
     */
    private static String inviteDate;

    @Override
    public void onCreate() {
        super.onCreate();
        // Done here because Application.onCreate runs before any activity, service or receiver of
        // the app is created.
        SharePref.getInstance().InitizeSharePref(this);
        cd = new ConnectionDetector(this);
        FirebaseInstanceId.init(this);
    }

    public static class ConnectionDetector {
        private Context context;

        public ConnectionDetector(Context context) {
            // The application context is kept so that a detector built from an Activity does not
            // keep that Activity alive.
            this.context = context.getApplicationContext();
        }

        public boolean isConnectingToInternet() {
            // With no active network the call returns null, which counts as offline.
            NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            return info != null && info.isConnected();
        }
    }

    public static void DialogStart(Context context) {
        // Any earlier dialog is dismissed first, so repeated calls do not leave a dialog on screen
        // that nothing can close.
        DialogStop();
        try {
            progress = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE).setTitleText("Loading");
            progress.setCancelable(false);
            progress.show();
        } catch (Exception e) {
            // show() can throw, for example when the context is a finishing Activity; clearing the
            // field leaves DialogStop nothing to dismiss.
            progress = null;
        }
    }

    public static void DialogStop() {
        // dismiss() on a dialog whose window is already gone can throw; the error is only logged,
        // and the field is cleared either way.
        try {
            if (progress != null) progress.dismiss();
        } catch (Exception e) {
            Log.e(TAG, "DialogStop", e);
        }
        progress = null;
    }

    /**
     * Shared builder for every popup: type picks the alert style and title the heading. With a
     * listener, the confirm button first dismisses the popup and then forwards the click. Errors
     * while building or showing are logged under the message text and are not thrown.
     */
    private static void pop(int type, String title, String msg, Context context, final SweetAlertDialog.OnSweetClickListener listener) {
        try {
            SweetAlertDialog d = new SweetAlertDialog(context, type).setTitleText(title).setContentText(msg);
            if (listener != null) d.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sDialog) {
                    sDialog.dismiss();
                    listener.onClick(sDialog);
                }
            });
            d.show();
        } catch (Exception e) {
            Log.e(TAG, msg, e);
        }
    }

    public static void popErrorMsg(String msg, Context context) {
        pop(SweetAlertDialog.ERROR_TYPE, "Error", msg, context, null);
    }

    public static void popWarningMsg(String msg, Context context) {
        pop(SweetAlertDialog.WARNING_TYPE, "Warning", msg, context, null);
    }

    public static void popSuccessMsg(String msg, Context context) {
        pop(SweetAlertDialog.SUCCESS_TYPE, "Success", msg, context, null);
    }

    public static void popSuccessMsgWithListener(String msg, Context context, SweetAlertDialog.OnSweetClickListener listener) {
        pop(SweetAlertDialog.SUCCESS_TYPE, "Success", msg, context, listener);
    }

    public static void popWarningMsgWithListener(String msg, Context context, SweetAlertDialog.OnSweetClickListener listener) {
        pop(SweetAlertDialog.WARNING_TYPE, "Warning", msg, context, listener);
    }

    /**
     * This and the following event methods only write debug log lines.
     */
    public static void fireScreenNameEvent(String screen) {
        Log.d(TAG, "screen: " + screen);
    }

    public static void registrationFormErrorEvent(String error) {
        Log.d(TAG, "registration form error: " + error);
    }

    public static void registrationWithEmail(String msg) {
        Log.d(TAG, "registration email: " + msg);
    }

    public static void registrationWithLinkedin(String msg) {
        Log.d(TAG, "registration linkedin: " + msg);
    }

    public static void addNewDestEvent(String msg) {
        Log.d(TAG, "new destination: " + msg);
    }

    public static void PrintLogError(String tag, String msg) {
        Log.e(tag, msg);
    }

    /**
     * Matches the whole string against Android's email pattern; a null email throws.
     */
    public static boolean isEmailValid(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static void hideKeyboard(Activity activity) {
        View v = activity.getCurrentFocus();
        // Without a focused view there is no window token to pass, so nothing is hidden.
        if (v != null)
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    public static void setInviteDate(String date) {
        inviteDate = date;
    }

    public static String getInviteDate() {
        return inviteDate;
    }

    // Reformats s; an unreadable or null value comes back as it is ("" for null).
    private static String format(String s, String from, String to) {
        try {
            // Parsing uses from and output uses to, both in Locale.US. parse reads only a leading
            // match, so trailing text is ignored. For example, getTimeForChat turns a value whose
            // time part is 14:05:00 into 02:05 PM.
            return new SimpleDateFormat(to, Locale.US).format(new SimpleDateFormat(from, Locale.US).parse(s));
        } catch (Exception e) {
            return s == null ? "" : s;
        }
    }

    public static String convertDateForServer(String date) {
        return format(date, SHOW_DATE, SERVER_DATE);
    }

    public static String convertDate(String date) {
        return format(date, SERVER_DATE, SHOW_DATE);
    }

    public static String getTimeForChat(String dateTime) {
        return format(dateTime, "yyyy-MM-dd HH:mm:ss", "hh:mm a");
    }

    /**
     * Returns the English weekday name of a yyyy-MM-dd value. Unlike format above, a bad value
     * throws ParseException to the caller.
     */
    public static String getCurrentWeek(String date) throws ParseException {
        return new SimpleDateFormat("EEEE", Locale.ENGLISH).format(new SimpleDateFormat(SERVER_DATE, Locale.US).parse(date));
    }

    /**
     * Converts 24-hour HH:mm to 12-hour time, so 18:30 becomes 06:30 PM; bad input throws.
     */
    public static String convertTimeIn12h(String time) throws ParseException {
        return new SimpleDateFormat("hh:mm a", Locale.US).format(new SimpleDateFormat("HH:mm", Locale.US).parse(time));
    }

    /**
     * Repeats '$' as many times as the parsed integer, so " 3 " gives "$$$". Zero or a negative
     * number gives "". A non-number, or null, returns level unchanged.
     */
    public static String getDollers(String level) {
        try {
            StringBuilder sb = new StringBuilder();
            for (int i = Integer.parseInt(level.trim()); i > 0; i--) sb.append('$');
            return sb.toString();
        } catch (Exception e) {
            return level;
        }
    }

    /**
     * Haversine distance in miles, where 3958.8 is the Earth's mean radius in miles. The result is
     * rounded to one decimal by rounding ten times the value and dividing by 10.0, so 12.345
     * becomes 12.3.
     */
    public static double getDistance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return Math.round(3958.8 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)) * 10) / 10.0;
    }
}
