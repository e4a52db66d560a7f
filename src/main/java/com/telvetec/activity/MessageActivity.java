/*
 * Runs a one-to-one chat screen for a single invitation, hosted by HomeActivity. getInstance packs
 * the other user's id, display name, restaurant name, place source and invitation id into
 * arguments, onCreate reads them back, and onCreateView binds the views, builds the list and
 * fetches messages. Every reload path sets pageNum to 1, clears chatMessageList and calls
 * callGetMsgApi: pull-to-refresh, both refresh buttons, the "refreshmessage" broadcast and a
 * successful send. Each successful fetch also rebuilds invitationBean and bean, which the suggest,
 * restaurant and decline clicks read. callMeetingActionApi posts CONFIRM or NOT_FIXED and then
 * sends a chat message announcing the choice, which triggers another reload.
 */
package com.telvetec.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.telvetec.ApiManager.ApiClient;
import com.telvetec.ApiManager.ApiInterface;
import com.telvetec.Models.MessageReceiveModelNew;
import com.telvetec.Models.MessageStatusFalseModel;
import com.telvetec.Models.RestaurentListModel;
import com.telvetec.Models.SentInvitationModel;
import com.telvetec.R;
import com.telvetec.adapter.MessageAdapter;
import com.telvetec.application.AppController;
import com.telvetec.dialog.InfoDialog;
import com.telvetec.dialog.IntroDialog;
import com.telvetec.fragment.AddRestaurantMapFragment;
import com.telvetec.utils.NpaLinearLayoutManager;
import com.telvetec.utils.SharePref;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Although named like an activity, this is a support Fragment. It casts getActivity() to
 * HomeActivity to reach that host's refresh button, toolbar, menu and drawer, so it only works
 * inside that host.
 */
public class MessageActivity extends Fragment {


    /**
     * Used only by the Log.d calls in the fetch error handlers.
     */
    private static final String TAG = "@@@@";
    @BindView(R.id.chat_list)
    public RecyclerView chatList;
    @BindView(R.id.messageEditTxt)
    EditText messageEditTxt;
    @BindView(R.id.sendMessageBtn)
    ImageView sendMessageBtn;
    @BindView(R.id.relMessageEdit)
    RelativeLayout relMessageEdit;
    @BindView(R.id.toolbarMessage)
    RelativeLayout toolbarMessage;
    @BindView(R.id.imageArchFoodZone)
    ImageView imageArchFoodZone;
    @BindView(R.id.restaurentNameTv)
    TextView restaurentNameTv;
    @BindView(R.id.messagePulltoRefresh)
    SwipeRefreshLayout messagePulltoRefresh;
    @BindView(R.id.suggestRestTv)
    TextView suggestRestTv;
    @BindView(R.id.refreshBtn)
    ImageView refreshBtn;
    @BindView(R.id.top)
    LinearLayout top;
    @BindView(R.id.messageTopLinear)
    LinearLayout messageTopLinear;
    @BindView(R.id.backBtnReg)
    ImageView backBtnReg;
    @BindView(R.id.confirmBtn)
    ImageView confirmBtn;
    @BindView(R.id.confirmTxt)
    ImageView confirmTxt;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.backButton)
    ImageView backButton;
    /**
     * Sent to the server as the "page" value. Every caller sets it to 1 before calling
     * callGetMsgApi, whose parameter of the same name shadows this field.
     */
    int pageNum = 1;
    NpaLinearLayoutManager layoutManager;
    /**
     * Restaurant rebuilt from the invitation's restaurant_json on each successful fetch that has
     * one. It is passed to Restaurant_Detail_Full when the restaurant name is tapped, and stays
     * null until such a fetch.
     */
    RestaurentListModel.DataBean bean;
    String nameToBeSend;
    String invitationId;
    /**
     * Null until a fetch fills it. The suggest and decline clicks read its user auth_key, which
     * holds otherUserId here, and the coordinates of its first table detail.
     */
    SentInvitationModel.DataBean invitationBean;
    /**
     * "app" (any case) selects the location_restaurant icon, and any other non-null value selects
     * location_yelp. A later fetch can replace the icon based on restaurant_type.
     */
    String placeby;
    String otherUserId;
    /**
     * Starts as the argument value and is replaced by the restaurant name from each fetch that
     * includes restaurant_json. It is appended to the confirmation chat message.
     */
    String restName;
    /**
     * MessageAdapter is given this same list instance, so every clear or addAll here must be
     * followed by notifyDataSetChanged for the RecyclerView to match.
     */
    private List<MessageReceiveModelNew.DataBean> chatMessageList;
    private Context context;
    private MessageAdapter messageAdapter;

    /**
     * The keys must match those read in onCreate, or the field comes back null. Note the parameter
     * order differs from the bundle order: restname is the second argument and nameToBeSend the
     * fourth.
     */
    public static MessageActivity getInstance(String otherUserId, String restname, String placeby, String nameToBeSend
            , String invitation_id) {
        MessageActivity fragment = new MessageActivity();
        Bundle bundle = new Bundle();
        bundle.putString("otheruserid", otherUserId);
        bundle.putString("name", nameToBeSend);
        bundle.putString("restname", restname);
        bundle.putString("placeby", placeby);
        bundle.putString("invitation_id", invitation_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the fragment was built through getInstance. Otherwise getArguments() returns
        // null and these calls fail.
        otherUserId = getArguments().getString("otheruserid");
        nameToBeSend = getArguments().getString("name");
        restName = getArguments().getString("restname");
        placeby = getArguments().getString("placeby");
        invitationId = getArguments().getString("invitation_id");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the FragmentManager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.activity_message, container, false);

        // Must run before any @BindView field is used below, since those fields are filled here.
        ButterKnife.bind(this, view);
        context = getActivity();
        titleTv.setText(nameToBeSend);
        // Intro screen number 6 shows on every visit until the "show_sixth_image" preference
        // becomes true.
        if (!SharePref.getSharePrefBooleanValue("show_sixth_image")) {
            IntroDialog introDialog = new IntroDialog(getActivity(), android.R.style.Theme_Black_NoTitleBar_Fullscreen,6);
            introDialog.show();
        }
        // Underlines the restaurant name so it reads as a link. Tapping it opens the restaurant
        // detail screen.
        restaurentNameTv.setPaintFlags(restaurentNameTv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        if (placeby != null) {
            if (placeby.equalsIgnoreCase("app")) {
                imageArchFoodZone.setImageDrawable(getResources().getDrawable(R.mipmap.location_restaurant));
            } else {
                imageArchFoodZone.setImageDrawable(getResources().getDrawable(R.mipmap.location_yelp));
            }
        }

        // Created before setUpRecyclerView, because the adapter keeps a reference to this exact
        // list.
        chatMessageList = new ArrayList<>();
        setUpRecyclerView();
        callGetMsgApi(pageNum);

        messagePulltoRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is stopped at once. Progress is shown by the loading dialog
                // that callGetMsgApi starts instead.
                messagePulltoRefresh.setRefreshing(false);
                pageNum = 1;
                chatMessageList.clear();
                messageAdapter.notifyDataSetChanged();
                callGetMsgApi(pageNum);
            }
        });

        // Unregistered in onDestroyView. Any local "refreshmessage" broadcast reloads the thread.
        LocalBroadcastManager.getInstance(context).registerReceiver(mMessageReceiver, new IntentFilter("refreshmessage"));

        ((HomeActivity) getActivity()).refreshBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This click listener lives on the host's toolbar button and is replaced each time
                // this view is created. It does the same reset and reload as the other refresh
                // paths.
                pageNum = 1;
                chatMessageList.clear();
                messageAdapter.notifyDataSetChanged();
                callGetMsgApi(pageNum);
            }
        });
        suggestRestTv.setPaintFlags(suggestRestTv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // On touch, a scroll to the last message is posted 500 ms later, giving the keyboard time
        // to open and shrink the list.
        messageEditTxt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // scroll to the newest message once the keyboard has opened
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Skips the scroll when there are no messages, since position -1 is not a
                        // valid target.
                        if (messageAdapter.getItemCount() != 0) {
                            chatList.smoothScrollToPosition(messageAdapter.getItemCount() - 1);
                        }
                    }
                }, 500);
                // Returning false leaves the touch unconsumed, so the EditText still takes focus
                // and opens the keyboard.
                return false;
            }
        });

        // Reports this screen name to the app's analytics through AppController.
        AppController.fireScreenNameEvent("Message Screen");
        return view;
    }

    /**
     * One handler for every bound click. Both back buttons share the same case and defer to the
     * host's back handling.
     */
    @OnClick({R.id.backBtnReg, R.id.suggestRestTv, R.id.refreshBtn, R.id.sendMessageBtn, R.id.restaurentNameTv, R.id
            .confirmTxt, R.id.confirmBtn, R.id.backButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backBtnReg:
            case R.id.backButton:
                getActivity().onBackPressed();
                break;
            // Opens the map screen to suggest a place, using the other user's id and the first
            // table's latitude and longitude copied into invitationBean by the last fetch.
            case R.id.suggestRestTv:
                ((HomeActivity) getActivity()).
                        loadFragment(AddRestaurantMapFragment.getInstance(invitationBean.getUser().getAuth_key(),
                                invitationBean.getTable_details().get(0).getLatitude(),
                                invitationBean.getTable_details().get(0).getLongitude(),
                                nameToBeSend, invitationBean));
                break;
            case R.id.refreshBtn:
                pageNum = 1;
                chatMessageList.clear();
                messageAdapter.notifyDataSetChanged();
                callGetMsgApi(pageNum);
                break;
            case R.id.sendMessageBtn:
                // The trimmed text only decides whether to send. Whitespace-only input is ignored,
                // but the untrimmed text is what gets sent.
                if (!messageEditTxt.getText().toString().trim().equalsIgnoreCase("")) {
                    String message = messageEditTxt.getText().toString();

                    callSendMsgApi(message);

                }
                break;
            // Passes bean as-is, so it is null when no fetch has reported a restaurant yet.
            case R.id.restaurentNameTv:
                ((HomeActivity) getActivity()).loadFragment(Restaurant_Detail_Full.getInstance(bean, invitationId,
                        nameToBeSend, otherUserId));
                break;
            // The decline path posts NOT_FIXED and opens the map screen right away, without
            // waiting for the server's answer.
            case R.id.confirmTxt:
                callMeetingActionApi("NOT_FIXED");
                ((HomeActivity) getActivity()).loadFragment(AddRestaurantMapFragment.getInstance(invitationBean
                                .getUser().getAuth_key(),
                        invitationBean.getTable_details().get(0).getLatitude(),
                        invitationBean.getTable_details().get(0).getLongitude(),
                        nameToBeSend, invitationBean));

                break;
            // Only posts CONFIRM here. The buttons are hidden and the announcement is sent in the
            // callback once status is 1.
            case R.id.confirmBtn:

                callMeetingActionApi("CONFIRM");

                break;

        }
    }

    /**
     * Registered in onCreateView. It performs the same reset and reload as the refresh button, and
     * also stops the swipe spinner.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            messagePulltoRefresh.setRefreshing(false);
            pageNum = 1;
            chatMessageList.clear();
            messageAdapter.notifyDataSetChanged();
            callGetMsgApi(pageNum);
        }
    };

    /**
     * A vertical list whose adapter is built over the shared chatMessageList.
     */
    private void setUpRecyclerView() {

        layoutManager = new NpaLinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        chatList.setLayoutManager(layoutManager);

        messageAdapter = new MessageAdapter(context, chatMessageList);
        chatList.setAdapter(messageAdapter);
    }

    // send message

    private void callSendMsgApi(String message) {
        // Checked before DialogStart, so no loading dialog is left showing when offline.
        if (!AppController.cd.isConnectingToInternet()) {
            AppController.popErrorMsg(getString(R.string.network_error), context);
            return;
        }

        // Every DialogStart is matched by DialogStop in both onResponse and onFailure.
        AppController.DialogStart(context);

        JsonObject object = new JsonObject();
        object.addProperty("auth_key", SharePref.getSharePrefStringValue("AUTH_KEY"));
        object.addProperty("other_user_id", otherUserId);
        try {
            // URL-encodes as UTF-8, then turns '+' back into spaces. For example, "hi you & me"
            // becomes "hi+you+%26+me" and then "hi you %26 me". A literal plus sign was already
            // encoded as %2B, so it survives this step.
            object.addProperty("message", URLEncoder.encode(message, "UTF-8").replaceAll("\\+", " "));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        object.addProperty("invitation_id", invitationId);

        ApiClient.getClient().create(ApiInterface.class).sendMessage(object).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                AppController.DialogStop();
                // Retrofit gives a null body for non-2xx responses or an empty body, so this one
                // check covers both cases.
                if (response.body() == null) {
                    AppController.popErrorMsg(getString(R.string.server_error), context);
                    return;
                }
                String jsonData = response.body().toString();
                try {
                    JSONObject object = new JSONObject(jsonData);
                    // A missing "status" makes getInt throw JSONException, which is only printed.
                    // Any status other than 1 is ignored with no message to the user.
                    if (object.getInt("status") == 1) {
                        pageNum = 1;
                        chatMessageList.clear();
                        messageEditTxt.setText("");
                        // Reloading page 1 after the clear makes the list show the server's copy,
                        // including the message just sent.
                        callGetMsgApi(pageNum);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Network failures are only logged. The typed text stays in the box so it can be
                // retried.
                AppController.DialogStop();
                t.printStackTrace();
            }
        });

    }

    /**
     * Fetches one page of the thread and rebuilds the invitation and restaurant state, plus the
     * header, suggest and confirm views.
     */
    private void callGetMsgApi(int pageNum) {
        if (!AppController.cd.isConnectingToInternet()) {
            AppController.popErrorMsg(getString(R.string.network_error), context);
            return;
        }

        AppController.DialogStart(context);

        JsonObject object = new JsonObject();
        object.addProperty("auth_key", SharePref.getSharePrefStringValue("AUTH_KEY"));
        object.addProperty("other_user_id", otherUserId);
        // The page number is sent as a string value, not a JSON number.
        object.addProperty("page", "" + pageNum);
        object.addProperty("invitation_id", invitationId);

        ApiClient.getClient().create(ApiInterface.class).receiveMessage(object).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                AppController.DialogStop();
                if (response.body() == null) {
                    AppController.popErrorMsg(getString(R.string.server_error), context);
                    return;
                }
                String jsonData = response.body().toString();

                try {
                    JSONObject object = new JSONObject(jsonData);
                    if (object.getInt("status") == 1) {
                        MessageReceiveModelNew messageReceiveModel = new Gson().fromJson(response.body().toString(), MessageReceiveModelNew.class);
                        // addAll appends. Every caller clears the list first, so afterwards the
                        // list equals the page returned.
                        chatMessageList.addAll(messageReceiveModel.getData());
                        messageAdapter.notifyDataSetChanged();
                        chatList.scrollToPosition(chatMessageList.size() - 1);

                        // Rebuilds the invitation from this response: the id is the invitation id,
                        // the user's auth_key is otherUserId, and there is one table detail copied
                        // from the first table in other_user_data. If that table list is empty,
                        // get(0) throws, and the generic catch below skips the remaining view
                        // updates.
                        invitationBean = new SentInvitationModel.DataBean();
                        invitationBean.setId(invitationId);
                        SentInvitationModel.DataBean.UserBean userBean = new SentInvitationModel.DataBean.UserBean();
                        userBean.setAuth_key(otherUserId);
                        invitationBean.setUser(userBean);
                        SentInvitationModel.DataBean.TableDetailsBean tableDetailsBean = new SentInvitationModel.DataBean.TableDetailsBean();
                        tableDetailsBean.setLatitude(messageReceiveModel.getOther_user_data().getTable_details()
                                .get(0).getLatitude());
                        tableDetailsBean.setLongitude(messageReceiveModel.getOther_user_data().getTable_details()
                                .get(0).getLongitude());
                        tableDetailsBean.setLocation(messageReceiveModel.getOther_user_data().getTable_details().get
                                (0).getLocation());
                        List<SentInvitationModel.DataBean.TableDetailsBean> dataList = new ArrayList<>();
                        dataList.add(tableDetailsBean);
                        invitationBean.setTable_details(dataList);

                        // A restaurant is attached to the invitation, so the suggest link is
                        // hidden and bean is rebuilt from restaurant_json one field at a time.
                        if (messageReceiveModel.getInvitation_data().getRestaurant_json() != null) {
                            suggestRestTv.setVisibility(View.GONE);
                            bean = new RestaurentListModel.DataBean();
                            bean.setDistance(messageReceiveModel.getInvitation_data().getRestaurant_json().getDistance
                                    ());
                            bean.setContact(messageReceiveModel.getInvitation_data().getRestaurant_json().getContact());
                            bean.setEmail(messageReceiveModel.getInvitation_data().getRestaurant_json().getEmail());
                            bean.setId(messageReceiveModel.getInvitation_data().getRestaurant_json().getId());
                            bean.setImages(messageReceiveModel.getInvitation_data().getRestaurant_json().getImages());
                            bean.setLat(messageReceiveModel.getInvitation_data().getRestaurant_json().getLat());
                            bean.setLocation(messageReceiveModel.getInvitation_data().getRestaurant_json()
                                    .getLocation());
                            bean.setLng(messageReceiveModel.getInvitation_data().getRestaurant_json().getLng());
                            bean.setName(messageReceiveModel.getInvitation_data().getRestaurant_json().getName());
                            bean.setPlace_by(messageReceiveModel.getInvitation_data().getRestaurant_json().getPlace_by
                                    ());
                            bean.setPlaceid(messageReceiveModel.getInvitation_data().getRestaurant_json().getPlaceid
                                    ());
                            bean.setPrice_range(messageReceiveModel.getInvitation_data().getRestaurant_json()
                                    .getPrice_range());
                            bean.setRating(messageReceiveModel.getInvitation_data().getRestaurant_json().getRating());

                            // Opening hours are copied only when present, so bean keeps null
                            // opening hours otherwise.
                            if (messageReceiveModel.getInvitation_data().getRestaurant_json().getOpening_hours() !=
                                    null){
                                RestaurentListModel.DataBean.OpeningHoursBean openingHoursBean =
                                        new RestaurentListModel.DataBean.OpeningHoursBean();
                                openingHoursBean.setClose_time(messageReceiveModel.getInvitation_data()
                                        .getRestaurant_json().getOpening_hours().getClose_time());
                                openingHoursBean.setOpen_time(messageReceiveModel.getInvitation_data()
                                        .getRestaurant_json().getOpening_hours().getOpen_time());
                                bean.setOpening_hours(openingHoursBean);
                            }

                            // Offers are converted by serialising them with Gson, parsing the
                            // result as a JSONArray, then mapping each element to OffersBean. Null
                            // offers serialise to "null", which JSONArray rejects, so the empty
                            // catch leaves bean without offers.
                            String offerString = new Gson().toJson(messageReceiveModel.getInvitation_data()
                                    .getRestaurant_json().getOffers());
                            List<RestaurentListModel.DataBean.OffersBean> listStoreOffers = new
                                    ArrayList<>();
                            try {
                                JSONArray jsonArray = new JSONArray(offerString);
                                for (int j = 0; j < jsonArray.length(); j++) {
                                    RestaurentListModel.DataBean.OffersBean offersBean = new Gson()
                                            .fromJson(jsonArray.getJSONObject(j).toString(), RestaurentListModel.DataBean
                                                    .OffersBean.class);
                                listStoreOffers.add(offersBean);
                                }
                                bean.setOffers(listStoreOffers);
                            }catch (Exception e){

                            }


                            // Stores the invitation date in AppController for use outside this
                            // screen.
                            AppController.setInviteDate(messageReceiveModel.getInvitation_data().getInvitation_date());
                            messageTopLinear.setVisibility(View.VISIBLE);
                            // The server's restaurant_type replaces the icon chosen from placeby
                            // in onCreateView.
                            if (messageReceiveModel.getInvitation_data().getRestaurant_type().equalsIgnoreCase("app")) {
                                imageArchFoodZone.setImageDrawable(getResources().getDrawable(R.mipmap
                                        .location_restaurant));
                            } else {
                                imageArchFoodZone.setImageDrawable(getResources().getDrawable(R.mipmap.location_yelp));
                            }
                            restaurentNameTv.setText(messageReceiveModel.getInvitation_data().getRestaurant_json()
                                    .getName());
                            restName = messageReceiveModel.getInvitation_data().getRestaurant_json().getName();
                        } else {
                            messageTopLinear.setVisibility(View.GONE);
                            suggestRestTv.setText("Suggest Restaurant to " + nameToBeSend);
                            suggestRestTv.setVisibility(View.VISIBLE);
                        }

                        // If place_status is REQUEST and requested_by is "me", only confirmTxt
                        // (decline) shows. For any other requester, both confirm and decline show.
                        // For example, REQUEST with requested_by "them" makes both visible.
                        if (messageReceiveModel.getInvitation_data().getPlace_status().equalsIgnoreCase("REQUEST")) {
                            if (messageReceiveModel.getInvitation_data().getRequested_by().equalsIgnoreCase("me")) {
                                confirmBtn.setVisibility(View.GONE);
                                confirmTxt.setVisibility(View.VISIBLE);
                            } else {
                                confirmBtn.setVisibility(View.VISIBLE);
                                confirmTxt.setVisibility(View.VISIBLE);
                            }
                        } else if (messageReceiveModel.getInvitation_data().getPlace_status().equalsIgnoreCase
                                ("CONFIRM")) {
                            confirmBtn.setVisibility(View.GONE);
                            confirmTxt.setVisibility(View.GONE);
                        } else {
                            // Any other status hides the restaurant header and offers the suggest
                            // link, even if restaurant_json was present above.
                            messageTopLinear.setVisibility(View.GONE);
                            confirmBtn.setVisibility(View.GONE);
                            confirmTxt.setVisibility(View.GONE);
                            suggestRestTv.setVisibility(View.VISIBLE);
                            suggestRestTv.setText("Suggest Restaurant to " + nameToBeSend);
                        }

                    } else {
                        // A status other than 1 leaves the list empty and hides the header. What
                        // remains depends on whether other_user_data came back.
                        messageTopLinear.setVisibility(View.GONE);

                        MessageStatusFalseModel messageStatusFalseModel = new Gson().fromJson(response.body()
                                .toString(), MessageStatusFalseModel.class);

                        // With the other user's data, invitationBean is built the same way as on
                        // success, so the suggest link can open the map.
                        if (messageStatusFalseModel.getOther_user_data() != null) {
                            suggestRestTv.setVisibility(View.VISIBLE);
                            invitationBean = new SentInvitationModel.DataBean();
                            invitationBean.setId(invitationId);
                            SentInvitationModel.DataBean.UserBean userBean = new SentInvitationModel.DataBean
                                    .UserBean();
                            userBean.setAuth_key(otherUserId);
                            invitationBean.setUser(userBean);
                            SentInvitationModel.DataBean.TableDetailsBean tableDetailsBean = new
                                    SentInvitationModel.DataBean.TableDetailsBean();
                            tableDetailsBean.setLatitude(messageStatusFalseModel.getOther_user_data().getTable_details()
                                    .get(0).getLatitude());
                            tableDetailsBean.setLongitude(messageStatusFalseModel.getOther_user_data()
                                    .getTable_details().get(0).getLongitude());
                            tableDetailsBean.setLocation(messageStatusFalseModel.getOther_user_data().getTable_details
                                    ().get(0).getLocation());
                            List<SentInvitationModel.DataBean.TableDetailsBean> dataList = new ArrayList<>();
                            dataList.add(tableDetailsBean);
                            invitationBean.setTable_details(dataList);
                            suggestRestTv.setText("Suggest Restaurant to " + nameToBeSend);
                        } else {
                            suggestRestTv.setVisibility(View.GONE);
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d(TAG, "onResponse: " + e.getMessage());
                }catch (Exception e){
                    e.printStackTrace();
                    Log.d(TAG, "onResponse: " + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // On failure the list stays cleared, because every caller emptied it before this
                // request.
                AppController.DialogStop();
                t.printStackTrace();
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in onCreateView, which runs again when the chat comes back.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(mMessageReceiver);
        // Unregistering happens before super.onDestroyView, while context still refers to the
        // host.
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        // Runs on every resume, so the host toolbar is restored after returning from a pushed
        // screen. It sets the title to the other user's name, sets the menu icon tagged "menu",
        // shows refresh, hides the bottom menu and info button, and unlocks the drawer.
        super.onResume();
        ((HomeActivity) getActivity()).homeToolbarTxt.setText(nameToBeSend);
        ((HomeActivity) getActivity()).editProfile.setVisibility(View.GONE);
        ((HomeActivity) getActivity()).menuImage.setVisibility(View.VISIBLE);
        ((HomeActivity) getActivity()).menuImage.setImageDrawable(getResources().getDrawable(R.mipmap.icn_menu));
        ((HomeActivity) getActivity()).bottomMenu.setVisibility(View.GONE);
        ((HomeActivity) getActivity()).menuImage.setTag("menu");
        ((HomeActivity) getActivity()).refreshBtn.setVisibility(View.VISIBLE);
        ((HomeActivity) getActivity()).infoBtn.setVisibility(View.GONE);
        ((HomeActivity) getActivity()).drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    /**
     * Posts the meeting decision for this invitation. On status 1 it updates the header and sends
     * an announcement through callSendMsgApi, whose success reloads the thread.
     */
    private void callMeetingActionApi(final String action) {
        if (!AppController.cd.isConnectingToInternet()) {
            AppController.popErrorMsg(getString(R.string.network_error), context);
            return;
        }

        AppController.DialogStart(context);

        JsonObject object = new JsonObject();
        object.addProperty("auth_key", SharePref.getSharePrefStringValue("AUTH_KEY"));
        object.addProperty("invitation_id", invitationId);
        // The callers shown pass "CONFIRM" or "NOT_FIXED". Any value other than CONFIRM takes the
        // decline branch below.
        object.addProperty("action", action);

        ApiClient.getClient().create(ApiInterface.class).meetingRequestAction(object).enqueue(new Callback<JsonObject>
                () {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                AppController.DialogStop();
                if (response.body() == null) {
                    AppController.popErrorMsg(getString(R.string.server_error), context);
                    return;
                }
                String jsonData = response.body().toString();
                try {
                    JSONObject object = new JSONObject(jsonData);
                    if (object.getInt("status") == 1) {

                        // On confirm, both actions are hidden and the confirmation text plus
                        // restName is sent as a chat message. Then an InfoDialog tells the user
                        // the table is confirmed.
                        if (action.equalsIgnoreCase("CONFIRM")) {
                            confirmBtn.setVisibility(View.GONE);
                            confirmTxt.setVisibility(View.GONE);

                            callSendMsgApi(getString(R.string.tfo_confirm_rest_message) + " " + restName);

                            InfoDialog infoDialog = new InfoDialog(getActivity(), getString(R
                                    .string.tfo_confirm_msg), getString(R.string.table_4_one_confirm));
                            infoDialog.show();

                        } else {
                            // On decline, the restaurant header is hidden and the suggest link
                            // shown before sending the decline message. The reload that follows
                            // applies the server's state again.
                            messageTopLinear.setVisibility(View.GONE);
                            suggestRestTv.setVisibility(View.VISIBLE);

                            callSendMsgApi(getString(R.string.restaurant_decline_msg));
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Failures are only logged. The button state stays as it was before the tap.
                AppController.DialogStop();
                t.printStackTrace();
            }
        });
    }

}
