/*
 * Signs a user in, either by validating the typed email and password and posting them with the
 * device id as a "native" login, or by posting LinkedIn profile data as a "social" login with the
 * member id in the password slot. On status 1, both paths save the auth key, OAuth token, profile
 * percent, login flag and latest booking date through SharePref, then open HomeActivity and
 * finish. A social status 2 opens registration prefilled with the profile fields, which act as
 * shared state between setLinkedinResult or fetchPersonalLinkdinInfo and the response handler. A
 * layout listener also scrolls the form when the soft keyboard opens or closes.
 */
package com.telvetec.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.linkedin.platform.APIHelper;
import com.linkedin.platform.LISessionManager;
import com.linkedin.platform.errors.LIApiError;
import com.linkedin.platform.errors.LIAuthError;
import com.linkedin.platform.listeners.ApiListener;
import com.linkedin.platform.listeners.ApiResponse;
import com.linkedin.platform.listeners.AuthListener;
import com.linkedin.platform.utils.Scope;
import com.telvetec.ApiManager.ApiClient;
import com.telvetec.ApiManager.ApiInterface;
import com.telvetec.Models.LoginModel;
import com.telvetec.R;
import com.telvetec.application.AppController;
import com.telvetec.constants.Constants;
import com.telvetec.dialog.ForgotPassDialog;
import com.telvetec.fragment.LinkedinFragment;
import com.telvetec.utils.SharePref;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class SignInActivity extends AppCompatActivity {

    /**
     * Set to this activity in onCreate and passed to dialogs and messages; it is null before
     * onCreate runs.
     */
    Context context;

    @BindView(R.id.email)
    EditText email;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.signInBtn)
    RelativeLayout signInBtn;
    @BindView(R.id.registerBtn)
    RelativeLayout registerBtn;
    @BindView(R.id.forgotPassBtn)
    TextView forgotPassBtn;
    @BindView(R.id.linkedInBtn)
    LinearLayout linkedInBtn;
    private final String Log_Tag = "SignInActivity";
    /**
     * This field and the next three keep the latest LinkedIn profile values.
     * fetchPersonalLinkdinInfo or setLinkedinResult writes them, and the social login callback
     * reads them again when the server answers status 2.
     */
    private String firstName;
    private String lastName;
    private String id;
    private String emailAddress;
    @BindView(R.id.rootView)
    RelativeLayout rootView;
    @BindView(R.id.mainScrollView)
    ScrollView mainScrollView;
    @BindView(R.id.imgRegister)
    ImageView imgRegister;
    @BindView(R.id.signInImg)
    ImageView signInImg;
    @BindView(R.id.subscribeBtn)
    TextView subscribeBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);

        // bind must run before any @BindView field is used; it also wires onViewClicked for the
        // listed ids.
        ButterKnife.bind(this);
        context = SignInActivity.this;
        // OR-ing in UNDERLINE_TEXT_FLAG adds the underline while keeping the view's existing paint
        // flags.
        forgotPassBtn.setPaintFlags(forgotPassBtn.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Registered after binding because the listener scrolls mainScrollView, which is null
        // until bind runs.
        initKeyBoardListener();

        AppController.fireScreenNameEvent("Sign-in screen");

    }

    /**
     * One handler serves five ids and dispatches on the clicked view's id; ids not listed in the
     * annotation never reach it.
     */
    @OnClick({R.id.forgotPassBtn, R.id.registerBtn, R.id.signInBtn, R.id.linkedInBtn, R.id.subscribeBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.forgotPassBtn:
                ForgotPassDialog dialog = new ForgotPassDialog(SignInActivity.this);
                dialog.show();
                break;
            case R.id.registerBtn:
                startActivity(new Intent(SignInActivity.this, RegisterActivity.class));
                break;
            case R.id.signInBtn:
                // The request is sent only when both fields hold non-blank text; otherwise
                // validateData has already shown a warning.
                if (validateData()) {
                    hitLoginApi(email.getText().toString(), password.getText().toString());
                }
                break;
            case R.id.linkedInBtn:
                openLinkedinPage();
                break;
            case R.id.subscribeBtn:
                // An implicit VIEW intent opens the subscribe page in any app that handles it.
                // resolveActivity is checked first because startActivity throws when no app
                // matches, and in that case a toast is shown instead.
                Intent subsIntent = new Intent();
                subsIntent.setAction(Intent.ACTION_VIEW);
                subsIntent.setData(Uri.parse("https://dining-app.example/index.php/home/subscribe"));
                if (subsIntent.resolveActivity(getPackageManager()) != null) {
                    startActivity(subsIntent);
                } else {
                    Toast.makeText(context, getString(R.string.no_app_found), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    //  API to hit a server for sign in process inside iternet connection checking
    public void hitLoginApi(String userName, String passWord) {

        // With no connection, nothing is sent and a network error is shown. With one, a progress
        // dialog opens and the callbacks below close it.
        if (AppController.cd.isConnectingToInternet()) {

            AppController.DialogStart(context);

            JsonObject jsonObject = new JsonObject();
            // Only the value returned by encriptPassword goes into the request, not the typed
            // text.
            String password1 = com.telvetec.ApiManager.SecurityManager.getInstance().encriptPassword(passWord);
            // ANDROID_ID is sent as device_id alongside the credentials.
            String android_id = Settings.Secure.getString(getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            jsonObject.addProperty("device_id", android_id);
            jsonObject.addProperty("username", userName);
            jsonObject.addProperty("password", password1);
            // "native" separates this request from the LinkedIn path, which posts the same fields
            // with "social".
            jsonObject.addProperty("login_type", "native");

            ApiInterface service = ApiClient.getClient().create(ApiInterface.class);
            Call<JsonObject> call = service.getUserLogin(jsonObject);
            // enqueue runs the call in the background and delivers onResponse or onFailure on the
            // main thread, which is why the dialog and startActivity calls below are allowed
            // there.
            call.enqueue(new retrofit2.Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // The dialog is closed only while the activity is still alive, since the
                    // response can arrive after the user has left.
                    if (!isFinishing()) {
                        AppController.DialogStop();
                    }
                    // A response with no body, such as an HTTP error status, falls through with
                    // the dialog already closed and no message.
                    if (response != null) {
                        if (response.body() != null) {
                            String res = response.body().toString();
                            AppController.PrintLogError("login_response", res);
                            try {
                                // The body is parsed here to read status and message, and mapped
                                // to LoginModel by Gson only on success; a missing status key
                                // throws JSONException, which is caught and printed.
                                JSONObject obj = new JSONObject(response.body().toString());
                                if (obj.getInt("status") == 1) {

                                    Gson gson = new GsonBuilder().create();
                                    LoginModel loginModel = gson.fromJson(res, LoginModel.class);
                                    // When a key from an earlier login is stored and differs from
                                    // the new one, the saved date_destination is cleared. If the
                                    // stored key matches the new one, the value is kept.
                                    if (!(SharePref.getSharePrefStringValue("AUTH_KEY").equalsIgnoreCase(""))) {
                                        if (!(SharePref.getSharePrefStringValue("AUTH_KEY").
                                                equalsIgnoreCase(loginModel.getData().getAuth_key()))) {
                                            SharePref.savesharePrefStringValue("date_destination", "");
                                        }
                                    }
                                    // IS_LOGIN set to true marks the session as signed in,
                                    // alongside the tokens saved here.
                                    SharePref.savesharePrefStringValue("AUTH_KEY", loginModel.getData().getAuth_key());
                                    SharePref.savesharePrefStringValue("PRO_PERCENT", loginModel.getData().getProfile_percent());
                                    SharePref.savesharePrefStringValue("Oauth_token", loginModel.getData().getOauth_token());
                                    SharePref.savesharePrefBooleanValue("IS_LOGIN", true);

                                    // Only for a non-empty list is the book_date of its last entry
                                    // stored; with three entries that is index 2. With none, any
                                    // earlier bookdate stays unchanged.
                                    if (loginModel.getData().getTable_details().size() > 0)
                                        SharePref.savesharePrefStringValue
                                                ("bookdate",
                                                        loginModel.getData().getTable_details().
                                                                get(loginModel.getData().getTable_details().size() - 1).getBook_date());

                                    // finish removes the sign-in screen, so pressing back in
                                    // HomeActivity does not return here.
                                    startActivity(new Intent(SignInActivity.this, HomeActivity.class));
                                    finish();

                                } else {
                                    // Any status other than 1 shows the server's message only when
                                    // show_message_to_user is 1 and the activity is alive;
                                    // otherwise nothing is shown.
                                    if (obj.getInt("show_message_to_user") == 1) {
                                        if (!SignInActivity.this.isFinishing())
                                            AppController.popErrorMsg(obj.getString("message"), SignInActivity.this.context);
                                    }
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }

                    }
                }


                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    // The dialog is closed and a generic server error is shown whenever the call
                    // itself fails.
                    AppController.DialogStop();
                    t.printStackTrace();
                    AppController.popErrorMsg(getString(R.string.server_error), SignInActivity.this.context);
                }
            });

        } else {
            AppController.popErrorMsg(context.getString(R.string.network_error), SignInActivity.this);
        }

    }

    /**
     * Checks email first, then password, and stops at the first blank one, so only one warning
     * appears; trim makes whitespace-only text count as blank.
     */
    private boolean validateData() {
        if (email.getText().toString().trim().length() == 0) {
            AppController.popWarningMsg(getString(R.string.user_name_error), context);
            return false;
        } else if (password.getText().toString().trim().length() == 0) {
            AppController.popWarningMsg(getString(R.string.password_error), context);
            return false;
        } else {
            return true;
        }
    }

    // starts the LinkedIn SDK authentication
    private void linkedInLogin() {

        if (!AppController.cd.isConnectingToInternet()) {
            AppController.popErrorMsg(this.getString(R.string.network_error), SignInActivity.this);

        } else {

            // init starts the LinkedIn SDK sign-in with the permissions from buildScope. The
            // result comes back through onActivityResult, which passes it to LISessionManager so
            // onAuthSuccess can fire and fetch the profile.
            LISessionManager.getInstance(getApplicationContext()).init(SignInActivity.this, buildScope(), new AuthListener() {
                @Override
                public void onAuthSuccess() {
                    Log.d(Log_Tag, "Auth Success");
                    fetchPersonalLinkdinInfo();
                }

                @Override
                public void onAuthError(LIAuthError error) {

                    Log.d(Log_Tag, error.toString());
                }
            }, true);

        }
    }

    // Define the needed permissions
    private static Scope buildScope() {
        // Requests the lite profile permission with its description, plus the email address and
        // share permissions.
        return Scope.build(new Scope.LIPermission("r_liteprofile",
                "industry, Name, photo, headline and current position"), Scope.R_EMAILADDRESS, Scope.W_SHARE);
    }

    // API to retrive  user information when linkedin authtication done
    private void fetchPersonalLinkdinInfo() {

        Log.d(Log_Tag, "inside fetchPersonalLinkdinInfo() ");
        // The field selector requests names, id, email and picture fields, but only id, firstName,
        // lastName and emailAddress are read below.
        String url = "https://api.linkedin.com/v1/people/~:(id,first-name,last-name,public-profile-url,phone-numbers,picture-url,email-address,picture-urls::(original))";

        APIHelper apiHelper = APIHelper.getInstance(getApplicationContext());
        apiHelper.getRequest(SignInActivity.this, url, new ApiListener() {
            @Override
            public void onApiSuccess(ApiResponse apiResponse) {

                try {

                    // Each getString throws JSONException when its key is absent, which skips the
                    // login. Fields assigned before the failing key keep their new values.
                    JSONObject jsonObject = apiResponse.getResponseDataAsJson();

                    firstName = jsonObject.getString("firstName");
                    lastName = jsonObject.getString("lastName");
                    id = jsonObject.getString("id");

                    emailAddress = jsonObject.getString("emailAddress");
                    // The LinkedIn id is passed as the password argument, so it is encrypted and
                    // sent in the password property.
                    hitLoginApiForLinkedIn(emailAddress, id);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onApiError(LIApiError liApiError) {
                // Error making GET request!

                Log.e("Error", liApiError.getMessage());
            }
        });

    }


    @Override
    protected void onActivityResult(int reqCode, int resCode, Intent thisIntent) {

        // Passes the result to the SDK so a LinkedIn sign-in started by linkedInLogin can complete
        // and call its AuthListener.
        LISessionManager.getInstance(getApplicationContext()).onActivityResult(this, reqCode, resCode, thisIntent);
    }

    // hitLoginApi sign in After get all necessary information from linkedin

    public void hitLoginApiForLinkedIn(String Email, String passWord) {

        // The dialog opened here is closed by whichever callback runs.
        AppController.DialogStart(context);

        JsonObject jsonObject = new JsonObject();

        Log.d(Log_Tag, "inside hitLoginApiLinkedIn()");

        String password1 = com.telvetec.ApiManager.SecurityManager.getInstance().encriptPassword(passWord);

        String android_id = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        jsonObject.addProperty("device_id", android_id);
        jsonObject.addProperty("username", Email);
        jsonObject.addProperty("password", password1);
        // "social" marks this request apart from the native one, which hitLoginApi sends with the
        // same fields.
        jsonObject.addProperty("login_type", "social");

        ApiInterface service = ApiClient.getClient().create(ApiInterface.class);
        Call<JsonObject> call = service.getUserLogin(jsonObject);
        call.enqueue(new retrofit2.Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                AppController.DialogStop();
                if (response != null) {
                    if (response.body() != null) {
                        String res = response.body().toString();
                        AppController.PrintLogError("login_response", res);
                        try {
                            JSONObject obj = new JSONObject(response.body().toString());

                            // Status 1 signs the user in like the native path, but without the
                            // date_destination check.
                            if (obj.getInt("status") == 1) {

                                Gson gson = new GsonBuilder().create();
                                LoginModel loginModel = gson.fromJson(res, LoginModel.class);
                                SharePref.savesharePrefStringValue("AUTH_KEY", loginModel.getData().getAuth_key());
                                SharePref.savesharePrefStringValue("Oauth_token", loginModel.getData().getOauth_token());
                                SharePref.savesharePrefBooleanValue("IS_LOGIN", true);
                                SharePref.savesharePrefStringValue("PRO_PERCENT", loginModel.getData().getProfile_percent());

                                if (loginModel.getData().getTable_details().size() > 0)
                                    SharePref.savesharePrefStringValue
                                            ("bookdate", loginModel.getData().getTable_details()
                                                    .get(loginModel.getData().getTable_details().size() - 1).getBook_date());

                                startActivity(new Intent(SignInActivity.this, HomeActivity.class));
                                finish();

                            } else if (obj.getInt("status") == 2) {

                                // Status 2 opens RegisterActivity prefilled from the stored
                                // profile fields, with the LinkedInLogin extra marking the source;
                                // this activity is not finished and stays on the back stack.
                                Intent intent = new Intent(SignInActivity.this, RegisterActivity.class);
                                intent.putExtra("LinkedInLogin", "LinkedInLogin");
                                intent.putExtra("firstName", firstName);
                                intent.putExtra("lastName", lastName);
                                intent.putExtra("id", id);
                                intent.putExtra("email", emailAddress);
                                startActivity(intent);

                            } else {
                                // Any other status shows the server's message only when
                                // show_message_to_user is 1.
                                if (obj.getInt("show_message_to_user") == 1) {

                                    AppController.popErrorMsg(obj.getString("message"), SignInActivity.this.context);
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                AppController.DialogStop();
                t.printStackTrace();
                AppController.popErrorMsg(getString(R.string.server_error), SignInActivity.this.context);
            }
        });

    }

    /**
     * Detects the soft keyboard by comparing the visible window height on each layout pass, and
     * scrolls the form so the fields stay in view.
     */
    private void initKeyBoardListener() {
        final View contentView = getWindow().getDecorView();

        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // It is 0 until the first layout, so the first pass only records a height and never
            // scrolls.
            private int lastVisibleDecorViewHeight;
            private final Rect windowVisibleDisplayFrame = new Rect();
            // A height change must exceed 150 pixels to count as the keyboard opening or closing,
            // so smaller layout changes are ignored.
            private final int SOFT_KEY_BOARD_MIN_HEIGHT = 150;

            @Override
            public void onGlobalLayout() {
                // Retrieve visible rectangle inside window.
                contentView.getWindowVisibleDisplayFrame(windowVisibleDisplayFrame);
                int visibleDecorViewHeight = windowVisibleDisplayFrame.height();

                if (lastVisibleDecorViewHeight != 0) {
                    // For example, last 1800 and now 1000: 1800 > 1150, so the keyboard opened and
                    // the form scrolls to the bottom. Last 1000 and now 1800: 1150 < 1800, so it
                    // closed and the form scrolls up. A change of 150 or less does neither.
                    if (lastVisibleDecorViewHeight > visibleDecorViewHeight + SOFT_KEY_BOARD_MIN_HEIGHT) {
                        //Scroll to the bottom.
                        mainScrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                // Posted so the scroll runs after the current layout pass;
                                // ScrollView keeps the y value within its scroll range.
                                mainScrollView.scrollTo(0, mainScrollView.getBottom());
                            }
                        });

                    } else if (lastVisibleDecorViewHeight + SOFT_KEY_BOARD_MIN_HEIGHT < visibleDecorViewHeight) {
                        //Scroll to the top.
                        mainScrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                mainScrollView.scrollTo(0, mainScrollView.getTop());
                            }
                        });
                    }
                }
                //Update lastVisibleDecorViewHeight. It will be used for next onGlobalLayout event calculation.
                lastVisibleDecorViewHeight = visibleDecorViewHeight;
            }
        });
    }

    //  show the LinkedIn fragment when Linkedin Btn Click
    private void openLinkedinPage() {

        // The LinkedIn button shows LinkedinFragment instead of calling linkedInLogin.
        loadFragment(new LinkedinFragment());
    }

    public void loadFragment(Fragment fragment) {

        // add, rather than replace, places the fragment over the current content of
        // linkedin_container, and addToBackStack lets the back button remove it.
        getSupportFragmentManager().beginTransaction().add(R.id.linkedin_container, fragment)
                .addToBackStack(null).commit();

    }

    /**
     * Public entry point for a LinkedIn result; it stores the profile for a possible status 2
     * response and then starts the social login.
     */
    public void setLinkedinResult(String firstName, String lastName, String id, String emailAddress) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.id = id;
        this.emailAddress = emailAddress;
        // Member_ID is a shared static field, so other code can read the id after this call.
        Constants.Member_ID = id;

        // As in fetchPersonalLinkdinInfo, the id is passed as the password argument.
        hitLoginApiForLinkedIn(emailAddress, id);

    }
}
