/*
 * Shows the invitations the signed-in user has sent as a paged list. onCreateView binds the views,
 * wires the adapter and endless scroll listener, then asks for page one. callSentInvitationApi
 * posts the stored auth key, the page number and type REQUEST_SENT, and appends the parsed rows to
 * alSent, which the adapter reads directly. Scrolling near the end asks for the next page while
 * the server's load_more value is YES. Pull-to-refresh and a row tap reset to page one; a tap
 * first sends an invitation request for that row's user and date, then reloads the list.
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
import com.telvetec.adapter.InvitationSentAdapter;
import com.telvetec.application.AppController;
import com.telvetec.interfaces.OnRcViewItemClickListener;
import com.telvetec.utils.EndlessRecyclerViewScrollListener;
import com.telvetec.utils.SharePref;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvitationSentFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.invitation_sent_recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.noDataTxt)
    TextView noDataTxt;

    @BindView(R.id.invitationSentRefresh)
    SwipeRefreshLayout invitationSentRefresh;

    @BindView(R.id.noDataLayout)
    LinearLayout noDataLayout;

    LinearLayoutManager layoutManager;

    InvitationSentAdapter sentAdapter;
    /**
     * Backing list shared with the adapter; it is only replaced in onCreateView before the adapter
     * is built, and otherwise cleared and refilled in place so the adapter sees current rows.
     */
    ArrayList<SentInvitationModel.DataBean> alSent;

    /**
     * Next page to fetch, starting at 1; the scroll listener increments it, and refresh or a row
     * tap sets it back to 1.
     */
    int pageNum = 1;
    /**
     * Holds the load_more value from the last successful page; anything other than YES, ignoring
     * case, stops further page loads.
     */
    String loadMore="YES";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_invitation_sent, container, false);
        ButterKnife.bind(this, view);

        invitationSentRefresh.setOnRefreshListener(this);

        // The fragment instance can outlive its view, so the page and list start fresh each time
        // the view is built.
        pageNum=1;
        alSent = new ArrayList<>();
        alSent.clear();

        // The adapter must exist before the first call, because callSentInvitationApi calls
        // notifyDataSetChanged on it straight away.
        setAdapter();
        callSentInvitationApi(pageNum);
        AppController.fireScreenNameEvent("Invitation Sent");


        return view;
    }

    /**
     * Loads one page and shows a network error instead if offline. On status 1 the rows are
     * appended. On any other status, the server's message replaces the list only when nothing is
     * loaded yet and show_message_to_user is 1, so a later page that fails keeps the rows already
     * shown.
     */
    public void callSentInvitationApi(int pageNum) {

        if (!AppController.cd.isConnectingToInternet()) {
            AppController.popErrorMsg(getString(R.string.network_error), getActivity());
            return;
        }

        if(this.pageNum==1) {
            alSent.clear();
        }
        sentAdapter.notifyDataSetChanged();
        AppController.DialogStart(getActivity());
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("auth_key", SharePref.getSharePrefStringValue("AUTH_KEY"));
        // The page goes out as a string, so page 2 is sent as "2".
        jsonObject.addProperty("page", pageNum + "");
        jsonObject.addProperty("type", "REQUEST_SENT");

        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<JsonObject> call = apiService.GetInvitations(jsonObject);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // The dialog is stopped before any check, so it closes on every path, including a
                // null body or a parse error.
                AppController.DialogStop();
                if (response.body() == null) {
                    AppController.popErrorMsg(getString(R.string.server_error), getActivity());
                    return;
                }

                try {

                    // The body is parsed once as org.json to read status, then again with Gson
                    // into the model.
                    JSONObject jsObj = new JSONObject(response.body().toString());

                    if (jsObj.getInt("status") == 1) {
                        recyclerView.setVisibility(View.VISIBLE);
                        noDataLayout.setVisibility(View.GONE);

                        Gson gson = new Gson();
                        SentInvitationModel invitationModel = gson.fromJson(response.body().toString(), SentInvitationModel.class);
                        // For example, page 1 returning load_more YES with ten rows lets scrolling
                        // request page 2.
                        loadMore=invitationModel.getLoad_more();

                        alSent.addAll(invitationModel.getData());
                        // The adapter and scroll listener set up in onCreateView show the new rows.
                        sentAdapter.notifyDataSetChanged();


                    } else {
                        if(alSent.size()==0 && jsObj.getInt("show_message_to_user")==1){
                            recyclerView.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.VISIBLE);
                            String message = jsObj.getString("message");
                            noDataTxt.setText(message);
                        }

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
                // No popup is shown once the view has been torn down.
                if (getView() == null) return;
                AppController.popErrorMsg(getString(R.string.server_error), getActivity());

            }
        });
    }

    private void setAdapter() {


        // The tapped row's auth key and invitation date are read before the list is cleared; any
        // exception, such as a stale position, is only logged.
        sentAdapter = new InvitationSentAdapter(getContext(), alSent, new OnRcViewItemClickListener() {
            @Override
            public void onItemClick(int position) {
                try {
                    SentInvitationModel.DataBean dataBean = alSent.get(position);
                    String otherUserId = dataBean.getUser().getAuth_key();
                    String invitationDate=dataBean.getInvitation_date();

                    // Clearing and resetting to page one means the reload after the request
                    // rebuilds the list from the start.
                    alSent.clear();
                    sentAdapter.notifyDataSetChanged();
                    pageNum=1;
                    callInvitationReqApi(otherUserId,invitationDate);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(sentAdapter);

        // The page argument of onLoadMore is not used; the fragment's own pageNum decides which
        // page is fetched.
        EndlessRecyclerViewScrollListener endRC = new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                if(loadMore.equalsIgnoreCase("YES")) {
                    if (alSent != null) {
                        // A full first page (ten items) is required before page two is asked for.
                        if (alSent.size() >= 10) {
                            ++pageNum;
                            callSentInvitationApi(pageNum);
                        }

                    }
                }
            }
        };
        recyclerView.addOnScrollListener(endRC);
    }

    /**
     * Posts the auth key, the other user's key and the invitation date. Whatever the status, the
     * list is reloaded from pageNum, which the tap set to 1; a status other than 1 also shows the
     * server's message.
     */
    private void callInvitationReqApi(String otherUserId,String invitationDate) {

        if (!AppController.cd.isConnectingToInternet()) {
            AppController.popErrorMsg(getString(R.string.network_error), getActivity());
            return;
        }

        AppController.DialogStart(getContext());

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("auth_key", SharePref.getSharePrefStringValue("AUTH_KEY"));
        jsonObject.addProperty("other_user_id", otherUserId);
        jsonObject.addProperty("invitation_date",invitationDate);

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

                    JSONObject jsObj = new JSONObject(response.body().toString());
                    AppController.PrintLogError("Response", jsObj.toString());


                    if (jsObj.getInt("status") == 1) {
                        callSentInvitationApi(pageNum);
                    } else {
                        String message = jsObj.getString("message");
                        // The item click cleared the list, so it is reloaded here too.
                        callSentInvitationApi(pageNum);
                        AppController.popErrorMsg(message, getContext());
                    }

                } catch (JSONException e) {
                    // A malformed body is only logged here, with no popup and no reload.
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                AppController.DialogStop();

                t.printStackTrace();
                if (getView() == null) return;
                AppController.popErrorMsg(getString(R.string.server_error), getContext());
            }
        });

    }

    @Override
    public void onRefresh() {
        // The swipe spinner is hidden at once; the progress dialog started by the API call shows
        // loading instead.
        invitationSentRefresh.setRefreshing(false);
        pageNum=1;
        // The adapter keeps a reference to this list, so it is emptied in place.
        alSent.clear();
        sentAdapter.notifyDataSetChanged();
        callSentInvitationApi(pageNum);
    }
}
