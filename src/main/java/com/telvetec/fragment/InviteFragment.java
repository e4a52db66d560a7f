/*
 * Collects the details for a new dining destination (date, place, meal type, price range and
 * dietary need) and posts them to the server as a table booking. When the view is created it loads
 * the spinner options from the server and, once they arrive, restores the last saved choices from
 * SharePref. Each resume restyles the shared HomeActivity chrome and asks the server whether an
 * app update is needed. The date comes from a DatePickerDialog and the place from Places
 * autocomplete via onActivityResult. Save checks each field in turn, then either sends the user to
 * finish their profile or sends the booking and returns to HomeFragment on success.
 */
package com.telvetec.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.AppCompatSpinner;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.telvetec.ApiManager.ApiClient;
import com.telvetec.ApiManager.ApiInterface;
import com.telvetec.Models.CreateProfileModel;
import com.telvetec.R;
import com.telvetec.activity.HomeActivity;
import com.telvetec.application.AppController;
import com.telvetec.dialog.InfoDialog;
import com.telvetec.dialog.IntroDialog;
import com.telvetec.utils.SharePref;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InviteFragment extends Fragment implements View.OnClickListener{
    @BindView(R.id.invite_text_date)
    TextView inviteTextDate;
    @BindView(R.id.invite_text_location)
    TextView inviteTextLocation;
    @BindView(R.id.invite_view_date)
    View inviteViewDate;
    @BindView(R.id.saveBtnInviteFrag)
    TextView saveBtnInviteFrag;
    /**
     * These spinners are not ButterKnife-bound; onCreateView looks them up right after binding,
     * before any server reply can reach setSpinnerAdapter.
     */
    AppCompatSpinner inviteSpinnerLunchAndDinner, inviteSpinnerLunchAndDinnerTime, inviteSpinnerSelectPriceRange, invite_spinner_specific_diet;

    /**
     * Holds the ButterKnife binding so onDestroyView can release the bound views.
     */
    Unbinder unbinder;
    @BindView(R.id.view_date)
    RelativeLayout viewDate;

    /**
     * Built in hitGetFormDetailApi with a prompt string inserted at index 0, so a selected
     * position of 0 means nothing was chosen, which the save checks rely on.
     */
    ArrayList<String> alLunchAndDinner, alLunchAndDinnerTime, alPriceRange, specificDiet;

    /**
     * Holds the picked date across picker openings; the field is final but its contents are
     * changed by onDateSet, and it also seeds the picker's initial day.
     */
    final Calendar myCalendar = Calendar.getInstance();
    /**
     * Display text in "dd MMM yyyy" form, set by updateLabel or restored from prefs; it is
     * converted with AppController.convertDateForServer only when sent or stored as "bookdate".
     */
    private String date;
    private String placeName;
    private LinearLayout mLocationView;
    /**
     * Request code passed to startActivityForResult in placePicker and matched again in
     * onActivityResult.
     */
    int PLACE_PICKER_REQUEST_INVITE = 1;
    private String latLng;
    /**
     * Filled by getData from the current spinner selections just before a request is built.
     */
    private String lunchDinnerSelected, lunchDinnerTime, selectedPrice, specificDietSelected;
    /**
     * Stay at 0.0 until a place is picked or restored from prefs; they are sent and saved as
     * strings via latitude + "".
     */
    private double latitude;
    private double longitude;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.invite_layout_fragment, container, false);
        // Binding comes first because initView and later code use the bound TextViews and layouts.
        unbinder = ButterKnife.bind(this, v);
        initView(v);

        inviteSpinnerLunchAndDinner = v.findViewById(R.id.invite_spinner_lunch_and_dinner);
        inviteSpinnerLunchAndDinnerTime = v.findViewById(R.id.invite_spinner_lunch_and_dinner_time);
        inviteSpinnerSelectPriceRange = v.findViewById(R.id.invite_spinner_select_price_range);
        invite_spinner_specific_diet = v.findViewById(R.id.invite_spinner_specific_diet);

        // The form request is asynchronous, so the spinners stay empty until its callback sets
        // their adapters and restores saved selections.
        hitGetFormDetailApi();

        ((HomeActivity)getActivity()).infoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new InfoDialog(getActivity(),getString(R.string.info_txt_destination),getString(R.string.info)).show();
            }
        });

        // Shows intro page 2 as a full-screen dialog while the "show_second_image" flag is false;
        // this code never sets that flag itself.
        if (!SharePref.getSharePrefBooleanValue("show_second_image")) {
            new IntroDialog(getActivity(), android.R.style.Theme_Black_NoTitleBar_Fullscreen, 2).show();
        }

        return v;
    }

    private void initView(@NonNull View v) {
        mLocationView = v.findViewById(R.id.view_location);
        mLocationView.setOnClickListener(this);
    }

    /**
     * Runs only after all three spinner adapters exist, so the saved positions point into the
     * server lists, and only when a destination date was saved before. The saved indices assume
     * the server returns the options in the same order. Any exception, such as a coordinate string
     * that does not parse, is caught, and the remaining restore steps are skipped.
     */
    private void getDataFromSharedPref() {
        try {
            if (!SharePref.getSharePrefStringValue("date_destination").equalsIgnoreCase("")) {

                latitude = Double.parseDouble(SharePref.getSharePrefStringValue("lattitude_destination"));
                longitude = Double.parseDouble(SharePref.getSharePrefStringValue("longitude_destination"));

                placeName = SharePref.getSharePrefStringValue("location_destination");
                date = SharePref.getSharePrefStringValue("date_destination");
                inviteTextDate.setText(date);
                inviteTextLocation.setText(placeName);

                inviteSpinnerLunchAndDinner.setSelection(SharePref.getSharePrefIntValue("lunch_or_dinner"));
                inviteSpinnerSelectPriceRange.setSelection(SharePref.getSharePrefIntValue("price_range"));
                invite_spinner_specific_diet.setSelection(SharePref.getSharePrefIntValue("dietary_req"));

                // Brings the request fields in line with the selections just restored.
                getData();
            }

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife view references so the destroyed view is not kept alive by this
        // fragment.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        // Puts HomeActivity's toolbar, bottom menu, buttons and drawer into this screen's state,
        // since other fragments change them.
        super.onResume();
        ((HomeActivity) getActivity()).homeToolbarTxt.setText(getString(R.string.new_destination));
        ((HomeActivity) getActivity()).editProfile.setVisibility(View.GONE);
        ((HomeActivity) getActivity()).setDefaultStyle();
        ((HomeActivity) getActivity()).bottomMenuBtnHome.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icn_home_selected, 0, 0);
        ((HomeActivity) getActivity()).menuImage.setImageDrawable(getResources().getDrawable(R.mipmap.icn_menu));
        ((HomeActivity) getActivity()).bottomMenu.setVisibility(View.VISIBLE);
        ((HomeActivity) getActivity()).menuImage.setTag("menu");
        ((HomeActivity) getActivity()).refreshBtn.setVisibility(View.GONE);
        ((HomeActivity) getActivity()).infoBtn.setVisibility(View.VISIBLE);
        ((HomeActivity) getActivity()).drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

        // Runs the update check again on every resume, not only on first creation.
        callForceUpdateApi();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.invite_view_date, R.id.saveBtnInviteFrag, R.id.view_date})
    public void onViewClicked(View v) {
        // The invite_view_date branch does nothing; date picking is handled on view_date.
        int id = v.getId();
        if (id == R.id.invite_view_date) {
        } else if (id == R.id.saveBtnInviteFrag) {
            // Date and location are checked by comparing the shown text with the initial
            // placeholder strings, so they count as chosen once their text differs. Checks run in
            // order: date, location, meal, price and diet; only the first failing one shows a
            // warning.
            if (inviteTextDate.getText().toString().equalsIgnoreCase(getString(R.string.select_date))) {
                AppController.popWarningMsg(getString(R.string.please_select_date) , getActivity());
            } else if (inviteTextLocation.getText().toString().equalsIgnoreCase(getString(R.string.location))) {
                AppController.popWarningMsg(getString(R.string.please_select_location) , getActivity());
            } else if (inviteSpinnerLunchAndDinner.getSelectedItemPosition() == 0) {
                AppController.popWarningMsg(getString(R.string.please_select_lunch_dinner), getActivity());
            } else if (inviteSpinnerSelectPriceRange.getSelectedItemPosition() == 0) {
                AppController.popWarningMsg(getString(R.string.please_select_price_range), getActivity());
            } else if (invite_spinner_specific_diet.getSelectedItemPosition() == 0) {
                AppController.popWarningMsg(getString(R.string.please_select_dietry_req), getActivity());
            } else if (!(SharePref.getSharePrefStringValue("PRO_PERCENT").equalsIgnoreCase("100"))) {

                SharePref.savesharePrefStringValue("date_destination" , date);
                SharePref.savesharePrefIntValue("dietary_req", invite_spinner_specific_diet.getSelectedItemPosition());
                SharePref.savesharePrefStringValue("lattitude_destination", latitude + "");
                SharePref.savesharePrefStringValue("longitude_destination", longitude + "");
                SharePref.savesharePrefStringValue("location_destination", placeName);
                SharePref.savesharePrefIntValue("lunch_or_dinner", inviteSpinnerLunchAndDinner.getSelectedItemPosition());
                SharePref.savesharePrefIntValue("price_range", inviteSpinnerSelectPriceRange.getSelectedItemPosition());

                AppController.popWarningMsgWithListener(getString(R.string.profile_not_complete_msg), getActivity(), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {

                        // Marks that the profile screen was opened from here before loading it.
                        SharePref.savesharePrefBooleanValue("is_from_invite", true);
                        ((HomeActivity) getActivity()).loadFragment(new ProfileBasicFragment());
                    }
                });


            } else {
                // getData must run before the request because hitTableDetailApi reads the fields
                // it fills.
                getData();
                hitTableDetailApi();
            }
        } else if (id == R.id.view_date) {
            // The picker opens on myCalendar's current day, so a reopened picker shows the last
            // choice; onDateSet writes the chosen day back and refreshes the label.
            DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                    myCalendar.set(Calendar.YEAR, year);
                    myCalendar.set(Calendar.MONTH, monthOfYear);
                    myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    updateLabel();
                }
            }, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
            // Today's date is the earliest one allowed, so past days cannot be picked.
            datePickerDialog.setMinDate(Calendar.getInstance());
            datePickerDialog.show(getActivity().getFragmentManager(),"DatePicker");
        }
    }

    /**
     * monthOfYear from the picker is zero-based like Calendar.MONTH, so day 5 with month index 2
     * is shown as "05 Mar" followed by the four-digit year. Locale.US keeps the month abbreviation
     * in English whatever the device locale is.
     */
    private void updateLabel() {
        String myFormat = "dd MMM yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        inviteTextDate.setText(sdf.format(myCalendar.getTime()));
        date = inviteTextDate.getText().toString();
    }

    /**
     * Places is set up lazily with the key from resources on first use. The autocomplete overlay
     * returns ID, name, coordinates, types and address, and its result arrives in onActivityResult
     * under PLACE_PICKER_REQUEST_INVITE.
     */
    public void placePicker() {
        if (!Places.isInitialized()) {
            Places.initialize(getActivity().getApplicationContext(), getString(R.string.api_key));
        }
        List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.TYPES, Place.Field.ADDRESS);
        Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.OVERLAY, fields).build(getActivity());
        intent.putExtra("types", (Parcelable) TypeFilter.ESTABLISHMENT);
        startActivityForResult(intent, PLACE_PICKER_REQUEST_INVITE);
    }

    /**
     * Meal and diet are sent as the selected item's text, while price is sent as its position; for
     * example, the second server price option at position 2 gives "2". The prompt at position 0 is
     * never sent because save validation rejects it first.
     */
    public void getData() {
        lunchDinnerSelected = inviteSpinnerLunchAndDinner.getSelectedItem().toString();
        selectedPrice = inviteSpinnerSelectPriceRange.getSelectedItemPosition() + "";
        specificDietSelected = invite_spinner_specific_diet.getSelectedItem().toString();
    }


    public void hitTableDetailApi() {
        // Without a connection it shows the network error and sends nothing.
        if (!AppController.cd.isConnectingToInternet()) {
            AppController.popErrorMsg(getString(R.string.network_error), getActivity());
            return;
        }
        AppController.DialogStart(getActivity());


        JsonObject object = new JsonObject();
        // Builds the booking body from the fields filled by getData, date, placeName and the
        // coordinates.
        object.addProperty("auth_key", SharePref.getSharePrefStringValue("AUTH_KEY"));
        object.addProperty("book_date", AppController.convertDateForServer(date));
        object.addProperty("location", placeName);
        object.addProperty("table_bookfor", lunchDinnerSelected);
        object.addProperty("table_booktime", "Lunch");
        object.addProperty("table_price_range", selectedPrice);
        object.addProperty("dietary_requirements", specificDietSelected);
        object.addProperty("latitude", latitude + "");
        object.addProperty("longitude", longitude + "");
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        apiInterface.saveTableDetail(object).enqueue(new Callback<JsonObject>() {

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                AppController.DialogStop();
                // An empty body counts as a server error; the progress dialog has already been
                // stopped.
                if (response.body() == null) {
                    AppController.popErrorMsg(getString(R.string.server_error), getActivity());
                    return;
                }
                // The Gson body is turned into text and reparsed as an org.json JSONObject for the
                // status checks.
                String str = response.body().toString();
                AppController.PrintLogError("table_detail", str);

                JSONObject js;
                try {
                    js = new JSONObject(str);
                    // Selections are saved only after the server accepts them, along with
                    // "bookdate" in server date format. Confirming the success dialog loads
                    // HomeFragment and records the event.
                    if (js.getInt("status") == 1) {
                            SharePref.savesharePrefStringValue("date_destination" , date);
                            SharePref.savesharePrefIntValue("dietary_req", invite_spinner_specific_diet.getSelectedItemPosition());
                            SharePref.savesharePrefStringValue("lattitude_destination", latitude + "");
                            SharePref.savesharePrefStringValue("longitude_destination", longitude + "");
                            SharePref.savesharePrefStringValue("location_destination", placeName);
                            SharePref.savesharePrefIntValue("lunch_or_dinner", inviteSpinnerLunchAndDinner.getSelectedItemPosition());
                            SharePref.savesharePrefIntValue("price_range", inviteSpinnerSelectPriceRange.getSelectedItemPosition());
                            SharePref.savesharePrefStringValue("bookdate", AppController.convertDateForServer(date));
                        AppController.popSuccessMsgWithListener(js.getString("message"), getActivity(), new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                ((HomeActivity)getActivity()).loadFragment(HomeFragment.getInstance(true, ""));
                                AppController.addNewDestEvent("Destination Added");
                            }
                        });
                    } else if (js.getInt("show_message_to_user") == 1) {
                        AppController.popErrorMsg(js.getString("message"), getActivity());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // On a network failure the progress dialog is closed and no message is shown to the
            // user.
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                AppController.DialogStop();
                t.printStackTrace();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Listening is restored whatever the result, because onClick removed the listener when it
        // opened the picker.
        mLocationView.setOnClickListener(this);
        if (requestCode == PLACE_PICKER_REQUEST_INVITE && resultCode == Activity.RESULT_OK) {
            // A place is read only for this request code with RESULT_OK, so a cancelled picker
            // leaves the previous location unchanged.
            Place place = Autocomplete.getPlaceFromIntent(data);

            inviteTextLocation.setText(place.getAddress());
            // The place's address, not its name, becomes both the shown text and the value sent as
            // "location".
            placeName = place.getAddress();

            LatLng ll = place.getLatLng();

            latitude = ll.latitude;
            longitude = ll.longitude;
        }
    }

    /**
     * Reports the installed versionCode and learns from the server whether an update is required.
     * If the package lookup fails, the version stays 0. Each of the four data fields is read with
     * getString, so a missing key throws, is caught, and no dialog appears.
     */
    private void callForceUpdateApi() {

        if (!AppController.cd.isConnectingToInternet()) {
            AppController.popErrorMsg(getString(R.string.network_error), getActivity());
        }
        AppController.DialogStart(getActivity());
        int pCode = 0;
        try {
            pCode = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionCode;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


        JsonObject object = new JsonObject();
        object.addProperty("device_type", "ANDROID");
        object.addProperty("app_version", pCode);


        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        apiInterface.forceUpdate(object).enqueue(new Callback<JsonObject>() {

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                AppController.DialogStop();
                if (response.body() == null) {
                    AppController.popErrorMsg(getString(R.string.server_error), getActivity());
                    return;
                }
                JSONObject js;


                try {
                    js = new JSONObject(response.body().toString());
                    if (js.getInt("status") == 1) {
                        JSONObject data = js.getJSONObject("data");
                        String mendatory = data.getString("mendatory");
                        String updateRequired = data.getString("update_required");
                        String updateMessage = data.getString("update_message");
                        final String appUrl = data.getString("app_url");


                        // Two separate checks: update_required "1" with mendatory "0" gives the
                        // dismissable dialog, and both "1" gives the forced one. For example, "1"
                        // and "1" skips the first check and shows only updateAppForcefully.
                        if (updateRequired.equalsIgnoreCase("1") && (mendatory.equalsIgnoreCase("0"))) {

                            updateApp(updateMessage, getActivity(), appUrl);


                        } else {
                            String message = js.getString("message");
                        }
                        if (mendatory.equalsIgnoreCase("1") && updateRequired.equalsIgnoreCase("1")) {
                            updateAppForcefully(updateMessage, getActivity(), appUrl);

                        } else {
                            String message = js.getString("message");
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                t.printStackTrace();
                AppController.DialogStop();
            }
        });
    }


    /**
     * OK opens the server's app URL with ACTION_VIEW, and Cancel only dismisses the dialog,
     * letting the user stay on this screen.
     */
    public void updateApp(String message, Context mContext, final String url) {

        new AlertDialog.Builder(mContext)
                .setTitle(mContext.getString(R.string.app_name))
                .setMessage(message)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(url));
                        startActivity(i);
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Unlike updateApp, this dialog offers only OK, which opens the app URL.
     */
    public void updateAppForcefully(String message, Context mContext, final String url) {

        new AlertDialog.Builder(mContext)
                .setTitle(mContext.getString(R.string.app_name))
                .setMessage(message)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(url));
                        startActivity(i);
                    }
                }).show();
    }

    /**
     * This fills the three spinners from the server before anything can be selected. The progress
     * dialog is stopped as soon as the reply arrives; an error status, any status other than 1 or
     * a JSON error shows the server error instead.
     */
    private void hitGetFormDetailApi() {
        AppController.DialogStart(getActivity());
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        apiService.getFormDetail().enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                AppController.DialogStop();
                if (response.body() == null) {
                    AppController.popErrorMsg(getString(R.string.server_error), getActivity());
                    return;
                }
                AppController.PrintLogError("Form Detail JSON", response.body().toString());
                JSONObject js;
                try {
                    js = new JSONObject(response.body().toString());
                    if (js.getInt("status") == 1) {
                        Gson gson = new GsonBuilder().create();
                        // The whole reply is mapped to CreateProfileModel, and its food, price and
                        // dietary type lists feed the three spinners.
                        CreateProfileModel model = gson.fromJson(js.toString(), CreateProfileModel.class);
                        {

                            alLunchAndDinner = new ArrayList<>();
                            for (int i = 0; i < model.getData().getFood_type().size(); i++) {
                                alLunchAndDinner.add(model.getData().getFood_type().get(i).getFood_name());
                            }

                            // Inserting the prompt at index 0 after the loop shifts the server
                            // items to positions 1 to n, the positions saved to and restored from
                            // prefs.
                            alLunchAndDinner.add(0, HomeActivity.context.getString(R.string.select_lunch_or_dinner));
                            setSpinnerAdapter(inviteSpinnerLunchAndDinner, alLunchAndDinner);


                            alPriceRange = new ArrayList<>();
                            for (int i = 0; i < model.getData().getPrice_type().size(); i++) {
                                // Each price label joins the type's symbol and name with " - ".
                                alPriceRange.add(model.getData().getPrice_type().get(i).getPrice_type_symbol() + " - " + model.getData().getPrice_type().get(i).getPrice_type_name());
                            }

                            alPriceRange.add(0, HomeActivity.context.getString(R.string.select_restaurant_price_range));
                            setSpinnerAdapter(inviteSpinnerSelectPriceRange, alPriceRange);


                            specificDiet = new ArrayList<>();
                            for (int i = 0; i < model.getData().getDietary_type().size(); i++) {
                                specificDiet.add(model.getData().getDietary_type().get(i).getDietary_name());
                            }

                            specificDiet.add(0, HomeActivity.context.getString(R.string.specify_dietary_req));
                            setSpinnerAdapter(invite_spinner_specific_diet, specificDiet);


                        }

                        // Saved selections are restored only after all three adapters are in
                        // place, so their positions have items to point at.
                        getDataFromSharedPref();
                    } else {
                        AppController.popErrorMsg(getString(R.string.server_error), getActivity());
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    AppController.popErrorMsg(getString(R.string.server_error), getActivity());
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                t.printStackTrace();
                AppController.DialogStop();
            }
        });

    }

    /**
     * Uses HomeActivity's static context rather than this fragment's, with a custom layout for the
     * closed spinner and the platform layout for its dropdown rows.
     */
    private void setSpinnerAdapter(Spinner sp, ArrayList<String> list) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(HomeActivity.context, R.layout.item_spinner_dropdown, list);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.view_location) {
            // Removes its own listener before launching the picker so repeated taps cannot open
            // several pickers; onActivityResult sets it back.
            Toast.makeText(getActivity(),"Please wait.",Toast.LENGTH_SHORT).show();
            mLocationView.setOnClickListener(null);
            placePicker();
        }
    }
}
