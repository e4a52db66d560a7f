/*
 * Drives the chat and meeting-place screens end to end under Robolectric. Each test first runs
 * pair(), which creates two users, has B save a table and accept A's invitation, and stores their
 * keys and the invitation id in shared fields. It then drives HomeActivity and checks both the
 * views and the data the server returns. Helpers come in two kinds: API calls that set up or read
 * server state directly (body, thread, proposeByApi), and view helpers that act on whichever
 * fragment HomeActivity currently shows in its container (shown, v, tap, type, vis). pair() must
 * run before any other helper, because every helper reads the fields it fills.
 */
package com.telvetec;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.gson.JsonObject;
import com.telvetec.activity.HomeActivity;
import com.telvetec.activity.MessageActivity;
import com.telvetec.activity.Restaurant_Detail_Full;
import com.telvetec.dialog.InfoDialog;
import com.telvetec.fragment.AddRestaurantMapFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.TextStyle;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import ss.com.bannerslider.ImageLoadingService;
import ss.com.bannerslider.Slider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Chat and meeting place: messages, restaurants near the table, restaurant detail, proposing, confirming, rejecting. */
public class ChatTest extends AppTest {
    /**
     * DATE is three days ahead in LocalDate's ISO form, so the invitation date is in the future.
     * WEEKDAY is that date's full English day name (for example "Friday"), which the opening-hours
     * assertions expect as a prefix.
     */
    static final String PW = "secret1", DATE = LocalDate.now().plusDays(3).toString();
    static final String WEEKDAY = LocalDate.parse(DATE).getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH);
    /**
     * JUnit 4 builds a new instance for each test method, so these fields never carry over from
     * one test to the next.
     */
    String a, b, aKey, bKey, inv;
    HomeActivity h;

    /** A invites B (table at Trafalgar Square on DATE), B accepts. */
    void pair() throws Exception {
        // Names come from unique() because one server serves every test in the JVM, and reused
        // usernames would collide.
        a = unique("al");
        b = unique("bea");
        register(a, PW);
        register(b, PW);
        // signIn also writes the session into SharePref, so after these two calls the stored
        // session is B's. That is why detailAsA and chatAsB sign in again.
        aKey = signIn(a, PW).getData().getAuth_key();
        bKey = signIn(b, PW).getData().getAuth_key();
        // B's table supplies the coordinates later read back from the maps: 51.5080 shows up as
        // the marker and camera latitude 51.508, and as the directions start point
        // "51.508,-0.1281".
        api().saveTableDetail(body(bKey, "book_date", DATE, "location", "Trafalgar Square", "table_bookfor", "Lunch",
                "table_booktime", "Lunch", "table_price_range", "2", "dietary_requirements", "Vegan",
                "latitude", "51.5080", "longitude", "-0.1281")).execute();
        // A sends the invitation and B accepts it, both dated DATE. Accepting needs the request to
        // exist first.
        api().InvitationRequest(body(aKey, "other_user_id", bKey, "invitation_date", DATE)).execute();
        api().InvitationReqAction(body(bKey, "other_user_id", aKey, "action", "ACCEPT", "invitation_date", DATE)).execute();
        // A is a fresh user, so the first REQUEST_SENT entry is the only one, and its id serves as
        // inv in every later call.
        inv = api().GetInvitations(body(aKey, "page", "1", "type", "REQUEST_SENT")).execute().body()
                .getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString();
    }

    /**
     * Reads kv as alternating key/value pairs after auth_key. For example, body(k, "page", "1")
     * gives {"auth_key":k,"page":"1"}. An odd count throws at kv[i + 1].
     */
    static JsonObject body(String key, String... kv) {
        JsonObject o = new JsonObject();
        o.addProperty("auth_key", key);
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o;
    }

    /**
     * Fetches page 1 of the messages between key's user and other for inv. The tests read its
     * "data" array (the messages) and "invitation_data" (the place status and the proposed
     * restaurant).
     */
    JsonObject thread(String key, String other) throws Exception {
        return api().receiveMessage(body(key, "other_user_id", other, "page", "1", "invitation_id", inv)).execute().body();
    }

    /** A signs in, opens the invitations tab and the accepted invitation's detail. */
    void detailAsA() throws Exception {
        // Signing in again makes A's session the stored one again, since B signed in last in
        // pair().
        signIn(a, PW);
        // The invitation card clicked is child 0 of the sent-invitations list, which holds only
        // the invitation made in pair().
        h = start(HomeActivity.class, new Intent().putExtra("openNot", "ff"));
        ((RecyclerView) h.findViewById(R.id.invitation_sent_recycler_view)).getChildAt(0)
                .findViewById(R.id.invitationSentCard).performClick();
        settle();
    }

    /** The restaurant map from the invitation detail's find-restaurant button. */
    AddRestaurantMapFragment mapAsA() throws Exception {
        detailAsA();
        tap(R.id.findRestaurantBtn);
        return (AddRestaurantMapFragment) shown();
    }

    /** B opens the chat from a new-message notification. */
    MessageActivity chatAsB() throws Exception {
        signIn(b, PW);
        // The extras look like a message notification: the other user is A's key, the display name
        // is the first_name that register builds ("First" + a), and the invitation is inv.
        h = start(HomeActivity.class, new Intent().putExtra("openMessage", "ff").putExtra("otheruserid", aKey)
                .putExtra("name", "First" + a).putExtra("invitation_id", inv));
        return (MessageActivity) shown();
    }

    /** A proposes the first listed restaurant (The Copper Kettle) through the app's calls. */
    void proposeByApi() throws Exception {
        // Takes the first entry of the restaurant list near B's table coordinates, with an empty
        // next_page_token.
        JsonObject r = api().getRestaurentList(body(aKey, "next_page_token", "", "latitude", "51.5080", "longitude", "-0.1281"))
                .execute().body().getAsJsonArray("data").get(0).getAsJsonObject();
        // Sends the suggestion message first, then stores the whole restaurant as a JSON string.
        // restaurant_type "app" marks it as a list entry; a place found by search is stored with
        // type "google".
        api().sendMessage(body(aKey, "other_user_id", bKey, "message", "Suggestion", "invitation_id", inv)).execute();
        api().updateRestDetails(body(aKey, "restaurant_type", "app", "invitation_id", inv, "restaurant_json", r.toString())).execute();
    }

    /**
     * Looks the fragment up again on each call, so after navigation v, tap, text and vis act on
     * the newly shown screen.
     */
    Fragment shown() {
        return h.getSupportFragmentManager().findFragmentById(R.id.home_fragment_container);
    }

    View v(int id) {
        return shown().getView().findViewById(id);
    }

    String text(int id) {
        return text(shown().getView(), id);
    }

    void tap(int id) {
        v(id).performClick();
        settle();
    }

    void type(int id, String s) {
        ((TextView) v(id)).setText(s);
    }

    int vis(int id) {
        return v(id).getVisibility();
    }

    /**
     * Scrolls first because a RecyclerView binds holders only near the visible range, and
     * findViewHolderForAdapterPosition returns null for unbound positions. Scrolling to the last
     * row also lets the list load its next page.
     */
    static View row(RecyclerView list, int i) {
        list.scrollToPosition(i);
        settle();
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /**
     * getMapAsync delivers the map through a callback, so a one-element array captures it and
     * settle() runs the main looper until the callback fires. The result is null if the map never
     * becomes ready. The map fragment is found by its tag "mapFragment" in f's child fragment
     * manager.
     */
    static GoogleMap map(Fragment f) {
        final GoogleMap[] m = new GoogleMap[1];
        ((SupportMapFragment) f.getChildFragmentManager().findFragmentByTag("mapFragment")).getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap g) {
                m[0] = g;
            }
        });
        settle();
        return m[0];
    }

    /**
     * Matches a marker by its tag string, for example "2". Returns null when no marker carries
     * that tag.
     */
    static Marker marker(GoogleMap m, String id) {
        for (Marker k : m.getMarkers()) if (id.equals(k.getTag())) return k;
        return null;
    }

    /** The images the detail's slider shows once its adapter is set. */
    static String slides() {
        // Replaces Slider's global image loader with one that records URLs. The LinkedHashSet
        // keeps the load order and drops repeats, so a single image prints as "[url]".
        final Set<String> shown = new LinkedHashSet<>();
        Slider.init(new ImageLoadingService() {
            public void loadImage(String url, ImageView iv) {
                shown.add(url);
            }

            public void loadImage(int res, ImageView iv) {
            }

            public void loadImage(String url, int ph, int err, ImageView iv) {
                shown.add(url);
            }
        });
        // Advances the main looper's clock by 1500 ms and then settles, so posted work due in that
        // window, such as the slider loading its images, has run.
        idleFor(1500);
        return shown.toString();
    }

    void search(String id, String name) {
        // The search button starts an activity for a result. The test answers that request with
        // RESULT_OK and an Autocomplete result for a Place with a fixed London address and
        // coordinates.
        tap(R.id.searchRestaurant);
        shadowOf(h).receiveResult(shadowOf(h).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                Autocomplete.createResultIntent(new Place(id, name, "London", new LatLng(51.5, -0.1))));
        settle();
    }

    @Test
    public void chatShowsTheThreadAndSendsNonBlankMessages() throws Exception {
        pair();
        api().sendMessage(body(bKey, "other_user_id", aKey, "message", "Hello there", "invitation_id", inv)).execute();
        // created_on arrives as "yyyy-MM-dd HH:mm:ss". The row must show it as "hh:mm a", so a
        // time of 13:05:00 reads "01:05 PM".
        String created = thread(aKey, bKey).getAsJsonArray("data").get(0).getAsJsonObject().get("created_on").getAsString();
        detailAsA();
        tap(R.id.skipNowBtn);
        RecyclerView list = ((MessageActivity) shown()).chatList;
        assertEquals(1, list.getAdapter().getItemCount());
        View got = row(list, 0);
        // A message from the other user sits in the left bubble, and the right bubble is hidden.
        assertEquals(View.VISIBLE, got.findViewById(R.id.lefttxtInfoLay).getVisibility());
        assertEquals(View.GONE, got.findViewById(R.id.righttxtInfoLay).getVisibility());
        assertEquals("Hello there", text(got, R.id.lefttxtInfo));
        assertEquals(new SimpleDateFormat("hh:mm a", Locale.US).format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(created)),
                text(got, R.id.timeTxt));

        // Sending whitespace-only text must not reach the server, so the thread still holds one
        // message.
        type(R.id.messageEditTxt, "   ");
        tap(R.id.sendMessageBtn);
        assertEquals(1, thread(aKey, bKey).getAsJsonArray("data").size());

        // A message with "+" and "%" has to arrive on the server and in the row unchanged.
        type(R.id.messageEditTxt, "Lunch at 1+2? 100% yes");
        tap(R.id.sendMessageBtn);
        assertEquals(2, thread(aKey, bKey).getAsJsonArray("data").size());
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("", text(R.id.messageEditTxt));
        View sent = row(list, 1);
        assertEquals(View.GONE, sent.findViewById(R.id.lefttxtInfoLay).getVisibility());
        assertEquals("Lunch at 1+2? 100% yes", text(sent, R.id.righttxtInfo));
        View bubble = sent.findViewById(R.id.righttxtInfoLay);
        // The sender's own message is right-aligned: the row spans the list's width, and the
        // bubble starts past its middle.
        assertEquals(list.getWidth(), sent.getWidth());
        assertTrue(bubble.getLeft() > sent.getWidth() / 2);
    }

    @Test
    public void chatShowsServerErrorsAndAnOfflineRefreshEmptiesTheThread() throws Exception {
        pair();
        api().sendMessage(body(bKey, "other_user_id", aKey, "message", "Hello there", "invitation_id", inv)).execute();
        detailAsA();
        tap(R.id.skipNowBtn);
        RecyclerView list = ((MessageActivity) shown()).chatList;
        // serverErrors makes every request return a 404 with no JSON body. Both the send and the
        // refresh must then show the server_error popup.
        serverErrors();
        type(R.id.messageEditTxt, "Hi");
        tap(R.id.sendMessageBtn);
        assertEquals(h.getString(R.string.server_error), popup());
        tap(R.id.refreshBtn);
        assertEquals(h.getString(R.string.server_error), popup());
        // serverBack restores the normal base URL, so the refresh reloads the one stored message.
        serverBack();
        tap(R.id.refreshBtn);
        assertEquals(1, list.getChildCount());
        // A null active network makes the device look offline. A refresh then empties the list
        // instead of keeping the old rows.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        tap(R.id.refreshBtn);
        assertEquals(0, list.getChildCount());
    }

    @Test
    public void newMessageNoticeReloadsTheThreadOnceAfterTheDetail() throws Exception {
        pair();
        proposeByApi();
        chatAsB();
        tap(R.id.restaurentNameTv);
        assertTrue(shown() instanceof Restaurant_Detail_Full);
        h.onBackPressed();
        settle();
        api().sendMessage(body(aKey, "other_user_id", bKey, "message", "See you there", "invitation_id", inv)).execute();
        LocalBroadcastManager.getInstance(h).sendBroadcast(new Intent("refreshmessage"));
        settle();
        assertEquals(2, ((MessageActivity) shown()).chatList.getAdapter().getItemCount());
    }

    @Test
    public void chatWithoutMessagesOffersTheSuggestLinkAndTheProposerOnlyMayDecline() throws Exception {
        pair();
        detailAsA();
        tap(R.id.skipNowBtn);
        assertEquals(View.VISIBLE, vis(R.id.suggestRestTv));
        // With no messages, the link names B by the first name built in register.
        assertEquals("Suggest Restaurant to First" + b, text(R.id.suggestRestTv));
        assertEquals(View.GONE, vis(R.id.messageTopLinear));
        tap(R.id.suggestRestTv);
        // The map opened from the link is centred on B's table: the first marker is titled with
        // its location and sits at 51.508.
        GoogleMap m = map(shown());
        assertEquals("Trafalgar Square", m.getMarkers().get(0).getTitle());
        assertEquals(51.508, m.getMarkers().get(0).getPosition().latitude, 1e-9);

        // After A's proposal, A is the proposer, so A sees the restaurant and the decline text but
        // no confirm button.
        proposeByApi();
        h.onBackPressed();
        settle();
        assertEquals(View.VISIBLE, vis(R.id.messageTopLinear));
        assertEquals("The Copper Kettle", text(R.id.restaurentNameTv));
        assertEquals(View.GONE, vis(R.id.confirmBtn));
        assertEquals(View.VISIBLE, vis(R.id.confirmTxt));
        assertEquals(View.GONE, vis(R.id.suggestRestTv));
    }

    @Test
    public void restaurantsNearTheTableOnMapAndList() throws Exception {
        pair();
        AddRestaurantMapFragment f = mapAsA();
        RecyclerView list = (RecyclerView) v(R.id.restaurantList);
        View r = row(list, 0);
        assertEquals("The Copper Kettle", text(r, R.id.restaurantName));
        // These row values come from the server's first restaurant near the table.
        assertEquals(4.5f, ((RatingBar) r.findViewById(R.id.ratingBarRestaurentList)).getRating(), 0.01);
        assertEquals("12 Greek Street, London W1D 4DH", text(r, R.id.locationTv));
        assertEquals("0.4 miles", text(r, R.id.distanceTv));
        assertEquals("10% off for two, Free dessert at dinner", text(r, R.id.offersTxt));
        assertEquals("$$", text(r, R.id.priceTv));

        // viewType switches from the list to the map.
        tap(R.id.viewType);
        assertEquals(View.VISIBLE, vis(R.id.mapFragmentContainer));
        assertEquals(View.GONE, vis(R.id.restaurantList));
        GoogleMap m = map(f);
        // Clicking a marker opens the pin dialog instead of a new screen. Its call button starts
        // ACTION_DIAL with a tel: URI, and tapping the dialog opens the full detail.
        m.clickMarker(marker(m, "2"));
        assertEquals(View.VISIBLE, vis(R.id.customMapPinDialog));
        assertEquals("Riverside Grill", text(R.id.restaurentNameDialogTv));
        assertEquals("$$$", text(R.id.priceRangeTv));
        tap(R.id.callNowMapDialogBtn);
        Intent dial = nextStarted(h);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+44 20 7946 0102", dial.getDataString());
        tap(R.id.customMapPinDialog);
        assertTrue(shown() instanceof Restaurant_Detail_Full);
        assertEquals("Riverside Grill", text(R.id.restNameTv));
    }

    @Test
    public void backToTheFirstMapKeepsItsTableAndAFailedLoadTellsOfIt() throws Exception {
        pair();
        AddRestaurantMapFragment f = mapAsA();
        // Moving B's table to Bankside after the first map has loaded shows which map keeps which
        // table.
        api().saveTableDetail(body(bKey, "book_date", DATE, "location", "Bankside", "latitude", "51.5076", "longitude", "-0.0994")).execute();
        row((RecyclerView) v(R.id.restaurantList), 0).performClick();
        settle();
        tap(R.id.sendMessageBtnResDetail);
        tap(R.id.confirmTxt);
        // Proposing and then tapping confirmTxt opens a second map, centred on the new table at
        // 51.5076.
        assertEquals(51.5076, map(shown()).getCamera().target.latitude, 1e-9);
        for (int i = 0; i < 3; i++) {
            // Requests fail only from the third back press on, so only the reload of the first map
            // fails.
            if (i == 2) serverErrors();
            h.onBackPressed();
            settle();
        }
        assertTrue(shown() == f);
        // Back on the first map fragment, the camera still targets the original table at 51.508.
        // The failed reload shows the popup and leaves the list empty.
        assertEquals(51.508, map(f).getCamera().target.latitude, 1e-9);
        assertEquals(h.getString(R.string.server_error), popup());
        assertEquals(0, ((RecyclerView) v(R.id.restaurantList)).getAdapter().getItemCount());
    }

    @Test
    public void restaurantListPagesOpensRowsAndSearchResults() throws Exception {
        pair();
        AddRestaurantMapFragment f = mapAsA();
        RecyclerView list = (RecyclerView) v(R.id.restaurantList);
        // Scrolling to the last row loads the next page: 7 rows in the list and 8 markers on the
        // map.
        row(list, list.getAdapter().getItemCount() - 1);
        assertEquals(7, list.getAdapter().getItemCount());
        assertEquals(8, map(f).getMarkers().size());
        // Row 3 has no price ("N/A") and no offers section. Row 2 keeps the offers section but
        // says it has none.
        View google = row(list, 3);
        assertEquals("Saffron House", text(google, R.id.restaurantName));
        assertEquals("N/A", text(google, R.id.priceTv));
        assertEquals(View.GONE, google.findViewById(R.id.offersLayout).getVisibility());
        View green = row(list, 2);
        assertEquals("No offers available", text(green, R.id.offersTxt));
        green.performClick();
        settle();
        assertEquals("Green Leaf Kitchen", text(R.id.restNameTv));
        h.onBackPressed();
        settle();

        // A search result opens its detail at once, with the place's name and phone number.
        search("place-little-lisbon", "Little Lisbon");
        assertTrue(shown() instanceof Restaurant_Detail_Full);
        assertEquals("Little Lisbon", text(R.id.restNameTv));
        assertEquals("+44 20 7946 0107", text(R.id.phoneNumberTv));
    }

    @Test
    public void appRestaurantDetailShowsItsDataDirectionsAndCall() throws Exception {
        pair();
        mapAsA();
        row((RecyclerView) v(R.id.restaurantList), 0).performClick();
        settle();
        // The app restaurant's detail loads one slider image.
        assertEquals("[https://img.dining-app.example/r1.jpg]", slides());
        assertEquals("The Copper Kettle", text(R.id.restNameTv));
        assertEquals("+44 20 7946 0101", text(R.id.phoneNumberTv));
        assertEquals("$$", text(R.id.priceRangeTextView));
        // Opening hours are shown for today's weekday as WEEKDAY, and the spinner lists two
        // offers.
        assertEquals(WEEKDAY + ": 11:30 AM - 10:30 PM", text(R.id.openCloseTimeTv));
        Spinner offers = (Spinner) v(R.id.splitBillsSpinner);
        assertEquals(2, offers.getAdapter().getCount());
        assertEquals("10% off for two", offers.getAdapter().getItem(0));
        tap(R.id.getDirectionBtn);
        // The directions URL starts at B's table (51.508,-0.1281) and ends at the restaurant.
        assertEquals("http://maps.google.com/maps?saddr=51.508,-0.1281&daddr=51.5136,-0.1315", nextStarted(h).getDataString());
        tap(R.id.callNowBtnResDetail);
        assertEquals("tel:+44 20 7946 0101", nextStarted(h).getDataString());
    }

    @Test
    public void otherPlaceDetailShowsWhatGooglePlaceReturns() throws Exception {
        pair();
        mapAsA();
        row((RecyclerView) v(R.id.restaurantList), 3).performClick();
        settle();
        assertEquals("Saffron House", text(R.id.restNameTv));
        assertEquals("+44 20 7946 0105", text(R.id.phoneNumberTv));
        LocalTime now = LocalTime.now();
        // This place's hours depend on the current local time. Between 11:00 and 22:59 the line
        // shows today's hours with an en dash; otherwise it says "Closed now".
        boolean open = now.getHour() >= 11 && now.getHour() < 23;
        assertEquals(open ? WEEKDAY + ": 11:00 AM \u2013 11:00 PM" : "Closed now", text(R.id.openCloseTimeTv));
        assertEquals(View.VISIBLE, vis(R.id.noOffersTv));
        assertEquals(View.GONE, vis(R.id.splitBillsSpinner));
        assertEquals("N/A", text(R.id.priceRangeTextView));
        assertEquals("[https://img.dining-app.example/r5.jpg]", slides());
    }

    @Test
    public void proposingARestaurantStoresItAndOpensTheChat() throws Exception {
        pair();
        mapAsA();
        row((RecyclerView) v(R.id.restaurantList), 0).performClick();
        settle();
        tap(R.id.sendMessageBtnResDetail);
        JsonObject t = thread(aKey, bKey);
        // Proposing stores the place with status REQUEST and the restaurant's name in
        // restaurant_json.
        assertEquals("REQUEST", t.getAsJsonObject("invitation_data").get("place_status").getAsString());
        assertEquals("The Copper Kettle", t.getAsJsonObject("invitation_data").getAsJsonObject("restaurant_json").get("name").getAsString());
        MessageActivity m = (MessageActivity) shown();
        // The chat opens with an automatic suggestion message that uses a right single quote
        // (U+2019).
        assertEquals("Here\u2019s a new Restaurant suggestion: The Copper Kettle", text(row(m.chatList, 0), R.id.righttxtInfo));
        assertEquals("The Copper Kettle", text(R.id.restaurentNameTv));
        assertEquals(View.VISIBLE, vis(R.id.confirmTxt));
        assertEquals(View.GONE, vis(R.id.confirmBtn));
    }

    @Test
    public void proposingASearchedPlaceKeepsItsNameInTheChat() throws Exception {
        pair();
        mapAsA();
        // A searched name with "+" and "%" must survive storage and show unchanged in the chat.
        // The stored location is the Place's address.
        search("place-elsewhere", "Pasta+Co 100%");
        assertEquals("London", text(R.id.locationTextView));
        tap(R.id.sendMessageBtnResDetail);
        JsonObject proposed = thread(aKey, bKey).getAsJsonObject("invitation_data");
        assertEquals("google", proposed.get("restaurant_type").getAsString());
        assertEquals("London", proposed.getAsJsonObject("restaurant_json").get("location").getAsString());
        assertEquals("Here\u2019s a new Restaurant suggestion: Pasta+Co 100%", text(row(((MessageActivity) shown()).chatList, 0), R.id.righttxtInfo));
    }

    @Test
    public void confirmingTheProposal() throws Exception {
        pair();
        proposeByApi();
        MessageActivity m = chatAsB();
        // B did not propose, so B sees both the confirm button and the decline text.
        assertEquals(View.VISIBLE, vis(R.id.confirmBtn));
        assertEquals(View.VISIBLE, vis(R.id.confirmTxt));
        tap(R.id.confirmBtn);
        // Confirming sets the status to CONFIRM, hides both controls and appends a confirmation
        // message as the second row.
        assertEquals("CONFIRM", thread(bKey, aKey).getAsJsonObject("invitation_data").get("place_status").getAsString());
        assertEquals(View.GONE, vis(R.id.confirmBtn));
        assertEquals(View.GONE, vis(R.id.confirmTxt));
        assertEquals(2, m.chatList.getAdapter().getItemCount());
        assertEquals("I have confirmed the restaurant: The Copper Kettle", text(row(m.chatList, 1), R.id.righttxtInfo));
        String info = null;
        // Scans every dialog shown so far and keeps the text of the last InfoDialog still showing,
        // so an earlier closed dialog cannot match.
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d instanceof InfoDialog && d.isShowing()) info = text(d.getWindow().getDecorView(), R.id.infoMsgTxt);
        assertEquals("The restaurant is confirmed. Enjoy your meal together!", info);
    }

    @Test
    public void rejectingTheProposalOpensTheMapAndSendsTheDecline() throws Exception {
        pair();
        proposeByApi();
        chatAsB();
        // B declines through confirmTxt. The status becomes NOT_FIXED, a decline message is stored
        // as the second message, and the map opens so B can pick another place.
        tap(R.id.confirmTxt);
        assertTrue(shown() instanceof AddRestaurantMapFragment);
        JsonObject t = thread(bKey, aKey);
        assertEquals("NOT_FIXED", t.getAsJsonObject("invitation_data").get("place_status").getAsString());
        assertEquals(2, t.getAsJsonArray("data").size());
        h.onBackPressed();
        settle();
        // Back in the chat, B sees the decline message and the suggest link again, since no
        // restaurant is proposed now.
        MessageActivity m = (MessageActivity) shown();
        assertEquals("I would prefer another restaurant. Could you suggest a different one?", text(row(m.chatList, 1), R.id.righttxtInfo));
        assertEquals(View.VISIBLE, vis(R.id.suggestRestTv));
    }
}
