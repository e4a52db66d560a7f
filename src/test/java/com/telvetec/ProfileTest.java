/*
 * Covers viewing and editing the profile, its objectives and interests, and the first-time setup
 * screen, under Robolectric against the server behind api(). The helpers open the profile tab,
 * find a tab's view among the profile fragment's child fragments, read list rows and tick
 * checkboxes. Others read or set the user's data on the server directly, so a test can compare
 * what a screen shows with what the server holds. Several tests switch the server to failing and
 * back partway through, to reach both the error popup and the success path.
 */
package com.telvetec;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.telvetec.Models.UserProfileModel;
import com.telvetec.activity.CreateProfileActivity;
import com.telvetec.activity.EditProfileActivity;
import com.telvetec.activity.HomeActivity;
import com.telvetec.activity.RegisterActivity;
import com.telvetec.fragment.InviteFragment;
import com.telvetec.fragment.ProfileBasicFragment;
import com.telvetec.fragment.ProfileBasicTabFragment;
import com.telvetec.fragment.ProfileInterestFragment;
import com.telvetec.fragment.ProfileObjectiveFragment;
import com.telvetec.utils.SharePref;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Every test runs on a 360 by 800 dp screen.
 */
@Config(qualifiers = "w360dp-h800dp")
public class ProfileTest extends AppTest {

    private static ProfileBasicFragment profile(HomeActivity h) {
        // Returns whatever fragment the container holds after the click, cast to the profile
        // screen.
        click(h, R.id.bottom_menu_btnProfile);
        return (ProfileBasicFragment) h.getSupportFragmentManager().findFragmentById(R.id.home_fragment_container);
    }

    private static View tab(ProfileBasicFragment p, Class<?> c) {
        // Returns the view of the first child fragment of the given class, or null when none is
        // attached.
        for (Fragment f : p.getChildFragmentManager().getFragments()) if (c.isInstance(f)) return f.getView();
        return null;
    }

    private static String rows(RecyclerView r, int id) {
        String s = "";
        // Only rows attached as children are read, each text followed by a semicolon; two rows
        // give, for example, Networking;Meet new friends;.
        for (int i = 0; i < r.getChildCount(); i++) s += text(r.getChildAt(i), id) + ";";
        return s;
    }

    private static void toggle(Activity a, int list, int row, int check) {
        ((RecyclerView) a.findViewById(list)).getChildAt(row).findViewById(check).performClick();
        settle();
    }

    private static JsonObject server(String key) throws Exception {
        JsonObject o = new JsonObject();
        o.addProperty("auth_key", key);
        // The user's own key serves as both auth_key and profile_id, and only the data object of
        // the reply is returned.
        o.addProperty("profile_id", key);
        return api().userProfile(o).execute().body().getAsJsonObject("data");
    }

    private static void choices(String key, String obj, String in) throws Exception {
        JsonObject o = new JsonObject();
        o.addProperty("auth_key", key);
        // Both are comma-separated ids; an empty string leaves none chosen.
        o.addProperty("objective", obj);
        o.addProperty("interest", in);
        api().userObjAndInterest(o).execute();
    }

    /** The newest popup still showing (the profile's reload shows a progress dialog over it). */
    private static Dialog shown() {
        List<Dialog> all = ShadowDialog.getShownDialogs();
        // Scans from the newest dialog back, skipping ones not showing or with empty content text,
        // such as the progress dialog.
        for (int i = all.size() - 1; i >= 0; i--)
            if (all.get(i).isShowing() && ((TextView) all.get(i).findViewById(cn.pedant.SweetAlert.R.id.content_text)).length() > 0) return all.get(i);
        return null;
    }

    private static String message() {
        // Throws a NullPointerException if no popup with text is showing.
        return ((TextView) shown().findViewById(cn.pedant.SweetAlert.R.id.content_text)).getText().toString();
    }

    @Test
    public void viewProfile() throws Exception {
        String key = newUser();
        // Objectives 1 and 3 and no interests; the objective rows list their names in that order.
        choices(key, "1,3", "");
        HomeActivity h = start(HomeActivity.class, new Intent());
        ProfileBasicFragment p = profile(h);
        View basic = tab(p, ProfileBasicTabFragment.class);
        assertEquals(server(key).get("first_name").getAsString(), text(basic, R.id.tv_fname));
        assertEquals("Male", text(basic, R.id.genderTv));
        View obj = tab(p, ProfileObjectiveFragment.class);
        assertEquals("Networking;Meet new friends;", rows(obj.findViewById(R.id.recyclerViewProfileObjective), R.id.profileObjText));
        View in = tab(p, ProfileInterestFragment.class);
        assertEquals("No interests found", text(in, R.id.noDataTxt));
        assertEquals("Add Interests", text(in, R.id.updateIntBtnText));
        // With this partial profile, completion shows as 50 percent in both the label and the bar.
        assertEquals("50%", text(p.getView(), R.id.percentageTxt));
        assertEquals(50, ((ProgressBar) p.getView().findViewById(R.id.progressBar)).getProgress());
    }

    @Test
    public void profileLeftBeforeItsReplyArrives() throws Exception {
        newUser();
        HomeActivity h = start(HomeActivity.class, new Intent());
        // Switches to the profile without letting its request finish, then goes back. Settling
        // lets the late reply arrive after the fragment has left, and the shell must still show
        // the table form.
        h.findViewById(R.id.bottom_menu_btnProfile).performClick();
        h.getSupportFragmentManager().executePendingTransactions();
        h.onBackPressed();
        settle();
        assertTrue(shown(h) instanceof InviteFragment);
    }

    @Test
    public void completedProfileFromTableFormReopensIt() throws Exception {
        String key = newUser();
        choices(key, "1", "2");
        // is_from_invite marks that the profile was reached from the table form.
        SharePref.savesharePrefBooleanValue("is_from_invite", true);
        ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class, new Intent()).setup();
        settle();
        HomeActivity h = c.get();
        assertTrue(profile(h) instanceof ProfileBasicFragment);
        JsonObject o = server(key);
        // Fills the five remaining fields on the server and broadcasts updateProfile. After a
        // pause and resume, the shell must return to the table form and clear the flag.
        for (String k : new String[]{"phone_number", "company_name", "job_title", "industry", "location"}) o.addProperty(k, "x");
        api().updateProfile(o).execute();
        LocalBroadcastManager.getInstance(h).sendBroadcast(new Intent("updateProfile"));
        settle();
        c.pause().resume();
        settle();
        assertTrue(h.getSupportFragmentManager().findFragmentById(R.id.home_fragment_container) instanceof InviteFragment);
        assertFalse(SharePref.getSharePrefBooleanValue("is_from_invite"));
    }

    @Test
    public void editProfile() throws Exception {
        String key = newUser();
        HomeActivity h = start(HomeActivity.class, new Intent());
        ProfileBasicFragment p = profile(h);
        click(h, R.id.editProfile);
        Intent i = nextStarted(h);
        // The edit button opens page 0, the basic details; the objectives button later opens page
        // 1.
        assertEquals(0, i.getIntExtra("page", -1));
        EditProfileActivity e = start(EditProfileActivity.class, i);
        type(e, R.id.phoneNumber, "0123");
        type(e, R.id.comapnyName, "Acme");
        type(e, R.id.jobTitle, "Chef");
        ((Spinner) e.findViewById(R.id.industry)).setSelection(2);
        click(e, R.id.femaleBtn);
        assertEquals(View.VISIBLE, e.findViewById(R.id.femaleCheckImg).getVisibility());
        assertEquals(View.INVISIBLE, e.findViewById(R.id.maleCheckImg).getVisibility());
        click(e, R.id.locationArrowImg);
        // Answers the place screen the activity started, with a place at the given address and
        // coordinates.
        shadowOf(e).receiveResult(nextStarted(e), Activity.RESULT_OK,
                Autocomplete.createResultIntent(new Place("p1", "Soho", "1 Soho Square, London", new LatLng(51.5, -0.13))));
        assertEquals("1 Soho Square, London", text(e.getWindow().getDecorView(), R.id.location));
        // The first save fails against the error server and the second succeeds after serverBack.
        // The server then holds the gender in capitals, the address and its latitude, and the
        // profile tab behind shows the new company.
        serverErrors();
        click(e, R.id.saveBtnEditProfile);
        assertEquals(e.getString(R.string.server_error), popup());
        serverBack();
        click(e, R.id.saveBtnEditProfile);
        assertEquals("Your profile has been updated.", message());
        JsonObject s = server(key);
        assertEquals("FEMALE", s.get("gender").getAsString());
        assertEquals("1 Soho Square, London", s.get("location").getAsString());
        assertEquals(51.5, s.get("latitude").getAsDouble(), 1e-6);
        assertEquals("Acme", text(tab(p, ProfileBasicTabFragment.class), R.id.tv_company_name));
        // Confirming the success popup closes the edit screen.
        shown().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        settle();
        assertTrue(e.isFinishing());
    }

    @Test
    public void editChecksShowTheirWarnings() throws Exception {
        newUser();
        HomeActivity h = start(HomeActivity.class, new Intent());
        profile(h);
        click(h, R.id.editProfile);
        EditProfileActivity e = start(EditProfileActivity.class, nextStarted(h));
        int[][] checks = {{R.id.firstName, R.string.first_name_error}, {R.id.lastName, R.string.last_name_error},
                {R.id.userName, R.string.user_name_error}, {R.id.emailAddress, R.string.email_error},
                {R.id.phoneNumber, R.string.mobile_error}, {R.id.comapnyName, R.string.company_name_error},
                {R.id.jobTitle, R.string.job_title_error}};
        // Each field in turn is set to a single space, which must count as empty and raise that
        // field's error. The old text, or x if it was empty, is then put back so the next save
        // reaches the next check.
        for (int[] c : checks) {
            TextView v = e.findViewById(c[0]);
            String was = v.getText().toString();
            v.setText(" ");
            click(e, R.id.saveBtnEditProfile);
            assertEquals(e.getString(c[1]), String.valueOf(v.getError()));
            v.setError(null);
            v.setText(was.isEmpty() ? "x" : was);
        }
        // With every field filled, the email must also be well formed, then an industry chosen,
        // then a location given, each stopping the save in that order.
        type(e, R.id.emailAddress, "bad");
        click(e, R.id.saveBtnEditProfile);
        assertEquals(e.getString(R.string.email_valid_error), String.valueOf(((TextView) e.findViewById(R.id.emailAddress)).getError()));
        type(e, R.id.emailAddress, "a@b.example");
        click(e, R.id.saveBtnEditProfile);
        assertEquals("Please choose an industry", popup());
        ((Spinner) e.findViewById(R.id.industry)).setSelection(1);
        click(e, R.id.saveBtnEditProfile);
        assertEquals(e.getString(R.string.location_error), String.valueOf(((TextView) e.findViewById(R.id.location)).getError()));
    }

    @Test
    public void registerScreenEditKeepsThePickedPlaceAndSendsItsPosition() throws Exception {
        String key = newUser();
        JsonObject o = new JsonObject();
        o.add("data", server(key));
        // Opens the register screen in edit mode, passing the server profile wrapped under data so
        // Gson maps it onto the model.
        Intent i = new Intent().putExtra("editProfile", "editProfile").putExtra("userprofilemodel", new Gson().fromJson(o, UserProfileModel.class));
        ActivityController<RegisterActivity> c = Robolectric.buildActivity(RegisterActivity.class, i).setup();
        RegisterActivity r = c.get();
        type(r, R.id.phoneNumber, "0123");
        type(r, R.id.comapnyName, "Acme");
        type(r, R.id.jobTitle, "Chef");
        // This layout's industry spinner has no entries of its own.
        ((Spinner) r.findViewById(R.id.industry)).setAdapter(new ArrayAdapter<>(r, android.R.layout.simple_spinner_item, new String[]{"Choose", "Food"}));
        ((Spinner) r.findViewById(R.id.industry)).setSelection(1);
        click(r, R.id.locationArrowImg);
        // The activity is paused while the place result arrives and resumed afterwards, as when
        // returning from the place screen; the picked place and typed company must survive the
        // resume.
        c.pause();
        shadowOf(r).receiveResult(nextStarted(r), Activity.RESULT_OK,
                Autocomplete.createResultIntent(new Place("p1", "Soho", "1 Soho Square, London", new LatLng(51.5, -0.13))));
        c.resume();
        assertEquals("1 Soho Square, London", text(r.getWindow().getDecorView(), R.id.location));
        assertEquals("Acme", text(r.getWindow().getDecorView(), R.id.comapnyName));
        click(r, R.id.doneBtn);
        // Done must send the place's latitude to the server.
        assertEquals(51.5, server(key).get("latitude").getAsDouble(), 1e-6);
    }

    @Test
    public void editObjectivesAndInterests() throws Exception {
        String key = newUser();
        // Objective 2 starts chosen. Row 1 holds it, so the first toggle clears the only choice
        // and saving must warn; ticking row 4 then saves Hiring alone.
        choices(key, "2", "");
        HomeActivity h = start(HomeActivity.class, new Intent());
        ProfileBasicFragment p = profile(h);
        tab(p, ProfileObjectiveFragment.class).findViewById(R.id.updateObjBtn).performClick();
        Intent i = nextStarted(h);
        assertEquals(1, i.getIntExtra("page", -1));
        EditProfileActivity e = start(EditProfileActivity.class, i);
        toggle(e, R.id.recyclerViewObj, 1, R.id.createProfileObjCheck);
        click(e, R.id.saveBtnEditProfile);
        assertEquals(e.getString(R.string.please_select_objectives), popup());
        toggle(e, R.id.recyclerViewObj, 4, R.id.createProfileObjCheck);
        click(e, R.id.saveBtnEditProfile);
        assertEquals("Your objectives and interests are saved.", message());
        assertEquals("Hiring;", rows(tab(p, ProfileObjectiveFragment.class).findViewById(R.id.recyclerViewProfileObjective), R.id.profileObjText));

        tab(p, ProfileInterestFragment.class).findViewById(R.id.updateIntBtn).performClick();
        Intent interests = nextStarted(h);
        // Opening the interests editor while the server fails shows the error popup; a fresh start
        // after serverBack loads normally.
        serverErrors();
        start(EditProfileActivity.class, interests);
        assertEquals(h.getString(R.string.server_error), popup());
        serverBack();
        e = start(EditProfileActivity.class, interests);
        click(e, R.id.saveBtnEditProfile);
        assertEquals(e.getString(R.string.please_select_interest), popup());
        // Row 1 of the interests is Travel; once saved, the profile tab lists it and clears its
        // empty message.
        toggle(e, R.id.recyclerViewInterest, 1, R.id.createProfileInterestCheck);
        click(e, R.id.saveBtnEditProfile);
        View in = tab(p, ProfileInterestFragment.class);
        assertEquals("Travel;", rows(in.findViewById(R.id.recyclerViewProfileInterest), R.id.profileInterestText));
        assertEquals("", text(in, R.id.noDataTxt));
        assertEquals("Hiring", server(key).getAsJsonArray("objective").get(0).getAsJsonObject().get("objective_detail").getAsString());
    }

    @Test
    public void setObjectivesAndInterests() throws Exception {
        String key = newUser();
        CreateProfileActivity c = start(CreateProfileActivity.class, new Intent());
        toggle(c, R.id.recyclerViewObj, 0, R.id.createProfileObjCheck);
        click(c, R.id.saveBtnCreateProfile);
        // The first save only moves the pager to the interests page and relabels the button Save.
        assertEquals(1, ((ViewPager) c.findViewById(R.id.createProfileViewPager)).getCurrentItem());
        assertEquals("Save", text(c.getWindow().getDecorView(), R.id.saveBtnCreateProfile));
        toggle(c, R.id.recyclerViewInterest, 2, R.id.createProfileInterestCheck);
        // The second save stores both choices and starts the shell, with row 0 as Networking and
        // row 2 as Technology on the server.
        click(c, R.id.saveBtnCreateProfile);
        assertEquals(HomeActivity.class.getName(), nextStarted(c).getComponent().getClassName());
        JsonObject s = server(key);
        assertEquals("Networking", s.getAsJsonArray("objective").get(0).getAsJsonObject().get("objective_detail").getAsString());
        assertEquals("Technology", s.getAsJsonArray("interest").get(0).getAsJsonObject().get("interest_detail").getAsString());
    }

    @Test
    public void setupShowsServerErrors() throws Exception {
        newUser();
        serverErrors();
        // An error reply and an unreachable server must both show the same server error popup when
        // the setup screen loads.
        CreateProfileActivity c = start(CreateProfileActivity.class, new Intent());
        assertEquals(c.getString(R.string.server_error), popup());
        serverUnreachable();
        c = start(CreateProfileActivity.class, new Intent());
        assertEquals(c.getString(R.string.server_error), popup());
        serverBack();
        c = start(CreateProfileActivity.class, new Intent());
        toggle(c, R.id.recyclerViewObj, 0, R.id.createProfileObjCheck);
        click(c, R.id.saveBtnCreateProfile);
        toggle(c, R.id.recyclerViewInterest, 2, R.id.createProfileInterestCheck);
        serverErrors();
        // A failing final save must show the error and must not start the shell.
        click(c, R.id.saveBtnCreateProfile);
        assertEquals(c.getString(R.string.server_error), popup());
        assertNull(nextStarted(c));
    }

    @Test
    public void setupSaveWithNoneChosenShowsItsError() throws Exception {
        newUser();
        CreateProfileActivity c = start(CreateProfileActivity.class, new Intent());
        // Jumps to the interests page first, yet saving still warns about objectives before
        // interests.
        click(c, R.id.interestBtn);
        click(c, R.id.saveBtnCreateProfile);
        assertEquals(c.getString(R.string.please_select_objectives), popup());
        toggle(c, R.id.recyclerViewObj, 0, R.id.createProfileObjCheck);
        click(c, R.id.saveBtnCreateProfile);
        assertEquals(c.getString(R.string.please_select_interest), popup());
        assertNull(nextStarted(c));
    }
}
