package com.telvetec;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telvetec.ApiManager.ApiClient;
import com.telvetec.Models.SentInvitationModel;
import com.telvetec.activity.HomeActivity;
import com.telvetec.activity.InvitationDetailActivity;
import com.telvetec.activity.MessageActivity;
import com.telvetec.adapter.ViewPagerAdapter;
import com.telvetec.application.AppController;
import com.telvetec.dialog.InvDeclineDialog;
import com.telvetec.dialog.ShareDialog;
import com.telvetec.fragment.AddRestaurantMapFragment;
import com.telvetec.fragment.HistoryFragment;
import com.telvetec.fragment.UpcomingTablesFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.List;

import retrofit2.Call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Tests of the sent, received, detail and history invitation screens, with data set up through
 * api() calls between users.
 */
public class InvitationTest extends AppTest {

    /**
     * A negative n gives a past date, which the history tests need.
     */
    private static String day(int n) {
        return LocalDate.now().plusDays(n).toString();
    }

    private static JsonObject body(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o;
    }

    /**
     * Retrofit gives a null body for an unsuccessful response.
     */
    private static JsonObject call(Call<JsonObject> c) throws Exception {
        return c.execute().body();
    }

    /** A user with a profile (job, interests, objective) and a table on each date; {auth_key, username}. */
    private static String[] user(String job, String... dates) throws Exception {
        String n = unique("inv");
        register(n, "secret1");
        String k = signIn(n, "secret1").getData().getAuth_key();
        call(api().updateProfile(body("auth_key", k, "job_title", job, "industry", job + " trade", "company_name", job + " Ltd")));
        call(api().userObjAndInterest(body("auth_key", k, "interest", "1,3", "objective", "2")));
        for (String d : dates)
            call(api().saveTableDetail(body("auth_key", k, "book_date", d, "location", job + " Street", "table_bookfor", "Dinner",
                    "table_booktime", "19:00", "table_price_range", "3", "dietary_requirements", "Vegan", "latitude", "51.5", "longitude", "-0.1")));
        return new String[]{k, n};
    }

    private static void invite(String[] from, String[] to, String date) throws Exception {
        // Status 1 is asserted so that a failed invitation stops the test during setup.
        assertEquals(1, call(api().InvitationRequest(body("auth_key", from[0], "other_user_id", to[0], "invitation_date", date))).get("status").getAsInt());
    }

    private static void accept(String[] by, String[] from, String date) throws Exception {
        call(api().InvitationReqAction(body("auth_key", by[0], "other_user_id", from[0], "action", "ACCEPT", "invitation_date", date)));
    }

    private static JsonArray list(Call<JsonObject> c) throws Exception {
        JsonObject o = call(c);
        // A reply without "data" counts as an empty list.
        return o.has("data") ? o.getAsJsonArray("data") : new JsonArray();
    }

    /** Signs u in and opens HomeActivity with the launch extra the app uses. */
    private static HomeActivity home(String[] u, String extra) throws Exception {
        signIn(u[1], "secret1");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra(extra, "1");
        HomeActivity h = start(HomeActivity.class, i);
        idleFor(100);
        return h;
    }

    /** The page of the tab fragment now shown. */
    private static Fragment page(HomeActivity h) {
        ViewPager p = shown(h).getView().findViewById(shown(h) instanceof HistoryFragment ? R.id.history_viewpager : R.id.invitation_sent_and_received_viewpager);
        return ((ViewPagerAdapter) p.getAdapter()).getItem(p.getCurrentItem());
    }

    private static RecyclerView rv(Fragment f, int id) {
        RecyclerView r = f.getView().findViewById(id);
        // An exact 1080x20000 size lays out every row, so each position has a view holder.
        r.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        r.layout(0, 0, 1080, 20000);
        return r;
    }

    private static View row(RecyclerView r, int i) {
        return r.findViewHolderForAdapterPosition(i).itemView;
    }

    private static void tap(View v, int id) {
        v.findViewById(id).performClick();
        settle();
    }

    /** The newest dialog still showing, of the given class. */
    private static <T extends Dialog> T dialog(Class<T> c) {
        // Searches newest first and skips dialogs already dismissed. Returns null when none of
        // class c is showing.
        List<Dialog> l = ShadowDialog.getShownDialogs();
        for (int i = l.size() - 1; i >= 0; i--)
            if (c.isInstance(l.get(i)) && l.get(i).isShowing()) return c.cast(l.get(i));
        return null;
    }

    private static void refresh(Fragment f) {
        ((SwipeRefreshLayout.OnRefreshListener) f).onRefresh();
        settle();
    }

    private static String alert() {
        cn.pedant.SweetAlert.SweetAlertDialog d = dialog(cn.pedant.SweetAlert.SweetAlertDialog.class);
        return d == null ? null : text(d.getWindow().getDecorView(), cn.pedant.SweetAlert.R.id.content_text);
    }

    @Test
    public void sentListShowsInvitationsAndCancelsPending() throws Exception {
        String d1 = day(3), d2 = day(4);
        String[] b = user("Chef", d1), c = user("Pilot", d2), a = user("Baker", d1, d2);
        invite(a, b, d1);
        invite(a, c, d2);
        accept(c, a, d2);
        HomeActivity h = home(a, "openNot");
        RecyclerView r = rv(page(h), R.id.invitation_sent_recycler_view);
        assertEquals(2, r.getAdapter().getItemCount());
        // The accepted invitation lists before the pending one.
        View accepted = row(r, 0), pending = row(r, 1);
        assertEquals("Pilot", text(accepted, R.id.item_invite_sent_tvHeading));
        assertEquals("Pilot trade", text(accepted, R.id.item_invite_sent_tvType));
        assertEquals("Food & wine, Technology", text(accepted, R.id.item_invite_sent_tvtags));
        assertEquals(AppController.convertDate(d2), text(accepted, R.id.dateTv));
        assertEquals("Pilot Street", text(accepted, R.id.locationTv));
        assertEquals(View.VISIBLE, accepted.findViewById(R.id.item_invite_sent_tvAccepted).getVisibility());
        assertEquals(View.GONE, accepted.findViewById(R.id.item_home_btnCancelRequest).getVisibility());
        assertEquals("Chef", text(pending, R.id.item_invite_sent_tvHeading));
        assertEquals(View.VISIBLE, pending.findViewById(R.id.item_home_btnCancelRequest).getVisibility());

        tap(pending, R.id.item_home_btnCancelRequest);
        // Cancelling removes only the pending invitation to the Chef on the server.
        JsonArray left = list(api().GetInvitations(body("auth_key", a[0], "page", "1", "type", "REQUEST_SENT")));
        assertEquals(1, left.size());
        assertEquals(c[0], left.get(0).getAsJsonObject().getAsJsonObject("user").get("auth_key").getAsString());
        r = rv(page(h), R.id.invitation_sent_recycler_view);
        assertEquals(1, r.getAdapter().getItemCount());
        assertEquals("Pilot", text(row(r, 0), R.id.item_invite_sent_tvHeading));
    }

    @Test
    public void refusedCancelShowsAnErrorAndReloadsTheList() throws Exception {
        String d = day(8);
        String[] b = user("Chef", d), a = user("Baker", d);
        invite(a, b, d);
        HomeActivity h = home(a, "openNot");
        RecyclerView r = rv(page(h), R.id.invitation_sent_recycler_view);
        // The Chef accepts after the list is loaded, so the row still offers Cancel when it is
        // tapped.
        accept(b, a, d);
        tap(row(r, 0), R.id.item_home_btnCancelRequest);
        cn.pedant.SweetAlert.SweetAlertDialog e = dialog(cn.pedant.SweetAlert.SweetAlertDialog.class);
        assertEquals("Error", text(e.getWindow().getDecorView(), cn.pedant.SweetAlert.R.id.title_text));
        assertEquals("You already share a table with this user on this date.", alert());
        r = rv(page(h), R.id.invitation_sent_recycler_view);
        // The reload after the refused cancel shows the row as accepted, and an accepted row opens
        // the detail.
        assertEquals(View.VISIBLE, row(r, 0).findViewById(R.id.item_invite_sent_tvAccepted).getVisibility());
        row(r, 0).performClick();
        settle();
        assertTrue(shown(h) instanceof InvitationDetailActivity);
    }

    @Test
    public void sentListRebindsRowsAndShowsServerErrors() throws Exception {
        String d1 = day(21), d2 = day(22);
        String[] b = user("Chef", d1), c = user("Pilot"), a = user("Baker", d1);
        invite(a, b, d1);
        accept(b, a, d1);
        HomeActivity h = home(a, "openNot");
        Fragment f = page(h);
        assertEquals("Chef Street", text(row(rv(f, R.id.invitation_sent_recycler_view), 0), R.id.locationTv));
        serverErrors();
        refresh(f);
        assertEquals(h.getString(R.string.server_error), alert());
        serverBack();
        invite(a, c, d2);
        refresh(f);
        // the pending row without a table now sits in the holder of the accepted row
        RecyclerView r = rv(f, R.id.invitation_sent_recycler_view);
        // The Pilot has no table, so the location is empty rather than the earlier "Chef Street".
        assertEquals("", text(row(r, 0), R.id.locationTv));
        row(r, 0).performClick();
        settle();
        // A pending row does not open the detail.
        assertTrue(!(shown(h) instanceof InvitationDetailActivity));
        serverErrors();
        tap(row(r, 0), R.id.item_home_btnCancelRequest);
        assertEquals(h.getString(R.string.server_error), alert());
        // A failed cancel leaves the list with no rows.
        assertEquals(0, rv(f, R.id.invitation_sent_recycler_view).getChildCount());
    }

    @Test
    public void sentListPagesWhileLoadMoreSaysYes() throws Exception {
        String[] dates = new String[11];
        for (int i = 0; i < 11; i++) dates[i] = day(10 + i);
        String[] b = user("Chef"), a = user("Baker", dates);
        for (String d : dates) invite(a, b, d);
        HomeActivity h = home(a, "openNot");
        RecyclerView r = page(h).getView().findViewById(R.id.invitation_sent_recycler_view);
        // Scrolling to row 9 of a list only 600 tall shows its end, which asks for the next page.
        r.scrollToPosition(9);
        // The first pass lays out rows and starts the page load. The second lays out again once
        // settle() has let the page arrive.
        for (int i = 0; i < 2; i++) {
            r.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
            r.layout(0, 0, 1080, 600);
            settle();
        }
        // page two arrives while the list shows its end, and the list stays there
        assertTrue(((LinearLayoutManager) r.getLayoutManager()).findFirstVisibleItemPosition() > 0);
        // The tall layout counts every row, all eleven invitations.
        r = rv(page(h), R.id.invitation_sent_recycler_view);
        assertEquals(11, r.getAdapter().getItemCount());
    }

    @Test
    public void receivedListAcceptsDeclinesAndOpensDetail() throws Exception {
        String d = day(5);
        String[] b = user("Chef", d), c = user("Pilot", d), v = user("Baker", d);
        invite(b, v, d);
        invite(c, v, d);
        HomeActivity h = home(v, "fromNot");
        RecyclerView r = rv(page(h), R.id.invitation_received_recycler_view);
        assertEquals(2, r.getAdapter().getItemCount());
        // The Pilot invited last and heads the list, so the Chef is row 1.
        assertEquals("Pilot", text(row(r, 0), R.id.item_invite_received_tvHeading));
        assertEquals(View.VISIBLE, row(r, 0).findViewById(R.id.item_invite_button_container).getVisibility());

        tap(row(r, 1), R.id.item_invite_received_btn_accept);
        JsonArray got = list(api().GetInvitations(body("auth_key", v[0], "page", "1", "type", "REQUEST_GET")));
        // got.get(1) is the Chef's invitation, just accepted.
        assertEquals("ACCEPTED", got.get(1).getAsJsonObject().get("status").getAsString());
        r = rv(page(h), R.id.invitation_received_recycler_view);
        assertEquals(2, r.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, row(r, 1).findViewById(R.id.item_invitation_received_tvAccepted).getVisibility());

        tap(row(r, 0), R.id.item_invite_received_btn_decline);
        InvDeclineDialog dd = dialog(InvDeclineDialog.class);
        RecyclerView reasons = dd.findViewById(R.id.invDeclineRv);
        reasons.measure(0, 0);
        reasons.layout(0, 0, 1080, 2000);
        assertEquals(4, reasons.getAdapter().getItemCount());
        assertEquals("I already have plans for that meal", text(row(reasons, 1), R.id.textView));
        tap(row(reasons, 1), R.id.radioBtn);
        tap(dd.getWindow().getDecorView(), R.id.invDeclineSubmitBtn);
        assertTrue(!dd.isShowing());
        got = list(api().GetInvitations(body("auth_key", v[0], "page", "1", "type", "REQUEST_GET")));
        assertEquals(1, got.size());
        // The declined Pilot no longer has the invitation among its sent requests.
        assertEquals(0, list(api().GetInvitations(body("auth_key", c[0], "page", "1", "type", "REQUEST_SENT"))).size());
        r = rv(page(h), R.id.invitation_received_recycler_view);
        assertEquals(1, r.getAdapter().getItemCount());

        // The one remaining row is the Chef's accepted invitation, so it opens the detail.
        row(r, 0).performClick();
        settle();
        assertTrue(shown(h) instanceof InvitationDetailActivity);
        assertEquals("Chef Ltd", text(shown(h).getView(), R.id.tvToolBarHeading));
    }

    @Test
    public void receivedRefreshShowsNewRowsAndDeclineNeedsAReason() throws Exception {
        String d = day(6);
        String[] b = user("Chef", d), c = user("Pilot", d), v = user("Baker", d);
        invite(b, v, d);
        HomeActivity h = home(v, "fromNot");
        Fragment f = page(h);
        assertEquals(1, rv(f, R.id.invitation_received_recycler_view).getAdapter().getItemCount());
        invite(c, v, d);
        ((SwipeRefreshLayout.OnRefreshListener) f).onRefresh();
        settle();
        RecyclerView r = rv(f, R.id.invitation_received_recycler_view);
        assertEquals(2, r.getAdapter().getItemCount());
        assertEquals("Pilot", text(row(r, 0), R.id.item_invite_received_tvHeading));
        tap(row(r, 0), R.id.item_invite_received_btn_accept);
        JsonArray got = list(api().GetInvitations(body("auth_key", v[0], "page", "1", "type", "REQUEST_GET")));
        assertEquals("ACCEPTED", got.get(0).getAsJsonObject().get("status").getAsString());
        assertEquals("REQUEST_SENT", got.get(1).getAsJsonObject().get("status").getAsString());

        r = rv(f, R.id.invitation_received_recycler_view);
        tap(row(r, 1), R.id.item_invite_received_btn_decline);
        InvDeclineDialog dd = dialog(InvDeclineDialog.class);
        tap(dd.getWindow().getDecorView(), R.id.invDeclineSubmitBtn);
        assertEquals("Please select a reason", alert());
        assertTrue(dd.isShowing());
        // Submitting with no reason chosen keeps the dialog open and changes nothing on the
        // server.
        assertEquals(2, list(api().GetInvitations(body("auth_key", v[0], "page", "1", "type", "REQUEST_GET"))).size());

        dd.dismiss();
        // user() signs the new user in, so v is signed in again before the refresh.
        invite(user("Pilot", d), v, d);
        signIn(v[1], "secret1");
        ((SwipeRefreshLayout.OnRefreshListener) f).onRefresh();
        settle();
        r = rv(f, R.id.invitation_received_recycler_view);
        assertEquals(3, r.getAdapter().getItemCount());
        // Rows 0 and 2 are still pending, and only accepted rows open the detail.
        for (int i : new int[]{0, 2}) {
            row(r, i).performClick();
            settle();
            assertTrue(!(shown(h) instanceof InvitationDetailActivity));
        }
    }

    @Test
    public void receivedListRebindsRowsAndShowsServerErrors() throws Exception {
        String d1 = day(23), d2 = day(24);
        String[] b = user("Chef", d1), c = user("Pilot"), v = user("Baker");
        invite(b, v, d1);
        HomeActivity h = home(v, "fromNot");
        Fragment f = page(h);
        assertEquals("Chef Street", text(row(rv(f, R.id.invitation_received_recycler_view), 0), R.id.locationTv));
        invite(c, v, d2);
        refresh(f);
        RecyclerView r = rv(f, R.id.invitation_received_recycler_view);
        // The Pilot invited without a table, so the newest row's location is empty.
        assertEquals("", text(row(r, 0), R.id.locationTv));
        serverErrors();
        tap(row(r, 0), R.id.item_invite_received_btn_accept);
        assertEquals(h.getString(R.string.server_error), alert());
        // A failed accept leaves the list with no rows. A later successful reload brings both
        // back.
        assertEquals(0, rv(f, R.id.invitation_received_recycler_view).getChildCount());
        serverBack();
        refresh(f);
        assertEquals(2, rv(f, R.id.invitation_received_recycler_view).getChildCount());
        serverErrors();
        refresh(f);
        assertEquals(h.getString(R.string.server_error), alert());
        assertEquals(0, rv(f, R.id.invitation_received_recycler_view).getChildCount());
    }

    @Test
    public void detailShowsTableAndOpensMapAndChat() throws Exception {
        String d = day(7);
        String[] b = user("Chef", d), a = user("Baker", d);
        invite(a, b, d);
        accept(b, a, d);
        HomeActivity h = home(a, "openNot");
        row(rv(page(h), R.id.invitation_sent_recycler_view), 0).performClick();
        settle();
        View v = shown(h).getView();
        assertEquals("Chef Street", text(v, R.id.city));
        assertEquals("Dinner", text(v, R.id.lunch));
        assertEquals("19:00", text(v, R.id.lunchTime));
        assertEquals("$$$", text(v, R.id.dollerSymbol));
        assertEquals("Vegan", text(v, R.id.dietearyTv));
        assertEquals("Chef Ltd", text(v, R.id.tvToolBarHeading));
        assertEquals("Food & wine, Technology", text(v, R.id.interestTv));
        assertEquals("Find new clients", text(v, R.id.objectiveTv));
        assertEquals(AppController.convertDate(d), text(v, R.id.invite_btn_date));
        assertEquals("Chat with First" + b[1], text(v, R.id.skipNowBtn));

        tap(v, R.id.findRestaurantBtn);
        assertTrue(shown(h) instanceof AddRestaurantMapFragment);
        // Back returns from the map to the detail screen.
        h.onBackPressed();
        settle();
        tap(shown(h).getView(), R.id.skipNowBtn);
        assertTrue(shown(h) instanceof MessageActivity);
    }

    @Test
    public void detailWithoutATableStaysOnFindRestaurant() throws Exception {
        String d = day(7);
        String[] b = user("Chef"), a = user("Baker");
        invite(a, b, d);
        JsonObject sent = list(api().GetInvitations(body("auth_key", a[0], "page", "1", "type", "REQUEST_SENT"))).get(0).getAsJsonObject();
        HomeActivity h = home(a, "openHome");
        // The detail is built straight from the sent list's JSON, since neither user has a table.
        h.loadFragment(InvitationDetailActivity.getInstance(new Gson().fromJson(sent, SentInvitationModel.DataBean.class)));
        settle();
        tap(shown(h).getView(), R.id.findRestaurantBtn);
        // With no table, Find Restaurant leaves the detail screen in place.
        assertTrue(shown(h) instanceof InvitationDetailActivity);
    }

    @Test
    public void historyRatesAPastTableAndOffersSharing() throws Exception {
        String d = day(-2);
        String[] b = user("Chef", d), a = user("Baker", d);
        invite(a, b, d);
        accept(b, a, d);
        HomeActivity h = home(a, "openHistorySent");
        RecyclerView r = rv(page(h), R.id.hisotry_sent_recyclerView);
        assertEquals(1, r.getAdapter().getItemCount());
        assertEquals("Chef", text(row(r, 0), R.id.item_history_tvHeading));
        tap(row(r, 0), R.id.item_history_btnRateNow);
        Dialog rate = dialog(Dialog.class);
        ((AppCompatRatingBar) rate.findViewById(R.id.ratingBarCustomDialog)).setRating(5);
        ((TextView) rate.findViewById(R.id.comment_edittxt)).setText("Lovely evening");
        tap(rate.getWindow().getDecorView(), R.id.rateNowBtn);
        assertEquals("Thank you for your review.", alert());
        tap(dialog(cn.pedant.SweetAlert.SweetAlertDialog.class).getWindow().getDecorView(), cn.pedant.SweetAlert.R.id.confirm_button);
        idleFor(500);
        assertNotNull(dialog(ShareDialog.class));
        assertEquals("5.0", list(api().getHistory(body("auth_key", a[0], "page", "1", "type", "REQUEST_SENT")))
                .get(0).getAsJsonObject().get("user_rate").getAsString());
        r = rv(page(h), R.id.hisotry_sent_recyclerView);
        // Once rated, the row hides Rate Now and shows the saved rating.
        assertEquals(View.GONE, row(r, 0).findViewById(R.id.item_history_btnRateNow).getVisibility());
        assertEquals(5f, ((RatingBar) row(r, 0).findViewById(R.id.item_history_ratingBar)).getRating(), 0);
    }

    @Test
    public void historyRatingWhoseReloadFailsAndAScreenLeftWhileLoading() throws Exception {
        String d = day(-4);
        String[] b = user("Chef", d), a = user("Baker", d);
        invite(a, b, d);
        accept(b, a, d);
        HomeActivity h = home(a, "openHistorySent");
        Fragment f = page(h);
        tap(row(rv(f, R.id.hisotry_sent_recyclerView), 0), R.id.item_history_btnRateNow);
        Dialog rate = dialog(Dialog.class);
        ((AppCompatRatingBar) rate.findViewById(R.id.ratingBarCustomDialog)).setRating(3);
        ((TextView) rate.findViewById(R.id.comment_edittxt)).setText("Fine");
        rate.findViewById(R.id.rateNowBtn).performClick();
        // Waits until OkHttp has no call in flight, so the rating is saved before errors are
        // switched on.
        okhttp3.Dispatcher q = ((okhttp3.OkHttpClient) ApiClient.getClient().callFactory()).dispatcher();
        while (q.runningCallsCount() > 0) Thread.sleep(10);
        serverErrors(); // the rating is saved, the reload of the list fails
        settle();
        assertEquals(h.getString(R.string.server_error), alert());
        assertEquals(0, rv(f, R.id.hisotry_sent_recyclerView).getChildCount());
        serverBack();
        ((SwipeRefreshLayout.OnRefreshListener) f).onRefresh();
        h.loadFragment(new UpcomingTablesFragment());
        h.getSupportFragmentManager().executePendingTransactions();
        settle();
        assertTrue(shown(h) instanceof UpcomingTablesFragment);
    }

    @Test
    public void historyReceivedTabChecksCommentAndRating() throws Exception {
        String d = day(-3);
        String[] b = user("Chef", d), a = user("Baker", d);
        invite(a, b, d);
        accept(b, a, d);
        HomeActivity h = home(b, "openHistoryRecieve");
        Fragment f = page(h);
        // The received page uses the same list id as the sent page.
        RecyclerView r = rv(f, R.id.hisotry_sent_recyclerView);
        assertEquals("Baker", text(row(r, 0), R.id.item_history_tvHeading));
        tap(row(r, 0), R.id.item_history_btnRateNow);
        Dialog rate = dialog(Dialog.class);
        tap(rate.getWindow().getDecorView(), R.id.rateNowBtn);
        // An empty form is checked for the comment first and then for the rating.
        assertEquals("Please enter a comment", alert());
        assertTrue(rate.isShowing());
        ((TextView) rate.findViewById(R.id.comment_edittxt)).setText("Fine");
        tap(rate.getWindow().getDecorView(), R.id.rateNowBtn);
        assertEquals("Please choose a rating.", alert());

        tap(row(rv(f, R.id.hisotry_sent_recyclerView), 0), R.id.item_history_btnRateNow);
        rate = dialog(Dialog.class);
        ((AppCompatRatingBar) rate.findViewById(R.id.ratingBarCustomDialog)).setRating(3);
        ((TextView) rate.findViewById(R.id.comment_edittxt)).setText("Fine");
        tap(rate.getWindow().getDecorView(), R.id.rateNowBtn);
        tap(dialog(cn.pedant.SweetAlert.SweetAlertDialog.class).getWindow().getDecorView(), cn.pedant.SweetAlert.R.id.confirm_button);
        idleFor(500);
        // Unlike the rating of 5 in the sent tab, a rating of 3 is followed by no share dialog.
        assertNull(dialog(ShareDialog.class));
        // From the invited user's side, the rating is stored as other_user_rate.
        assertEquals("3.0", list(api().getHistory(body("auth_key", b[0], "page", "1", "type", "REQUEST_GET")))
                .get(0).getAsJsonObject().get("other_user_rate").getAsString());
        assertEquals(3f, ((RatingBar) row(rv(f, R.id.hisotry_sent_recyclerView), 0).findViewById(R.id.item_history_ratingBar)).getRating(), 0);
    }
}
