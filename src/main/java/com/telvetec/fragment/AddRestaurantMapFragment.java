/*
 * Shows restaurants around a centre point both as a paged list and as map markers, and opens
 * Restaurant_Detail_Full for the one the user picks from a list row, a marker's bottom card or a
 * Places autocomplete search. onCreateView binds the views, resets paging, parses the centre point
 * and builds the list and then the map. When the map is ready, onMapReady drops the table marker,
 * moves the camera and requests the first page. Each page from callRestaurentListApi is appended
 * to restaurentArrayList for the adapter and indexed by id in hashMap, which marker taps and card
 * taps use to look up the restaurant. Further pages are requested when the scroll listener asks
 * for more, as long as the server's load_more flag reads "YES", passing back its page token.
 */
package com.telvetec.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.FacebookSdk;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;
import com.telvetec.ApiManager.ApiClient;
import com.telvetec.ApiManager.ApiInterface;
import com.telvetec.Models.RestaurentListModel;
import com.telvetec.Models.SentInvitationModel;
import com.telvetec.R;
import com.telvetec.activity.HomeActivity;
import com.telvetec.activity.Restaurant_Detail_Full;
import com.telvetec.adapter.RestaurantAdapter;
import com.telvetec.application.AppController;
import com.telvetec.dialog.InfoDialog;
import com.telvetec.interfaces.OnRcViewItemClickListener;
import com.telvetec.utils.EndlessRecyclerViewScrollListener;
import com.telvetec.utils.SharePref;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddRestaurantMapFragment extends Fragment implements OnMapReadyCallback,GoogleMap.OnMarkerClickListener, GoogleApiClient.OnConnectionFailedListener {

    private static final String TAG = "AddRestaurantMapFragmen";
    @BindView(R.id.restaurantList)
    RecyclerView restaurantList;
    @BindView(R.id.mapFragmentContainer)
    RelativeLayout mapFragmentContainer;
    @BindView(R.id.viewType)
    ImageView viewType;
    @BindView(R.id.customMapPinDialog)
    LinearLayout customMapPinDialog;
    @BindView(R.id.searchImg)
    ImageView searchImg;
    @BindView(R.id.searchRestaurant)
    TextView searchRestaurant;

    /**
     * Starts empty for the first request and is replaced by each successful response's
     * next_page_token, which onLoadMore sends back.
     */
    String NextPageToken = "";
    /**
     * Static, so the centre point is shared by every instance (Restaurant_Detail_Full reads it for
     * directions); each instance sets it again from its own arguments whenever its view is built.
     */
    public static double lat;
    public static double lng;
    Unbinder unbinder;
    View view;
    /**
     * Holds the icon to show on the next tap of viewType. onViewClicked applies it before flipping
     * it, so it alternates between icn_list and icn_map.
     */
    int viewTypeFlag = R.mipmap.icn_list;
    private GoogleMap gMap;
    LinearLayoutManager layoutManager;
    ArrayList<String> autoCompleteList = new ArrayList<>();
    /**
     * Passed to RestaurantAdapter in setupList, and the row click handler indexes it by position;
     * each response appends to it and then notifies the adapter.
     */
    ArrayList<RestaurentListModel.DataBean> restaurentArrayList;
    RestaurantAdapter restaurantAdapter;
    String phoneNum;
    /**
     * Id of the last tapped restaurant marker, set in onMarkerClick and used by onViewClick to
     * look the restaurant up in hashMap.
     */
    static String currentMarkerId;
    SentInvitationModel.DataBean bean;
    String OtherUserId;
    String nameToBeSend;
    private static final LatLngBounds BOUNDS_INDIA = new LatLngBounds(
            new LatLng(0, 0), new LatLng(0, 0));
    /**
     * Every restaurant received on any page, keyed by its id, including those without coordinates;
     * marker tags carry the same id, and a repeated id keeps the later entry.
     */
    HashMap<String, RestaurentListModel.DataBean> hashMap = new HashMap<>();
    /**
     * The load_more value of the last successful page; onLoadMore only calls the API while this
     * equals "YES", ignoring case.
     */
    String loadMore = "YES";
    /**
     * Request code that links the launch in placePicker to the check in onActivityResult.
     */
    int PLACE_PICKER_REQUEST = 1;


    /**
     * The centre is passed as text and only parsed in onCreateView, so "12.97" and "77.59" become
     * the doubles 12.97 and 77.59 there. The bean is stored with putSerializable and read back in
     * onCreate.
     */
    public static AddRestaurantMapFragment getInstance(String otherUserId, String lat, String lng,String name,SentInvitationModel.DataBean bean) {
        AddRestaurantMapFragment fragment = new AddRestaurantMapFragment();
        Bundle bundle = new Bundle();

        bundle.putString("otheruserid",otherUserId);
        bundle.putString("lat",lat);
        bundle.putString("lng",lng);
        bundle.putString("name",name);
        bundle.putSerializable("bean",bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects the fragment to be created through getInstance; without arguments getArguments()
        // returns null here.
        OtherUserId = getArguments().getString("otheruserid");
        nameToBeSend = getArguments().getString("name");
        bean = (SentInvitationModel.DataBean)getArguments().getSerializable("bean");
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.add_restaurent_map_layout, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Paging state and the centre point are reset on every view creation, so coming back to
        // this screen starts again from the first page around this instance's table.
        NextPageToken = "";
        loadMore = "YES";
        // Double.parseDouble throws on null or non-numeric text, so missing "lat" or "lng"
        // arguments crash the view's creation.
        lat =Double.parseDouble(getArguments().getString("lat"));
        lng =Double.parseDouble(getArguments().getString("lng"));
        // A fresh list on every view creation, so the adapter built by setupList starts empty. It
        // must exist before setupList, which hands it to the adapter.
        restaurentArrayList = new ArrayList<>();
        restaurentArrayList.clear();
        autoCompleteList.clear();
        // The list is set up before the map so that restaurantAdapter exists before any response
        // to the request that onMapReady starts.
        setupList();
        setupMap();


        ((HomeActivity) getActivity()).infoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new InfoDialog(getActivity(), "1", getString(R.string.info)).show();
            }
        });


        AppController.fireScreenNameEvent("Restaurant List");


        searchRestaurant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                placePicker();
            }
        });


        return view;
    }

    /**
     * Initialises the Places SDK once with the app's api_key string, asks for id, name,
     * coordinates, types and address, and opens the overlay autocomplete screen. Its result comes
     * back through onActivityResult with PLACE_PICKER_REQUEST.
     */
    public void placePicker() {
        if (!Places.isInitialized()) {
            Places.initialize(FacebookSdk.getApplicationContext(), getString(R.string.api_key));
        }


        List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME,
                Place.Field.LAT_LNG, Place.Field.TYPES,Place.Field.ADDRESS);



        Intent intent = new Autocomplete.IntentBuilder(
                AutocompleteActivityMode.OVERLAY, fields)
                .build(getActivity());
        intent.putExtra("types", (Parcelable) TypeFilter.ESTABLISHMENT);




        startActivityForResult(intent, PLACE_PICKER_REQUEST);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled search or another request code is ignored. For example, backing out of the
        // overlay returns RESULT_CANCELED and nothing changes.
        if ((requestCode == PLACE_PICKER_REQUEST) && (resultCode == Activity.RESULT_OK)) {

            Place place = Autocomplete.getPlaceFromIntent(data);

            // A search result becomes a Google-sourced entry with rating "0", named by the place
            // and located at its address.
            RestaurentListModel.DataBean bean = new RestaurentListModel.DataBean();

            bean.setPlaceid(place.getId());
            bean.setPlace_by("google");
            bean.setLocation(place.getAddress());
            bean.setRating("0");
            bean.setName(place.getName());
            bean.setLat(String.valueOf(place.getLatLng().latitude));
            bean.setLng(String.valueOf(place.getLatLng().longitude));

            ((HomeActivity) getActivity()).loadFragment(Restaurant_Detail_Full.getInstance(bean,this.bean.getId(),nameToBeSend,OtherUserId));
            // Clears the search field so it is empty when the user comes back from the detail
            // screen.
            searchRestaurant.setText("");

        }
    }


    /**
     * Does nothing but show a network error when offline. Otherwise it shows the progress dialog
     * and posts the stored auth key, the page token and the coordinates as text. On success it
     * fills in distances, appends the page to the list, stores the paging state and adds markers.
     */
    private void callRestaurentListApi(double lat, double lng, String NextPageToken) {
        if (!AppController.cd.isConnectingToInternet()) {
            AppController.popErrorMsg(getActivity().getString(R.string.network_error), getActivity());
            return;
        }
        AppController.DialogStart(getActivity());

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("auth_key", SharePref.getSharePrefStringValue("AUTH_KEY"));
        jsonObject.addProperty("next_page_token", NextPageToken);
        // Concatenation gives Double's text form, so 12.5 is sent as "12.5".
        jsonObject.addProperty("latitude", lat + "");
        jsonObject.addProperty("longitude", lng + "");

        ApiInterface api = ApiClient.getClient().create(ApiInterface.class);
        Call<JsonObject> call = api.getRestaurentList(jsonObject);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                AppController.DialogStop();
                // A response without a body, such as an unsuccessful HTTP status, only shows a
                // server error; the paging state stays as it was.
                if (response.body() == null) {
                    AppController.popErrorMsg(getString(R.string.server_error), getActivity());
                    return;
                }

                try {

                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    // Any status other than 1 leaves the list, token and loadMore unchanged
                    // without a message, so the next load-more request sends the same token again.
                    if (jsonObject.getInt("status") == 1) {

                        RestaurentListModel listModel = new Gson().fromJson(response.body().toString(), RestaurentListModel.class);

                        // If both coordinates are empty the distance is "0 miles". Otherwise
                        // getDistance's value gets " miles" appended, and any parse failure falls
                        // back to "0 miles". For example, lat "" with lng "77.1" takes the else
                        // branch, parseDouble("") throws, and the result is "0 miles". Only names
                        // that reach the else branch go into autoCompleteList.
                        for (int i = 0; i < listModel.getData().size(); i++) {
                            if (listModel.getData().get(i).getLat().equalsIgnoreCase("") && listModel.getData().get(i).getLng().equalsIgnoreCase("")) {
                                listModel.getData().get(i).setDistance(0 + " miles");
                            } else {
                                try {
                                    listModel.getData().get(i).setDistance(AppController.getDistance(lat, lng, Double.parseDouble(listModel.getData().get(i).getLat()), Double.parseDouble(listModel.getData().get(i).getLng())) + " miles");
                                }
                                catch (Exception e)
                                {
                                    e.printStackTrace();
                                    listModel.getData().get(i).setDistance(0 + " miles");
                                }
                                autoCompleteList.add(listModel.getData().get(i).getName());
                            }
                        }

                        // Stored so that the next onLoadMore sends this token, and stops
                        // requesting once the server's flag is no longer "YES".
                        AddRestaurantMapFragment.this.NextPageToken = listModel.getNext_page_token();
                        loadMore = listModel.getLoad_more();
                        restaurentArrayList.addAll(listModel.getData());
                        restaurantAdapter.notifyDataSetChanged();
                        // Uses gMap, so the map must already be ready when a response arrives.
                        setUpMapData(listModel);

                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                    AppController.popErrorMsg(getString(R.string.server_error), getActivity());
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                AppController.DialogStop();
                t.printStackTrace();
                // Skips the message once the view is gone, since getString and getActivity need an
                // attached fragment.
                if (getView() == null) return;
                AppController.popErrorMsg(getString(R.string.server_error), getActivity());
            }
        });

    }

    @Override
    public void onStart() {
        super.onStart();


    }

    @Override
    public void onPause() {

        super.onPause();
    }


    /**
     * Indexes every entry of the page into hashMap, then adds a marker only for entries with both
     * coordinates. Entries whose place_by is "app" in any case get the location_restaurant icon,
     * and all others get location_yelp. Each marker's tag is the restaurant id, which
     * onMarkerClick uses as the hashMap key.
     */
    private void setUpMapData(RestaurentListModel listModel) {

        for (int i = 0; i < listModel.getData().size(); i++) {
            hashMap.put(listModel.getData().get(i).getId(), listModel.getData().get(i));
            // places without coordinates get no marker
            if (listModel.getData().get(i).getLat().equalsIgnoreCase("") || listModel.getData().get(i).getLng().equalsIgnoreCase("")) {
                continue;
            }
            if (listModel.getData().get(i).getPlace_by().equalsIgnoreCase("app")) {
                gMap.addMarker(new MarkerOptions().position(new LatLng(Double.parseDouble(listModel.getData().get(i).getLat()), Double.parseDouble(listModel.getData().get(i).getLng()))).icon(BitmapDescriptorFactory.fromResource(R.mipmap.location_restaurant)).flat(true)).setTag(listModel.getData().get(i).getId());
            } else {
                gMap.addMarker(new MarkerOptions().position(new LatLng(Double.parseDouble(listModel.getData().get(i).getLat()), Double.parseDouble(listModel.getData().get(i).getLng()))).icon(BitmapDescriptorFactory.fromResource(R.mipmap.location_yelp)).flat(true)).setTag(listModel.getData().get(i).getId());
            }
        }


    }

    /**
     * Reuses a child map fragment tagged "mapFragment" if one already exists, so a rebuilt view
     * does not add a second map. getMapAsync later calls onMapReady on this fragment.
     */
    private void setupMap() {
        FragmentManager fm = getChildFragmentManager();
        //check if the fragment is already created
        SupportMapFragment mapFragment = (SupportMapFragment) fm.findFragmentByTag("mapFragment");
        if (mapFragment == null) {
            //add the SupportMapFragment to our placeholder
            mapFragment = new SupportMapFragment();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.add(R.id.mapFragmentContainer, mapFragment, "mapFragment");
            transaction.commit();
            // attach the map fragment right away
            fm.executePendingTransactions();
        }
        mapFragment.getMapAsync(this);

    }



    /**
     * Row taps open the detail screen for the item at that position, with the invitation id, name
     * and other user id. The scroll listener requests the next page around the current centre with
     * the stored token while loadMore is "YES".
     */
    private void setupList() {
        layoutManager = new LinearLayoutManager(getContext());
        restaurantList.setLayoutManager(layoutManager);
        restaurantList.setItemAnimator(new DefaultItemAnimator());
        restaurantList.setHasFixedSize(false);
        restaurantAdapter = new RestaurantAdapter(getContext(), restaurentArrayList, new OnRcViewItemClickListener() {
            @Override
            public void onItemClick(int position) {

                RestaurentListModel.DataBean bean = restaurentArrayList.get(position);

                ((HomeActivity) getActivity()).loadFragment(Restaurant_Detail_Full.getInstance(bean,AddRestaurantMapFragment.this.bean.getId(),nameToBeSend,OtherUserId));

            }
        },OtherUserId);
        restaurantList.setAdapter(restaurantAdapter);
        EndlessRecyclerViewScrollListener scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                if (loadMore.equalsIgnoreCase("YES")) {
                    callRestaurentListApi(lat, lng, NextPageToken);
                }

            }
        };
        restaurantList.addOnScrollListener(scrollListener);

    }

    /**
     * Fills the bottom card from the hashMap entry under the tapped marker's tag. The table marker
     * from onMapReady has no tag, so tapping it changes nothing. The rating is parsed with
     * Float.parseFloat, so it must be numeric text such as "4.5". Returning false lets the map
     * also run its default marker behaviour of centring on it and showing its info window.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {



        View bottomSheet =view. findViewById(R.id.bottomLay);
        ImageView restaurentDialogImg = bottomSheet.findViewById(R.id.restaurentDialogImg);
        TextView restaurentNameDialogTv = bottomSheet.findViewById(R.id.restaurentNameDialogTv);
        TextView distanceTv = bottomSheet.findViewById(R.id.distanceTv);
        TextView priceRangeTv = bottomSheet.findViewById(R.id.priceRangeTv);
        TextView locationTv = bottomSheet.findViewById(R.id.locationTv);
        TextView callNowMapDialogBtn = bottomSheet.findViewById(R.id.callNowMapDialogBtn);
        AppCompatRatingBar ratingBar = bottomSheet.findViewById(R.id.ratingBarMapDialog);

        if (marker.getTag() != null) {
            RestaurentListModel.DataBean bean = hashMap.get(marker.getTag());
            // A restaurant with an empty image list loads nothing, so the placeholder shows.
            Picasso.with(getActivity()).load(bean.getImages().isEmpty() ? null : bean.getImages().get(0)).fit().placeholder(R.mipmap.restaurant_placeholder).into(restaurentDialogImg);
            distanceTv.setText(bean.getDistance());
            locationTv.setText(bean.getLocation());
            ratingBar.setRating(Float.parseFloat(bean.getRating()));
            restaurentNameDialogTv.setText(bean.getName());
            currentMarkerId = (String) marker.getTag();

            // Only restaurants sourced from the app show the call button and a price range, and
            // only they set phoneNum. For the others, phoneNum keeps whatever an earlier tap set.
            if(bean.getPlace_by().equalsIgnoreCase("app")) {
                callNowMapDialogBtn.setVisibility(View.VISIBLE);
                priceRangeTv.setText(AppController.getDollers(bean.getPrice_range()));
                phoneNum = bean.getContact();
            }
            else
            {
                callNowMapDialogBtn.setVisibility(View.GONE);
                priceRangeTv.setText("N/A");
            }


            customMapPinDialog.setVisibility(View.VISIBLE);

        }
        return false;
    }


    /**
     * Sets up the map controls and makes this fragment the marker listener. It then places the
     * untagged table marker, titled with the first table detail's location, so the bean needs at
     * least one table detail. Finally it zooms to level 14 on the centre and requests the first
     * page with the token that onCreateView reset.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        gMap = googleMap;


        gMap.getUiSettings().setMyLocationButtonEnabled(true);
        gMap.getUiSettings().setCompassEnabled(true);
        gMap.getUiSettings().setRotateGesturesEnabled(true);
        gMap.getUiSettings().setTiltGesturesEnabled(true);
        gMap.getUiSettings().setRotateGesturesEnabled(true);
        gMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        gMap.setTrafficEnabled(false);
        gMap.setIndoorEnabled(false);
        gMap.setBuildingsEnabled(true);
        this.gMap.setOnMarkerClickListener(this);


        googleMap.addMarker(new MarkerOptions().position(new LatLng(lat, lng)).title(bean.getTable_details().get(0).getLocation()).icon(BitmapDescriptorFactory.fromResource(R.mipmap.icn_table_book)).flat(true));
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), 14);
        googleMap.animateCamera(cameraUpdate);

        callRestaurentListApi(lat, lng, NextPageToken);
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    /**
     * Applies the stored icon and then flips it. Starting from icn_list, the first tap shows
     * icn_list, switches to the map and stores icn_map. The second tap shows icn_map, switches
     * back to the list and stores icn_list. Both branches hide the pin card.
     */
    @OnClick(R.id.viewType)
    public void onViewClicked() {
        viewType.setImageResource(viewTypeFlag);
        if (viewTypeFlag == R.mipmap.icn_list) {
            viewTypeFlag = R.mipmap.icn_map;
            mapFragmentContainer.setVisibility(View.VISIBLE);
            restaurantList.setVisibility(View.GONE);
            customMapPinDialog.setVisibility(View.GONE);
        } else {
            viewTypeFlag = R.mipmap.icn_list;
            mapFragmentContainer.setVisibility(View.GONE);
            restaurantList.setVisibility(View.VISIBLE);
            customMapPinDialog.setVisibility(View.GONE);
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, using phoneNum from the last
     * tap on an app-sourced marker.
     */
    @OnClick(R.id.callNowMapDialogBtn)
    public void callNowBtnClick() {
        Intent intentCall = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
        startActivity(intentCall);
    }

    /**
     * Tapping the card opens the detail screen for the restaurant of the last tapped marker.
     */
    @OnClick(R.id.customMapPinDialog)
    public void onViewClick() {
        RestaurentListModel.DataBean bean = hashMap.get(currentMarkerId);

        ((HomeActivity) getActivity()).loadFragment(Restaurant_Detail_Full.getInstance(bean,this.bean.getId(),nameToBeSend,OtherUserId));
    }

    /**
     * Hides the pin card and makes sure the view toggle button is visible.
     */
    @OnClick(R.id.closeBtn)
    public void onCloseBtnClicked() {
        customMapPinDialog.setVisibility(View.GONE);
        viewType.setVisibility(View.VISIBLE);


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings, which nulls the view fields; a new binding is made
        // when the view is rebuilt.
        unbinder.unbind();
    }


    /**
     * Adjusts the host HomeActivity's shared chrome each time the screen becomes active. It sets
     * the title, switches the menu icon to a back arrow tagged "back", shows the info button,
     * hides the bottom menu, edit and refresh buttons, and locks the drawer closed.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((HomeActivity) getActivity()).bottomMenu.setVisibility(View.GONE);
        ((HomeActivity) getActivity()).homeToolbarTxt.setText(getString(R.string.add_restaurant));
        ((HomeActivity) getActivity()).editProfile.setVisibility(View.GONE);
        ((HomeActivity) getActivity()).menuImage.setVisibility(View.VISIBLE);
        ((HomeActivity) getActivity()).menuImage.setImageDrawable(getResources().getDrawable(R.mipmap.icn_back));
        ((HomeActivity) getActivity()).menuImage.setTag("back");
        ((HomeActivity) getActivity()).refreshBtn.setVisibility(View.GONE);
        ((HomeActivity) getActivity()).infoBtn.setVisibility(View.VISIBLE);

        ((HomeActivity) getActivity()).drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }
}
