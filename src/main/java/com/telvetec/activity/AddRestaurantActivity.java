/*
 * Hosts a restaurant map screen for an invitation. onCreate reads a serializable invitation bean,
 * the other user's id, a name and latitude/longitude strings from the launching intent, and passes
 * them to AddRestaurantMapFragment through getInstance. That fragment goes into the
 * containerAddRestaurant container on the back stack, so back first pops it and then closes the
 * activity. Activity results are passed on to the attached fragments so the map fragment receives
 * results of activities it launches.
 */
package com.telvetec.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvetec.Models.SentInvitationModel;
import com.telvetec.R;
import com.telvetec.application.AppController;
import com.telvetec.fragment.AddRestaurantMapFragment;

public class AddRestaurantActivity extends AppCompatActivity {

    /**
     * Invitation read from the "bean" extra and passed unchanged to the map fragment.
     */
    SentInvitationModel.DataBean bean;
    /**
     * Read from the "otheruserid", "lat" and "lon" extras; the coordinates stay strings and are
     * null when the caller left an extra out.
     */
    String id, lat, lng;
    @BindView(R.id.backBtnAddRestaurant)
    ImageView backBtnAddRestaurant;
    @BindView(R.id.filterImage)
    ImageView filterImage;
    @BindView(R.id.searchRestaurant)
    public AutoCompleteTextView searchRestaurant;
    public String name;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_restaurant);
        ButterKnife.bind(this);
        bean = (SentInvitationModel.DataBean) getIntent().getSerializableExtra("bean");
        id = getIntent().getStringExtra("otheruserid");
        name = getIntent().getStringExtra("name");
        lat = getIntent().getStringExtra("lat");
        lng = getIntent().getStringExtra("lon");
        AddRestaurantMapFragment fragmentMapView = new AddRestaurantMapFragment();
        // getInstance is called on a new instance, and whatever fragment it returns is the one
        // added to the container.
        addFragment(fragmentMapView.getInstance(id, lat, lng, name, bean));
    }


    /**
     * add leaves any fragment already in the container in place, and addToBackStack(null) lets
     * back remove this one first.
     */
    public void addFragment(Fragment fragment1) {
        getSupportFragmentManager().beginTransaction().add(R.id.containerAddRestaurant, fragment1).addToBackStack(null).commit();
    }

    /**
     * replace swaps out the container's current fragment, but since the change is on the back
     * stack, back brings the previous one back.
     */
    public void loadFragment(Fragment fragment1) {
        getSupportFragmentManager().beginTransaction().replace(R.id.containerAddRestaurant, fragment1).addToBackStack(null).commit();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Even the first fragment was added to the back stack, so super only pops it and leaves an
        // empty container; once the stack is empty the activity finishes itself.
        if (getSupportFragmentManager().getBackStackEntryCount() < 1) {
            finish();
        }
    }

    @OnClick({R.id.backBtnAddRestaurant, R.id.filterImage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backBtnAddRestaurant:
                // The on-screen back arrow takes the same path as the hardware back key.
                onBackPressed();
                break;
            case R.id.filterImage:
                AppController.popWarningMsg(getResources().getString(R.string.under_development), AddRestaurantActivity.this);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // forward the result to every fragment attached to this activity
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, intent);
        }
    }
}
