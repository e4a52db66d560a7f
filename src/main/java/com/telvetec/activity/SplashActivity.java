/*
 * Shows a splash layout for three seconds, then either opens sign-in or, when a login flag is
 * stored, revalidates the saved OAuth token with the server before deciding. The token check
 * builds a JSON body of app and device details, sends it through the Retrofit client and reacts
 * asynchronously. A status of 1 refreshes the stored session values and opens the home screen,
 * while any other status or a network failure opens sign-in. A shared progress dialog is shown
 * while the request runs, and both callbacks close it before acting.
 */
package com.telvetec.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.telvetec.ApiManager.ApiClient;
import com.telvetec.ApiManager.ApiInterface;
import com.telvetec.Models.LoginModel;
import com.telvetec.R;
import com.telvetec.application.AppController;
import com.telvetec.utils.SharePref;

import java.util.Locale;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends AppCompatActivity {

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Forces English onto the default locale and the base resources before the layout is
        // inflated, so strings on this screen resolve to English whatever the device language.
        Locale locale = new Locale("en");
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.activity_splash);
        AppController.fireScreenNameEvent("Splash screen");
        // The Handler is created on the main thread in onCreate, so the delayed check and any
        // navigation it starts run on the UI thread after 3000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The stored login flag alone decides between revalidation and the sign-in screen;
                // the token itself is not inspected here.
                if (SharePref.getSharePrefBooleanValue("IS_LOGIN")) {
                    hitBgLoginApi();

                } else {
                        Intent i = new Intent(SplashActivity.this, SignInActivity.class);
                        startActivity(i);
                        finish();
                }
            }
        },3000);
    }

    public void hitBgLoginApi() {
        // Without a connection this only shows the network error and starts no request, so nothing
        // navigates away from the splash on this path.
        if (!AppController.cd.isConnectingToInternet()) {
            if (!isFinishing()) {
                AppController.popErrorMsg(getString(R.string.network_error), SplashActivity.this);
            }
        } else {
            AppController.DialogStart(SplashActivity.this);
            JsonObject params = new JsonObject();
            String   Oauth_token= SharePref.getSharePrefStringValue("Oauth_token");

            try {
                // If the package lookup fails, the exception is printed and the body simply lacks
                // app_version; the request still goes out.
                params.addProperty("app_version", SplashActivity.this.getPackageManager().getPackageInfo(SplashActivity.this.getPackageName(), 0).versionName);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            params.addProperty("device_id", android.provider.Settings.Secure.getString(this.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID));
            params.addProperty("oauth_token", SharePref.getSharePrefStringValue("Oauth_token"));
            params.addProperty("device_token", FirebaseInstanceId.getInstance().getToken());
            params.addProperty("device_type", "ANDROID");
            params.addProperty("is_debug", "0");
            params.addProperty("device_version", "" + android.os.Build.VERSION.RELEASE);
            params.addProperty("device_name", Build.MODEL);

            // The stored token is sent twice, as the call's first argument and as the oauth_token
            // field already in the body.
            Call<JsonObject> call = ApiClient.getClient().create(ApiInterface.class).validate_oauthtoken(
                    Oauth_token, params
            );
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    AppController.DialogStop();
                    // A null body, such as an error response, leaves the user on the splash with
                    // the server error shown, as the offline check does.
                    if (response != null) {
                        if (response.body() != null) {
                            try {
                                String responseString = response.body().toString();
                                AppController.PrintLogError("login_response", responseString);
                                JSONObject jsonObject = new JSONObject(responseString);
                                // getInt throws when status is missing or not numeric, which lands
                                // in the catch below and shows the server error instead of
                                // navigating.
                                int status = jsonObject.getInt("status");

                                if (status == 1) {
                                    LoginModel model = new GsonBuilder().create().fromJson(responseString, LoginModel.class);
                                    // On success the response's profile percentage, auth key and
                                    // token, plus the whole raw response, overwrite the stored
                                    // session values.
                                    SharePref.savesharePrefStringValue("PRO_PERCENT", model.getData().getProfile_percent());
                                    SharePref.savesharePrefStringValue("user/Login", responseString);
                                    SharePref.savesharePrefStringValue("AUTH_KEY", model.getData().getAuth_key());
                                    SharePref.savesharePrefStringValue("Oauth_token", model.getData().getOauth_token());
                                    // Only the last entry of table_details supplies bookdate, so
                                    // three entries store the book_date at index 2, and an empty
                                    // list leaves any earlier bookdate untouched.
                                    if (model.getData().getTable_details().size() > 0) {
                                        SharePref.savesharePrefStringValue("bookdate", model.getData().getTable_details().get(model.getData().getTable_details().size() - 1).getBook_date());

                                    }
                                    Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
                                    intent.putExtra("openHome", "ff");
                                    startActivity(intent);
                                    finish();


                                } else {
                                    // Any status other than 1, such as 0, opens the sign-in screen
                                    // without clearing the stored values.
                                    Intent i = new Intent(SplashActivity.this, SignInActivity.class);
                                    startActivity(i);
                                    finish();
                                }


                            } catch (Exception e) {
                                e.printStackTrace();
                                // Parse or mapping errors end here, including a response with no
                                // data object: the user stays on the splash with the server error
                                // shown.
                                AppController.popErrorMsg(getString(R.string.server_error), SplashActivity.this);
                            }
                        } else {
                            AppController.popErrorMsg(getString(R.string.server_error), SplashActivity.this);
                        }
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    AppController.DialogStop();
                    t.printStackTrace();
                    // A network failure shows no error and falls back to the sign-in screen, just
                    // as a status other than 1 does.
                    Intent i = new Intent(SplashActivity.this, SignInActivity.class);
                    startActivity(i);
                    finish();
                }
            });
        }
    }


}
