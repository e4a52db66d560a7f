/*
 * Lists users whose tables match an invitation date and lets the user send an invitation to one of
 * them. The date comes from the "date" argument, or from the stored "bookdate" preference when
 * that argument is empty. getAllNearbyUsers runs on view creation, on pull-to-refresh and after a
 * successful invitation. On status 1 it replaces the list and rebuilds the adapter; otherwise it
 * shows the server's message and may reveal an add-new-table button. Intro and share dialogs are
 * gated by preferences and by the isFromInvite flag. onResume configures HomeActivity's toolbar,
 * drawer and bottom menu, and the add-new-table button opens InviteFragment.
 */
package com.telvetec.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.telvetec.ApiManager.ApiClient;
import com.telvetec.ApiManager.ApiInterface;
import com.telvetec.Models.SearchUsersModel;
import com.telvetec.R;
import com.telvetec.activity.HomeActivity;
import com.telvetec.adapter.NearbyUsersAdapter;
import com.telvetec.application.AppController;
import com.telvetec.dialog.InfoDialog;
import com.telvetec.dialog.IntroDialog;
import com.telvetec.dialog.ShareDialog;
import com.telvetec.interfaces.OnRcViewItemClickListener;
import com.telvetec.utils.SharePref;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    private static final String TAG = "HomeFrag";

    @BindView(R.id.homeSwipeLayout)
    SwipeRefreshLayout homeSwipeLayout;
    @BindView(R.id.nearByUsersRV)
    RecyclerView nearByUsersRV;
    @BindView(R.id.noDataTxt)
    TextView noDataTxt;
    @BindView(R.id.noDataLayout)
    LinearLayout noDataLayout;
    @BindView(R.id.addNewTableBtn)
    CardView addNewTableBtn;
    Unbinder unbinder;


    /**
     * Replaced wholesale on every successful search. Item clicks index into it by adapter
     * position.
     */
    private List<SearchUsersModel.DataBean> nearbyUsersList = new ArrayList<>();
    private NearbyUsersAdapter nearbyUsersAdapter;
    /**
     * An empty string means the stored "bookdate" preference is used. It must not be null, because
     * getAllNearbyUsers calls equalsIgnoreCase on it.
     */
    String bookDate;
    /**
     * Cleared after the share dialog is shown once, so later refreshes of this fragment instance
     * do not show it again.
     */
    boolean isFromInviteScreen;
    SearchUsersModel searchUsersModel;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments set through getInstance, since getArguments() would otherwise be
        // null.
        isFromInviteScreen = getArguments().getBoolean("isFromInvite");
        bookDate = getArguments().getString("date");
    }

    public static HomeFragment getInstance(boolean isFromInvite, String date) {
        HomeFragment fragment = new HomeFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFromInvite", isFromInvite);
        bundle.putString("date", date);
        fragment.setArguments(bundle);

        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_home, container, false);
        unbinder = ButterKnife.bind(this, view);

        homeSwipeLayout = view.findViewById(R.id.homeSwipeLayout);
        nearByUsersRV = view.findViewById(R.id.nearByUsersRV);
        noDataTxt = view.findViewById(R.id.noDataTxt);
        noDataLayout = view.findViewById(R.id.noDataLayout);
        addNewTableBtn = view.findViewById(R.id.addNewTableBtn);

        homeSwipeLayout.setOnRefreshListener(this);
        addNewTableBtn.setOnClickListener(this);

        getAllNearbyUsers();

        ((HomeActivity) getActivity()).infoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new InfoDialog(getActivity(), getString(R.string.home_info_txt), getString(R.string.info)).show();
            }
        });

        AppController.fireScreenNameEvent("Home Screen");

        return view;
    }

    /**
     * Runs after each successful search, so a new layout manager and adapter replace the previous
     * ones each time.
     */
    private void setupNearByUsersRV() {
        nearByUsersRV.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        nearByUsersRV.setItemAnimator(new DefaultItemAnimator());
        nearByUsersRV.setHasFixedSize(true);

        nearbyUsersAdapter = new NearbyUsersAdapter(getActivity(), nearbyUsersList, new OnRcViewItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The clicked row's position maps straight into nearbyUsersList, which holds the
                // current search results.
                SearchUsersModel.DataBean dataBean = nearbyUsersList.get(position);
                callInvitationReqApi(dataBean);
            }
        });
        nearByUsersRV.setAdapter(nearbyUsersAdapter);
    }

    /**
     * Invites the chosen user. The date sent is the selected user's table book_date, not this
     * fragment's bookDate.
     */
    private void callInvitationReqApi(SearchUsersModel.DataBean dataBean) {
        if (!AppController.cd.isConnectingToInternet()) {

            // Internet connection is not present
            AppController.popErrorMsg(getString(R.string.network_error), getActivity());

            return;
        }
        AppController.DialogStart(getContext());

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("auth_key", SharePref.getSharePrefStringValue("AUTH_KEY"));
        jsonObject.addProperty("other_user_id", dataBean.getAuth_key());
        jsonObject.addProperty("invitation_date", dataBean.getTable_details().getBook_date());

        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);

        Call<JsonObject> call = apiService.InvitationRequest(jsonObject);

        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                AppController.DialogStop();
                if (response.body() == null) {
                    AppController.popErrorMsg(getString(R.string.server_error), getContext());
                    return;
                }

                try {
                    JSONObject jsonObject = new JSONObject(response.body().toString());

                    AppController.PrintLogError("Response", jsonObject.toString());

                    // Status 1 starts a fresh search so the list is refetched, and the server's
                    // message is then shown as success. Any other status shows that message as an
                    // error.
                    if (jsonObject.getInt("status") == 1) {
                        getAllNearbyUsers();

                        AppController.popSuccessMsg(jsonObject.getString("message"), getActivity());

                    } else {
                        AppController.popErrorMsg(jsonObject.getString("message"), getContext());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // A network failure only stops the progress dialog, and no message is shown to the
            // user.
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                AppController.DialogStop();

                t.printStackTrace();
            }
        });
    }

    private void getAllNearbyUsers() {
        if (!AppController.cd.isConnectingToInternet()) {
            AppController.popErrorMsg(getString(R.string.network_error), getActivity());
            return;
        }

        AppController.DialogStart(getContext());

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("auth_key", SharePref.getSharePrefStringValue("AUTH_KEY"));

        // Chooses the date to search. For example, getInstance(false, "") sends the "bookdate"
        // preference, while a non-empty date is sent as given.
        if (!bookDate.equalsIgnoreCase("")) {
            jsonObject.addProperty("invitation_date", bookDate);
        } else {
            jsonObject.addProperty("invitation_date", SharePref.getSharePrefStringValue("bookdate"));
        }


        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);

        Call<JsonObject> call = apiService.searchInvitations(jsonObject);

        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                AppController.DialogStop();
                if (getView() == null) return;
                if (response.body() == null) {
                    AppController.popErrorMsg(getString(R.string.server_error), getActivity());
                    return;
                }

                try {
                    JSONObject jsonObject = new JSONObject(response.body().toString());

                    AppController.PrintLogError("Response", jsonObject.toString());

                    // Status 1 clears the list before adding the new results, so each search
                    // replaces rather than appends.
                    if (jsonObject.getInt("status") == 1) {
                        nearByUsersRV.setVisibility(View.VISIBLE);
                        noDataLayout.setVisibility(View.GONE);
                        nearbyUsersList.clear();

                        Gson gson = new GsonBuilder().create();
                        searchUsersModel = gson.fromJson(response.body().toString(), SearchUsersModel.class);

                        nearbyUsersList.addAll(searchUsersModel.getData());

                        setupNearByUsersRV();

                        // The third intro screen appears unless the "show_third_image" preference
                        // is true.
                        if (!SharePref.getSharePrefBooleanValue("show_third_image")) {
                            new IntroDialog(getActivity(), android.R.style.Theme_Black_NoTitleBar_Fullscreen, 3).show();
                        }
                    } else {

                        // The empty-state message is shown only when the server flags it for the
                        // user.
                        if (jsonObject.getInt("show_message_to_user") == 1) {
                            nearByUsersRV.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.VISIBLE);
                            String message = jsonObject.getString("message");
                            noDataTxt.setText(message);
                        }

                        // When show_new_destination_btn is 1 the add-new-table button is shown.
                        // The share dialog appears here at most once per instance when arriving
                        // from the invite screen, and the first intro screen appears unless its
                        // preference is set.
                        if (jsonObject.getInt("show_new_destination_btn") == 1) {
                            addNewTableBtn.setVisibility(View.VISIBLE);

                            if (isFromInviteScreen) {
                                new ShareDialog(getActivity(), getString(R.string.scenario_a_text), 1).show();

                                isFromInviteScreen = false;
                            }

                            if (!SharePref.getSharePrefBooleanValue("show_first_image")) {
                                new IntroDialog(getActivity(), android.R.style.Theme_Black_NoTitleBar_Fullscreen, 1).show();
                            }

                        } else {
                            // Without the new-table option the button is hidden while noDataTxt is
                            // made visible.
                            addNewTableBtn.setVisibility(View.GONE);
                            noDataTxt.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                AppController.DialogStop();
                if (getView() == null) return;

                t.printStackTrace();
                AppController.popErrorMsg(getString(R.string.server_error), getActivity());
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Each time this screen resumes it resets HomeActivity's shared toolbar, menu icon and tag,
     * bottom menu and drawer to the home state. Other screens may change these.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((HomeActivity) getActivity()).homeToolbarTxt.setText(R.string.home);
        ((HomeActivity) getActivity()).editProfile.setVisibility(View.GONE);
        ((HomeActivity) getActivity()).menuImage.setVisibility(View.VISIBLE);
        ((HomeActivity) getActivity()).setDefaultStyle();
        ((HomeActivity) getActivity()).bottomMenuBtnHome.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icn_home_selected, 0, 0);
        ((HomeActivity) getActivity()).menuImage.setImageDrawable(getResources().getDrawable(R.mipmap.icn_menu));
        ((HomeActivity) getActivity()).bottomMenu.setVisibility(View.VISIBLE);
        ((HomeActivity) getActivity()).menuImage.setTag("menu");
        ((HomeActivity) getActivity()).refreshBtn.setVisibility(View.GONE);
        ((HomeActivity) getActivity()).infoBtn.setVisibility(View.VISIBLE);
        ((HomeActivity) getActivity()).drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is hidden at once, since getAllNearbyUsers shows its own progress
        // dialog.
        homeSwipeLayout.setRefreshing(false);
        getAllNearbyUsers();
    }

    /**
     * addNewTableBtn is the only view registered with this listener, so every click here loads a
     * new InviteFragment.
     */
    @Override
    public void onClick(View v) {
        ((HomeActivity) getActivity()).loadFragment(new InviteFragment());
    }
}
