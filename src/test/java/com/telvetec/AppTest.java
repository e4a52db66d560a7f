package com.telvetec;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.telvetec.ApiManager.ApiClient;
import com.telvetec.ApiManager.ApiInterface;
import com.telvetec.ApiManager.SecurityManager;
import com.telvetec.Models.LoginModel;
import com.telvetec.activity.HomeActivity;
import com.telvetec.utils.SharePref;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;
import stubserver.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/** Runs the app under Robolectric against the stand-in server, started once in this JVM. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Static so every subclass in the JVM shares one server and the data registered on it.
     */
    protected static ApiServer server;
    private static final AtomicInteger ids = new AtomicInteger();

    @BeforeClass
    public static void startServer() {
        // @BeforeClass runs once per test class; the null check keeps the first server for all
        // later classes instead of starting another.
        if (server == null) {
            // Port 0 lets the system pick a free port, and baseUrl carries the chosen one.
            server = ApiServer.start(0);
            // Tests redirect the app by overwriting this property; serverErrors and
            // serverUnreachable do so and serverBack restores it.
            System.setProperty("telvetec.api.base", server.baseUrl());
        }
    }

    @After
    public void serverBack() {
        // Restores the address after each test, so a test left on /down/ or port 1 cannot break
        // the next one.
        System.setProperty("telvetec.api.base", server.baseUrl());
    }

    /** The app's next requests get an HTTP error status with no JSON body (the stand-in answers 404 outside its API). */
    protected static void serverErrors() {
        System.setProperty("telvetec.api.base", "http://127.0.0.1:" + server.port() + "/down/");
    }

    /** The app's next requests fail to connect (nothing listens on port 1). */
    protected static void serverUnreachable() {
        System.setProperty("telvetec.api.base", "http://127.0.0.1:1/");
    }

    /** Runs the main looper until no request is in flight and every callback has run. */
    protected static void settle() {
        // Reaches the dispatcher through the call factory; this cast fails if the client is built
        // on anything but OkHttp.
        OkHttpClient client = (OkHttpClient) ApiClient.getClient().callFactory();
        // Caps the wait at 10 seconds, so a hung request ends in a failed assertion rather than a
        // stuck run.
        long end = System.currentTimeMillis() + 10000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            // Both checks are needed: a finished call posts its callback to the main looper, and
            // that callback may start another call.
            if (client.dispatcher().runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle()) break;
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new RuntimeException(e); }
        } while (System.currentTimeMillis() < end);
        // Runs anything posted after the last check, including when the loop stopped on the time
        // limit.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idleFor(long ms) {
        // Advances the paused main looper's clock so delayed posts come due, then waits for
        // requests they start.
        shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS);
        settle();
    }

    protected static String unique(String name) {
        // The counter separates names within this JVM and the nanoTime suffix (0 to 99999) varies
        // them across runs; unique("user") might give "user3" + "41207".
        return name + ids.incrementAndGet() + System.nanoTime() % 100000;
    }

    protected static ApiInterface api() {
        return ApiClient.getClient().create(ApiInterface.class);
    }

    /** Registers a user through the app's own API, as RegisterActivity sends it. */
    protected static JsonObject register(String username, String password) throws Exception {
        JsonObject o = new JsonObject();
        o.addProperty("first_name", "First" + username);
        o.addProperty("last_name", "Last");
        o.addProperty("username", username);
        o.addProperty("email", username + "@mail.example");
        // Encodes the password the same way for register and signIn, so the same plain text
        // matches.
        o.addProperty("password", SecurityManager.getInstance().encriptPassword(password));
        o.addProperty("gender", "MALE");
        o.addProperty("acc_type", "native");
        return api().quickRegisterUser(o).execute().body();
    }

    /** Signs a registered user in through the app's API and stores the session as SignInActivity does. */
    protected static LoginModel signIn(String username, String password) throws Exception {
        JsonObject o = new JsonObject();
        o.addProperty("username", username);
        o.addProperty("password", SecurityManager.getInstance().encriptPassword(password));
        o.addProperty("login_type", "native");
        // An error status leaves the body null and this line throws instead of returning.
        LoginModel m = new Gson().fromJson(api().getUserLogin(o).execute().body(), LoginModel.class);
        // Later screens find a signed-in session in shared preferences.
        SharePref.savesharePrefStringValue("AUTH_KEY", m.getData().getAuth_key());
        SharePref.savesharePrefStringValue("PRO_PERCENT", m.getData().getProfile_percent());
        SharePref.savesharePrefStringValue("Oauth_token", m.getData().getOauth_token());
        SharePref.savesharePrefBooleanValue("IS_LOGIN", true);
        return m;
    }

    /** A new registered and signed-in user; returns its auth_key. */
    protected static String newUser() throws Exception {
        String name = unique("user");
        register(name, "secret1");
        return signIn(name, "secret1").getData().getAuth_key();
    }

    protected static Intent nextStarted(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    protected static <T extends Activity> T start(Class<T> c, Intent i) {
        // setup drives the activity to resumed; settle then lets requests started on creation
        // answer.
        T a = Robolectric.buildActivity(c, i).setup().get();
        settle();
        return a;
    }

    /** The text of the newest popup (SweetAlert's content text). */
    protected static String popup() {
        Dialog d = ShadowDialog.getLatestDialog();
        // null when nothing was shown yet or the newest dialog is dismissed.
        if (d == null || !d.isShowing()) return null;
        // Only SweetAlert dialogs have this view; any other dialog gives null.
        TextView t = d.findViewById(cn.pedant.SweetAlert.R.id.content_text);
        return t == null ? null : t.getText().toString();
    }

    /** The fragment HomeActivity shows in its container. */
    protected static Fragment shown(HomeActivity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.home_fragment_container);
    }

    protected static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    protected static void click(Activity a, int id) {
        View v = a.findViewById(id);
        v.performClick();
        settle();
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }
}
