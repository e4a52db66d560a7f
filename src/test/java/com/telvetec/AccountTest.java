/*
 * Drives account flows through the real screens: splash routing, username sign-in, forgot
 * password, registration, LinkedIn consent and sign-up, and the subscribe link. Each test sets up
 * server state through api() calls and AppTest helpers, builds activities with start, types and
 * clicks by view id, then lets queued work run with settle or idleFor. Results are read from the
 * next started Intent, SharePref values, field errors and the text of the latest popup.
 */
package com.telvetec;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.gson.JsonObject;
import com.telvetec.activity.HomeActivity;
import com.telvetec.activity.RegisterActivity;
import com.telvetec.activity.SignInActivity;
import com.telvetec.activity.SplashActivity;
import com.telvetec.dialog.ForgotPassDialog;
import com.telvetec.dialog.InfoDialog;
import com.telvetec.fragment.HomeFragment;
import com.telvetec.fragment.LinkedinFragment;
import com.telvetec.utils.SharePref;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * AppTest supplies the helpers used here without qualification, such as start, type, click,
 * settle, popup, nextStarted and api.
 */
public class AccountTest extends AppTest {

    /**
     * Six characters, enough for the length rule that rejects "12345" in registerFormChecks.
     */
    private static final String PW = "secret1";

    /**
     * Returns null for a null Intent, so assertions can compare the class name even when nothing
     * was started.
     */
    private static String startedClass(Intent i) {
        return i == null ? null : i.getComponent().getClassName();
    }

    /**
     * Presses the confirm button of the latest SweetAlert dialog, then settles so whatever the
     * press triggers, such as starting SignInActivity after registration, is recorded.
     */
    private static void confirmPopup() {
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        settle();
    }

    /**
     * Fills every field with values that pass the local checks in registerFormChecks and turns
     * both toggles on; name serves as the username and, with a fixed domain, as the email.
     */
    private static void fillRegister(RegisterActivity r, String name) {
        type(r, R.id.firstName, "Ann");
        type(r, R.id.lastName, "Lee");
        type(r, R.id.userName, name);
        type(r, R.id.emailAddress, name + "@mail.example");
        type(r, R.id.password, PW);
        type(r, R.id.confirmPassword, PW);
        ((ToggleButton) r.findViewById(R.id.termsNCondition)).setChecked(true);
        ((ToggleButton) r.findViewById(R.id.gdprToggleBtn)).setChecked(true);
    }

    /**
     * Requires sign-in to start HomeActivity and finish this screen; i lets callers pass the
     * Intent a previous screen started.
     */
    private static void signInThroughScreen(Intent i, String name, String pw) {
        SignInActivity s = start(SignInActivity.class, i);
        type(s, R.id.email, name);
        type(s, R.id.password, pw);
        click(s, R.id.signInBtn);
        assertEquals(HomeActivity.class.getName(), startedClass(nextStarted(s)));
        assertTrue(s.isFinishing());
    }

    /**
     * Stores a booking for the given auth key straight through the API, with the date passed in
     * and a fixed location.
     */
    private static void saveTable(String authKey, String date) throws Exception {
        JsonObject o = new JsonObject();
        o.addProperty("auth_key", authKey);
        o.addProperty("book_date", date);
        o.addProperty("location", "Soho, London");
        api().saveTableDetail(o).execute();
    }

    // Splash with a stored login
    @Test
    public void splashWithStoredLoginOpensHomeList() throws Exception {
        // LocalDate.toString gives the ISO year-month-day form, the same string later expected
        // under bookdate.
        String date = LocalDate.now().plusDays(30).toString();
        // newUser's result is sent as auth_key, so each call yields a user with one booking on
        // that date before the splash opens.
        saveTable(newUser(), date);
        saveTable(newUser(), date);
        SplashActivity splash = start(SplashActivity.class, null);
        // Advances the main looper three seconds so the splash can finish and start the next
        // screen.
        idleFor(3000);
        Intent i = nextStarted(splash);
        assertEquals(HomeActivity.class.getName(), startedClass(i));
        assertTrue(splash.isFinishing());
        // The splash leaves the booked date in SharePref under bookdate.
        assertEquals(date, SharePref.getSharePrefStringValue("bookdate"));
        HomeActivity home = start(HomeActivity.class, i);
        // Home must host HomeFragment, whose nearby list is shown with at least one row.
        Fragment f = home.getSupportFragmentManager().findFragmentById(R.id.home_fragment_container);
        assertTrue(f instanceof HomeFragment);
        RecyclerView list = f.getView().findViewById(R.id.nearByUsersRV);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertTrue(list.getAdapter().getItemCount() > 0);
    }

    @Test
    public void splashWithRefusedTokenOpensSignIn() throws Exception {
        newUser();
        // Replacing the stored token with one the server does not accept must route to sign-in
        // instead of home.
        SharePref.savesharePrefStringValue("Oauth_token", "expired");
        SplashActivity splash = start(SplashActivity.class, null);
        idleFor(3000);
        assertEquals(SignInActivity.class.getName(), startedClass(nextStarted(splash)));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashShowsAServerError() throws Exception {
        newUser();
        SplashActivity splash = start(SplashActivity.class, null);
        // Called after the splash is built but before idleFor advances the looper, so the splash's
        // pending work meets the error.
        serverErrors();
        idleFor(3000);
        assertEquals(splash.getString(R.string.server_error), popup());
    }

    // Sign in with username and password
    @Test
    public void signInStoresSessionAndOpensHome() throws Exception {
        String name = unique("signin");
        register(name, PW);
        signInThroughScreen(null, name, PW);
        assertTrue(SharePref.getSharePrefBooleanValue("IS_LOGIN"));
        // Validates the saved Oauth_token with the server: status must be 1, and the returned
        // auth_key and username must equal what sign-in stored.
        JsonObject v = api().validate_oauthtoken(SharePref.getSharePrefStringValue("Oauth_token"), new JsonObject())
                .execute().body();
        assertEquals(1, v.get("status").getAsInt());
        assertEquals(v.getAsJsonObject("data").get("auth_key").getAsString(), SharePref.getSharePrefStringValue("AUTH_KEY"));
        assertEquals(name, v.getAsJsonObject("data").get("username").getAsString());
    }

    @Test
    public void signInRefusesEmptyWrongAndOffline() throws Exception {
        String name = unique("signin");
        register(name, PW);
        SignInActivity s = start(SignInActivity.class, null);
        click(s, R.id.signInBtn);
        assertEquals(s.getString(R.string.user_name_error), popup());
        type(s, R.id.email, name);
        click(s, R.id.signInBtn);
        assertEquals(s.getString(R.string.password_error), popup());
        type(s, R.id.password, "wrong12");
        click(s, R.id.signInBtn);
        assertEquals("Invalid username or password.", popup());
        assertNull(nextStarted(s));
        assertFalse(s.isFinishing());
        assertFalse(SharePref.getSharePrefBooleanValue("IS_LOGIN"));
        // A null active network makes the app see no connection, so even the right password yields
        // the network error.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        type(s, R.id.password, PW);
        click(s, R.id.signInBtn);
        assertEquals(s.getString(R.string.network_error), popup());
        assertNull(nextStarted(s));
    }

    // Forgot password
    @Test
    public void forgotPasswordSendsResetMail() throws Exception {
        String name = unique("forgot");
        register(name, PW);
        SignInActivity s = start(SignInActivity.class, null);
        click(s, R.id.forgotPassBtn);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof ForgotPassDialog);
        ((TextView) d.findViewById(R.id.forgotEmailEt)).setText(name + "@mail.example");
        // Submits name plus the fixed domain, the address fillRegister would give this name.
        d.findViewById(R.id.forgotSubmitBtn).performClick();
        settle();
        assertEquals("We have sent you an email to reset your password.", popup());
        // A successful request closes the dialog.
        assertFalse(d.isShowing());
    }

    @Test
    public void forgotPasswordChecksAndRefusal() {
        SignInActivity s = start(SignInActivity.class, null);
        click(s, R.id.forgotPassBtn);
        Dialog d = ShadowDialog.getLatestDialog();
        TextView email = d.findViewById(R.id.forgotEmailEt);
        // Each row pairs the input with the error the email field must show: empty gives
        // email_error, a value without @ gives email_valid_error; the dialog stays open after
        // both.
        String[][] cases = {{"", s.getString(R.string.email_error)}, {"nobody", s.getString(R.string.email_valid_error)}};
        for (String[] c : cases) {
            email.setText(c[0]);
            d.findViewById(R.id.forgotSubmitBtn).performClick();
            settle();
            assertEquals(c[1], String.valueOf(email.getError()));
            assertTrue(d.isShowing());
        }
        // A well-formed address that no account uses is refused by the server, and the dialog
        // stays open.
        email.setText(unique("nobody") + "@mail.example");
        d.findViewById(R.id.forgotSubmitBtn).performClick();
        settle();
        assertEquals("No account was found with this email.", popup());
        assertTrue(d.isShowing());
        // After serverErrors the same submit shows server_error, still without closing the dialog.
        serverErrors();
        d.findViewById(R.id.forgotSubmitBtn).performClick();
        settle();
        assertEquals(s.getString(R.string.server_error), popup());
        assertTrue(d.isShowing());
    }

    // Register
    @Test
    public void registerThenSignIn() throws Exception {
        SignInActivity s = start(SignInActivity.class, null);
        // The register button starts RegisterActivity; that Intent is passed on when building it.
        click(s, R.id.registerBtn);
        RegisterActivity r = start(RegisterActivity.class, nextStarted(s));
        String name = unique("register");
        fillRegister(r, name);
        // Picking female makes the saved profile report FEMALE.
        click(r, R.id.femaleBtn);
        click(r, R.id.doneBtn);
        assertEquals("Your account has been created, please sign in.", popup());
        // Confirming the success popup starts SignInActivity.
        confirmPopup();
        Intent i = nextStarted(r);
        assertEquals(SignInActivity.class.getName(), startedClass(i));
        signInThroughScreen(i, name, PW);
        JsonObject o = new JsonObject();
        o.addProperty("auth_key", SharePref.getSharePrefStringValue("AUTH_KEY"));
        // Reads the profile back by the stored auth key to check what registration saved.
        JsonObject p = api().userProfile(o).execute().body().getAsJsonObject("data");
        assertEquals("FEMALE", p.get("gender").getAsString());
        assertEquals(name + "@mail.example", p.get("email").getAsString());
    }

    @Test
    public void registerFormChecks() {
        RegisterActivity r = start(RegisterActivity.class, null);
        String name = unique("checks");
        // Each row is {field to type into or 0, text, field expected to show the error, expected
        // message}. Typing is cumulative, so every click fails at the next unmet rule; for
        // example, row 4 puts "abc" in userName and expects user_name1_error there, then row 5
        // types a valid name and the error moves to emailAddress.
        Object[][] steps = {
                {0, "", R.id.firstName, R.string.first_name_error},
                {R.id.firstName, "Ann", R.id.lastName, R.string.last_name_error},
                {R.id.lastName, "Lee", R.id.userName, R.string.user_name_error},
                {R.id.userName, "abc", R.id.userName, R.string.user_name1_error},
                {R.id.userName, name, R.id.emailAddress, R.string.email_error},
                {R.id.emailAddress, "ann.mail", R.id.emailAddress, R.string.email_valid_error},
                {R.id.emailAddress, name + "@mail.example", R.id.password, R.string.password_error},
                {R.id.password, "12345", R.id.password, R.string.pass_must_be_6_char_long},
                {R.id.password, PW, R.id.confirmPassword, R.string.confirm_password_error},
                {R.id.confirmPassword, "secret2", R.id.confirmPassword, R.string.passwordsdoesntmatch}};
        for (Object[] st : steps) {
            if ((Integer) st[0] != 0) type(r, (Integer) st[0], (String) st[1]);
            click(r, R.id.doneBtn);
            // String.valueOf turns a missing error into the text "null", so the comparison fails
            // instead of throwing.
            assertEquals(r.getString((Integer) st[3]), String.valueOf(((TextView) r.findViewById((Integer) st[2])).getError()));
        }
        // With matching passwords only the toggles remain: terms are checked before GDPR.
        type(r, R.id.confirmPassword, PW);
        click(r, R.id.doneBtn);
        assertEquals(r.getString(R.string.tnc_error), popup());
        ((ToggleButton) r.findViewById(R.id.termsNCondition)).setChecked(true);
        click(r, R.id.doneBtn);
        assertEquals(r.getString(R.string.please_accept_gdpr), popup());
    }

    @Test
    public void registerRefusesTakenUsernameAndEmail() throws Exception {
        String taken = unique("taken");
        register(taken, PW);
        RegisterActivity r = start(RegisterActivity.class, null);
        fillRegister(r, taken);
        click(r, R.id.doneBtn);
        assertEquals("This username is already taken.", popup());
        // Only the username changes, so the email still belongs to the taken account and is
        // refused next.
        type(r, R.id.userName, unique("fresh"));
        click(r, R.id.doneBtn);
        assertEquals("This email is already registered.", popup());
        // Neither refusal starts another screen.
        assertNull(nextStarted(r));
    }

    @Test
    public void registerPickersAndLinks() {
        RegisterActivity r = start(RegisterActivity.class, null);
        // Gender choices are exclusive: picking one shows its check image and makes the other
        // invisible.
        click(r, R.id.otherBtn);
        assertEquals(View.VISIBLE, r.findViewById(R.id.otherCheckImg).getVisibility());
        assertEquals(View.INVISIBLE, r.findViewById(R.id.maleCheckImg).getVisibility());
        click(r, R.id.maleBtn);
        assertEquals(View.VISIBLE, r.findViewById(R.id.maleCheckImg).getVisibility());
        assertEquals(View.INVISIBLE, r.findViewById(R.id.otherCheckImg).getVisibility());

        click(r, R.id.countryRel);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ListView items = picker.getListView();
        // Finds the row index by its text; the picker's list must contain this country.
        int uk = 0;
        while (!"United Kingdom".equals(items.getAdapter().getItem(uk))) uk++;
        shadowOf(picker).clickOnItem(uk);
        settle();
        assertEquals("United Kingdom", ((TextView) r.findViewById(R.id.countryTV)).getText().toString());
        // Picking the country also fills the dial code.
        assertEquals("+44", ((TextView) r.findViewById(R.id.phoneNoDialCodeTV)).getText().toString());

        // Two rounds show that a second pick replaces the first address in the location field.
        for (int round = 0; round < 2; round++) {
            click(r, R.id.locationArrowImg);
            Intent pick = nextStarted(r);
            assertEquals(AutocompleteActivity.class.getName(), startedClass(pick));
            String address = round + " Greek Street, London";
            // Delivers an autocomplete result to the activity as if the picker had returned
            // RESULT_OK with this place.
            shadowOf(r).receiveResult(pick, RegisterActivity.RESULT_OK,
                    Autocomplete.createResultIntent(new Place("p" + round, "Cafe", address, new LatLng(51.5, -0.13))));
            assertEquals(address, ((TextView) r.findViewById(R.id.location)).getText().toString());
        }

        // Rows of {info button, expected dialog title, expected dialog message}.
        int[][] infos = {{R.id.infoBtnUserName, R.string.username_info_text, R.string.info_username},
                {R.id.infoBtnPassword, R.string.password_info_text, R.string.info_password}};
        for (int[] in : infos) {
            click(r, in[0]);
            Dialog d = ShadowDialog.getLatestDialog();
            assertTrue(d instanceof InfoDialog);
            assertEquals(r.getString(in[1]), ((TextView) d.findViewById(R.id.infoTitleTxt)).getText().toString());
            assertEquals(r.getString(in[2]), ((TextView) d.findViewById(R.id.infoMsgTxt)).getText().toString());
            // Dismissed so the next row reads its own InfoDialog as the latest dialog.
            d.dismiss();
        }

        click(r, R.id.tncTxtView);
        Intent tnc = nextStarted(r);
        // The terms link opens a view Intent for the terms page.
        assertEquals(Intent.ACTION_VIEW, tnc.getAction());
        assertEquals("https://app-backend.example/index.php/app/term_condition", tnc.getDataString());
    }

    // LinkedIn
    @Test
    public void linkedInConsentOverlay() {
        SignInActivity s = start(SignInActivity.class, null);
        click(s, R.id.linkedInBtn);
        // The button adds LinkedinFragment and shows the consent layout.
        assertTrue(s.getSupportFragmentManager().findFragmentById(R.id.linkedin_container) instanceof LinkedinFragment);
        assertEquals(View.VISIBLE, s.findViewById(R.id.linkedInConsentLayout).getVisibility());
        click(s, R.id.readMoreBtn);
        Intent more = nextStarted(s);
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals("https://api.mealhost.example/index.php/app/privacy", more.getDataString());
        // Closing removes the fragment without finishing the sign-in screen.
        click(s, R.id.closeBtn);
        assertNull(s.getSupportFragmentManager().findFragmentById(R.id.linkedin_container));
        assertFalse(s.isFinishing());

        click(s, R.id.linkedInBtn);
        // Accepting stores the consent flag and hides the layout.
        click(s, R.id.acceptBtn);
        assertTrue(SharePref.getSharePrefBooleanValue("linkedinconcentaccepted"));
        assertEquals(View.GONE, s.findViewById(R.id.linkedInConsentLayout).getVisibility());
    }

    @Test
    public void linkedInNewUserRegistersThenSignsIn() {
        String id = unique("linkedin");
        String mail = id + "@linked.example";
        SignInActivity s = start(SignInActivity.class, null);
        // Feeds a profile result into the sign-in screen as if the LinkedIn login had returned; an
        // unknown id leads to RegisterActivity.
        s.setLinkedinResult("Lin", "Ked", id, mail);
        settle();
        Intent i = nextStarted(s);
        assertEquals(RegisterActivity.class.getName(), startedClass(i));
        RegisterActivity r = start(RegisterActivity.class, i);
        // Registration arrives prefilled with the names and a locked email, and both password
        // cells are hidden.
        assertEquals("Lin", ((TextView) r.findViewById(R.id.firstName)).getText().toString());
        assertEquals("Ked", ((TextView) r.findViewById(R.id.lastName)).getText().toString());
        assertEquals(mail, ((TextView) r.findViewById(R.id.emailAddress)).getText().toString());
        assertFalse(r.findViewById(R.id.emailAddress).isEnabled());
        assertEquals(View.GONE, r.findViewById(R.id.passwordCell).getVisibility());
        assertEquals(View.GONE, r.findViewById(R.id.confirmPasswordCell).getVisibility());
        // With passwords hidden, a username and the two toggles are all that remain to fill.
        type(r, R.id.userName, unique("linkeduser"));
        ((ToggleButton) r.findViewById(R.id.termsNCondition)).setChecked(true);
        ((ToggleButton) r.findViewById(R.id.gdprToggleBtn)).setChecked(true);
        click(r, R.id.doneBtn);
        assertEquals("Your account has been created, please sign in.", popup());
        confirmPopup();
        Intent back = nextStarted(r);
        assertEquals(SignInActivity.class.getName(), startedClass(back));

        SignInActivity again = start(SignInActivity.class, back);
        // The same id and email now sign in directly to Home and set IS_LOGIN.
        again.setLinkedinResult("Lin", "Ked", id, mail);
        settle();
        assertEquals(HomeActivity.class.getName(), startedClass(nextStarted(again)));
        assertTrue(again.isFinishing());
        assertTrue(SharePref.getSharePrefBooleanValue("IS_LOGIN"));
    }

    @Test
    public void linkedInWithPasswordAccountEmailIsRefused() throws Exception {
        String name = unique("native");
        register(name, PW);
        SignInActivity s = start(SignInActivity.class, null);
        // An email that belongs to a password account is refused and starts nothing.
        s.setLinkedinResult("Nat", "Ive", unique("linkedin"), name + "@mail.example");
        settle();
        assertEquals("This email is registered with a password, please sign in with it.", popup());
        assertNull(nextStarted(s));
    }

    // Subscribe
    @Test
    public void subscribeOpensPageOrToasts() {
        SignInActivity s = start(SignInActivity.class, null);
        // With no app able to open the subscribe page, the click shows the no_app_found toast and
        // starts nothing.
        click(s, R.id.subscribeBtn);
        assertEquals(s.getString(R.string.no_app_found), ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(s));
        String url = "https://dining-app.example/index.php/home/subscribe";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "org.example.browser.Main";
        // Registers a browser for exactly this view Intent, after which the click starts it.
        shadowOf(s.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), browser);
        click(s, R.id.subscribeBtn);
        Intent i = nextStarted(s);
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals(url, i.getDataString());
    }
}
