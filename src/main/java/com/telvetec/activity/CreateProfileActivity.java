/*
 * Runs a two-step profile setup. onCreate fetches the objective and interest options, and the
 * response builds a ViewPager whose page 0 lists objectives and page 1 lists interests, each
 * receiving its list in a Bundle. The pages report selections back through the two listener
 * callbacks, which keep only the checked ids. The bottom button reads "next" on page 0 and moves
 * to page 1. When it reads "save" it requires both selections, joins each id list with commas, and
 * posts them with the stored auth key, opening HomeActivity as a new task on success.
 */
package com.telvetec.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.telvetec.ApiManager.ApiClient;
import com.telvetec.ApiManager.ApiInterface;
import com.telvetec.Models.CreateProfileModel;
import com.telvetec.R;
import com.telvetec.adapter.CreateProfileAdapter;
import com.telvetec.adapter.ViewPagerAdapter;
import com.telvetec.application.AppController;
import com.telvetec.fragment.CreateProfileInterestFragment;
import com.telvetec.fragment.CreateProfileObjectiveFragment;
import com.telvetec.utils.SharePref;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateProfileActivity extends AppCompatActivity implements CreateProfileInterestFragment.CreateProfileInterestSelectedItemListener, CreateProfileObjectiveFragment.CreateProfileObjSelectedItemListener {

    @BindView(R.id.objectiveBtn)
    RelativeLayout objectiveBtn;
    @BindView(R.id.interestBtn)
    RelativeLayout interestBtn;

    @BindView(R.id.objectiveImg)
    ImageView objectiveImg;
    @BindView(R.id.objectiveTxt)
    TextView objectiveTxt;
    @BindView(R.id.interestImg)
    ImageView interestImg;
    @BindView(R.id.interestTxt)
    TextView interestTxt;
    @BindView(R.id.backBtnCreateProfile)
    ImageView backBtnCreateProfile;
    @BindView(R.id.createProfileViewPager)
    ViewPager createProfileViewPager;
    @BindView(R.id.saveBtnCreateProfile)
    TextView saveBtnCreateProfile;

    CreateProfileAdapter createProfileAdapter;
    /**
     * Ids of checked items, null until the matching page reports a selection; the save step checks
     * for both null and empty.
     */
    ArrayList<String> idObjective, idInterest;
    /**
     * Comma-joined forms of the id lists, built just before the save request reads them.
     */
    String idObj, idInter;
    private static final String SEPARATOR = ",";




    /**
     * Reused lists: each form response clears and refills them, then hands them to the pages
     * inside Bundles.
     */
    ArrayList<CreateProfileModel.DataBean.ObjectiveBean> objectiveList =new ArrayList<>();
    ArrayList<CreateProfileModel.DataBean.InterestBean> interestList =new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_profile);
        ButterKnife.bind(this);
        // The pager has no adapter until this request succeeds, so the pages appear only after the
        // options arrive.
        hitGetFormDetailApi();
    }

    @OnClick({R.id.objectiveBtn, R.id.interestBtn, R.id.backBtnCreateProfile, R.id.saveBtnCreateProfile})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.objectiveBtn:
                changeBtnColor(0);
                createProfileViewPager.setCurrentItem(0);
                break;
            case R.id.interestBtn:
                changeBtnColor(1);
                createProfileViewPager.setCurrentItem(1);
                break;
            case R.id.backBtnCreateProfile:
                onBackPressed();
                break;
            case R.id.saveBtnCreateProfile:
                // The button label also holds the step: changeBtnColor sets "next" on page 0 and
                // "save" on page 1, so swiping to a page changes what a tap does.
                if(saveBtnCreateProfile.getText().toString().equalsIgnoreCase(getString(R.string.next)))
                {
                    createProfileViewPager.setCurrentItem(1);
                    saveBtnCreateProfile.setText(getString(R.string.save));

                }
                else {
                    // Objectives are checked before interests, so with neither selected only the
                    // objectives message shows.
                    if(idObjective!= null && idObjective.size()!=0){
                        if(idInterest != null && idInterest.size()!=0) {
                            // Both joins must run before the request, because
                            // hitUserObjAndInterestApi reads idObj and idInter.
                            createCommaSeperatedListForObjective();
                            createCommaSeperatedListForInterest();
                            hitUserObjAndInterestApi();
                        }
                        else {
                            AppController.popErrorMsg(getString(R.string.please_select_interest),CreateProfileActivity.this);
                        }
                    }else{
                        AppController.popErrorMsg(getString(R.string.please_select_objectives),CreateProfileActivity.this);
                    }
                }

                break;
        }
    }

    /**
     * The order of addFragment calls fixes page 0 as objectives and page 1 as interests, which
     * onViewClicked and changeBtnColor depend on.
     */
    private void setUpViewPager(Bundle bundle1,Bundle bundle2) {
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        CreateProfileObjectiveFragment fragment1 = new CreateProfileObjectiveFragment();
        fragment1.setArguments(bundle1);

        CreateProfileInterestFragment fragment2 = new CreateProfileInterestFragment();
        fragment2.setArguments(bundle2);

        viewPagerAdapter.addFragment(fragment1, "1");
        viewPagerAdapter.addFragment(fragment2, "2");
        createProfileViewPager.setAdapter(viewPagerAdapter);
        // Swiping between pages updates the tab highlight and button label in the same way as
        // tapping a tab.
        createProfileViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                changeBtnColor(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * Position 0 highlights objectives; any other position is treated as the interest page.
     */
    private void changeBtnColor(int position) {

        if (position == 0) {
            objectiveImg.setImageResource(R.mipmap.icn_objective_selected);
            objectiveTxt.setTextColor(getResources().getColor(R.color.white));
            interestImg.setImageResource(R.mipmap.icn_interest_unselected);
            interestTxt.setTextColor(getResources().getColor(R.color.button_light_blue));
            saveBtnCreateProfile.setText(getString(R.string.next));
        } else {
            objectiveImg.setImageResource(R.mipmap.icn_objective);
            objectiveTxt.setTextColor(getResources().getColor(R.color.button_light_blue));
            interestImg.setImageResource(R.mipmap.icn_interest_selected);
            interestTxt.setTextColor(getResources().getColor(R.color.white));
            saveBtnCreateProfile.setText(getString(R.string.save));

        }

    }




    private void hitGetFormDetailApi() {
        AppController.DialogStart(CreateProfileActivity.this);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<JsonObject> call = apiInterface.getFormDetail();
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                AppController.DialogStop();
                // An empty body, such as from an error response, is reported as a server error and
                // builds no pages.
                if (response.body() == null) {
                    AppController.popErrorMsg(getString(R.string.server_error), CreateProfileActivity.this);
                    return;
                }
                AppController.PrintLogError("Form Detail JSON", response.body().toString());
                try {
                    JSONObject object = new JSONObject(response.body().toString());
                    // Only status 1 builds the pages; any other status shows the generic server
                    // error.
                    if (object.getInt("status") == 1) {
                        Gson gson = new GsonBuilder().create();
                        CreateProfileModel model = gson.fromJson(object.toString(), CreateProfileModel.class);

                        // Clearing first keeps a repeated response from duplicating entries.
                        objectiveList.clear(); interestList.clear();

                        objectiveList.addAll(model.getData().getObjective());
                        interestList.addAll(model.getData().getInterest());
                        System.out.print(objectiveList);
                        System.out.print(interestList);

                        Bundle objectiveBundle= new Bundle();
                        objectiveBundle.putSerializable("objectiveList", objectiveList);
                        Bundle interestBundle =new  Bundle();
                        interestBundle.putSerializable("interestList", interestList);
                        setUpViewPager(objectiveBundle,interestBundle);
                    } else {
                        AppController.popErrorMsg(getString(R.string.server_error), CreateProfileActivity.this);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    AppController.popErrorMsg(getString(R.string.server_error), CreateProfileActivity.this);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                AppController.DialogStop();
                t.printStackTrace();
                AppController.popErrorMsg(getString(R.string.server_error), CreateProfileActivity.this);
            }
        });
    }


    @Override
    public void createProfileObjSelectedItem(ArrayList<CreateProfileModel.DataBean.ObjectiveBean> selectedItem) {

        gettingIdFromObjectiveList(selectedItem);

    }

    @Override
    public void createProfileInterestSelectedItem(ArrayList<CreateProfileModel.DataBean.InterestBean> selectedItem) {
        gettingIdFromInterestList(selectedItem);
    }


    /**
     * Replaces idObjective with a new list holding the ids of checked items, so only the latest
     * report counts; items A (checked), B, C (checked) give [A, C].
     */
    public  void gettingIdFromObjectiveList(ArrayList<CreateProfileModel.DataBean.ObjectiveBean> selectedItem) {
        idObjective= new ArrayList<>();

        idObjective.clear();

        for (int i = 0; i <selectedItem.size() ; i++) {
            if (selectedItem.get(i).isCheck()) {
                idObjective.add(selectedItem.get(i).getId());
            }

        }
    }



    /**
     * Appends each id followed by a comma, then cuts the last comma: ids [3, 7] build "3,7," and
     * become "3,7". The list must not be empty, because then the end index is -1 and substring
     * throws; onViewClicked checks this before calling.
     */
    public void createCommaSeperatedListForObjective(){
        StringBuilder csvBuilder = new StringBuilder();
        for(String id : idObjective){
            csvBuilder.append(id);
            csvBuilder.append(SEPARATOR);
        }
        idObj = csvBuilder.toString();
        System.out.println(idObj);

        idObj = idObj.substring(0, idObj.length() - SEPARATOR.length());
        System.out.println(idObj);
    }


    /**
     * Same as gettingIdFromObjectiveList, but for interests: a new list of the checked ids
     * replaces the previous one.
     */
    public  void gettingIdFromInterestList(ArrayList<CreateProfileModel.DataBean.InterestBean> selectedItem) {
        idInterest= new ArrayList<>();
        idInterest.clear();

        for (int i = 0; i <selectedItem.size() ; i++) {
            if (selectedItem.get(i).isCheck()) {
                idInterest.add(selectedItem.get(i).getId());
            }
        }
    }


    /**
     * With no connection it shows a network error and sends nothing; otherwise it posts the auth
     * key from shared preferences together with both comma-joined id strings.
     */
    public void hitUserObjAndInterestApi(){
        if (!AppController.cd.isConnectingToInternet()) {
            AppController.popErrorMsg(getString(R.string.network_error), CreateProfileActivity.this);
            return;
        }

        AppController.DialogStart(CreateProfileActivity.this);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("auth_key", SharePref.getSharePrefStringValue("AUTH_KEY"));
        jsonObject.addProperty("objective", idObj);
        jsonObject.addProperty("interest", idInter);

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<JsonObject> call = apiInterface.userObjAndInterest(jsonObject);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                AppController.DialogStop();
                if (response.body() == null) {
                    AppController.popErrorMsg(getString(R.string.server_error), CreateProfileActivity.this);
                    return;
                }
                AppController.PrintLogError("User_Objective_Interest", response.body().toString());
                try {
                    JSONObject object = new JSONObject(response.body().toString());
                    // On status 1 it opens HomeActivity with NEW_TASK and CLEAR_TASK, which
                    // removes this activity from the task so back cannot return to it.
                    if(object.getInt("status")==1){
                        Intent a = new Intent(CreateProfileActivity.this, HomeActivity.class);
                        a.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(a);
                    }
                    else {
                        // Any other status shows the server's own "message" text as a warning.
                        AppController.popWarningMsg(object.getString("message"),CreateProfileActivity.this);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                AppController.DialogStop();
                t.printStackTrace();
                AppController.popErrorMsg(getString(R.string.server_error), CreateProfileActivity.this);
            }
        });
    }


    /**
     * Builds idInter from idInterest the same way as the objective version, with the same need for
     * a nonempty list.
     */
    public void createCommaSeperatedListForInterest(){
        StringBuilder csvBuilder = new StringBuilder();
        for(String id : idInterest){
            csvBuilder.append(id);
            csvBuilder.append(SEPARATOR);
        }
        idInter = csvBuilder.toString();
        System.out.println(idInter);

        idInter = idInter.substring(0, idInter.length() - SEPARATOR.length());
        System.out.println(idInter);
    }



}
