/*
 * Drives the home shell, its drawer, the table form and the tutorial under Robolectric against the
 * server behind api(). Each test first creates real users and tables through the API, then opens
 * the screens that list them. The static helpers build that state. member() registers and signs in
 * a fresh user, who becomes the current one. home() launches the shell with one launch extra.
 * row(), draw() and confirm() force the layout, animation frames and popup confirmation that
 * Robolectric does not run by itself. Because each member() call replaces the signed-in user,
 * tests make the other users first and the acting user last.
 */
package com.telvetec;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.gson.JsonObject;
import com.rd.PageIndicatorView;
import com.telvetec.activity.HomeActivity;
import com.telvetec.activity.MessageActivity;
import com.telvetec.activity.TutActivity;
import com.telvetec.fragment.HistoryFragment;
import com.telvetec.fragment.HomeFragment;
import com.telvetec.fragment.InvitationSentAndReceivedFragment;
import com.telvetec.fragment.InviteFragment;
import com.telvetec.fragment.ProfileBasicFragment;
import com.telvetec.fragment.UpcomingTablesFragment;
import com.telvetec.application.AppController;
import com.telvetec.utils.SharePref;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;
import java.util.Random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTest {

    // ---- helpers ----

    /** A date no other test uses, yyyy-MM-dd. */
    static String day() {
        // nextInt(20000) yields 0 to 19999, so the date lies 400 to 20399 days ahead. That keeps
        // one test's tables apart from other tests' tables on the same server.
        return LocalDate.now().plusDays(400 + new Random().nextInt(20000)).toString();
    }

    /**
     * Every request here is a JSON object carrying the user's auth_key; callers add their other
     * fields to the returned object.
     */
    static JsonObject body(String key) {
        JsonObject o = new JsonObject();
        o.addProperty("auth_key", key);
        return o;
    }

    /** A signed-in user (the last one made is "me"), with a complete profile if asked and a table on date if given. */
    static String member(boolean complete, String date, String place) throws Exception {
        // Registration and sign-in use a fixed password. The key returned is the one from this
        // first sign-in.
        String name = unique("u");
        register(name, "secret1");
        String key = signIn(name, "secret1").getData().getAuth_key();
        if (complete) {
            JsonObject o = body(key);
            String[] f = {"phone_number", "555", "company_name", "Acme " + name, "job_title", "Chef", "industry", "Food", "location", "London"};
            // Names and values alternate in the array, so the loop steps by two and pairs f[i]
            // with f[i + 1].
            for (int i = 0; i < f.length; i += 2) o.addProperty(f[i], f[i + 1]);
            api().updateProfile(o).execute();
            o = body(key);
            o.addProperty("objective", "1");
            o.addProperty("interest", "1,2");
            // Objective 1 and interests 1 and 2 complete the profile; the home list later shows
            // these interests by name.
            api().userObjAndInterest(o).execute();
            // A second sign-in follows both profile updates; its reply is not read, and the key
            // captured above stays the one returned.
            signIn(name, "secret1");
        }
        if (date != null) {
            JsonObject t = body(key);
            String[] f = {"book_date", date, "location", place, "table_bookfor", "Dinner", "table_booktime", "Lunch", "table_price_range", "2"};
            // Same name/value pairing as above, for the table fields; price range 2 later shows as
            // two dollar signs.
            for (int i = 0; i < f.length; i += 2) t.addProperty(f[i], f[i + 1]);
            api().saveTableDetail(t).execute();
            // The table date is also stored locally under bookdate, next to the server copy.
            SharePref.savesharePrefStringValue("bookdate", date);
        }
        return key;
    }

    /**
     * Sets the given extra to "1", or adds none when it is null. It then lets 500 ms of queued
     * work run so the first fragment and its server reply are in place.
     */
    static HomeActivity home(String extra) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class);
        if (extra != null) i.putExtra(extra, "1");
        HomeActivity a = start(HomeActivity.class, i);
        idleFor(500);
        return a;
    }

    static int icon(TextView t) {
        // Index 1 of the compound drawables is the top one; the icon is compared by the resource
        // id it was created from.
        return shadowOf(t.getCompoundDrawables()[1]).getCreatedFromResId();
    }

    static void confirm() {
        // Clicks the confirm button of the newest SweetAlert popup and lets what it triggers run.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        settle();
    }

    static View row(RecyclerView rv, int pos, int id) {
        // Measuring and laying out at 1000 by 4000 pixels makes the list bind its rows.
        // findViewHolderForAdapterPosition only finds bound rows, so a position that does not fit
        // would give null.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 4000);
        return rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(id);
    }

    /** Lets animations (drawer, pager) run to their end: Robolectric draws no frames by itself. */
    static void draw(Activity a) {
        // Runs a second of queued work, then draws the whole window once onto a one-pixel bitmap
        // so pending animation steps fire.
        idleFor(1000);
        a.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        settle();
    }

    static String text(View v) {
        // Casts without checking, so the view must be a TextView.
        return ((TextView) v).getText().toString();
    }

    // ---- the home shell ----

    @Test
    public void bottomTabsLoadTheirScreensWithTheirIconSelected() throws Exception {
        member(false, null, null);
        HomeActivity a = home("openHome");
        int[] tabs = {R.id.bottom_menu_btnInvitation, R.id.bottom_menu_btnProfile, R.id.bottom_menu_btnHistory, R.id.bottom_menu_btnHome};
        int[] icons = {R.mipmap.icn_invitation_selected, R.mipmap.icn_profile_selected, R.mipmap.icn_history_selected, R.mipmap.icn_home_selected};
        Class[] screens = {InvitationSentAndReceivedFragment.class, ProfileBasicFragment.class, HistoryFragment.class, HomeFragment.class};
        // Each tab click must show that tab's screen and switch its icon to the selected form.
        for (int i = 0; i < tabs.length; i++) {
            click(a, tabs[i]);
            idleFor(500);
            assertEquals(screens[i], shown(a).getClass());
            assertEquals(icons[i], icon(a.findViewById(tabs[i])));
        }
        // After the loop the home tab is chosen, so the invitation tab must be back to its plain
        // icon.
        assertEquals(R.mipmap.icn_invitation, icon(a.bottomMenuBtnInvitation));
    }

    @Test
    public void launchExtrasOpenTheirScreens() throws Exception {
        member(false, null, null);
        // The three arrays line up by index: the extra, the screen it must open, and the pager
        // page it must land on, where -1 skips the page check. For example, openHistoryRecieve
        // opens history on page 1, and no extra at all opens the table form.
        String[] extras = {"fromNot", "openNot", "openMessage", "openHome", "openHistorySent", "openHistoryRecieve", null};
        Class[] screens = {InvitationSentAndReceivedFragment.class, InvitationSentAndReceivedFragment.class, MessageActivity.class,
                HomeFragment.class, HistoryFragment.class, HistoryFragment.class, InviteFragment.class};
        int[] page = {1, 0, -1, -1, 0, 1, -1};
        for (int i = 0; i < extras.length; i++) {
            Fragment f = shown(home(extras[i]));
            assertEquals(extras[i], screens[i], f.getClass());
            if (page[i] >= 0) {
                int pager = f instanceof HistoryFragment ? R.id.history_viewpager : R.id.invitation_sent_and_received_viewpager;
                assertEquals(extras[i], page[i], ((ViewPager) f.getView().findViewById(pager)).getCurrentItem());
            }
        }
    }

    @Test
    public void broadcastsDotsAndTheMenuButton() throws Exception {
        member(false, null, null);
        HomeActivity a = home("openHome");
        // The profile dot shows while PRO_PERCENT is not 100, as the check on a newly started
        // shell below shows; the notification dot starts hidden.
        assertEquals(View.VISIBLE, a.redDotProfile.getVisibility());
        assertEquals(View.GONE, a.redDot.getVisibility());
        // showdot reveals the notification dot and openDialog opens the info popup. Both go
        // through LocalBroadcastManager, so only receivers in this process get them.
        LocalBroadcastManager.getInstance(a).sendBroadcast(new Intent("showdot"));
        LocalBroadcastManager.getInstance(a).sendBroadcast(new Intent("openDialog"));
        settle();
        assertEquals(View.VISIBLE, a.redDot.getVisibility());
        assertEquals(a.getString(R.string.table_4_one_confirm), text(ShadowDialog.getLatestDialog().findViewById(R.id.infoTitleTxt)));
        SharePref.savesharePrefStringValue("PRO_PERCENT", "100");
        // Checked on a newly started shell after storing 100.
        assertEquals(View.GONE, home("openHome").redDotProfile.getVisibility());
        click(a, R.id.menuImage);
        draw(a);
        assertTrue(a.drawerLayout.isDrawerOpen(GravityCompat.START));
        click(a, R.id.bottom_menu_btnInvitation);
        // Tagging the menu button "back" makes its next click return to the home list instead of
        // opening the drawer.
        a.menuImage.setTag("back");
        click(a, R.id.menuImage);
        assertEquals(HomeFragment.class, shown(a).getClass());
    }

    // ---- the drawer, upcoming tables, terms and about, tutorial ----

    @Test
    public void drawerEntriesOpenTheirScreens() throws Exception {
        member(false, null, null);
        HomeActivity a = home("openHome");
        int[] entries = {R.id.drawerUpcoming, R.id.drawerTnc, R.id.drawerAbout};
        // null marks the entry that opens the upcoming tables list; the other entries must load a
        // web page whose URL ends with the given path.
        String[] pages = {null, "index.php/app/term_condition", "index.php/app/aboutus"};
        for (int i = 0; i < entries.length; i++) {
            click(a, R.id.menuImage);
            draw(a);
            assertTrue(a.drawerLayout.isDrawerOpen(GravityCompat.START));
            click(a, entries[i]);
            draw(a);
            // Choosing an entry must also close the drawer, which only finishes once draw() has
            // run the animation.
            assertFalse(a.drawerLayout.isDrawerOpen(GravityCompat.START));
            Fragment f = shown(a);
            if (pages[i] == null) assertEquals(UpcomingTablesFragment.class, f.getClass());
            else assertTrue(shadowOf((WebView) f.getView()).getLastLoadedUrl().endsWith(pages[i]));
        }
        // The loop ends on the About entry, so the toolbar carries its title.
        assertEquals(a.getString(R.string.about_us), text(a.homeToolbarTxt));
        click(a, R.id.drawerTutorial);
        assertEquals(TutActivity.class.getName(), nextStarted(a).getComponent().getClassName());
    }

    @Test
    public void upcomingTablesListsMineFromToday() throws Exception {
        // Three tables are saved for the same user, for yesterday, tomorrow and a far date. The
        // list must drop yesterday's and put the rest soonest first.
        String later = day(), sooner = LocalDate.now().plusDays(1).toString();
        String me = member(false, later, "Later Street");
        // One request object is reused, with date and location overwritten between saves; these
        // two extra tables carry no price range.
        JsonObject t = body(me);
        t.addProperty("book_date", LocalDate.now().minusDays(1).toString());
        t.addProperty("location", "Past Street");
        api().saveTableDetail(t).execute();
        t.addProperty("book_date", sooner);
        t.addProperty("location", "Sooner Street");
        api().saveTableDetail(t).execute();
        HomeActivity a = home("openHome");
        click(a, R.id.drawerUpcoming);
        RecyclerView rv = shown(a).getView().findViewById(R.id.upcomingTablesRv);
        // Two rows: tomorrow's at position 0 and the far date at position 1, whose price range of
        // 2 from member() shows as two dollar signs.
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("Sooner Street", text(row(rv, 0, R.id.upcomingLocationTv)));
        assertEquals(AppController.convertDate(later), text(row(rv, 1, R.id.upcomingDateTv)));
        assertEquals("$$", text(row(rv, 1, R.id.upcomingPriceTv)));

        // A new member becomes the signed-in user and has no tables, so the list shows its empty
        // message.
        member(false, null, null);
        a = home("openHome");
        click(a, R.id.drawerUpcoming);
        assertEquals("You have no upcoming tables.", text(shown(a).getView().findViewById(R.id.noDataTxt)));
    }

    @Test
    public void upcomingTablesPagePastAFullFirstPage() throws Exception {
        JsonObject t = body(member(false, null, null));
        t.addProperty("location", "Street");
        // Saves eleven tables, one on each of the next eleven days, all with the same location.
        for (int i = 1; i <= 11; i++) {
            t.addProperty("book_date", LocalDate.now().plusDays(i).toString());
            api().saveTableDetail(t).execute();
        }
        HomeActivity a = home("openHome");
        click(a, R.id.drawerUpcoming);
        RecyclerView rv = shown(a).getView().findViewById(R.id.upcomingTablesRv);
        // Binding row 0 and settling must bring the adapter to all eleven, so the screen has
        // fetched past its first page.
        row(rv, 0, R.id.upcomingLocationTv);
        settle();
        assertEquals(11, rv.getAdapter().getItemCount());
    }

    @Test
    public void tutorialPagesWithPreviousAndNext() {
        TutActivity a = start(TutActivity.class, null);
        ViewPager vp = a.findViewById(R.id.viewpager);
        PageIndicatorView dots = a.findViewById(R.id.pageIndicatorView);
        assertEquals(View.GONE, a.findViewById(R.id.previousBtn).getVisibility());
        // The tutorial has six pages, 0 to 5. Each Next click must move both the pager and the dot
        // indicator, whose private selection field is read by reflection.
        for (int i = 1; i < 6; i++) {
            click(a, R.id.nextBtn);
            draw(a);
            assertEquals(i, vp.getCurrentItem());
            assertEquals(i, (int) ReflectionHelpers.getField(dots, "selection"));
        }
        assertEquals(View.VISIBLE, a.findViewById(R.id.previousBtn).getVisibility());
        // On the last page Previous is visible and the Next button reads Finish.
        assertEquals(a.getString(R.string.finish_txt), text(a.findViewById(R.id.nextTxt)));
        click(a, R.id.previousBtn);
        draw(a);
        assertEquals(4, vp.getCurrentItem());
        // Stepping back to page 4 turns the label back to Next.
        assertEquals(a.getString(R.string.next), text(a.findViewById(R.id.nextTxt)));
        // The first Next click only returns to the last page; the second one finishes the
        // activity.
        click(a, R.id.nextBtn);
        draw(a);
        assertFalse(a.isFinishing());
        click(a, R.id.nextBtn);
        assertTrue(a.isFinishing());
        a = start(TutActivity.class, null);
        // The close button finishes a fresh tutorial straight from its first page.
        click(a, R.id.closeBtn);
        assertTrue(a.isFinishing());
    }

    // ---- tables on the same date ----

    @Test
    public void tablesOnTheSameDateAndInvitingOne() throws Exception {
        String d = day();
        // Two complete users book date d and a third books a different day; only the two on d may
        // be listed for the acting user.
        String other = member(true, d, "1 Soho Square");
        member(true, d, "2 Soho Square");
        member(false, LocalDate.now().plusDays(2).toString(), "Elsewhere");
        // Made last, so this member is the signed-in user.
        String me = member(false, d, "My Street");
        SharePref.savesharePrefBooleanValue("show_third_image", true);
        HomeActivity a = home("openHome");
        RecyclerView rv = shown(a).getView().findViewById(R.id.nearByUsersRV);
        assertEquals(2, rv.getAdapter().getItemCount());
        // The heading joins job title and company name, the tags name interests 1 and 2, and the
        // text names the other table's place and date.
        assertTrue(text(row(rv, 0, R.id.item_home_tvHeading)).startsWith("Chef at Acme u"));
        assertEquals("Food", text(row(rv, 0, R.id.item_home_tvType)));
        assertEquals("Food & wine, Travel", text(row(rv, 0, R.id.item_home_tvtags)));
        assertTrue(text(row(rv, 0, R.id.text)).contains("1 Soho Square on the " + AppController.convertDate(d)));
        row(rv, 0, R.id.item_home_btnInvite).performClick();
        settle();
        assertEquals("Your invitation has been sent.", popup());
        // Inviting removes that user from the list, leaving one row.
        assertEquals(1, rv.getAdapter().getItemCount());
        JsonObject q = body(me);
        q.addProperty("type", "REQUEST_SENT");
        q.addProperty("page", 1);
        // The sent-invitation list on the server must contain the invited user's key.
        assertTrue(api().GetInvitations(q).execute().body().toString().contains(other));
    }

    @Test
    public void inviteAndReloadTellOfAServerError() throws Exception {
        String d = day();
        member(true, d, "1 Soho Square");
        member(false, d, "My Street");
        SharePref.savesharePrefBooleanValue("show_third_image", true);
        HomeActivity a = home("openHome");
        RecyclerView rv = shown(a).getView().findViewById(R.id.nearByUsersRV);
        // From here the server answers with errors. Both the invite and the pull-to-refresh must
        // show the server error popup, and the list keeps its single row.
        serverErrors();
        row(rv, 0, R.id.item_home_btnInvite).performClick();
        settle();
        assertEquals(a.getString(R.string.server_error), popup());
        ((HomeFragment) shown(a)).onRefresh();
        settle();
        assertEquals(a.getString(R.string.server_error), popup());
        assertEquals(1, rv.getAdapter().getItemCount());
    }

    @Test
    public void pullToRefreshReloadsAndNoneOffersANewTable() throws Exception {
        String d = day();
        member(true, d, "1 Soho Square");
        member(false, d, "My Street");
        HomeActivity a = home("openHome");
        HomeFragment f = (HomeFragment) shown(a);
        RecyclerView rv = f.getView().findViewById(R.id.nearByUsersRV);
        assertEquals(1, rv.getAdapter().getItemCount());
        // member() changes the stored AUTH_KEY, so the acting user's key is kept here and put back
        // after another table on d is added.
        String me = SharePref.getSharePrefStringValue("AUTH_KEY");
        member(true, d, "3 Soho Square");
        SharePref.savesharePrefStringValue("AUTH_KEY", me);
        f.onRefresh();
        settle();
        assertEquals(2, rv.getAdapter().getItemCount());

        // A member alone on a fresh date sees the empty message, and its button opens the table
        // form.
        member(false, day(), "Lonely Lane");
        a = home("openHome");
        View v = shown(a).getView();
        assertEquals("Nobody else has a table on this date yet. Add a new destination or check again later.", text(v.findViewById(R.id.noDataTxt)));
        assertEquals(View.VISIBLE, v.findViewById(R.id.noDataLayout).getVisibility());
        v.findViewById(R.id.addNewTableBtn).performClick();
        settle();
        assertEquals(InviteFragment.class, shown(a).getClass());
    }

    // ---- declare a table ----

    static void pickDate(HomeActivity a, String d) {
        // Opens the date picker, selects the day through the picker's own callback and presses OK.
        click(a, R.id.view_date);
        DatePickerDialog dp = (DatePickerDialog) a.getFragmentManager().findFragmentByTag("DatePicker");
        LocalDate l = LocalDate.parse(d);
        // The picker counts months from zero, so LocalDate's month is lowered by one: month 3 goes
        // in as 2.
        dp.onDayOfMonthSelected(l.getYear(), l.getMonthValue() - 1, l.getDayOfMonth());
        dp.getView().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        settle();
    }

    static void pickPlace(HomeActivity a, String address) {
        // Does not run the place screen; it hands that screen's intent straight back with
        // RESULT_OK and a place built here with the given address.
        click(a, R.id.view_location);
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                Autocomplete.createResultIntent(new Place("p1", "Cafe", address, new LatLng(51.5, -0.1))));
        settle();
    }

    static Spinner spinner(HomeActivity a, int id) {
        return a.findViewById(id);
    }

    @Test
    public void declareATableThenSeeThatDate() throws Exception {
        String d = day();
        member(true, d, "1 Soho Square");
        String me = member(true, null, null);
        HomeActivity a = home(null);
        // With no launch extra the shell opens the table form.
        assertEquals(InviteFragment.class, shown(a).getClass());
        assertEquals(3, spinner(a, R.id.invite_spinner_lunch_and_dinner).getCount());
        assertEquals("$$ - Moderate", spinner(a, R.id.invite_spinner_select_price_range).getItemAtPosition(2));
        int[] warnings = {R.string.please_select_date, R.string.please_select_location, R.string.please_select_lunch_dinner,
                R.string.please_select_price_range, R.string.please_select_dietry_req};
        int[] spinners = {R.id.invite_spinner_lunch_and_dinner, R.id.invite_spinner_select_price_range, R.id.invite_spinner_specific_diet};
        // Each save click must show the warning for the first field still empty, in this order,
        // and the loop then fills that field. Spinners get position i, so lunch/dinner gets 2
        // (Dinner), price range 3 and diet 4 (Halal), matching what the server must hold below.
        for (int i = 0; i < warnings.length; i++) {
            click(a, R.id.saveBtnInviteFrag);
            assertEquals(a.getString(warnings[i]), popup());
            if (i == 0) pickDate(a, d);
            else if (i == 1) pickPlace(a, "10 Test Road");
            else spinner(a, spinners[i - 2]).setSelection(i);
        }
        assertEquals(AppController.convertDate(d), text(a.findViewById(R.id.invite_text_date)));
        assertEquals("10 Test Road", text(a.findViewById(R.id.invite_text_location)));
        click(a, R.id.saveBtnInviteFrag);
        assertEquals("Your table is saved.", popup());
        JsonObject q = body(me);
        q.addProperty("page", 1);
        String held = api().upcomingTblList(q).execute().body().toString();
        // The server keeps the date in yyyy-MM-dd form and the price range as its position number.
        assertTrue(held, held.contains("\"book_date\":\"" + d + "\",\"location\":\"10 Test Road\",\"table_bookfor\":\"Dinner\""));
        assertTrue(held, held.contains("\"table_price_range\":\"3\",\"dietary_requirements\":\"Halal\""));
        // Confirming the saved popup leads to the home list for date d, which shows the other
        // member's table.
        confirm();
        RecyclerView rv = shown(a).getView().findViewById(R.id.nearByUsersRV);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertTrue(text(row(rv, 0, R.id.text)).contains("1 Soho Square"));
    }

    @Test
    public void tableFormSaveAndLoadTellOfAServerError() throws Exception {
        member(true, null, null);
        HomeActivity a = home(null);
        pickDate(a, day());
        pickPlace(a, "10 Test Road");
        for (int id : new int[]{R.id.invite_spinner_lunch_and_dinner, R.id.invite_spinner_select_price_range, R.id.invite_spinner_specific_diet})
            spinner(a, id).setSelection(1);
        // Every field is filled first, so the save reaches the server and fails there. The home
        // list's add button then reopens the form, whose own load also fails.
        serverErrors();
        click(a, R.id.saveBtnInviteFrag);
        assertEquals(a.getString(R.string.server_error), popup());
        click(a, R.id.bottom_menu_btnHome);
        shown(a).getView().findViewById(R.id.addNewTableBtn).performClick();
        settle();
        assertEquals(InviteFragment.class, shown(a).getClass());
        assertEquals(a.getString(R.string.server_error), popup());
    }

    @Test
    public void incompleteProfileKeepsTheDraftAndOpensTheProfile() throws Exception {
        String d = day();
        String me = member(false, null, null);
        HomeActivity a = home(null);
        pickDate(a, d);
        pickPlace(a, "10 Test Road");
        int[] spinners = {R.id.invite_spinner_lunch_and_dinner, R.id.invite_spinner_select_price_range, R.id.invite_spinner_specific_diet};
        for (int i = 0; i < 3; i++) spinner(a, spinners[i]).setSelection(i + 1);
        // An incomplete profile cannot save a table: the popup sends the user to the profile
        // screen.
        click(a, R.id.saveBtnInviteFrag);
        assertEquals(a.getString(R.string.profile_not_complete_msg), popup());
        confirm();
        assertEquals(ProfileBasicFragment.class, shown(a).getClass());
        JsonObject q = body(me);
        // The server must hold no table, answering status 0.
        assertEquals(0, api().upcomingTblList(q).execute().body().get("status").getAsInt());
        // A newly started shell restores the draft: date, place and spinner positions 1, 2 and 3.
        a = home(null);
        assertEquals(AppController.convertDate(d), text(a.findViewById(R.id.invite_text_date)));
        assertEquals("10 Test Road", text(a.findViewById(R.id.invite_text_location)));
        for (int i = 0; i < 3; i++) assertEquals(i + 1, spinner(a, spinners[i]).getSelectedItemPosition());
    }

    @Test
    public void updateCheckShowsTheUpdateTheServerAsksFor() throws Exception {
        member(false, null, null);
        // Changes the version code the installed package reports, so each home() start runs the
        // update check against a different value.
        android.content.pm.PackageInfo p = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.telvetec");
        // By index: version 9 gets no dialog, 8 gets one with a visible cancel button, and 5 gets
        // one with it hidden; -1 in cancel means no dialog is expected.
        int[] versions = {9, 8, 5};
        int[] cancel = {-1, View.VISIBLE, View.GONE};
        for (int i = 0; i < 3; i++) {
            p.versionCode = versions[i];
            HomeActivity a = home(null);
            AlertDialog dlg = ShadowAlertDialog.getLatestAlertDialog();
            if (cancel[i] < 0) {
                assertNull(dlg);
                continue;
            }
            assertTrue(dlg.isShowing());
            assertEquals(cancel[i], dlg.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
            // The positive button must open the app's store page.
            dlg.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            settle();
            assertEquals("https://play.google.com/store/apps/details?id=com.telvetec", nextStarted(a).getDataString());
        }
    }
}
