/*
 * Shows the paged invitation history, sent or received depending on the "reqtype" argument, and
 * lets the user rate an invitation from it. onCreateView resets the list and page, then wires the
 * adapter and an endless-scroll listener before fetching page 1. Each successful response appends
 * rows to alHistory and stores the server's load-more flag, which decides whether scrolling
 * fetches another page. Pull-to-refresh and a successful rating both clear the list and restart
 * from page 1. Rating starts from the adapter's callback: it opens a dialog, the dialog checks for
 * a comment and posts the rating, and a rating of 4 or more then offers the share dialog.
 */
package com.telvetec.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.telvetec.ApiManager.ApiClient;
import com.telvetec.ApiManager.ApiInterface;
import com.telvetec.Models.Model_Hisotry_Item;
import com.telvetec.R;
import com.telvetec.adapter.HistorySentAdapter;
import com.telvetec.application.AppController;
import com.telvetec.dialog.ShareDialog;
import com.telvetec.interfaces.RateNowListener;
import com.telvetec.utils.EndlessRecyclerViewScrollListener;
import com.telvetec.utils.SharePref;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HistorySentFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.historySwipe)
    SwipeRefreshLayout historySwipe;
    @BindView(R.id.noDataTxt)
    TextView noDataTxt;
    @BindView(R.id.noDataLayout)
    LinearLayout noDataLayout;
    /**
     * Last page requested from the server. The scroll listener increments it, and it is reset to 1
     * on view creation, on refresh and after a successful rating.
     */
    int pageNumber = 1;
    /**
     * Compared case-insensitively with "YES" before another page is fetched. Every successful
     * history response overwrites it with the server's value.
     */
    String loadMore = "YES";
    @BindView(R.id.hisotry_sent_recyclerView)
    RecyclerView hisotrySentRecyclerView;
    HistorySentAdapter adapter;
    LinearLayoutManager layoutManager;
    /**
     * Rows shown by the adapter, which receives this list in setHistoryAdapter. Every change to it
     * here is followed by adapter.notifyDataSetChanged().
     */
    private List<Model_Hisotry_Item.DataBean> alHistory;
    Unbinder unbinder;
    /**
     * Sent as "type" in each history request and passed to the adapter. "REQUEST_SENT" selects the
     * "History Sent" screen event and any other value selects "History Receive".
     */
    String requestType;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments set through getInstance. Without them getArguments() returns null and
        // this line throws.
        requestType = getArguments().getString("reqtype");
    }

    public static HistorySentFragment getInstance(String requestTypeFromHistory) {
        HistorySentFragment fragment = new HistorySentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("reqtype", requestTypeFromHistory);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history_sent, container, false);
        unbinder = ButterKnife.bind(this, view);
        hisotrySentRecyclerView = view.findViewById(R.id.hisotry_sent_recyclerView);
        noDataTxt = view.findViewById(R.id.noDataTxt);
        historySwipe = view.findViewById(R.id.historySwipe);
        noDataLayout = view.findViewById(R.id.noDataLayout);

        historySwipe.setOnRefreshListener(this);
        // The list and page are reset before setHistoryAdapter, because the adapter is built
        // around this list instance and the first request must be page 1.
        alHistory = new ArrayList<>();
        alHistory.clear();
        pageNumber = 1;

        // The adapter must exist before the request, since onResponse calls
        // adapter.notifyDataSetChanged().
        setHistoryAdapter();
        callHistoryApi(pageNumber);

        if (requestType.equalsIgnoreCase("REQUEST_SENT")) {
            AppController.fireScreenNameEvent("History Sent");
        } else {
            AppController.fireScreenNameEvent("History Receive");
        }
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    // get All Invitations(sent or receive) History
    public void callHistoryApi(int pageNumber) {
        if (!AppController.cd.isConnectingToInternet()) {
            AppController.popErrorMsg(getString(R.string.network_error), getActivity());
            return;
        }

        // The progress dialog started here is stopped at the top of both onResponse and onFailure.
        AppController.DialogStart(getActivity());

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("auth_key", SharePref.getSharePrefStringValue("AUTH_KEY"));
        jsonObject.addProperty("page", pageNumber);
        jsonObject.addProperty("type", requestType);

        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);

        Call<JsonObject> call = apiService.getHistory(jsonObject);

        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                AppController.DialogStop();
                // The response can arrive after the view is destroyed. In that case the bound
                // views are gone, so nothing is touched.
                if (getView() == null) return;
                if (response.body() == null) {
                    AppController.popErrorMsg(getString(R.string.server_error), getActivity());
                    return;
                }

                try {
                    JSONObject jsonObject = new JSONObject(response.body().toString());

                    // Status 1 appends this page instead of replacing. For example, page 1 returns
                    // 10 rows with load_more "YES", and scrolling near the end requests page 2,
                    // whose rows go after those 10.
                    if (jsonObject.getInt("status") == 1) {
                        hisotrySentRecyclerView.setVisibility(View.VISIBLE);
                        noDataLayout.setVisibility(View.GONE);

                        Gson gson = new Gson();
                        Model_Hisotry_Item historyModel = gson.fromJson(response.body().toString(), Model_Hisotry_Item.class);

                        // Whatever the server sends here decides whether onLoadMore fetches again.
                        // Any value other than "YES" stops paging until a refresh or rating resets
                        // it.
                        loadMore = historyModel.getLoad_more();

                        alHistory.addAll(historyModel.getData());
                        adapter.notifyDataSetChanged();
                    } else {
                        // The empty state is shown only when nothing has loaded yet and the server
                        // asks for its message. A non-1 status on a later page leaves the rows
                        // already shown.
                        if (alHistory.size() == 0 && jsonObject.getInt("show_message_to_user") == 1) {
                            hisotrySentRecyclerView.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.VISIBLE);
                            String message = jsonObject.getString("message");
                            noDataTxt.setText(message);
                        }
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

    /**
     * Connects the adapter's rate callback to dialogBox and hooks paging to the same layout
     * manager the RecyclerView uses.
     */
    private void setHistoryAdapter() {
        adapter = new HistorySentAdapter(getContext(), alHistory, new RateNowListener() {
            @Override
            public void OnRateNow(String invitationId, String companyName) {

                dialogBox(invitationId, companyName);
            }
        }, requestType);
        layoutManager = new LinearLayoutManager(getContext());
        hisotrySentRecyclerView.setLayoutManager(layoutManager);
        hisotrySentRecyclerView.setAdapter(adapter);

        EndlessRecyclerViewScrollListener scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // The listener's own page argument is ignored. The fragment's pageNumber is
                // advanced instead, and only while the last response allowed more.
                if (loadMore.equalsIgnoreCase("YES")) {
                    pageNumber = pageNumber + 1;
                    callHistoryApi(pageNumber);
                }
            }
        };
        hisotrySentRecyclerView.addOnScrollListener(scrollListener);
    }

    /**
     * Builds a one-off rating dialog. Cancel and "rate later" only dismiss it, and only "rate now"
     * sends anything.
     */
    public void dialogBox(String invitationId, String companyName) {
        final Dialog dialog = new Dialog(getActivity(), R.style.startdialog);
        dialog.setContentView(R.layout.custom_dialog_layout);

        final EditText commentEt = dialog.findViewById(R.id.comment_edittxt);
        TextView rateNowBtn = dialog.findViewById(R.id.rateNowBtn);
        TextView rateLaterBtn = dialog.findViewById(R.id.rateLaterBtn);
        ImageView cancelBtn = dialog.findViewById(R.id.cancelDialogBtn);
        final AppCompatRatingBar ratingBar = dialog.findViewById(R.id.ratingBarCustomDialog);
        TextView experienceTxt = dialog.findViewById(R.id.experienceTxt);

        experienceTxt.setText(getString(R.string.tell_us_about_your_dinning_experience_with) + " " + companyName);

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        rateLaterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        rateNowBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A comment of only whitespace counts as empty, so the warning shows and the
                // dialog stays open.
                if (commentEt.getText().toString().trim().length() == 0) {
                    AppController.popWarningMsg(getString(R.string.please_enter_comment), getActivity());
                } else {
                    // The float rating becomes a string by concatenation, for example 4.5f gives
                    // "4.5". The comment is sent untrimmed.
                    callRateNowApi(invitationId, ratingBar.getRating() + "", commentEt.getText().toString());
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    // Sends the rating and comment for an invitation; high ratings get the share dialog
    private void callRateNowApi(String invitationId, final String rating, String comment) {
        if (!AppController.cd.isConnectingToInternet()) {
            AppController.popErrorMsg(getString(R.string.network_error), getActivity());
            return;
        }

        AppController.DialogStart(getActivity());

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("auth_key", SharePref.getSharePrefStringValue("AUTH_KEY"));
        jsonObject.addProperty("invitation_id", invitationId);
        jsonObject.addProperty("ratting", rating);
        jsonObject.addProperty("comment", comment);

        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);

        Call<JsonObject> call = apiService.RatingApi(jsonObject);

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

                    // On status 1 the success popup appears only when show_message_to_user is 1,
                    // but the list is reloaded either way.
                    if (jsonObject.getInt("status") == 1) {

                        if (jsonObject.getInt("show_message_to_user") == 1) {
                            AppController.popSuccessMsgWithListener(jsonObject.getString("message"), getActivity(), new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {

                                    // The rating string is parsed back to a number. "4.0" or "5.0"
                                    // leads to the share dialog after the popup closes, while
                                    // "3.5" just closes it.
                                    if (Float.parseFloat(rating) >= 4) {
                                        sDialog.dismissWithAnimation();
                                        new ShareDialog(getActivity(), getString(R.string.scenario_c_text), 3).show();
                                    } else {
                                        sDialog.dismissWithAnimation();
                                    }
                                }
                            });
                        }
                        // loadMore is reset so paging can resume. The old rows are cleared and the
                        // adapter notified before refetching page 1, so the reloaded page replaces
                        // them rather than following them.
                        loadMore = "YES";
                        alHistory.clear();
                        adapter.notifyDataSetChanged();
                        pageNumber = 1;
                        callHistoryApi(pageNumber);
                    } else {

                        if (jsonObject.getInt("show_message_to_user") == 1) {
                            AppController.popErrorMsg(jsonObject.getString("message"), getActivity());
                        }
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
        // The swipe spinner is hidden right away, since callHistoryApi shows its own progress
        // dialog.
        historySwipe.setRefreshing(false);
        alHistory.clear();
        adapter.notifyDataSetChanged();
        pageNumber = 1;
        callHistoryApi(pageNumber);
    }
}
