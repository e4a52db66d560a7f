/*
 * Hosts the main screen: a fragment container under a toolbar, a bottom menu and a slide-out
 * drawer, all bound by ButterKnife in onCreate before any view is touched. onCreate picks the
 * first screen from string extras on the launching intent, sets the public static flags
 * isShowRecTab and isShowHisRecTab, and starts a background token check. When that check succeeds
 * it stores fresh credentials and then calls device registration. Every navigation goes through
 * loadFragment, which swaps the container, pushes a back-stack entry and switches the menu icon
 * and bottom bar. Two local broadcasts, registered in onCreate and removed in onDestroy, show a
 * dialog or a red dot while the screen exists.
 */
package com.telvetec.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.applinks.AppLinkData;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.linkedin.platform.LISessionManager;
import com.telvetec.ApiManager.ApiClient;
import com.telvetec.ApiManager.ApiInterface;
import com.telvetec.Models.LoginModel;
import com.telvetec.R;
import com.telvetec.application.AppController;
import com.telvetec.dialog.InfoDialog;
import com.telvetec.fragment.HistoryFragment;
import com.telvetec.fragment.HomeFragment;
import com.telvetec.fragment.InvitationSentAndReceivedFragment;
import com.telvetec.fragment.InviteFragment;
import com.telvetec.fragment.ProfileBasicFragment;
import com.telvetec.fragment.UpcomingTablesFragment;
import com.telvetec.fragment.WebViewFragment;
import com.telvetec.utils.SharePref;

import org.json.JSONObject;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeActivity extends AppCompatActivity {
    private final String Log_Tag= HomeActivity.class.getSimpleName();
    /**
     * Set in onCreate before the invitation tab opens: true for the fromNot extra, false for
     * openNot, openHome and the default case. As a static it outlives this instance.
     */
    public static boolean isShowRecTab;
    /**
     * Set in onCreate for the history tab: true only for openHistoryRecieve, false for
     * openHistorySent, openHome and the default case.
     */
    public static boolean isShowHisRecTab;
    /**
     * Assigned this activity in onCreate; being static, it keeps pointing at the most recently
     * created instance until another replaces it.
     */
    public static Context context;
    @BindView(R.id.menuImage)
    public ImageView menuImage;
    @BindView(R.id.toolbarInvite)
    RelativeLayout toolbarInvite;
    @BindView(R.id.home_fragment_container)
    FrameLayout homeFragmentContainer;
    @BindView(R.id.bottom_menu_btnHome)
    public TextView bottomMenuBtnHome;
    @BindView(R.id.bottom_menu_btnInvitation)
    public TextView bottomMenuBtnInvitation;
    @BindView(R.id.bottom_menu_btnProfile)
    public TextView bottomMenuBtnProfile;
    @BindView(R.id.bottom_menu_btnHistory)
    public TextView bottomMenuBtnHistory;
    @BindView(R.id.bottom_menu)
    public LinearLayout bottomMenu;
    @BindView(R.id.mainViewLayout)
    RelativeLayout mainViewLayout;
    @BindView(R.id.drawerLayout)
    public DrawerLayout drawerLayout;
    @BindView(R.id.homeToolbarTxt)
    public TextView homeToolbarTxt;
    @BindView(R.id.editProfile)
    public ImageView editProfile;
    @BindView(R.id.infoBtn)
    public ImageView infoBtn;
    @BindView(R.id.refreshBtn)
    public ImageView refreshBtn;
    @BindView(R.id.redDot)
    public View redDot;
    @BindView(R.id.redDotProfile)
    public View redDotProfile;

    //LocalBroadcast To open an Dialog when data received while app is open
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Runs for each "openDialog" broadcast received between registration in onCreate and
            // removal in onDestroy.
            new InfoDialog(HomeActivity.this, getString(R.string.tfo_confirm_msg), getString(R.string.table_4_one_confirm)).show();
        }
    };
    //LocalBroadcast To show Red Dot when data received while app is open
    private BroadcastReceiver showDotReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Nothing in this class hides redDot again once it is shown.
            redDot.setVisibility(View.VISIBLE);
        }
    };
    //==================================- Override Method -=====================================\\

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Must run before setupDrawerLayout and every later view access, because the @BindView
        // fields stay null until binding.
        ButterKnife.bind(this);
        setupDrawerLayout();
        // Fetch deferred app link data; the result is not used
        AppLinkData.fetchDeferredAppLinkData(this,
                new AppLinkData.CompletionHandler() {
                    @Override
                    public void onDeferredAppLinkDataFetched(AppLinkData appLinkData) {
                    }
                });
        context = this;
        // To set Default Bottom menu bar
        setDefaultStyle();
        // setDefaultStyle has just reset all four icons, so only Home shows the selected variant.
        bottomMenuBtnHome.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icn_home_selected, 0, 0);
        // To get Updated data from server
        hitBgLoginApi();
        // Only the first matching extra counts, tested in this order. For example, an intent
        // carrying both openNot and openHome opens the invitation tab with isShowRecTab false.
        if (getIntent().getStringExtra("fromNot") != null) {
            isShowRecTab = true;
            // performClick goes through the bound listener to onViewClicked, so the icon is
            // restyled and the fragment loaded just as a tap would do it.
            bottomMenuBtnInvitation.performClick();
        } else if (getIntent().getStringExtra("openNot") != null) {
            isShowRecTab = false;
            bottomMenuBtnInvitation.performClick();
        } else if (getIntent().getStringExtra("openMessage") != null) {
            HomeFragment homeFragment = new HomeFragment();
            // Home is committed first so that it sits beneath the message screen on the back
            // stack, and pressing back returns to it.
            loadFragment(homeFragment.getInstance(false, ""));
            MessageActivity messageActivity = new MessageActivity();
            loadFragment(messageActivity.getInstance(getIntent().getStringExtra("otheruserid"), null, null, getIntent().getStringExtra("name"), getIntent().getStringExtra("invitation_id")));
        } else if (getIntent().getStringExtra("openHome") != null) {
            isShowHisRecTab = false;
            isShowRecTab = false;
            HomeFragment homeFragment = new HomeFragment();
            loadFragment(homeFragment.getInstance(false, ""));
        } else if (getIntent().getStringExtra("openHistorySent") != null) {
            isShowHisRecTab = false;
            bottomMenuBtnHistory.performClick();

        } else if (getIntent().getStringExtra("openHistoryRecieve") != null) {
            isShowHisRecTab = true;
            bottomMenuBtnHistory.performClick();
        } else {
            isShowHisRecTab = false;
            isShowRecTab = false;
            loadFragment(new InviteFragment());
        }
        // Receivers are registered after the initial fragment is chosen and stay active until
        // onDestroy unregisters them.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,
                new IntentFilter("openDialog"));
        LocalBroadcastManager.getInstance(this).registerReceiver(showDotReceiver,
                new IntentFilter("showdot"));
        //Get boolean value if that is true then show red dot
        if (SharePref.getSharePrefBooleanValue("isshowreddot")) {
            redDot.setVisibility(View.VISIBLE);
        }
    }

    // -==================================- User Defined Methods -============================================\\
    public void loadFragment(Fragment fragment) {
        // Each call replaces the container's content and records the transaction on the back
        // stack, so onBackPressed steps back through every screen loaded here.
        getSupportFragmentManager().beginTransaction().replace(R.id.home_fragment_container, fragment).addToBackStack(null).commit();
        // An InvitationDetailActivity instance gets the back icon and hides the bottom bar. Any
        // other fragment restores the menu icon and shows the bar.
        if (fragment instanceof InvitationDetailActivity) {
            menuImage.setImageDrawable(getResources().getDrawable(R.mipmap.icn_back));
            bottomMenu.setVisibility(View.GONE);
        } else {
            menuImage.setImageDrawable(getResources().getDrawable(R.mipmap.icn_menu));
            bottomMenu.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Resets all four bottom buttons to their unselected top drawables. Callers then set one
     * selected icon, so exactly one tab looks active.
     */
    public void setDefaultStyle() {
        bottomMenuBtnHome.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icn_home, 0, 0);
        bottomMenuBtnInvitation.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icn_invitation, 0, 0);
        bottomMenuBtnProfile.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icn_profile, 0, 0);
        bottomMenuBtnHistory.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icn_history, 0, 0);
    }

    public void setupDrawerLayout() {
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.app_name, R.string.app_name) {
            @Override
            public void onDrawerSlide(View drawerView, float v) {
                super.onDrawerSlide(drawerView, v);
                // Shifts the main content by the drawer's open fraction times its width. For
                // example, v = 0.5 with a 300 px drawer moves it 150 px, so the content slides
                // along with the drawer instead of being covered.
                mainViewLayout.setTranslationX(v * drawerView.getWidth());
                // Keeps the drawer drawn above the translated content; requestLayout then applies
                // the new order.
                drawerLayout.bringChildToFront(drawerView);
                drawerLayout.requestLayout();
            }
        };
        drawerLayout.setDrawerListener(actionBarDrawerToggle);
    }

    /**
     * super pops one back-stack entry first. When none remain, the activity finishes rather than
     * showing an empty container; with one fragment loaded, a single back press pops it to 0 and
     * finishes.
     */
    public void onBackPressed() {
        super.onBackPressed();
        if (getSupportFragmentManager().getBackStackEntryCount() < 1) {
            finish();
        }
    }

    /**
     * Sends the app version, Android ID, stored device token and AUTH_KEY to the device
     * registration endpoint, with the stored OAuth token. In this class it is called only from
     * hitBgLoginApi, after the refreshed keys have been saved.
     */
    public void hitDeviceRegisterApi() {
        // With no connection, an error message is shown and nothing is sent.
        if (!AppController.cd.isConnectingToInternet()) {
            AppController.popErrorMsg(getString(R.string.network_error), this);
        } else {
            JsonObject parameters = new JsonObject();
            String Oauth_token = SharePref.getSharePrefStringValue("Oauth_token");
            // If package info cannot be read, app_version is left out and the request is still
            // sent.
            try {
                parameters.addProperty("app_version", getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            parameters.addProperty("device_id", Settings.Secure.getString(getContentResolver(),
                    Settings.Secure.ANDROID_ID));
            parameters.addProperty("device_token", SharePref.getSharePrefStringValue("device_token"));
            parameters.addProperty("device_version", "" + Build.VERSION.RELEASE);
            parameters.addProperty("enviroment", "DEVELOPMENT");
            parameters.addProperty("auth_key", SharePref.getSharePrefStringValue("AUTH_KEY"));
            parameters.addProperty("device_type", "ANDROID");
            ApiInterface iCommonInterface = ApiClient.getClient().create(ApiInterface.class);
            Call<JsonObject> call = iCommonInterface.deviceRegister(Oauth_token, parameters);
            // -----------------------------Response------------------------------
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (response.body() != null)
                        response.body().toString();

                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    // Failures are only logged; nothing is retried.
                    t.printStackTrace();
                }
            });

        }
    }

    /**
     * A single handler serves the toolbar, bottom menu and drawer items, told apart by view id.
     * The drawer is closed first so the chosen screen appears uncovered; the menu button may then
     * reopen it.
     */
    @OnClick({R.id.editProfile,R.id.menuImage, R.id.bottom_menu_btnHome, R.id.bottom_menu_btnInvitation, R.id.bottom_menu_btnProfile, R.id.bottom_menu_btnHistory, R.id.drawerUpcoming, R.id.drawerTnc, R.id.drawerAbout, R.id.drawerTutorial})
    public void onViewClicked(View view) {
        drawerLayout.closeDrawers();
        switch (view.getId()) {
            case R.id.drawerUpcoming:
                loadFragment(new UpcomingTablesFragment());
                break;
            case R.id.drawerTnc:
            case R.id.drawerAbout:
                // Terms and About use one fragment type, told apart by the "tnc" or "about" key.
                loadFragment(WebViewFragment.getInstance(view.getId() == R.id.drawerTnc ? "tnc" : "about"));
                break;
            case R.id.drawerTutorial:
                startActivity(new Intent(this, TutActivity.class));
                break;
            case R.id.editProfile:
                // Edit profile only closes the drawer here.
                break;
            case R.id.menuImage:
                // The menu icon acts as back when its tag is "back"; otherwise it opens the left
                // drawer.
                if ((menuImage.getTag()).equals("back")) {
                    onBackPressed();
                } else {
                    drawerLayout.openDrawer(Gravity.LEFT);
                }
                break;
            case R.id.bottom_menu_btnHome:
                // Each bottom tab resets the styles, marks itself selected and loads a new
                // fragment instance, adding one more back-stack entry on every tap.
                setDefaultStyle();
                bottomMenuBtnHome.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icn_home_selected, 0, 0);
                HomeFragment homeFragment = new HomeFragment();
                loadFragment(homeFragment.getInstance(false, ""));
                break;
            case R.id.bottom_menu_btnInvitation:
                setDefaultStyle();
                bottomMenuBtnInvitation.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icn_invitation_selected, 0, 0);
                loadFragment(new InvitationSentAndReceivedFragment());
                break;
            case R.id.bottom_menu_btnProfile:
                setDefaultStyle();
                bottomMenuBtnProfile.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icn_profile_selected, 0, 0);
                loadFragment(new ProfileBasicFragment());
                break;
            case R.id.bottom_menu_btnHistory:
                setDefaultStyle();
                bottomMenuBtnHistory.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icn_history_selected, 0, 0);
                loadFragment(new HistoryFragment());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // LinkedIn SDK request code
        if (requestCode == 3672) {
            LISessionManager.getInstance(getApplicationContext()).onActivityResult(this,
                    requestCode, resultCode, data);
        } else {
            // Any other request code is forwarded to each fragment the support fragment manager
            // currently holds.
            FragmentManager fm = getSupportFragmentManager();
            List<Fragment> fragments = fm.getFragments();
            for (Fragment fragment : fragments) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }

    }
    //Hit api for check login current status
    public void hitBgLoginApi() {
        // Posts device details and the stored OAuth token to the token validation endpoint while a
        // progress dialog shows. Status 1 stores the raw response under user/Login plus the
        // refreshed AUTH_KEY and Oauth_token, then starts device registration. Any other status
        // opens SignInActivity and finishes this screen.
        if (!AppController.cd.isConnectingToInternet()) {
            AppController.popErrorMsg(getString(R.string.network_error), this);
        } else {
            // Both callbacks stop this dialog before doing anything else.
            AppController.DialogStart(this);
            JsonObject parameters = new JsonObject();
            String Oauth_token = SharePref.getSharePrefStringValue("Oauth_token");
            try {
                parameters.addProperty("app_version", getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            parameters.addProperty("device_id", Settings.Secure.getString(getContentResolver(),
                    Settings.Secure.ANDROID_ID));
            parameters.addProperty("oauth_token", SharePref.getSharePrefStringValue("Oauth_token"));
            // Here the token comes straight from Firebase, while hitDeviceRegisterApi reads the
            // stored device_token value.
            parameters.addProperty("device_token", FirebaseInstanceId.getInstance().getToken());
            parameters.addProperty("device_type", "ANDROID");
            parameters.addProperty("is_debug", "0");
            parameters.addProperty("device_version", "" + Build.VERSION.RELEASE);
            parameters.addProperty("device_name", Build.MODEL);
            ApiInterface iCommonInterface = ApiClient.getClient().create(ApiInterface.class);
            Call<JsonObject> call = iCommonInterface.validate_oauthtoken(Oauth_token, parameters);
            // -----------------------------Response------------------------------
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    AppController.DialogStop();
                    // A null body only stops the dialog, and the user stays here. Parse or mapping
                    // errors are caught and logged.
                    if (response != null && response.body() != null)
                        try {
                            String decResponse = response.body().toString();
                            JSONObject json = new JSONObject(decResponse);
                            if (json.getInt("status") == 1) {
                                Gson gson = new GsonBuilder().create();
                                LoginModel loginModel = gson.fromJson(decResponse, LoginModel.class);
                                SharePref.savesharePrefStringValue("user/Login", decResponse);
                                // The keys are saved before hitDeviceRegisterApi runs, because
                                // that method reads them back from SharePref.
                                SharePref.savesharePrefStringValue("AUTH_KEY", loginModel.getData().getAuth_key());
                                SharePref.savesharePrefStringValue("Oauth_token", loginModel.getData().getOauth_token());
                                hitDeviceRegisterApi();
                                // bookdate takes the date of the last table_details entry. With
                                // three entries it reads index 2; an empty list leaves any earlier
                                // value in place.
                                if (loginModel.getData().getTable_details().size() > 0)
                                    SharePref.savesharePrefStringValue("bookdate", loginModel.getData().getTable_details().get(loginModel.getData().getTable_details().size() - 1).getBook_date());
                            } else {
                                startActivity(new Intent(HomeActivity.this, SignInActivity.class));
                                finish();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    AppController.DialogStop();
                    t.printStackTrace();
                    // On a network failure sign-in is opened, but unlike the status path this
                    // activity is not finished.
                    startActivity(new Intent(HomeActivity.this, SignInActivity.class));
                }
            });
        }

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so a profile completed on another screen hides the dot on
        // return.
        checkForRedDotProfile();
    }

    // This method will check profile progress percentage  which is not 100 %
    public void checkForRedDotProfile(){
        // The dot shows unless the stored percentage string equals "100" ignoring case. For
        // example, "85" shows it and "100" hides it.
        if (!(SharePref.getSharePrefStringValue("PRO_PERCENT")).equalsIgnoreCase("100")){
            redDotProfile.setVisibility(View.VISIBLE);
        } else {
            redDotProfile.setVisibility(View.GONE);
        }
    }

    // method to click outside and close keyboard
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On finger lift or move while an EditText outside webkit has focus, the keyboard is
        // hidden if the touch falls outside that field.
        View v = getCurrentFocus();
        if (v != null &&
                (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_MOVE) &&
                v instanceof EditText &&
                !v.getClass().getName().startsWith("android.webkit.")) {
            int scrcoords[] = new int[2];
            v.getLocationOnScreen(scrcoords);
            // Maps the raw screen point into the parent's coordinates, the same space as getLeft
            // and getTop. For example, a view at left 20 in its parent and screen x 120, touched
            // at raw x 110, gives x = 10; that is left of 20, so the keyboard hides.
            float x = ev.getRawX() + v.getLeft() - scrcoords[0];
            float y = ev.getRawY() + v.getTop() - scrcoords[1];
            if (x < v.getLeft() || x > v.getRight() || y < v.getTop() || y > v.getBottom())
                AppController.hideKeyboard(this);
        }
        // The event is always passed on, so hiding the keyboard never swallows the touch.
        return super.dispatchTouchEvent(ev);

    }

    @Override
    protected void onDestroy() {
        // Unregistered before super so that no broadcast reaches a destroyed activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(showDotReceiver);
        super.onDestroy();
    }
}
