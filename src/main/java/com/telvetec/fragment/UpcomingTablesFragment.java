/*
 * Shows a paged, pull-to-refresh list of upcoming tables for the current day. onCreateView builds
 * an empty list, binds it to an adapter and the RecyclerView, then asks the server for page 1.
 * callUpcomingTableApi posts the auth key, today's date and a page number, and its callback
 * appends each successful page to that same list. The list, pageNum and the adapter are shared by
 * three callers: the first load, the scroll listener that fetches the next page, and onRefresh,
 * which empties the list in place and starts again from page 1.
 */
package com.telvetec.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.telvetec.ApiManager.ApiClient;
import com.telvetec.ApiManager.ApiInterface;
import com.telvetec.Models.UpcomingTablesModel;
import com.telvetec.R;
import com.telvetec.activity.HomeActivity;
import com.telvetec.adapter.UpcomingTableAdapter;
import com.telvetec.application.AppController;
import com.telvetec.utils.EndlessRecyclerViewScrollListener;
import com.telvetec.utils.SharePref;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpcomingTablesFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Shows the server's message when a request fails while no rows are listed yet, and is cleared
     * whenever a page of rows arrives.
     */
    private TextView mNoDataTxt;
    private RecyclerView mUpcomingTablesRv;
    private SwipeRefreshLayout mUpcomingSwipeRefresh;
    LinearLayoutManager layoutManager;
    /**
     * Backing list handed to the adapter; it grows page by page and is only cleared in place,
     * never replaced after onCreateView.
     */
    ArrayList<UpcomingTablesModel.DataBean> upcomingList;
    private UpcomingTableAdapter upcomingTableAdapter;
    /**
     * Gates paging in onLoadMore; only the value "YES", in any letter case, lets further pages
     * load.
     */
    String loadMore = "YES";
    /**
     * Last page number requested; onLoadMore adds one before each further request and onRefresh
     * resets it to 1.
     */
    int pageNum = 1;

    /**
     * Order matters here: initView runs first because the later steps use its views, the list is
     * built before the adapter because the adapter is given this list, and the adapter is set
     * before the request so the callback has something to notify.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_upcoming_tables, container, false);

        initView(view);
        mUpcomingSwipeRefresh.setOnRefreshListener(this);

        pageNum = 1;
        upcomingList = new ArrayList<>();
        upcomingList.clear();
        setUpcomingTableAdapter();
        callUpcomingTableApi(pageNum);

        return view;
    }

    private void initView(@NonNull View view) {
        mUpcomingTablesRv = view.findViewById(R.id.upcomingTablesRv);
        mNoDataTxt = view.findViewById(R.id.noDataTxt);
        mUpcomingSwipeRefresh = view.findViewById(R.id.upcomingSwipeRefresh);
    }

    /**
     * With no connection, only an error message is shown and nothing is sent. DialogStart comes
     * after that check, so each started dialog is stopped in exactly one of the two callbacks.
     * Every call sends today's date in yyyy-MM-dd form, using Locale.US so the digits stay ASCII
     * under any device locale, and only the page changes between calls. Results are appended
     * rather than swapped in, so a caller that wants to start over must clear the list first.
     */
    public void callUpcomingTableApi(final int pageNumber) {
        if(!AppController.cd.isConnectingToInternet()){
            AppController.popErrorMsg(getString(R.string.network_error),getActivity());
            return;
        }
        AppController.DialogStart(getActivity());
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("auth_key", SharePref.getSharePrefStringValue("AUTH_KEY"));
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String date = simpleDateFormat.format(new Date());
        jsonObject.addProperty("book_date",date);
        jsonObject.addProperty("page",pageNumber);

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<JsonObject> call = apiInterface.upcomingTblList(jsonObject);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                AppController.DialogStop();
                try {
                    if(response.body()!=null) {
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    int status = jsonObject.getInt("status");

                    if(status == 1) {
                    mNoDataTxt.setText("");
                        UpcomingTablesModel upcomingTablesModel = new Gson().fromJson(response.body().toString(),UpcomingTablesModel.class);
                        upcomingList.addAll(upcomingTablesModel.getData());
                        upcomingTableAdapter.notifyDataSetChanged();
                    } else {
                        if(upcomingList.size() == 0){
                            mNoDataTxt.setText(jsonObject.getString("message"));
                        }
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
     * Rows stack vertically in list order. The page argument of onLoadMore is ignored; pageNum is
     * advanced instead. For example, if page 1 returns 10 rows, onLoadMore sees a size of 10 and
     * requests page 2. If page 1 had returned 7 rows, the size would stay below 10 and no further
     * page would be asked for.
     */
    private void setUpcomingTableAdapter() {
        upcomingTableAdapter = new UpcomingTableAdapter(getActivity(),upcomingList);
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mUpcomingTablesRv.setLayoutManager(layoutManager);
        mUpcomingTablesRv.setAdapter(upcomingTableAdapter);

        EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                if(loadMore.equalsIgnoreCase("YES")) {
                    // A full first page (ten rows) is required before page two is asked for.
                    if (upcomingList != null && upcomingList.size() >= 10) {
                        pageNum = pageNum + 1;
                        callUpcomingTableApi(pageNum);
                    }
                }
            }
        };
        mUpcomingTablesRv.addOnScrollListener(endlessRecyclerViewScrollListener);
    }

    /**
     * The toolbar, menus and drawer belong to the host, which must be a HomeActivity. On each
     * resume this screen sets its own title, hides the edit, refresh and info buttons, shows the
     * bottom menu, restores the menu icon with tag "menu" and unlocks the drawer.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((HomeActivity)getActivity()).homeToolbarTxt.setText(getString(R.string.upcoming_tables));
        ((HomeActivity)getActivity()).editProfile.setVisibility(View.GONE);
        ((HomeActivity)getActivity()).setDefaultStyle();
        ((HomeActivity)getActivity()).menuImage.setImageDrawable(getResources().getDrawable(R.mipmap.icn_menu));
        ((HomeActivity)getActivity()).bottomMenu.setVisibility(View.VISIBLE);
        ((HomeActivity)getActivity()).menuImage.setTag("menu");
        ((HomeActivity)getActivity()).refreshBtn.setVisibility(View.GONE);
        ((HomeActivity)getActivity()).infoBtn.setVisibility(View.GONE);
        ((HomeActivity)getActivity()).drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is stopped at once; the reload relies on DialogStart in
        // callUpcomingTableApi instead.
        mUpcomingSwipeRefresh.setRefreshing(false);
        pageNum = 1;
        // the adapter keeps a reference to this list, so empty it in place
        upcomingList.clear();
        // The adapter is told the list is empty before the reload, so the old rows disappear even
        // if the request fails or there is no connection.
        upcomingTableAdapter.notifyDataSetChanged();
        callUpcomingTableApi(pageNum);
    }
}
