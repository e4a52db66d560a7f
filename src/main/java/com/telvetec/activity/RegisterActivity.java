/*
 * Drives a sign-up form that doubles as a profile editor. onCreate reads intent extras to pick the
 * mode and prefill fields, onResume fills the form once from a passed UserProfileModel, and the
 * done button runs the mode's validator before posting a Gson JsonObject through the Retrofit
 * ApiInterface. Registration sends names, username, email, the encrypted password, the chosen
 * gender and an account type, and on success leads to SignInActivity; editing sends the profile
 * fields plus coordinates. The location field is filled from the Places autocomplete screen, whose
 * result arrives in onActivityResult and sets placeName, latitude and longitude, which
 * hitEditProfileApi later reads.
 */
package com.telvetec.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.gson.JsonObject;
import com.mukesh.countrypicker.Country;
import com.mukesh.countrypicker.CountryPicker;
import com.mukesh.countrypicker.OnCountryPickerListener;
import com.telvetec.ApiManager.ApiClient;
import com.telvetec.ApiManager.ApiInterface;
import com.telvetec.Models.UserProfileModel;
import com.telvetec.R;
import com.telvetec.application.AppController;
import com.telvetec.dialog.InfoDialog;
import com.telvetec.utils.SharePref;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements View.OnClickListener only for the location arrow image; ButterKnife routes every
 * other click to onViewClicked.
 */
public class RegisterActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.userName)
    EditText userName;
    @BindView(R.id.backBtnReg)
    ImageView backBtnReg;
    @BindView(R.id.registerTxt)
    TextView registerTxt;
    @BindView(R.id.firstName)
    EditText firstName;
    @BindView(R.id.lastName)
    EditText lastName;
    @BindView(R.id.confirmPassword)
    EditText confirmPassword;
    @BindView(R.id.emailAddress)
    EditText emailAddress;
    @BindView(R.id.phoneNumber)
    EditText phoneNumber;
    @BindView(R.id.comapnyName)
    EditText comapnyName;
    @BindView(R.id.jobTitle)
    EditText jobTitle;
    @BindView(R.id.location)
    EditText location;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.passwordCell)
    RelativeLayout passwordCell;
    @BindView(R.id.confirmPasswordCell)
    RelativeLayout confirmPasswordCell;
    @BindView(R.id.industry)
    Spinner industry;
    @BindView(R.id.doneBtn)
    TextView doneBtn;
    @BindView(R.id.termsNCondition)
    ToggleButton termsNCondition;
    @BindView(R.id.tncTxtView)
    TextView tncTxtView;
    @BindView(R.id.countryTV)
    TextView countryTV;
    @BindView(R.id.countryImg)
    ImageView countryImg;
    @BindView(R.id.countryRel)
    RelativeLayout countryRel;
    @BindView(R.id.togglebtn3)
    ToggleButton togglebtn3;
    @BindView(R.id.maleBtn)
    LinearLayout maleBtn;
    @BindView(R.id.maleCheckImg)
    ImageView maleCheckImg;
    @BindView(R.id.femaleBtn)
    LinearLayout femaleBtn;
    @BindView(R.id.femaleCheckImg)
    ImageView femaleCheckImg;
    @BindView(R.id.otherBtn)
    LinearLayout otherBtn;
    @BindView(R.id.otherCheckImg)
    ImageView otherCheckImg;
    @BindView(R.id.phoneNoDialCodeTV)
    TextView phoneNoDialCodeTV;
    @BindView(R.id.gdprToggleBtn)
    ToggleButton gdprToggleBtn;
    @BindView(R.id.gdprTxt)
    TextView gdprTxt;
    @BindView(R.id.locationCell)
    RelativeLayout locationCell;
    /**
     * Looked up by hand instead of bound, so onClick can detach its listener while the place
     * picker is open and onActivityResult can attach it again.
     */
    private ImageView mLocationArrowImg;

    /**
     * Read from the "userprofilemodel" extra and null when that extra is absent;
     * checkForEditProfile then skips the prefill.
     */
    private UserProfileModel userProfileModel;

    Context context;
    /**
     * Only whether this is null matters. Non-null switches the done button to
     * validateEditProfileData and hitEditProfileApi and hides the password and terms rows.
     */
    String editProfile;
    ArrayList editProfileList;
    /**
     * Non-null selects the social sign-up path: fields prefilled from extras, password rows
     * hidden, and acc_type "linkedin" sent on registration.
     */
    String linkedInLogin;

    /**
     * These hold 0.0 until a place is picked. They are sent only when placeName is set.
     */
    private double latitude;
    private double longitude;
    /**
     * Set only in onActivityResult, so it also serves as the flag that a place was picked while
     * this activity is alive.
     */
    private String placeName;
    /**
     * Request code passed to startActivityForResult and matched in onActivityResult, so results
     * from other launches are ignored.
     */
    int PLACE_PICKER_REQUEST = 1;

    boolean isUNameAvailable;
    /**
     * Picks which analytics event fires after a successful registration: the social one or the
     * email one.
     */
    boolean isRegFromLinkedin = false;
    boolean isProfileFilled = false;


    /**
     * An enum's String.valueOf gives its constant name, so registering without tapping a gender
     * button sends "MALE".
     */
    String gender = String.valueOf(Gender.MALE);

    // Enum for gender
    enum Gender {
        MALE, FEMALE, OTHER
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        // Binding must come before initView. Its setOnClickListener call replaces the listener
        // ButterKnife attached to locationArrowImg (a view holds one click listener), so taps
        // there reach onClick(View) and not the locationArrowImg case of onViewClicked.
        ButterKnife.bind(this);
        initView();
        context = RegisterActivity.this;
        // Every extra is read unconditionally and is null when the launching intent did not supply
        // it.
        editProfile = getIntent().getStringExtra("editProfile");
        editProfileList = getIntent().getStringArrayListExtra("editProfileList");
        userProfileModel = (UserProfileModel) getIntent().getSerializableExtra("userprofilemodel");
        linkedInLogin = getIntent().getStringExtra("LinkedInLogin");

        String firsName = getIntent().getStringExtra("firstName");
        String lastNameExtra = getIntent().getStringExtra("lastName");
        String id = getIntent().getStringExtra("id");
        String email = getIntent().getStringExtra("email");

        // The password rows are hidden, but validateData still checks them. The id placed in both
        // fields must therefore be non-empty, at least 6 characters after trimming, and the same
        // in both. The email is locked to the value from the extras.
        if (linkedInLogin != null) {
            firstName.setText(firsName);
            lastName.setText(lastNameExtra);
            password.setText(id);
            confirmPassword.setText(id);
            emailAddress.setText(email);
            emailAddress.setEnabled(false);
            passwordCell.setVisibility(View.GONE);
            confirmPasswordCell.setVisibility(View.GONE);
            isRegFromLinkedin = true;
        }

        // Reports the screen view to analytics on every creation, including recreation after a
        // configuration change.
        AppController.fireScreenNameEvent("Register Screen");
    }

    private void initView() {
        mLocationArrowImg = findViewById(R.id.locationArrowImg);
        mLocationArrowImg.setOnClickListener(this);
    }

    /**
     * ButterKnife calls this for each listed id. The locationArrowImg entry never fires here
     * because initView replaced that listener.
     */
    @OnClick({R.id.backBtnReg, R.id.doneBtn, R.id.locationArrowImg, R.id.tncTxtView, R.id.gdprTxt, R.id.countryRel,
            R.id.infoBtnUserName, R.id.infoBtnPassword, R.id.maleBtn, R.id.femaleBtn, R.id.otherBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backBtnReg:
                onBackPressed();
                break;
            case R.id.countryRel:
                // The picker callback only updates the country label, the flag image and the
                // dial-code text. The dialog is hosted by the support fragment manager.
                CountryPicker picker = new CountryPicker.Builder().with(this).listener(new OnCountryPickerListener() {
                    @Override
                    public void onSelectCountry(Country country) {
                        countryTV.setText(country.getName());
                        countryImg.setImageResource(country.getFlag());
                        phoneNoDialCodeTV.setText(country.getDialCode());

                    }
                }).build();

                picker.showDialog(getSupportFragmentManager());
                break;
            case R.id.doneBtn:
                // The mode is fixed by the editProfile extra. Each branch calls its API only when
                // the matching validator returns true, and the validator has already marked the
                // failing field.
                if (editProfile != null) {
                    if (validateEditProfileData()) {
                        hitEditProfileApi();
                    }
                } else {
                    if (validateData()) {
                        hitRegisterApi();
                    }
                }
                break;
            case R.id.femaleBtn:
                checkFemaleBtn();
                break;
            case R.id.infoBtnPassword:
                new InfoDialog(this, getString(R.string.info_password), getString(R.string.password_info_text)).show();
                break;
            case R.id.infoBtnUserName:
                new InfoDialog(this, getString(R.string.info_username), getString(R.string.username_info_text)).show();
                break;
            case R.id.maleBtn:
                checkMaleBtn();
                break;
            case R.id.otherBtn:
                checkOtherBtn();
                break;
            case R.id.tncTxtView:
                // Opens the terms page with ACTION_VIEW, so whichever app handles web links
                // displays it outside this activity.
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://app-backend.example/index.php/app/term_condition")));
                break;
        }
    }


    private void checkOtherBtn() {
        resetAllGenderBtn();
        otherCheckImg.setVisibility(View.VISIBLE);
        gender = String.valueOf(Gender.OTHER);
    }

    private void checkFemaleBtn() {
        resetAllGenderBtn();
        femaleCheckImg.setVisibility(View.VISIBLE);
        gender = String.valueOf(Gender.FEMALE);
    }

    private void checkMaleBtn() {
        resetAllGenderBtn();
        maleCheckImg.setVisibility(View.VISIBLE);
        gender = String.valueOf(Gender.MALE);
    }


    /**
     * Each check method calls this first and then shows one marker, so exactly one gender marker
     * stays visible and it matches the gender string.
     */
    private void resetAllGenderBtn() {
        maleCheckImg.setVisibility(View.INVISIBLE);
        femaleCheckImg.setVisibility(View.INVISIBLE);
        otherCheckImg.setVisibility(View.INVISIBLE);
    }

    /**
     * Sends the edited profile. The form stays open afterwards, and the user sees only the
     * server's message, if any.
     */
    private void hitEditProfileApi() {
        // Returns before DialogStart, so no progress dialog is left open when offline.
        if (!AppController.cd.isConnectingToInternet()) {
            AppController.popErrorMsg(getString(R.string.network_error), context);
            return;
        }
        // Paired with DialogStop at the start of both callbacks, so the dialog closes on every
        // reply and on every failure.
        AppController.DialogStart(context);
        JsonObject jsonObject = new JsonObject();
        // The stored auth key is what ties this update to the signed-in account. Registration
        // sends no key.
        jsonObject.addProperty("auth_key", SharePref.getSharePrefStringValue("AUTH_KEY"));
        jsonObject.addProperty("first_name", firstName.getText().toString().trim());
        jsonObject.addProperty("last_name", lastName.getText().toString().trim());
        jsonObject.addProperty("username", userName.getText().toString().trim());
        jsonObject.addProperty("email", emailAddress.getText().toString().trim());
        jsonObject.addProperty("phone_number", phoneNumber.getText().toString().trim());
        jsonObject.addProperty("company_name", comapnyName.getText().toString().trim());
        jsonObject.addProperty("job_title", jobTitle.getText().toString().trim());
        // validateEditProfileData rejects position 0, so the first spinner entry is never sent.
        jsonObject.addProperty("industry", industry.getSelectedItem().toString());
        jsonObject.addProperty("location", location.getText().toString().trim());
        // The coordinates come from the loaded profile model, so editing requires userProfileModel
        // to be non-null, unless a place was picked in onActivityResult, whose coordinates are sent.
        jsonObject.addProperty("latitude", placeName != null ? String.valueOf(latitude) : userProfileModel.getData().getLatitude());
        jsonObject.addProperty("longitude", placeName != null ? String.valueOf(longitude) : userProfileModel.getData().getLongitude());
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<JsonObject> responseCall = apiInterface.updateProfile(jsonObject);
        responseCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Stopped before any parsing, so a parse exception below cannot leave the dialog
                // open.
                AppController.DialogStop();
                if (response.body() == null) {
                    AppController.popErrorMsg(getString(R.string.server_error), context);
                    return;
                }
                try {
                    JSONObject responseJson = new JSONObject(response.body().toString());
                    AppController.PrintLogError("edit profile Response", responseJson.toString());
                    // A message appears only when show_message_to_user is 1. For example, status 0
                    // with flag 0 shows nothing. A missing key throws JSONException, which is
                    // caught and logged, so no message appears either.
                    if (responseJson.getInt("status") == 1) {
                        if (responseJson.getInt("show_message_to_user") == 1) {
                            AppController.popSuccessMsg(responseJson.getString("message"), context);
                        }
                    } else {
                        if (responseJson.getInt("show_message_to_user") == 1) {
                            AppController.popErrorMsg(responseJson.getString("message"), context);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                AppController.DialogStop();
                t.printStackTrace();
                AppController.popErrorMsg(getString(R.string.server_error), context);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Filled on the first resume only, so a return from the place picker or another screen
        // keeps the chosen address and any unsaved edits.
        if (!isProfileFilled) checkForEditProfile();
        isProfileFilled = true;
    }

    /**
     * Runs once, from the first onResume, after onCreate has read the extras. The edit-mode view
     * changes and the field prefill are independent, so a model can prefill a registration form
     * too.
     */
    public void checkForEditProfile() {
        if (editProfile != null) {
            registerTxt.setText(R.string.profile_edit);
            termsNCondition.setVisibility(View.GONE);
            tncTxtView.setVisibility(View.GONE);
            passwordCell.setVisibility(View.GONE);
            confirmPasswordCell.setVisibility(View.GONE);
        }
        // Only the text fields are restored. The industry spinner, gender and country are left at
        // their defaults.
        if (userProfileModel != null) {
            firstName.setText(userProfileModel.getData().getFirst_name());
            lastName.setText(userProfileModel.getData().getLast_name());
            userName.setText(userProfileModel.getData().getUsername());
            emailAddress.setText(userProfileModel.getData().getEmail());
            phoneNumber.setText(userProfileModel.getData().getPhone_number());
            comapnyName.setText(userProfileModel.getData().getCompany_name());
            jobTitle.setText(userProfileModel.getData().getJob_title());
            location.setText(userProfileModel.getData().getLocation());
        }
    }

    /**
     * Registers a new account. Success shows a dialog whose confirm button opens the sign-in
     * screen.
     */
    public void hitRegisterApi() {
        if (!AppController.cd.isConnectingToInternet()) {
            AppController.popErrorMsg(getString(R.string.network_error), context);
            return;
        }
        AppController.DialogStart(context);
        JsonObject jsonObject = new JsonObject();
        // Validation measured the trimmed length, but the untrimmed text is encrypted and sent, so
        // leading or trailing spaces become part of the password.
        String passEncrypt = com.telvetec.ApiManager.SecurityManager.getInstance().encriptPassword(password.getText().toString());

        jsonObject.addProperty("first_name", firstName.getText().toString().trim());
        jsonObject.addProperty("last_name", lastName.getText().toString().trim());
        jsonObject.addProperty("username", userName.getText().toString().trim());
        jsonObject.addProperty("email", emailAddress.getText().toString().trim());
        jsonObject.addProperty("password", passEncrypt);
        jsonObject.addProperty("gender", this.gender);
        // Any non-null LinkedInLogin extra sends "linkedin"; otherwise "native".
        if (linkedInLogin != null) {
            jsonObject.addProperty("acc_type", "linkedin");
        } else jsonObject.addProperty("acc_type", "native");
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<JsonObject> responseCall = apiInterface.quickRegisterUser(jsonObject);
        responseCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // A null body shows the server error. Any other non-success status shows the
                // server's message unconditionally, unlike the edit flow, which checks
                // show_message_to_user.
                AppController.DialogStop();
                try {
                    // Both checks guard against an empty reply, which shows the server error.
                    if (response != null) {
                        if (response.body() != null) {
                            JSONObject responseJson = new JSONObject(response.body().toString());
                            AppController.PrintLogError("Register Response", responseJson.toString());

                            if (responseJson.getInt("status") == 1) {
                                AppController.popSuccessMsgWithListener(responseJson.getString("message"), context, new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        // Started from the dialog's confirm button, so nothing
                                        // happens until the user confirms. This activity is not
                                        // finished here and stays on the back stack.
                                        startActivity(new Intent(RegisterActivity.this, SignInActivity.class));

                                        if (isRegFromLinkedin) {
                                            AppController.registrationWithLinkedin("Registered from linkedIn");
                                        } else
                                            AppController.registrationWithEmail("Registered from email");
                                    }
                                });
                            } else {
                                AppController.popErrorMsg(responseJson.getString("message"), context);
                            }
                        } else {
                            AppController.popErrorMsg(getString(R.string.server_error), context);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                AppController.DialogStop();
                t.printStackTrace();
                AppController.popErrorMsg(getString(R.string.server_error), context);
            }
        });
    }

    public void hitUserNameCheckApi() {
        if (!AppController.cd.isConnectingToInternet()) {
            AppController.popErrorMsg(getString(R.string.network_error), RegisterActivity.this);
            return;
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("username", userName.getText().toString());

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<JsonObject> responseCall = apiInterface.userNameCheck(jsonObject);
        responseCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body() == null) {
                    AppController.popErrorMsg(getString(R.string.server_error), RegisterActivity.this);
                    return;
                }
                try {
                    JSONObject responseJson = new JSONObject(response.body().toString());
                    AppController.PrintLogError("usernameCheck_response", responseJson.toString());
                    if (responseJson.getInt("status") == 1) {
                        isUNameAvailable = true;
                    } else isUNameAvailable = false;

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }


    /**
     * Opens the Places autocomplete screen to pick a location
     */
    public void placePicker() {

        // Initialization happens lazily on the first pick and is skipped afterwards, because the
        // SDK keeps its initialized state for the process.
        if (!Places.isInitialized()) {
            Places.initialize(getApplicationContext(), getString(R.string.api_key));

        }
        // Set the fields to specify which types of place data to
        // return after the user has made a selection.
        List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.TYPES, Place.Field.ADDRESS);

        // Start the autocomplete intent.
        Intent intent = new Autocomplete.IntentBuilder(
                AutocompleteActivityMode.OVERLAY, fields)
                .build(this);
        // The chosen place comes back through onActivityResult with this request code.
        startActivityForResult(intent, PLACE_PICKER_REQUEST);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs for every result, including a cancelled picker, so the arrow becomes tappable again
        // after onClick detached it.
        mLocationArrowImg.setOnClickListener(this);
        // Only a successful pick from this request code changes the fields. On cancel or error,
        // the previous location and coordinates stay.
        if (requestCode == PLACE_PICKER_REQUEST && resultCode == RESULT_OK) {
            Place place = Autocomplete.getPlaceFromIntent(data);

            location.setText(place.getAddress());
            // The address is both shown and kept as placeName. From then on, hitEditProfileApi
            // sends these coordinates instead of the model's.
            placeName = place.getAddress();
            LatLng latLng = place.getLatLng();
            latitude = latLng.latitude;
            longitude = latLng.longitude;
        }
    }

    /**
     * Checks run top to bottom, and the first failure marks its field and returns false. The order
     * decides which single error the user sees. For example, an empty last name is reported before
     * an invalid email.
     */
    private boolean validateData() {
        if (firstName.getText().toString().trim().length() == 0) {
            firstName.setError(getString(R.string.first_name_error));
            firstName.requestFocus();
            // A value that is only whitespace fails the trimmed length check and is cleared, so
            // the error shows on an empty field.
            firstName.setText("");

            AppController.registrationFormErrorEvent("First name error");
            return false;
        } else if (lastName.getText().toString().trim().length() == 0) {
            lastName.setError(getString(R.string.last_name_error));
            lastName.requestFocus();
            lastName.setText("");

            AppController.registrationFormErrorEvent("Last name error");

            return false;
        } else if (userName.getText().toString().trim().length() == 0) {
            userName.setError(getString(R.string.user_name_error));
            userName.requestFocus();
            userName.setText("");

            AppController.registrationFormErrorEvent("User name error");
            return false;
        } else if (userName.getText().toString().trim().length() < 6) {
            userName.setError(getString(R.string.user_name1_error));
            userName.requestFocus();

            AppController.registrationFormErrorEvent("User name length error");
            return false;
        } else if (emailAddress.getText().toString().trim().length() == 0) {
            emailAddress.setError(getString(R.string.email_error));
            emailAddress.requestFocus();
            emailAddress.setText("");

            AppController.registrationFormErrorEvent("Email error");
            return false;
        } else if (!AppController.isEmailValid(emailAddress.getText().toString())) {
            emailAddress.setError(getString(R.string.email_valid_error));
            emailAddress.requestFocus();

            AppController.registrationFormErrorEvent("Invalid email error");
            return false;
        } else if (password.getText().toString().trim().length() == 0) {
            password.setError(getString(R.string.password_error));
            password.requestFocus();
            password.setText("");

            AppController.registrationFormErrorEvent("Password error");
            return false;
        } else if (password.getText().toString().trim().length() < 6) {
            password.setError(getString(R.string.pass_must_be_6_char_long));
            password.requestFocus();

            AppController.registrationFormErrorEvent("Password length error");

            return false;
        } else if (confirmPassword.getText().toString().trim().length() == 0) {
            confirmPassword.setError(getString(R.string.confirm_password_error));
            confirmPassword.requestFocus();
            confirmPassword.setText("");

            AppController.registrationFormErrorEvent("Confirm password error");
            return false;
        } else if (!(password.getText().toString().equals(confirmPassword.getText().toString()))) {
            confirmPassword.setError(getString(R.string.passwordsdoesntmatch));
            confirmPassword.requestFocus();

            AppController.registrationFormErrorEvent("Passwords doesn't match error");
            return false;
        } else if (!(termsNCondition.isChecked())) {
            AppController.popErrorMsg(getString(R.string.tnc_error), RegisterActivity.this);


            AppController.registrationFormErrorEvent("Terms & conditions error");
            return false;
        } else if (!(gdprToggleBtn.isChecked())) {
            AppController.popErrorMsg(getString(R.string.please_accept_gdpr), RegisterActivity.this);

            AppController.registrationFormErrorEvent("Gdpr-1 error");
            return false;
        }

        return true;
    }

    /**
     * Follows the same first-failure-wins order as validateData, with no password,
     * username-length, terms or GDPR checks and no analytics events. It adds required phone,
     * company, job title, industry and location.
     */
    public boolean validateEditProfileData() {
        if (firstName.getText().toString().trim().length() == 0) {
            firstName.setError(getString(R.string.first_name_error));
            firstName.requestFocus();
            firstName.setText("");
            return false;
        } else if (lastName.getText().toString().trim().length() == 0) {
            lastName.setError(getString(R.string.last_name_error));
            lastName.requestFocus();
            lastName.setText("");
            return false;
        } else if (userName.getText().toString().trim().length() == 0) {
            userName.setError(getString(R.string.user_name_error));
            userName.requestFocus();
            userName.setText("");
            return false;
        } else if (emailAddress.getText().toString().trim().length() == 0) {
            emailAddress.setError(getString(R.string.email_error));
            emailAddress.requestFocus();
            emailAddress.setText("");

            return false;
        } else if (!AppController.isEmailValid(emailAddress.getText().toString())) {
            emailAddress.setError(getString(R.string.email_valid_error));
            emailAddress.requestFocus();

            return false;
        } else if (phoneNumber.getText().toString().trim().length() == 0) {
            phoneNumber.setError(getString(R.string.mobile_error));
            phoneNumber.requestFocus();
            phoneNumber.setText("");

            return false;
        } else if (comapnyName.getText().toString().trim().length() == 0) {
            comapnyName.setError(getString(R.string.company_name_error));
            comapnyName.requestFocus();
            comapnyName.setText("");

            return false;
        } else if (jobTitle.getText().toString().trim().length() == 0) {
            jobTitle.setError(getString(R.string.job_title_error));
            jobTitle.requestFocus();
            jobTitle.setText("");

            return false;
        } else if (industry.getSelectedItemPosition() == 0) {
            AppController.popWarningMsg("Please choose an industry", this);

            return false;
        } else if (location.getText().toString().trim().length() == 0) {
            location.setError(getString(R.string.location_error));
            location.requestFocus();
            location.setText("");

            return false;
        }
        return true;
    }

    InputFilter filtertxt = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            for (int i = start; i < end; i++) {
                if (!Character.isLetter(source.charAt(i))) return "";
            }
            return null;
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.locationArrowImg:
                Toast.makeText(context, "Please wait.", Toast.LENGTH_SHORT).show();
                // Detaching the listener blocks a second picker launch on repeated taps until
                // onActivityResult reattaches it.
                mLocationArrowImg.setOnClickListener(null);
                placePicker();
                break;
        }
    }
}
