/*
 * Runs a LinkedIn OAuth 2 sign-in inside an embedded WebView and hands the member's name, id and
 * email to SignInActivity. On view creation it clears earlier token state, shows a consent panel
 * until the user accepts it, and loads the authorization URL. The WebViewClient watches for the
 * redirect URI, checks the state parameter and extracts the authorization code. Three AsyncTasks
 * then run in a chain, each started from the previous one's onPostExecute: exchange the code for
 * an access token, fetch the profile, then fetch the email. Constants.ACCESS_TOKEN and the model
 * field carry results between steps, and the last step delivers them to the activity and triggers
 * back navigation.
 */
package com.telvetec.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telvetec.Models.LinkedinMEModel;
import com.telvetec.R;
import com.telvetec.activity.SignInActivity;
import com.telvetec.application.AppController;
import com.telvetec.constants.Constants;
import com.telvetec.utils.SharePref;

import java.io.IOException;
import java.util.Calendar;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LinkedinFragment extends Fragment implements View.OnClickListener {

    /**
     * Serves two roles: the response_type value sent in the authorization URL and the name of the
     * query parameter read from the redirect.
     */
    private static final String RESPONSE_TYPE_VALUE = "code";
    private static final String CLIENT_ID_PARAM = "client_id";
    private static final String STATE_PARAM = "state";
    private static final String REDIRECT_URI_PARAM = "redirect_uri";
    private static final String QUESTION_MARK = "?";
    private static final String AMPERSAND = "&";
    private static final String EQUALS = "=";
    private static final String RESPONSE_TYPE_PARAM = "response_type";
    private static final String GRANT_TYPE = "authorization_code";
    private static final String GRANT_TYPE_PARAM = "grant_type";
    private static final String SECRET_KEY_PARAM = "client_secret";
    private static final String OAUTH_ACCESS_TOKEN_PARAM = "oauth2_access_token";
    private TextView mReadMoreBtn, mAcceptBtn;
    private ImageView mCloseBtn;
    private ConstraintLayout mLinkedInConsentLayout;

    WebView webviewLinkedn;
    /**
     * Profile parsed by the profile task; the email step delivers a result only when this is
     * non-null.
     */
    LinkedinMEModel model;

    public LinkedinFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_linkedin, container,
                false);
        initView(view);
        // Shared token, member id and model are reset so values from an earlier sign-in cannot
        // leak into this flow.
        Constants.ACCESS_TOKEN = "";
        Constants.Member_ID = "";
        model = null;
        webviewLinkedn = view.findViewById(R.id.webviewLinkedn);
        setupWebView();
        // The consent panel covers the WebView until the saved flag is true; acceptBtn sets that
        // flag.
        if (!SharePref.getSharePrefBooleanValue("linkedinconcentaccepted")) {
            mLinkedInConsentLayout.setVisibility(View.VISIBLE);
        } else {
            mLinkedInConsentLayout.setVisibility(View.GONE);
        }

        return view;
    }

    private void initView(@NonNull View view) {

        mAcceptBtn = view.findViewById(R.id.acceptBtn);
        mAcceptBtn.setOnClickListener(this);

        mReadMoreBtn = view.findViewById(R.id.readMoreBtn);
        //set Underline
        mReadMoreBtn.setPaintFlags(mReadMoreBtn.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        //clickable
        mReadMoreBtn.setOnClickListener(this);


        mCloseBtn = view.findViewById(R.id.closeBtn);
        mCloseBtn.setOnClickListener(this);

        mLinkedInConsentLayout = view.findViewById(R.id.linkedInConsentLayout);
        // This listener has no case in onClick, so taps on the panel do nothing but are not passed
        // to the WebView beneath it.
        mLinkedInConsentLayout.setOnClickListener(this);


    }


    private void setupWebView() {

        webviewLinkedn.requestFocus(View.FOCUS_DOWN);

        CookieSyncManager.createInstance(getContext());
        CookieManager cookieManager = CookieManager.getInstance();
        // Cookies are accepted so the login session carries across the sign-in pages.
        cookieManager.setAcceptCookie(true);

        WebSettings webSettings = webviewLinkedn.getSettings();
        webSettings.setSaveFormData(true);
        webSettings.setSavePassword(true);
        webSettings.setJavaScriptEnabled(true);     //enable js if site has
        webSettings.setAppCacheEnabled(false);
        // Pages are always fetched from the network, never from cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // This dialog is closed by onPageFinished once the first page loads.
        AppController.DialogStart(getContext());

        webviewLinkedn.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {

                AppController.DialogStop();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // A prefix match, so the redirect is caught whatever query string follows it.
                if (url.startsWith("https://staging.mealhost.example/api/dev/index.php/api/linkedin/response_linked_in")) {
                    Log.i("Authorize", "");
                    Uri uri = Uri.parse(url);
                    String state = uri.getQueryParameter(STATE_PARAM);

                    // The state must equal the value sent in getAuthorizationUrl; on a mismatch,
                    // returning true stops the WebView from loading the redirect.
                    if (state == null || !state.equals("DEEpAKf45A53sdfKef424")) {
                        Log.e("Authorize", "State token doesn't match");
                        return true;
                    }

                    // If the user doesn't allow authorization to our application
                    // the authorizationToken Will be null.
                    String authorizationToken = uri.getQueryParameter(RESPONSE_TYPE_VALUE);
                    // A null code means the user declined, and the flow stops here.
                    if (authorizationToken == null) {
                        Log.i("Authorize", "The user doesn't allow authorization.");
                        return true;
                    }
                    Log.i("Authorize", "Auth token received");

                    // Generate URL for requesting Access Token
                    String accessTokenUrl = getAccessTokenUrl(authorizationToken);
                    // The token exchange runs off the main thread; the chained tasks continue from
                    // its onPostExecute.
                    new PostRequestAsyncTask().execute(accessTokenUrl);
                } else if (url.contains("https://www.linkedin.com/oauth/v2/login-cancel")) {
                    ((SignInActivity) getActivity()).onBackPressed();
                    //Make sure you go back
                } else {
                    //Default behaviour
                    Log.i("Authorize", "Redirecting to: " + url);
                    // Other URLs are loaded explicitly, and returning true below keeps the WebView
                    // from loading them a second time.
                    webviewLinkedn.loadUrl(url);
                }
                return true;
            }

        });

        // Authorization
        String authUrl = getAuthorizationUrl();
        Log.i("Authorize", "Loading Auth Url: " + authUrl);
        Toast.makeText(getContext(), "Please wait", Toast.LENGTH_SHORT).show();
        webviewLinkedn.loadUrl(authUrl);

    }

    /**
     * Method that generates the url for get the access token from the Service
     */
    private static String getAccessTokenUrl(String authorizationToken) {

        // Builds the token request with every parameter in the query string, including the same
        // redirect_uri as the authorization request; for example, code abc gives
        // "...accessToken?grant_type=authorization_code&code=abc&client_id=...".
        return "https://www.linkedin.com/oauth/v2/accessToken?grant_type="
                + GRANT_TYPE + AMPERSAND
                + "code=" + authorizationToken + AMPERSAND
                + CLIENT_ID_PARAM + EQUALS + "YOUR_LINKEDIN_CLIENT_ID" + AMPERSAND
                + REDIRECT_URI_PARAM + EQUALS + "https://staging.mealhost.example/api/dev/index.php/api/linkedin/response_linked_in" + AMPERSAND
                + SECRET_KEY_PARAM + EQUALS + "YOUR_LINKEDIN_CLIENT_SECRET";
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id; ids without a case are ignored.
        switch (view.getId()) {
            case R.id.acceptBtn:
                // Persisted so later visits skip the consent panel.
                SharePref.savesharePrefBooleanValue("linkedinconcentaccepted", true);
                mLinkedInConsentLayout.setVisibility(View.GONE);
                break;
            case R.id.readMoreBtn:
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                // Opens the privacy page in an external browser.
                browserIntent.setData(Uri.parse("https://api.mealhost.example/index.php/app/privacy"));
                startActivity(browserIntent);
                break;
            case R.id.closeBtn:
                getActivity().onBackPressed();
                break;
        }
    }

    /**
     * Class to exchange the authorization code for an access token.
     */
    private class PostRequestAsyncTask extends AsyncTask<String, Void, Boolean> {

        @Override
        protected void onPreExecute() {
            // Paired with DialogStop in onPostExecute.
            AppController.DialogStart(getContext());
        }

        @Override
        protected Boolean doInBackground(String... urls) {
            // With no URL passed, the task reports failure.
            if (urls.length > 0) {
                String url = urls[0];
                HttpClient client = new DefaultHttpClient();
                HttpPost post = new HttpPost(url);

                try {
                    HttpResponse httpResponse = client.execute(post);
                    // Any non-200 status falls through and returns false.
                    if (httpResponse != null && httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                        String response = EntityUtils.toString(httpResponse.getEntity());
                        JSONObject jsonresponse = new JSONObject(response);

                        // Missing fields default to 0 and null; success needs both a positive
                        // expiry and a token.
                        int expiresIn = jsonresponse.has("expires_in") ? jsonresponse.getInt("expires_in") : 0;
                        String accessToken = jsonresponse.has("access_token") ? jsonresponse.getString("access_token") : null;
                        Log.e("Tokenm", "" + (accessToken != null));
                        // Stored before the checks, so it can hold null when the response has no
                        // token.
                        Constants.ACCESS_TOKEN = accessToken;

                        if (expiresIn > 0 && accessToken != null) {
                            Log.i("Authorize", "Access Token received. It will expires in "
                                    + expiresIn + " secs");

                            // The expiry is the current time plus expiresIn seconds; for example,
                            // 3600 stores the instant one hour from now, in milliseconds.
                            Calendar cal = Calendar.getInstance();
                            cal.add(Calendar.SECOND, expiresIn);

                            long accessTokenExpires = cal.getTimeInMillis();
                            Log.d("date", "" + cal.getTime());

                            SharePref.savesharePrefLongValue("expires_token", accessTokenExpires);
                            SharePref.savesharePrefStringValue("accessToken", accessToken);


                            return true;
                        }
                    }
                } catch (IOException e) {
                    Log.e("Authorize", "Error Http response " + e.getLocalizedMessage());
                } catch (JSONException e) {
                    Log.e("Authorize", "Error Parsing Http response " + e.getLocalizedMessage());
                } catch (Exception e) {
                    Log.e("Authorize", "Error Parsing Http response " + e.getLocalizedMessage());
                }

            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean status) {
            AppController.DialogStop();
            // status is true only when a token was stored, so the null check below is a second
            // guard.
            if (status) {
                String accessToken = Constants.ACCESS_TOKEN;
                if (accessToken != null) {
                    String userInfoUrl = getProfileUrl(accessToken);
                    new GetProfileRequestAsyncTask().execute(userInfoUrl);
                }
            } else if (isAdded()) {
                AppController.popErrorMsg(getString(R.string.server_error), getActivity());
            }
        }
    }

    /**
     * Generate the Url for get the profile information
     */
    private static final String getProfileUrl(String accessToken) {
        StringBuilder url = new StringBuilder();
        url.append("https://api.linkedin.com/v2/me");
        url.append(QUESTION_MARK).append(OAUTH_ACCESS_TOKEN_PARAM);
        url.append(EQUALS).append(accessToken);
        return url.toString();
    }

    private static final String getProfileUrlEamilApi(String accessToken, String memberId) {
        StringBuilder url = new StringBuilder();
        // This URL already starts its query string, so the token is joined with an ampersand
        // rather than a question mark.
        url.append("https://api.linkedin.com/v2/emailAddress?q=members&projection=(elements*(handle~))").append(AMPERSAND);
        url.append(OAUTH_ACCESS_TOKEN_PARAM);
        url.append(EQUALS).append(accessToken);
        return url.toString();
    }

    /**
     * Class to request the user information.
     */
    private class GetProfileRequestAsyncTask extends AsyncTask<String, Void, JSONObject> {

        @Override
        protected void onPreExecute() {
            AppController.DialogStart(getContext());
        }

        @Override
        protected JSONObject doInBackground(String... urls) {
            if (urls.length > 0) {
                String url = urls[0];
                HttpClient httpClient = new DefaultHttpClient();
                HttpGet httpGet = new HttpGet(url);
                // Asks the API to reply in JSON.
                httpGet.setHeader("x-li-format", "json");
                try {
                    HttpResponse httpResponse = httpClient.execute(httpGet);
                    // A non-200 status or an exception yields null, and onPostExecute then does
                    // nothing beyond closing the dialog.
                    if (httpResponse != null && httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                        String userInfo = EntityUtils.toString(httpResponse.getEntity());
                        JSONObject result = new JSONObject(userInfo);
                        return result;
                    }
                } catch (IOException e) {
                    Log.e("Authorize", "Error Http response " + e.getLocalizedMessage());
                } catch (JSONException e) {
                    Log.e("Authorize", "Error Http response " + e.getLocalizedMessage());
                }

            }
            return null;
        }

        @Override
        protected void onPostExecute(JSONObject result) {
            AppController.DialogStop();
            if (result != null) {
                try {
                    String.format("Welcome %1$s %2$s, email is %3$s", result.getString("firstName"),
                            result.getString("lastName"), "");
                    // The raw id is saved on its own before the whole object is mapped to the
                    // model.
                    String linkedinId = (String) result.get("id");

                    SharePref.savesharePrefStringValue("linkedin_id", linkedinId);

                    GsonBuilder builder = new GsonBuilder();
                    Gson gson = builder.create();
                    String jsonString = result.toString();
                    // Gson maps the same JSON into model, whose names are later read through their
                    // en_US localized values.
                    model = gson.fromJson(jsonString, LinkedinMEModel.class);
                    String userInfoUrl = getProfileUrlEamilApi(Constants.ACCESS_TOKEN, linkedinId);
                    // The email request uses the token from the first step, not anything returned
                    // by this one.
                    new GetProfileRequestEamilAsyncTask().execute(userInfoUrl);

                } catch (JSONException e) {
                    Log.e("Authorize", "Error Parsing json " + e.getLocalizedMessage());
                }
            }
        }
    }

    private class GetProfileRequestEamilAsyncTask extends AsyncTask<String, Void, JSONObject> {

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected JSONObject doInBackground(String... urls) {
            if (urls.length > 0) {
                String url = urls[0];
                HttpClient httpClient = new DefaultHttpClient();
                HttpGet httpGet = new HttpGet(url);
                httpGet.setHeader("x-li-format", "json");
                try {
                    HttpResponse httpResponse = httpClient.execute(httpGet);
                    if (httpResponse != null && httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                        String userInfo = EntityUtils.toString(httpResponse.getEntity());
                        JSONObject result = new JSONObject(userInfo);
                        return result;
                    }
                } catch (IOException e) {
                    Log.e("Authorize", "Error Http response " + e.getLocalizedMessage());
                } catch (JSONException e) {
                    Log.e("Authorize", "Error Http response " + e.getLocalizedMessage());
                }

            }
            return null;
        }

        @Override
        protected void onPostExecute(JSONObject result) {
            AppController.DialogStop();

            if (result != null) {
                // email stays empty when the array is missing, empty or malformed, and the result
                // is still delivered.
                String email = "";
                try {

                    Log.d("Tag_d", result.toString());
                    JSONArray elements = result.getJSONArray("elements");
                    // Only the first element is read.
                    if (elements.length() > 0) {
                        JSONObject jObject = elements.getJSONObject(0);
                        JSONObject handleObject = jObject.getJSONObject("handle~");
                        email = handleObject.getString("emailAddress");
                    }

                } catch (Exception e) {
                    Log.e("Authorize", "Error Parsing json " + e.getLocalizedMessage());
                }
                // A null model means profile parsing failed, so nothing is delivered and no back
                // navigation runs.
                if (model != null)
                    setLinkedinResult(email);
            }
        }
    }

    private void setLinkedinResult(String email) {
        // When the fragment is detached, getActivity would be null, so it returns here.
        if (!isAdded()) return;

        // If any part of the name chain is null or missing, delivery is skipped, but the back
        // navigation below still runs.
        try {
            ((SignInActivity) getActivity()).setLinkedinResult(model.getFirstName().getLocalized().getEn_US(), model.getLastName().getLocalized().getEn_US(), model.getId(), email);
        } catch (Exception e) {

        }
        ((SignInActivity) getActivity()).onBackPressed();
    }


    /**
     * Builds the authorization URL with response_type, client_id, state, redirect_uri and a scope
     * list whose spaces are written as %20. The state must match the check in
     * shouldOverrideUrlLoading, and the redirect_uri must match the one used in getAccessTokenUrl.
     */
    private static String getAuthorizationUrl() {

        return "https://www.linkedin.com/oauth/v2/authorization" + QUESTION_MARK
                + RESPONSE_TYPE_PARAM + EQUALS + RESPONSE_TYPE_VALUE + AMPERSAND
                + CLIENT_ID_PARAM + EQUALS + "YOUR_LINKEDIN_CLIENT_ID" + AMPERSAND
                + STATE_PARAM + EQUALS + "DEEpAKf45A53sdfKef424" + AMPERSAND
                // add the redirect_uri
                + REDIRECT_URI_PARAM + EQUALS + "https://staging.mealhost.example/api/dev/index.php/api/linkedin/response_linked_in" + AMPERSAND
                // add the scope
                + "scope=" + "r_liteprofile%20r_emailaddress%20w_member_social";

    }



}
