/*
 * Shows a detail screen for one restaurant that arrives as a fragment argument, along with an
 * invitation id, an invitee name and the other user's id. When the restaurant's place_by is "app",
 * the screen is filled straight from that bean: phone, price range, opening hours, offers and
 * images. Otherwise a place-details request is sent using the place id, and the phone, hours and
 * photos are filled in when the reply arrives. The image slider and the dial button read the
 * shared bannerList and phoneNum fields, whichever path sets them. The send-message button runs
 * three steps in order: it sends a chat message, then updates the invitation's restaurant, then
 * opens the message screen.
 */
package com.telvetec.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.AppCompatSpinner;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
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
import com.telvetec.Models.GooglePlaceModel;
import com.telvetec.Models.RestaurentListModel;
import com.telvetec.R;
import com.telvetec.adapter.MainSliderAdapter;
import com.telvetec.application.AppController;
import com.telvetec.fragment.AddRestaurantMapFragment;
import com.telvetec.utils.PicassoImageLoadingService;
import com.telvetec.utils.SharePref;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ss.com.bannerslider.Slider;

/**
 * Most view fields are bound by ButterKnife in onCreateView, so they are null until that call.
 */
public class Restaurant_Detail_Full extends Fragment {

    @BindView(R.id.backBtnResDetailFull)
    ImageView backBtnResDetailFull;
    @BindView(R.id.sendMessageBtnResDetail)
    TextView sendMessageBtnResDetail;
    @BindView(R.id.getDirectionBtn)
    TextView getDirectionBtn;
    @BindView(R.id.callNowBtnResDetail)
    TextView callNowBtnResDetail;
    @BindView(R.id.toolbarResDetailFull)
    RelativeLayout toolbarResDetailFull;
    @BindView(R.id.LocationTxt)
    TextView LocationTxt;
    @BindView(R.id.locationTextView)
    TextView locationTextView;
    @BindView(R.id.priceRangeTxt)
    TextView priceRangeTxt;
    @BindView(R.id.priceRangeTextView)
    TextView priceRangeTextView;
    @BindView(R.id.servicesTxt)
    TextView servicesTxt;
    /**
     * Set to the host activity in onCreateView and used for dialogs, error pop-ups and the spinner
     * adapter.
     */
    Context context;
    @BindView(R.id.restaurentNameTv)
    TextView restaurentNameTv;
    @BindView(R.id.restaurant_detail_price_relativelayout)
    RelativeLayout restaurantDetailPriceRelativelayout;
    @BindView(R.id.detailPhoneNo)
    ImageView detailPhoneNo;
    /**
     * Holds the data block of the last place-details reply whose status was 1.
     */
    GooglePlaceModel.DataBean googleModel;
    /**
     * The restaurant passed in through getInstance; its place_by value decides which branch
     * onCreateView takes.
     */
    RestaurentListModel.DataBean bean;
    @BindView(R.id.phoneNumberTv)
    TextView phoneNumberTv;
    @BindView(R.id.relativePhone)
    RelativeLayout relativePhone;
    @BindView(R.id.dialogLocationImg)
    ImageView dialogLocationImg;
    @BindView(R.id.relativeLocation)
    RelativeLayout relativeLocation;
    @BindView(R.id.detailPhoneNoOpenImg)
    ImageView detailPhoneNoOpenImg;

    @BindView(R.id.openCloseTimeTv)
    TextView openCloseTimeTv;
    @BindView(R.id.openCloseTimeRelative)
    RelativeLayout openCloseTimeRelative;
    @BindView(R.id.noOffersTv)
    TextView noOffersTv;
    @BindView(R.id.seperatorFive)
    View seperatorFive;
    @BindView(R.id.openCloseTxt)
    TextView openCloseTxt;
    @BindView(R.id.splitBillsSpinner)
    AppCompatSpinner splitBillsSpinner;
    @BindView(R.id.seperatorFour)
    View seperatorFour;
    @BindView(R.id.imgPrice)
    ImageView imgPrice;
    @BindView(R.id.seperatorThree)
    View seperatorThree;
    @BindView(R.id.ratingBarRestaurantDetail)
    AppCompatRatingBar ratingBarRestaurantDetail;
    @BindView(R.id.imageArchFoodZone)
    ImageView imageArchFoodZone;
    @BindView(R.id.restNameTv)
    TextView restNameTv;
    @BindView(R.id.restaurant_detail_rating_linearlayout)
    LinearLayout restaurantDetailRatingLinearlayout;
    @BindView(R.id.seperatorTwo)
    View seperatorTwo;
    @BindView(R.id.seperator)
    View seperator;
    @BindView(R.id.restaurant_detail_banner_slider)
    Slider restaurantDetailBannerSlider;
    /**
     * Image URLs for the slider: taken from the bean's images in the app branch, or replaced by
     * the reply's photos in the place-details branch.
     */
    ArrayList<String> bannerList;
    /**
     * Empty means there is no number, and Call Now does nothing; it is set from the bean's contact
     * or from the reply's phone number.
     */
    String phoneNum = "";
    String invitationId, name;
    String otherUserId;
    /**
     * One spinner entry per offer text, in the same order as the bean's offers.
     */
    ArrayList<String> splitBillsSpinnerList;

    /**
     * Packs all four values into the argument bundle under the keys that onCreate reads back; the
     * bean travels as a Serializable.
     */
    public static Restaurant_Detail_Full getInstance(RestaurentListModel.DataBean bean, String invitationId, String name, String otherUserId) {
        Restaurant_Detail_Full obj = new Restaurant_Detail_Full();
        Bundle args = new Bundle();
        args.putSerializable("bean", bean);
        args.putString("invitationId", invitationId);
        args.putString("name", name);
        args.putString("otheruserid", otherUserId);
        obj.setArguments(args);
        return obj;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the fragment was built by getInstance; without arguments getArguments() returns
        // null and these reads throw.
        bean = (RestaurentListModel.DataBean) getArguments().getSerializable("bean");
        invitationId = getArguments().getString("invitationId");
        name = getArguments().getString("name");
        otherUserId = getArguments().getString("otheruserid");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_restaurant__detail__full, container, false);
        ButterKnife.bind(this, view);
        context = getActivity();
        // Registers a Picasso-backed image loader with the slider library before any slider
        // adapter is attached.
        Slider.init(new PicassoImageLoadingService(getActivity()));
        restNameTv.setText(bean.getName());
        restaurentNameTv.setText(bean.getName());
        // parseFloat turns a rating string such as "4.5" into 4.5f; a non-numeric string throws
        // NumberFormatException, and null throws NullPointerException.
        ratingBarRestaurantDetail.setRating(Float.parseFloat(bean.getRating()));
        locationTextView.setText(bean.getLocation());
        // Default text; only the app branch replaces it.
        priceRangeTextView.setText("N/A");
        sendMessageBtnResDetail.setText(getString(R.string.send_meesage_to_invitee) + " " + name);

        // Case-insensitive, so "App" and "APP" also take the local branch; any other value,
        // including an empty one, takes the remote branch.
        if (bean.getPlace_by().equalsIgnoreCase("app")) {
            imageArchFoodZone.setImageDrawable(getResources().getDrawable(R.mipmap.location_restaurant));
            phoneNumberTv.setText(bean.getContact());
            phoneNum = bean.getContact();

            // A price range of "0" means none is known; any other value is passed to
            // AppController.getDollers for display.
            if (bean.getPrice_range().equalsIgnoreCase("0"))
                priceRangeTextView.setText("N/A");
            else
                priceRangeTextView.setText(AppController.getDollers(bean.getPrice_range()));
            bannerList = new ArrayList<>();
            bannerList.addAll(bean.getImages());

            try {
                // The day label comes from the invite date, not from today. Any exception here,
                // such as null opening hours, is caught and shows N/A.
                String inviteWeek = AppController.getCurrentWeek(AppController.getInviteDate());
                if (bean.getOpening_hours().getOpen_time() != null && bean.getOpening_hours().getClose_time() != null) {
                    openCloseTimeTv.setText(inviteWeek + ": " + AppController.convertTimeIn12h(bean.getOpening_hours().getOpen_time()) + " - " + AppController.convertTimeIn12h(bean.getOpening_hours().getClose_time()));
                } else {
                    openCloseTimeTv.setText("N/A");
                }
            } catch (Exception e) {
                openCloseTimeTv.setText("N/A");
            }
            // If the bean's offers list is null, this loop throws before the view is returned.
            splitBillsSpinnerList = new ArrayList<>();
            for (int i = 0; i < bean.getOffers().size(); i++) {
                splitBillsSpinnerList.add(bean.getOffers().get(i).getOffer());
            }

            splitBillsSpinner.setAdapter(new ArrayAdapter(context, R.layout.item_spinner_dropdown, splitBillsSpinnerList));
            // The adapter is attached 1.5 s later through the slider's own message queue, so the
            // images appear after the screen is shown.
            restaurantDetailBannerSlider.postDelayed(new Runnable() {
                @Override
                public void run() {
                    restaurantDetailBannerSlider.setAdapter(new MainSliderAdapter(bannerList));
                    restaurantDetailBannerSlider.setSelectedSlide(0);
                }
            }, 1500);

            // Auto-scrolling every 2000 ms is turned on 5 s later, and only if the device is
            // online at that moment. Otherwise the slider stays on manual paging.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    if (AppController.cd.isConnectingToInternet())
                        restaurantDetailBannerSlider.setInterval(2000);
                }
            }, 5000);
            // With no offers, the spinner is hidden and the "no offers" label is shown in its
            // place.
            if (bean.getOffers().size() == 0) {
                noOffersTv.setVisibility(View.VISIBLE);
                splitBillsSpinner.setVisibility(View.GONE);
            }
        } else {//for yelp and google
            imageArchFoodZone.setImageDrawable(getResources().getDrawable(R.mipmap.location_yelp));
            // Until the reply arrives, phoneNum stays empty, so Call Now does nothing, and the
            // slider has no adapter.
            callGooglePlaceApi();
        }
        AppController.fireScreenNameEvent("Restaurent Detail");
        return view;
    }

    /**
     * Sends the stored auth key and the bean's place id to the place-details endpoint while a
     * progress dialog is shown. Both callbacks close the dialog. Only a reply whose status is 1
     * changes the screen.
     */
    private void callGooglePlaceApi() {
        if (!AppController.cd.isConnectingToInternet())
            AppController.popErrorMsg(getString(R.string.network_error), context);
        AppController.DialogStart(context);
        JsonObject json = new JsonObject();
        json.addProperty("auth_key", SharePref.getSharePrefStringValue("AUTH_KEY"));
        json.addProperty("place_id", bean.getPlaceid());
        ApiClient.getClient().create(ApiInterface.class).getGooglePlaceDetail(json).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                Log.d("TFO", "GoogleRes" + response.body());
                AppController.DialogStop();
                // A null body, or a status other than 1, leaves the phone, hours and slider as
                // they were.
                if (response != null && response.body() != null) {
                    String responseString = response.body().toString();
                    try {
                        JSONObject resObj = new JSONObject(responseString);
                        int status = resObj.getInt("status");
                        if (status == 1) {
                            // The same body is parsed a second time with Gson, after the status
                            // check on the org.json copy has passed.
                            GooglePlaceModel model = new Gson().fromJson(response.body().toString(), GooglePlaceModel.class);
                            googleModel = model.getData();
                            bannerList = new ArrayList<>();
                            bannerList.addAll(model.getData().getPhotos());
                            phoneNumberTv.setText(model.getData().getPhone_number());
                            phoneNum = model.getData().getPhone_number();
                            try {
                                // When the place is open now, each week_day line is checked for
                                // one that starts with the invite-date day label. The last match
                                // is shown; with no match the text keeps the layout default. A
                                // closed place shows the closed-now string instead.
                                if (model.getData().isOpen_now()) {
                                    String inviteWeek = AppController.getCurrentWeek(AppController.getInviteDate());
                                    for (int i = 0; i < model.getData().getWeek_day().size(); i++) {
                                        if (model.getData().getWeek_day().get(i).startsWith(inviteWeek)) {
                                            openCloseTimeTv.setText(model.getData().getWeek_day().get(i));
                                        }
                                    }
                                } else {
                                    openCloseTimeTv.setText(R.string.closed_now);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                openCloseTimeTv.setText("N/A");
                            }

                            // This branch never fills the offers spinner, so the no-offers label
                            // is always shown.
                            noOffersTv.setVisibility(View.VISIBLE);
                            splitBillsSpinner.setVisibility(View.GONE);
                            // Same delayed slider setup as in the app branch, now using the photos
                            // from the reply.
                            restaurantDetailBannerSlider.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    restaurantDetailBannerSlider.setAdapter(new MainSliderAdapter(bannerList));
                                    restaurantDetailBannerSlider.setSelectedSlide(0);
                                }
                            }, 1500);

                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    if (AppController.cd.isConnectingToInternet())
                                        restaurantDetailBannerSlider.setInterval(2000);
                                }
                            }, 5000);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        AppController.popErrorMsg(getString(R.string.server_error), context);
                    } catch (Exception e) {
                        e.printStackTrace();
                        AppController.popErrorMsg(getString(R.string.server_error), context);
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                AppController.DialogStop();
                t.printStackTrace();
            }
        });
    }

    /**
     * Changes the HomeActivity chrome each time the screen resumes: the title becomes the
     * restaurant name, the menu icon turns into a back icon tagged "back", and the bottom menu,
     * refresh and info buttons are hidden. The drawer is locked closed. The cast requires the host
     * activity to be HomeActivity.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((HomeActivity) getActivity()).homeToolbarTxt.setText(bean.getName());
        ((HomeActivity) getActivity()).editProfile.setVisibility(View.GONE);
        ((HomeActivity) getActivity()).menuImage.setVisibility(View.VISIBLE);
        ((HomeActivity) getActivity()).menuImage.setImageDrawable(getResources().getDrawable(R.mipmap.icn_back));
        ((HomeActivity) getActivity()).bottomMenu.setVisibility(View.GONE);
        ((HomeActivity) getActivity()).menuImage.setTag("back");
        ((HomeActivity) getActivity()).refreshBtn.setVisibility(View.GONE);
        ((HomeActivity) getActivity()).infoBtn.setVisibility(View.GONE);
        ((HomeActivity) getActivity()).drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    @OnClick({R.id.backBtnResDetailFull, R.id.getDirectionBtn, R.id.callNowBtnResDetail, R.id.sendMessageBtnResDetail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.getDirectionBtn:
                // The start point is the static lat and lng held by AddRestaurantMapFragment; the
                // destination is the bean's coordinates.
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://maps.google.com/maps?saddr=" + AddRestaurantMapFragment.lat + "," + AddRestaurantMapFragment.lng + "&daddr=" + bean.getLat() + "," + bean.getLng()));
                // The explicit class name sends the intent to one maps component only. If that
                // component is not installed, startActivity throws ActivityNotFoundException.
                intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
                startActivity(intent);
                break;
            case R.id.backBtnResDetailFull:
                getActivity().onBackPressed();
                break;
            case R.id.callNowBtnResDetail:
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call.
                if (!phoneNum.equalsIgnoreCase("")) {
                    startActivity(new Intent(Intent.ACTION_DIAL,
                            Uri.parse("tel:" + phoneNum)));
                }
                break;
            case R.id.sendMessageBtnResDetail:
                if (bean.getName() != null) {
                    // The message is a fixed prefix followed by the restaurant name. It goes to
                    // otherUserId, and the chain then continues into callUpdateRestDetailApi.
                    String msg = "Here\u2019s a new Restaurant suggestion: " + bean.getName();
                    callSendMsgApi(msg, otherUserId);
                }
                break;
        }
    }

    /**
     * When offline, it only shows the network error. Otherwise it posts the auth key, the
     * restaurant type, the invitation id and the whole bean, serialized by Gson into a JSON string
     * under restaurant_json.
     */
    private void callUpdateRestDetailApi() {
        if (!AppController.cd.isConnectingToInternet())
            AppController.popErrorMsg(getString(R.string.network_error), context);
        else {
            AppController.DialogStart(context);
            JsonObject json = new JsonObject();
            json.addProperty("auth_key", SharePref.getSharePrefStringValue("AUTH_KEY"));
            json.addProperty("restaurant_type", bean.getPlace_by());
            json.addProperty("invitation_id", invitationId);
            Gson gObj = new Gson();
            String appJson = gObj.toJson(bean);
            Log.d("TFO", "app Json " + appJson);
            json.addProperty("restaurant_json", appJson);
            ApiClient.getClient().create(ApiInterface.class).updateRestDetails(json).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    ((HomeActivity) getActivity()).loadFragment(MessageActivity.getInstance(otherUserId, bean.getName(), bean.getPlace_by(), name, invitationId));
                    AppController.DialogStop();
                    String jsResponseString;
                    if (response != null && response.body() != null) {
                        jsResponseString = response.body().toString();
                        try {
                            JSONObject resObj = new JSONObject(jsResponseString);
                            resObj.getInt("status");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    // On a transport failure the dialog closes, but there is no navigation and no
                    // message to the user.
                    AppController.DialogStop();
                    t.printStackTrace();
                }
            });
        }
    }

    /**
     * When offline, it only shows the network error, and the restaurant update never runs.
     * Otherwise the message is sent for this invitation under the stored auth key.
     */
    private void callSendMsgApi(String message, String userId) {
        if (!AppController.cd.isConnectingToInternet())
            AppController.popErrorMsg(getString(R.string.network_error), context);
        else {
            AppController.DialogStart(context);
            JsonObject json = new JsonObject();
            json.addProperty("auth_key", SharePref.getSharePrefStringValue("AUTH_KEY"));
            json.addProperty("other_user_id", userId);
            // Uri.encode leaves spaces as they are but percent-encodes other reserved characters.
            // For example, "suggestion: Foo" becomes "suggestion%3A Foo", and the curly apostrophe
            // becomes %E2%80%99.
            json.addProperty("message", Uri.encode(message, " "));
            json.addProperty("invitation_id", invitationId);
            ApiClient.getClient().create(ApiInterface.class).sendMessage(json).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    AppController.DialogStop();
                    // Runs the restaurant update after any HTTP response, whatever the reply's
                    // status. A failure in onFailure stops the chain here.
                    callUpdateRestDetailApi();
                    String jsResponseString;
                    if (response.body() != null) {
                        jsResponseString = response.body().toString();
                        try {
                            JSONObject resObj = new JSONObject(jsResponseString);
                            resObj.getInt("status");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    AppController.DialogStop();
                    t.printStackTrace();
                }
            });
        }
    }

}
