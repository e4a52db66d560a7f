/*
 * Shows the user's profile as a completion bar above a three-page pager (basic details, objective,
 * interests), with three text labels that mirror the selected page. Each resume, and each local
 * "updateProfile" broadcast, runs hitUserProfileApi, which parses a status-1 reply into
 * userProfileModel, caches the percentage and, while the view exists, redraws the bar and rebuilds
 * the pager in setData. The same model goes to every tab as a serialized argument and to the
 * editor as an extra. It casts its host to HomeActivity and reassigns that activity's shared
 * toolbar buttons, so it must be attached to a HomeActivity.
 */
package com.telvetec.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.telvetec.ApiManager.ApiClient;
import com.telvetec.ApiManager.ApiInterface;
import com.telvetec.Models.UserProfileModel;
import com.telvetec.R;
import com.telvetec.activity.EditProfileActivity;
import com.telvetec.activity.HomeActivity;
import com.telvetec.adapter.ViewPagerAdapter;
import com.telvetec.application.AppController;
import com.telvetec.dialog.InfoDialog;
import com.telvetec.utils.SharePref;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileBasicFragment extends Fragment {
    @BindView(R.id.profile_basic_basic)
    RelativeLayout profileBasicBasic;
    @BindView(R.id.profile_basic_objective)
    RelativeLayout profileBasicObjective;
    @BindView(R.id.profile_basic_interest)
    RelativeLayout profileBasicInterest;
    @BindView(R.id.profile_basic_topLinear)
    LinearLayout profileBasicTopLinear;
    @BindView(R.id.profile_basic_container)
    LinearLayout profileBasicContainer;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView; the annotated layout
     * fields are usable only between those two calls.
     */
    Unbinder unbinder;
    /**
     * Found by hand in initView, not by annotation; setData gives it a new adapter on every
     * successful fetch.
     */
    ViewPager mviewpager;
    TextView mbasic,mobjective,minterest;
    int highlightPos = 0;
    /**
     * Stays null until a fetch with status 1 is parsed; the edit buttons read it at click time,
     * not when their listener is set.
     */
    private UserProfileModel userProfileModel;
    private ProgressBar mProgressBar;
    private TextView mPercentageTxt;

    public ProfileBasicFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_profile_basic, container, false);
        // Binding has to happen before the label clicks can reach onViewClicked, and before
        // initView fills the fields those handlers use.
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        // With three pages in total, a limit of three keeps every tab alive while swiping instead
        // of rebuilding it.
        mviewpager.setOffscreenPageLimit(3);



        ((HomeActivity) getActivity()).editProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HomeActivity.context, EditProfileActivity.class);
                intent.putExtra("editProfile", "editProfile");
                intent.putExtra("userprofilemodel", userProfileModel);
                intent.putExtra("page", 0);
                startActivity(intent);
            }
        });
        // Any matching broadcast starts a fresh fetch; the receiver stays registered until
        // onDestroy.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mMessageReceiver,
                new IntentFilter("updateProfile"));

        ((HomeActivity) getActivity()).infoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InfoDialog infoDialog = new InfoDialog(HomeActivity.context, getString(R.string.profile_info_txt), getString(R.string.info));
                infoDialog.show();
            }
        });

        return view;
    }

    /**
     * The intent's extras are ignored; receiving it only refetches the profile.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            hitUserProfileApi();
        }
    };

    /**
     * These fields are not among those the unbinder nulls, so they still point at the old views
     * after onDestroyView.
     */
    private void initView(@NonNull View view) {
        mviewpager = view.findViewById(R.id.profile_basic_viewpager);
        mbasic = view.findViewById(R.id.profile_basic_basicText);
        mobjective = view.findViewById(R.id.profile_basic_objectiveText);
        minterest = view.findViewById(R.id.profile_basic_interestText);
        mProgressBar = view.findViewById(R.id.progressBar);
        mPercentageTxt = view.findViewById(R.id.percentageTxt);


    }

    /**
     * Returns at once after reporting the network error string when offline; otherwise starts
     * AppController's dialog and enqueues the call, whose callback stops that dialog on both the
     * response and the failure path.
     */
    public void hitUserProfileApi() {
        if (!AppController.cd.isConnectingToInternet()) {
            AppController.popErrorMsg(getString(R.string.network_error), getActivity());
            return;
        }
        AppController.DialogStart(getContext());

        // hit api
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("auth_key", SharePref.getSharePrefStringValue("AUTH_KEY"));
        jsonObject.addProperty("profile_id", SharePref.getSharePrefStringValue("AUTH_KEY"));
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<JsonObject> call = apiService.userProfile(jsonObject);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, final Response<JsonObject> response) {
                try {

                    AppController.DialogStop();
                    if (response.body() != null) {
                        // The body is reparsed into org.json only to read status; a missing status
                        // key throws JSONException, which is printed and ignored after the dialog
                        // was already stopped.
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        AppController.PrintLogError("Response", jsonObject.toString());
                        // Only status 1 changes anything; any other status, or a null body, leaves
                        // the previous model and screen as they were.
                        if (jsonObject.getInt("status") == 1) {
                            GsonBuilder gsonBuilder = new GsonBuilder();
                            Gson gson = gsonBuilder.create();
                            // The same body string is parsed again, this time into the model
                            // shared by setData and the edit buttons.
                            userProfileModel = gson.fromJson(response.body().toString(), UserProfileModel.class);
                            // Cached before the view check, so onResume can show this value even
                            // when the reply arrived after the view was gone.
                            SharePref.savesharePrefStringValue("PRO_PERCENT",userProfileModel.getData().getProfile_percent());
                            // Everything below touches the widgets found in initView, so a reply
                            // that lands after onDestroyView stops here.
                            if (getView() == null) return;
                            showPercent(userProfileModel.getData().getProfile_percent());
                            setData();

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // On failure the screen keeps its previous content and no message is shown.
                AppController.DialogStop();
                t.printStackTrace();

            }
        });
    }

    /**
     * Builds a fresh adapter with three new tab fragments on each call, so each successful fetch
     * redraws all tabs from the current model.
     */
    private void setData() {

        if (getActivity() != null && isAdded()) {
            ViewPagerAdapter viewpageradapter = new ViewPagerAdapter(getChildFragmentManager());
            Bundle bundle = new Bundle();
            // One bundle is shared by all three tabs, and each reads the model back under this
            // key.
            bundle.putSerializable("userProfileModel", userProfileModel);

            ProfileBasicTabFragment profileBasicTabFragment = new ProfileBasicTabFragment();
            profileBasicTabFragment.setArguments(bundle);

            ProfileObjectiveFragment profileObjectiveFragment = new ProfileObjectiveFragment();
            profileObjectiveFragment.setArguments(bundle);

            ProfileInterestFragment profileInterestFragment = new ProfileInterestFragment();
            profileInterestFragment.setArguments(bundle);

            // The order of adding fixes the page indexes 0, 1 and 2 that highlightButton and
            // onViewClicked depend on.
            viewpageradapter.addFragment(profileBasicTabFragment, "1");
            viewpageradapter.addFragment(profileObjectiveFragment, "2");
            viewpageradapter.addFragment(profileInterestFragment, "3");
            // The adapter uses the child fragment manager, so the tab fragments belong to this
            // fragment rather than to the activity.
            mviewpager.setAdapter(viewpageradapter);

            // The previous fetch's listener is removed first, so one listener is active.
            mviewpager.clearOnPageChangeListeners();
            mviewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    // Position is the leftmost visible page, so while swiping from page 0 to 1 it
                    // stays 0 and the button stays shown until page 1 settles.
                    if (position == 0) {
                        ((HomeActivity) getActivity()).editProfile.setVisibility(View.VISIBLE);
                    } else {
                        ((HomeActivity) getActivity()).editProfile.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onPageSelected(int position) {
                    // Keeps the labels in step when the user swipes instead of tapping.
                    highlightButton(position);
                }


                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

        }
        // The fetch callback returns before setData once the view is gone, so these two calls only
        // touch a shown screen.
        highlightButton(0);
        // Each rebuild returns to the first tab, whatever tab was open before the refresh.
        mviewpager.setCurrentItem(0);

    }

    /**
     * The chosen index gets its selected icon and white text, the others a plain icon and light
     * blue; any index other than 0 or 1 counts as the third tab. Example: 1 sets
     * icn_objective_selected on the objective label and light blue text on the other two.
     */
    private void highlightButton(int position) {
        highlightPos = position;
        if (position == 0) {
            mbasic.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icn_basic_selected, 0, 0);
            mbasic.setTextColor(getResources().getColor(R.color.white));
            mobjective.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icn_objective, 0, 0);
            mobjective.setTextColor(getResources().getColor(R.color.button_light_blue));
            minterest.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icn_interest_unselected, 0, 0);
            minterest.setTextColor(getResources().getColor(R.color.button_light_blue));
        } else if (position == 1) {
            mbasic.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icn_basic, 0, 0);
            mbasic.setTextColor(getResources().getColor(R.color.button_light_blue));
            mobjective.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icn_objective_selected, 0, 0);
            mobjective.setTextColor(getResources().getColor(R.color.white));
            minterest.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icn_interest_unselected, 0, 0);
            minterest.setTextColor(getResources().getColor(R.color.button_light_blue));
        } else {
            mbasic.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icn_basic, 0, 0);
            mbasic.setTextColor(getResources().getColor(R.color.button_light_blue));
            mobjective.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icn_objective, 0, 0);
            mobjective.setTextColor(getResources().getColor(R.color.button_light_blue));
            minterest.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icn_interest_selected, 0, 0);
            minterest.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * Expects a whole-number string: "75" sets progress 75 and shows "75%", while a value such as
     * "75.5" makes Integer.parseInt throw NumberFormatException.
     */
    private void showPercent(String percentage) {
        mProgressBar.setProgress(Integer.parseInt(percentage));
        mPercentageTxt.setText(percentage + "%");
    }

    /**
     * Restyles the shared HomeActivity toolbar, bottom menu and drawer for this screen each time
     * it becomes visible.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((HomeActivity) getActivity()).homeToolbarTxt.setText(R.string.profile);
        ((HomeActivity) getActivity()).editProfile.setVisibility(View.VISIBLE);
        ((HomeActivity) getActivity()).setDefaultStyle();
        ((HomeActivity) getActivity()).menuImage.setVisibility(View.VISIBLE);
        ((HomeActivity) getActivity()).bottomMenuBtnProfile.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icn_profile_selected,
                0, 0);
        ((HomeActivity) getActivity()).menuImage.setImageDrawable(getResources().getDrawable(R.mipmap.icn_menu));
        ((HomeActivity) getActivity()).bottomMenu.setVisibility(View.VISIBLE);
        ((HomeActivity) getActivity()).menuImage.setTag("menu");
        ((HomeActivity) getActivity()).refreshBtn.setVisibility(View.GONE);
        ((HomeActivity) getActivity()).infoBtn.setVisibility(View.VISIBLE);
        ((HomeActivity) getActivity()).drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        // The fetch is asynchronous, so the lines below still use the percentage cached by an
        // earlier successful fetch.
        hitUserProfileApi();
        ((HomeActivity)getActivity()).checkForRedDotProfile();
        String percentage = SharePref.getSharePrefStringValue("PRO_PERCENT");
        showPercent(percentage);
        // Only an exact "100" with the invite flag set switches to InviteFragment; clearing the
        // flag first makes that happen once, not on every later resume.
        if(percentage.equalsIgnoreCase("100") && SharePref.getSharePrefBooleanValue("is_from_invite")){
            SharePref.savesharePrefBooleanValue("is_from_invite",false);
            ((HomeActivity) getActivity()).loadFragment(new InviteFragment());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the annotated layout fields and removes the three label listeners; a second unbind
        // throws.
        unbinder.unbind();
    }

    /**
     * Each label moves the pager and highlights itself at once; if the page changes,
     * onPageSelected calls highlightButton again with the same index.
     */
    @OnClick({R.id.profile_basic_basicText, R.id.profile_basic_objectiveText, R.id.profile_basic_interestText})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.profile_basic_basicText:
                highlightButton(0);
                mviewpager.setCurrentItem(0);
                break;

            case R.id.profile_basic_objectiveText:
                highlightButton(1);
                mviewpager.setCurrentItem(1);
                break;

            case R.id.profile_basic_interestText:
                highlightButton(2);
                mviewpager.setCurrentItem(2);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreateView.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mMessageReceiver);
        super.onDestroy();
    }

}
