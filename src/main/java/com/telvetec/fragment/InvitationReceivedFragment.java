/*
 * Lists the invitations the user has received, loaded page by page from GetInvitations with type
 * REQUEST_GET, and lets the user act on each one. onCreateView binds the views, builds the adapter
 * over the shared alReceived and invReject lists, then loads page 1. The scroll listener asks for
 * further pages while loadMore is "YES". Pull-to-refresh and each item action clear the list and
 * restart at page 1. An action posts to InvitationReqAction and, on status 1, reloads so the list
 * shows the server's new state.
 */
package com.telvetec.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.telvetec.ApiManager.ApiClient;
import com.telvetec.ApiManager.ApiInterface;
import com.telvetec.Models.SentInvitationModel;
import com.telvetec.R;
import com.telvetec.adapter.InvitationReceivedAdapter;
import com.telvetec.application.AppController;
import com.telvetec.interfaces.InvitationReceivedInterface;
import com.telvetec.utils.EndlessRecyclerViewScrollListener;
import com.telvetec.utils.SharePref;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvitationReceivedFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Views are filled in by ButterKnife.bind in onCreateView and are null before that call.
     */
    @BindView(R.id.invitation_received_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.noDataTxt)
    TextView noDataTxt;
    @BindView(R.id.invitationRecSwipe)
    SwipeRefreshLayout invitationRecSwipe;
    @BindView(R.id.noDataLayout)
    LinearLayout noDataLayout;
    InvitationReceivedAdapter receivedAdapter;
    LinearLayoutManager layoutManager;
    /**
     * Rows shown by the adapter, which holds this same list, so it is changed in place and never
     * replaced after setAdapter.
     */
    ArrayList<SentInvitationModel.DataBean> alReceived;
    /**
     * Last page requested: it starts at 1, grows only in onLoadMore, and goes back to 1 on refresh
     * or after an item action.
     */
    int pageNum = 1;
    /**
     * The load_more value of the last successful page; onLoadMore compares it with "YES", ignoring
     * case.
     */
    String loadMore = "YES";
    /**
     * Rejection options handed to the adapter; filled once, from the first successful page.
     */
    ArrayList<SentInvitationModel.InvitationRejectOptionBean> invReject;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_invitation_received, container, false);
        ButterKnife.bind(this, root);
        invitationRecSwipe.setOnRefreshListener(this);
        pageNum = 1;
        // Both lists are created before setAdapter so the adapter gets non-null references that
        // later loads fill.
        alReceived = new ArrayList<>();
        alReceived.clear();
        invReject = new ArrayList<>();
        invReject.clear();
        // Must run after binding, because setAdapter configures recyclerView.
        setAdapter();
        callReceivedInvitationApi(pageNum);
        AppController.fireScreenNameEvent("Invitation Receive");
        return root;
    }

    public void callReceivedInvitationApi(int page) {
        // With no connection it shows a network error and returns before the progress dialog
        // starts, so no DialogStop is needed.
        if (!AppController.cd.isConnectingToInternet()) {
            AppController.popErrorMsg(getString(R.string.network_error), getActivity());
            return;
        }
        AppController.DialogStart(getActivity());

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("auth_key", SharePref.getSharePrefStringValue("AUTH_KEY"));
        // The page number is sent as a string, e.g. page 2 becomes "2".
        jsonObject.addProperty("page", page + "");
        jsonObject.addProperty("type", "REQUEST_GET");

        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<JsonObject> call = apiService.GetInvitations(jsonObject);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // The dialog is stopped before any check, so every response path dismisses it.
                AppController.DialogStop();
                if (response.body() == null) {
                    AppController.popErrorMsg(getString(R.string.server_error), getActivity());
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    // On status 1 the whole body is parsed by Gson and the page's rows are
                    // appended, e.g. 10 rows on page 1 plus 10 on page 2 gives 20 rows.
                    if (jsonObject.getInt("status") == 1) {
                        recyclerView.setVisibility(View.VISIBLE);
                        noDataLayout.setVisibility(View.GONE);
                        Gson gson = new Gson();
                        SentInvitationModel model = gson.fromJson(response.body().toString(), SentInvitationModel.class);
                        loadMore = model.getLoad_more();
                        alReceived.addAll(model.getData());
                        // Only the first successful page fills the reject options, so later pages
                        // don't add them again.
                        if (invReject.size() == 0)
                            invReject.addAll(model.getInvitation_reject_option());
                        receivedAdapter.notifyDataSetChanged();
                    } else if (alReceived.size() == 0 && jsonObject.getInt("show_message_to_user") == 1) {
                        recyclerView.setVisibility(View.GONE);
                        noDataLayout.setVisibility(View.VISIBLE);
                        String message = jsonObject.getString("message");
                        noDataTxt.setText(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                AppController.DialogStop();
                t.printStackTrace();
                // A null view means the fragment's layout is gone, so the error popup is skipped.
                if (getView() == null) return;
                AppController.popErrorMsg(getString(R.string.server_error), getActivity());
            }
        });
    }

    private void setAdapter() {
        // The row reports its position along with the action and reason chosen in it.
        receivedAdapter = new InvitationReceivedAdapter(getContext(), alReceived, invReject, new InvitationReceivedInterface() {
            @Override
            public void OnItemClick(int position, String action, String reason) {

                // The row's data is read before the list is cleared, because position indexes
                // alReceived.
                SentInvitationModel.DataBean dataBean = alReceived.get(position);
                String otherUserId = dataBean.getUser().getAuth_key();
                String inviteDate = dataBean.getInvitation_date();
                // Resetting to page 1 and emptying the list lets the reload after the action start
                // fresh instead of appending to the old rows.
                pageNum = 1;
                alReceived.clear();
                receivedAdapter.notifyDataSetChanged();
                callApi(otherUserId, action, inviteDate, reason);
            }
        });
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(receivedAdapter);

        EndlessRecyclerViewScrollListener endlessScroll;
        // The listener's own page argument is ignored; paging runs on pageNum.
        endlessScroll = new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // This triggers when new data needs to be appended to the list
                if (loadMore.equalsIgnoreCase("YES")) {
                    // Requests stop once the server reports a load_more value other than "YES".
                    pageNum = pageNum + 1;
                    callReceivedInvitationApi(pageNum);
                }
            }
        };
        recyclerView.addOnScrollListener(endlessScroll);
    }

    public void callApi(String otherUserId, String action, String inviteDate, String reason) {
        if (!AppController.cd.isConnectingToInternet()) {
            AppController.popErrorMsg(getActivity().getString(R.string.network_error), getActivity());
            return;
        }
        AppController.DialogStart(getActivity());

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("auth_key", SharePref.getSharePrefStringValue("AUTH_KEY"));
        jsonObject.addProperty("other_user_id", otherUserId);
        jsonObject.addProperty("action", action);
        jsonObject.addProperty("invitation_date", inviteDate);
        // The reason is left out only for ACCEPT, matched ignoring case, so "accept" also omits
        // it.
        if (!action.equalsIgnoreCase("ACCEPT"))
            jsonObject.addProperty("reason", reason);

        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<JsonObject> call = apiService.InvitationReqAction(jsonObject);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                AppController.DialogStop();
                if (response.body() == null) {
                    AppController.popErrorMsg(getString(R.string.server_error), getActivity());
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    if (jsonObject.getInt("status") == 1) {
                        // Reloads pageNum, which the item click has already set to 1.
                        callReceivedInvitationApi(pageNum);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                AppController.DialogStop();
                t.printStackTrace();
                if (getView() == null) return;
                AppController.popErrorMsg(getString(R.string.server_error), getActivity());
            }
        });
    }

    @Override
    public void onRefresh() {
        // The swipe spinner stops at once; the reload's progress dialog shows the loading instead.
        invitationRecSwipe.setRefreshing(false);
        pageNum = 1;
        alReceived.clear();
        receivedAdapter.notifyDataSetChanged();
        callReceivedInvitationApi(pageNum);
    }
}
