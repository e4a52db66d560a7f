/*
 * Loads one page of the profile for editing and posts the changes back. onCreate reads the
 * serialized profile and the page number from the intent. Page 0 builds the details fragment at
 * once; other pages first fetch the form options, check the profile's current choices and then
 * open a picker. On save, the details page is validated and read back through the two static
 * interfaces, while the picker pages post both id lists together. Both save calls end in the
 * shared saveCallback.
 */
package com.telvetec.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.telvetec.ApiManager.ApiClient;
import com.telvetec.ApiManager.ApiInterface;
import com.telvetec.Models.CreateProfileModel;
import com.telvetec.Models.UserProfileModel;
import com.telvetec.R;
import com.telvetec.application.AppController;
import com.telvetec.fragment.CreateProfileInterestFragment;
import com.telvetec.fragment.CreateProfileObjectiveFragment;
import com.telvetec.fragment.EditProfileFragment;
import com.telvetec.interfaces.EditProfileInterface;
import com.telvetec.interfaces.SetModelInterface;
import com.telvetec.utils.SharePref;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Edits one page of the profile: 0 basic details (EditProfileFragment), 1 objectives, 2 interests
 * (the create-profile pickers, pre-checked with the current choices).
 */
public class EditProfileActivity extends AppCompatActivity implements CreateProfileInterestFragment.CreateProfileInterestSelectedItemListener, CreateProfileObjectiveFragment.CreateProfileObjSelectedItemListener {

    /**
     * Called on a page 0 save with no null check, so it must be assigned before the save button is
     * tapped. onSaveBtnCalled() returning true is what allows the details to be sent.
     */
    public static EditProfileInterface editProfileInterface;
    /**
     * Returns the edited model, which replaces userProfileModel just before the update call.
     */
    public static SetModelInterface setModelInterface;
    /**
     * This value, not the model's gender, is what the update call sends. It is public, so code
     * outside this class can assign it.
     */
    public String gender;
    UserProfileModel userProfileModel;
    int page;
    /**
     * Ids of the checked options, joined with commas on save. Each picker callback replaces its
     * list rather than clearing it.
     */
    ArrayList<String> idObjective = new ArrayList<>(), idInterest = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        ButterKnife.bind(this);
        // Required on every page: page 0 reads it at once and the other pages read it when the
        // form arrives. A missing extra fails with a NullPointerException.
        userProfileModel = (UserProfileModel) getIntent().getSerializableExtra("userprofilemodel");
        // Defaults to 0, the details page, when the extra is absent.
        page = getIntent().getIntExtra("page", 0);
        if (page == 0) {
            // A missing gender becomes "null", which the fragment shows as "other".
            gender = String.valueOf(userProfileModel.getData().getGender());
            Bundle bundle = new Bundle();
            // The "editProfile" extra is passed through unchanged, and is null if the caller gave
            // none.
            bundle.putString("editProfile", getIntent().getStringExtra("editProfile"));
            bundle.putSerializable("userprofilemodel", userProfileModel);
            // The industries array is copied into an ArrayList because putStringArrayList only
            // takes that type.
            bundle.putStringArrayList("list", new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.industries))));
            showFragment(new EditProfileFragment(), bundle);
        } else {
            hitGetFormDetailApi();
        }
    }

    private void showFragment(Fragment fragment, Bundle bundle) {
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.editProfileContainer, fragment).commit();
    }

    @OnClick({R.id.backBtnEditProfile, R.id.saveBtnEditProfile})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.backBtnEditProfile) {
            onBackPressed();
        } else if (page == 0) {
            // Nothing is sent when onSaveBtnCalled() returns false.
            if (editProfileInterface.onSaveBtnCalled()) {
                userProfileModel = setModelInterface.setModel();
                hitEditProfileApi();
            }
        } else if (page == 1 && idObjective.size() == 0) {
            AppController.popErrorMsg(getString(R.string.please_select_objectives), this);
        } else if (page == 2 && idInterest.size() == 0) {
            AppController.popErrorMsg(getString(R.string.please_select_interest), this);
        } else {
            // Reached on page 1 or 2 when that page's list is non-empty, and also for any other
            // non-zero page, which has no check.
            hitUserObjAndInterestApi();
        }
    }

    private void hitGetFormDetailApi() {
        // When isConnectingToInternet() returns false, no request is made and no spinner is shown,
        // so the container stays empty.
        if (!AppController.cd.isConnectingToInternet()) {
            AppController.popErrorMsg(getString(R.string.network_error), this);
            return;
        }
        AppController.DialogStart(this);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        apiInterface.getFormDetail().enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // The spinner is stopped before any parsing, so a JSON error below cannot leave it
                // showing.
                AppController.DialogStop();
                if (response.body() == null) {
                    AppController.popErrorMsg(getString(R.string.server_error), EditProfileActivity.this);
                    return;
                }
                try {
                    // The body is re-parsed with org.json only to read status and message; Gson
                    // then maps the same text to CreateProfileModel.
                    JSONObject object = new JSONObject(response.body().toString());
                    if (object.getInt("status") == 1) {
                        CreateProfileModel model = new GsonBuilder().create().fromJson(object.toString(), CreateProfileModel.class);
                        // Copied into ArrayLists so they can go into the Bundle as Serializable
                        // values and be handed to the id-list builders.
                        ArrayList<CreateProfileModel.DataBean.ObjectiveBean> objectiveList = new ArrayList<>(model.getData().getObjective());
                        ArrayList<CreateProfileModel.DataBean.InterestBean> interestList = new ArrayList<>(model.getData().getInterest());
                        // The profile's current choices start checked; both id lists are sent on save.
                        if (userProfileModel.getData().getObjective() != null) {
                            // Matching uses the detail text and ignores case, so a saved "Sales"
                            // checks the option "sales". Every option with that text is checked,
                            // and saved entries with no match are ignored.
                            for (UserProfileModel.DataBean.ObjectiveBean mine : userProfileModel.getData().getObjective()) {
                                for (CreateProfileModel.DataBean.ObjectiveBean bean : objectiveList) {
                                    if (bean.getObjective_detail().equalsIgnoreCase(mine.getObjective_detail())) bean.setCheck(true);
                                }
                            }
                        }
                        if (userProfileModel.getData().getInterest() != null) {
                            for (UserProfileModel.DataBean.InterestBean mine : userProfileModel.getData().getInterest()) {
                                for (CreateProfileModel.DataBean.InterestBean bean : interestList) {
                                    if (bean.getInterest_detail().equalsIgnoreCase(mine.getInterest_detail())) bean.setCheck(true);
                                }
                            }
                        }
                        // Called directly here, not as listener callbacks, so both id lists hold
                        // the current choices before the user touches anything.
                        createProfileObjSelectedItem(objectiveList);
                        createProfileInterestSelectedItem(interestList);
                        Bundle bundle = new Bundle();
                        // Page 1 shows objectives, and any other page gets interests.
                        if (page == 1) {
                            bundle.putSerializable("objectiveList", objectiveList);
                            showFragment(new CreateProfileObjectiveFragment(), bundle);
                        } else {
                            bundle.putSerializable("interestList", interestList);
                            showFragment(new CreateProfileInterestFragment(), bundle);
                        }
                    } else {
                        // With a status other than 1, the server's message is shown and no picker
                        // opens.
                        AppController.popErrorMsg(object.getString("message"), EditProfileActivity.this);
                    }
                } catch (JSONException e) {
                    // A malformed body or a missing key only reaches the log, and the user sees no
                    // message.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                AppController.DialogStop();
                // A failure only stops the spinner and logs; no message is shown and no picker
                // opens.
                t.printStackTrace();
            }
        });
    }

    @Override
    public void createProfileObjSelectedItem(ArrayList<CreateProfileModel.DataBean.ObjectiveBean> selectedItem) {
        // A fresh list is built on each call, so an option unchecked since the last call drops
        // out. The ids follow the options' order, not the order they were checked in.
        idObjective = new ArrayList<>();
        for (CreateProfileModel.DataBean.ObjectiveBean bean : selectedItem) {
            if (bean.isCheck()) idObjective.add(bean.getId());
        }
    }

    @Override
    public void createProfileInterestSelectedItem(ArrayList<CreateProfileModel.DataBean.InterestBean> selectedItem) {
        idInterest = new ArrayList<>();
        for (CreateProfileModel.DataBean.InterestBean bean : selectedItem) {
            if (bean.isCheck()) idInterest.add(bean.getId());
        }
    }

    private void hitEditProfileApi() {
        if (!AppController.cd.isConnectingToInternet()) {
            AppController.popErrorMsg(getString(R.string.network_error), this);
            return;
        }
        AppController.DialogStart(this);
        // Here userProfileModel is the model returned by setModel() in onViewClicked, so the
        // fragment's edits are what gets sent.
        UserProfileModel.DataBean data = userProfileModel.getData();
        JsonObject jsonObject = new JsonObject();
        // The stored AUTH_KEY goes first in both save requests.
        jsonObject.addProperty("auth_key", SharePref.getSharePrefStringValue("AUTH_KEY"));
        jsonObject.addProperty("first_name", data.getFirst_name());
        jsonObject.addProperty("last_name", data.getLast_name());
        jsonObject.addProperty("username", data.getUsername());
        jsonObject.addProperty("email", data.getEmail());
        jsonObject.addProperty("phone_number", data.getPhone_number());
        jsonObject.addProperty("company_name", data.getCompany_name());
        jsonObject.addProperty("job_title", data.getJob_title());
        jsonObject.addProperty("industry", data.getIndustry());
        jsonObject.addProperty("location", data.getLocation());
        jsonObject.addProperty("latitude", data.getLatitude());
        jsonObject.addProperty("longitude", data.getLongitude());
        // Gender comes from the activity field rather than from data, so that field must hold the
        // new value for a change of gender to be sent.
        jsonObject.addProperty("gender", gender);
        ApiClient.getClient().create(ApiInterface.class).updateProfile(jsonObject).enqueue(saveCallback);
    }

    private void hitUserObjAndInterestApi() {
        if (!AppController.cd.isConnectingToInternet()) {
            AppController.popErrorMsg(getString(R.string.network_error), this);
            return;
        }
        AppController.DialogStart(this);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("auth_key", SharePref.getSharePrefStringValue("AUTH_KEY"));
        // Ids are joined with commas and no spaces, so ["3","7"] becomes "3,7"; an empty list
        // gives an empty string.
        jsonObject.addProperty("objective", TextUtils.join(",", idObjective));
        jsonObject.addProperty("interest", TextUtils.join(",", idInterest));
        ApiClient.getClient().create(ApiInterface.class).userObjAndInterest(jsonObject).enqueue(saveCallback);
    }

    /**
     * Both saves end here: on success the profile screen is told to reload ("updateProfile") and
     * this screen closes once the message is confirmed.
     */
    private Callback<JsonObject> saveCallback = new Callback<JsonObject>() {
        @Override
        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
            AppController.DialogStop();
            // A null body, as Retrofit gives for a non-2xx status, shows the server-error message
            // and keeps the screen open.
            if (response.body() == null) {
                AppController.popErrorMsg(getString(R.string.server_error), EditProfileActivity.this);
                return;
            }
            try {
                JSONObject object = new JSONObject(response.body().toString());
                AppController.PrintLogError("Edit profile", object.toString());
                if (object.getInt("status") == 1) {
                    // Sent before the success message, so a listening screen can reload while the
                    // dialog is still up.
                    LocalBroadcastManager.getInstance(EditProfileActivity.this).sendBroadcast(new Intent("updateProfile"));
                    AppController.popSuccessMsgWithListener(object.getString("message"), EditProfileActivity.this, new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            finish();
                        }
                    });
                } else {
                    // A failure status keeps the screen open so the user can change the values and
                    // save again.
                    AppController.popErrorMsg(object.getString("message"), EditProfileActivity.this);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(Call<JsonObject> call, Throwable t) {
            // A network failure shows no message; the spinner stops and the screen stays open.
            AppController.DialogStop();
            t.printStackTrace();
        }
    };
}
