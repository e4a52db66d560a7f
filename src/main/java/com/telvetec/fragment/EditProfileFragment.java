/*
 * Edit form for a user profile that the hosting EditProfileActivity drives. onCreateView registers
 * this fragment in the activity's static editProfileInterface and setModelInterface fields and
 * fills the industry spinner from the "list" argument. It then restores the gender mark from the
 * activity's gender field and fills the fields from the "userprofilemodel" argument. Gender
 * choices are written straight back to the activity. The location comes from the Places
 * autocomplete screen, which also stores latitude and longitude in the model. When the activity
 * calls onSaveBtnCalled, the fields are validated, and setModel copies the trimmed values back
 * into the same UserProfileModel.
 */
package com.telvetec.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.telvetec.Models.UserProfileModel;
import com.telvetec.R;
import com.telvetec.activity.EditProfileActivity;
import com.telvetec.application.AppController;
import com.telvetec.interfaces.EditProfileInterface;
import com.telvetec.interfaces.SetModelInterface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EditProfileFragment extends Fragment implements EditProfileInterface, SetModelInterface {
    @BindView(R.id.firstNameImg)
    ImageView firstNameImg;
    @BindView(R.id.lastNameImg)
    ImageView lastNameImg;
    @BindView(R.id.userNameImg)
    ImageView userNameImg;
    @BindView(R.id.emailRegImg)
    ImageView emailRegImg;
    @BindView(R.id.phoneNoImg)
    ImageView phoneNoImg;
    @BindView(R.id.companyNameImg)
    ImageView companyNameImg;
    @BindView(R.id.jobTitleImg)
    ImageView jobTitleImg;
    @BindView(R.id.industryImg)
    ImageView industryImg;
    @BindView(R.id.locationImg)
    ImageView locationImg;
    @BindView(R.id.viewFirstName)
    View viewFirstName;
    @BindView(R.id.viewLastName)
    View viewLastName;
    @BindView(R.id.viewUserName)
    View viewUserName;
    @BindView(R.id.viewEmail)
    View viewEmail;
    @BindView(R.id.viewPhone)
    View viewPhone;
    @BindView(R.id.viewCompanyName)
    View viewCompanyName;
    @BindView(R.id.viewJobTitle)
    View viewJobTitle;
    @BindView(R.id.viewIndustry)
    View viewIndustry;
    @BindView(R.id.viewLocation)
    View viewLocation;
    @BindView(R.id.firstName)
    public EditText firstName;
    @BindView(R.id.lastName)
    public EditText lastName;
    @BindView(R.id.comapnyName)
    EditText comapnyName;
    @BindView(R.id.jobTitle)
    EditText jobTitle;
    @BindView(R.id.location)
    EditText location;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.emailAddress)
    TextView emailAddress;
    @BindView(R.id.phoneNumber)
    EditText phoneNumber;
    @BindView(R.id.femaleBtn)
    LinearLayout femaleBtn;
    @BindView(R.id.maleBtn)
    LinearLayout maleBtn;
    @BindView(R.id.femaleCheckImg)
    ImageView femaleCheckImg;
    @BindView(R.id.maleCheckImg)
    ImageView maleCheckImg;
    @BindView(R.id.industry)
    Spinner industry;
    @BindView(R.id.locationArrowImg)
    ImageView locationArrowImg;
    @BindView(R.id.locationCell)
    RelativeLayout locationCell;
    @BindView(R.id.otherCheckImg)
    ImageView otherCheckImg;
    Unbinder unbinder;
    Context context;
    @BindView(R.id.otherBtn)
    LinearLayout otherBtn;
    private String placeName;
    String editProfile;
    /**
     * Request code used to start the place autocomplete screen; onActivityResult acts only on
     * results carrying this code.
     */
    int PLACE_PICKER_REQUEST = 1;
    /**
     * Taken from the arguments in onCreateView. onActivityResult and setModel write into it, so
     * both need it to be non-null.
     */
    private UserProfileModel userProfileModel;
    ArrayList<String> industryList = new ArrayList<>();
    /**
     * Accepts an insert only if every character in it is a letter. Returning "" drops the whole
     * inserted chunk, and returning null keeps it unchanged. For example, typing "Ann3" in one go,
     * or "Mary Ann" with its space, inserts nothing.
     */
    InputFilter filtertxt = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            for (int i = start; i < end; i++) {
                if (!Character.isLetter(source.charAt(i))) {
                    return "";
                }
            }
            return null;
        }
    };

    /**
     * Each of the three check methods clears all marks, shows its own mark, and stores the enum
     * name ("OTHER", "FEMALE" or "MALE") in the activity's gender field. This keeps the screen and
     * the activity's value in step.
     */
    private void checkOtherBtn() {
        resetAllGenderBtn();
        otherCheckImg.setVisibility(View.VISIBLE);
        ((EditProfileActivity) getActivity()).gender = String.valueOf(Gender.OTHER);
    }

    private void checkFemaleBtn() {
        resetAllGenderBtn();
        femaleCheckImg.setVisibility(View.VISIBLE);
        ((EditProfileActivity) getActivity()).gender = String.valueOf(Gender.FEMALE);
    }

    private void checkMaleBtn() {
        resetAllGenderBtn();
        maleCheckImg.setVisibility(View.VISIBLE);
        ((EditProfileActivity) getActivity()).gender = String.valueOf(Gender.MALE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_profile, container, false);
        unbinder = ButterKnife.bind(this, view);
        context = getActivity();
        // The activity calls validation and setModel through these static references, so they must
        // be set before the user can press save.
        EditProfileActivity.editProfileInterface = this;
        EditProfileActivity.setModelInterface = this;
        editProfile = getArguments().getString("editProfile");
        userProfileModel = (UserProfileModel) getArguments().getSerializable("userprofilemodel");
        industryList = new ArrayList<>(getArguments().getStringArrayList("list"));
        // Puts a prompt at index 0. From here on, position 0 means "no industry", which is what
        // the validation and setModel checks rely on. A copy of the bundle list gets it, so a
        // recreated view still has one prompt.
        industryList.add(0, "Choose an industry");
        ArrayAdapter<String> industryAdapter = new ArrayAdapter<String>(getActivity(), R.layout.item_spinner_dropdown, industryList);
        industryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        industry.setAdapter(industryAdapter);

        // Matches ignoring case. Any value other than MALE or FEMALE falls through to OTHER, and
        // the activity's gender field must be non-null here.
        if (((EditProfileActivity) getActivity()).gender.equalsIgnoreCase(String.valueOf(Gender.MALE))) {
            checkMaleBtn();
        } else if (((EditProfileActivity) getActivity()).gender.equalsIgnoreCase(String.valueOf(Gender.FEMALE))) {
            checkFemaleBtn();
        } else {
            checkOtherBtn();
        }

        // Runs after the spinner adapter is set, because getIndex searches the spinner's items to
        // pick the saved industry.
        checkForEditProfile();

        return view;
    }

    private void resetAllGenderBtn() {
        maleCheckImg.setVisibility(View.INVISIBLE);
        femaleCheckImg.setVisibility(View.INVISIBLE);
        otherCheckImg.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.locationArrowImg, R.id.locationCell, R.id.maleBtn, R.id.femaleBtn, R.id.otherBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.femaleBtn:
                checkFemaleBtn();
                break;
            case R.id.locationArrowImg:
                placePicker();
                break;
            case R.id.otherBtn:
                checkOtherBtn();
                break;
            case R.id.maleBtn:
                checkMaleBtn();
                break;
        }
    }

    /**
     * String.valueOf on these constants gives their names, which are the strings stored in and
     * compared against the activity's gender field.
     */
    enum Gender {MALE, FEMALE, OTHER}

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Copies the saved profile into the fields and skips everything when no model was passed. If
     * the saved industry matches no spinner item, getIndex returns 0 and the spinner shows the
     * prompt.
     */
    public void checkForEditProfile() {
        if (userProfileModel != null) {
            firstName.setText(userProfileModel.getData().getFirst_name());
            lastName.setText(userProfileModel.getData().getLast_name());
            userName.setText(userProfileModel.getData().getUsername());
            emailAddress.setText(userProfileModel.getData().getEmail());
            phoneNumber.setText(userProfileModel.getData().getPhone_number());
            comapnyName.setText(userProfileModel.getData().getCompany_name());
            jobTitle.setText(userProfileModel.getData().getJob_title());
            location.setText(userProfileModel.getData().getLocation());
            industry.setSelection(getIndex(industry, userProfileModel.getData().getIndustry()));
        }
    }

    /**
     * Sets up Places once with the api_key string resource, then opens the overlay autocomplete
     * screen. The chosen place arrives in onActivityResult with PLACE_PICKER_REQUEST. The field
     * list asks for ID, NAME, LAT_LNG, TYPES and ADDRESS, which must include ADDRESS and LAT_LNG
     * because onActivityResult reads both.
     */
    public void placePicker() {
        // Initialize Places.
        if (!Places.isInitialized()) {
            Places.initialize(getActivity().getApplicationContext(), getString(R.string.api_key));
        }

        List<Place.Field> fields;
        // Set the fields to specify which types of place data to
        // return after the user has made a selection.
        fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.TYPES, Place.Field.ADDRESS);

        // Start the autocomplete intent.
        Intent intent = new Autocomplete.IntentBuilder(
                AutocompleteActivityMode.OVERLAY, fields)
                .build(getActivity());

        intent.putExtra("types", (Parcelable) TypeFilter.ESTABLISHMENT);

        startActivityForResult(intent, PLACE_PICKER_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks change nothing. On success the address fills the location
        // field, and the coordinates are stored as strings in the model. They stay there when
        // setModel later writes the other fields.
        if (requestCode == PLACE_PICKER_REQUEST && resultCode == Activity.RESULT_OK) {
            Place place = Autocomplete.getPlaceFromIntent(data);
            location.setText(place.getAddress());
            placeName = place.getAddress();
            LatLng latLng = place.getLatLng();
            userProfileModel.getData().setLatitude(String.valueOf(latLng.latitude));
            userProfileModel.getData().setLongitude(String.valueOf(latLng.longitude));
        }
    }

    /**
     * Checks the fields top to bottom and stops at the first failure. An empty or whitespace-only
     * text field gets an error, takes focus and has its text reset to "", so "   " is cleared.
     * Email is tested for emptiness first, then for format, and a bad format keeps the typed text
     * so the user can correct it. Industry position 0 is the prompt and shows a warning popup
     * instead of a field error.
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
            AppController.popWarningMsg("Please choose an industry", getActivity());
            return false;
        } else if (location.getText().toString().trim().length() == 0) {
            location.setError(getString(R.string.location_error));
            location.requestFocus();
            location.setText("");
            return false;
        } else {
            return true;
        }
    }

    @Override
    public boolean onSaveBtnCalled() {
        if (validateEditProfileData()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public UserProfileModel setModel() {
        userProfileModel.getData().setFirst_name(firstName.getText().toString().trim());
        userProfileModel.getData().setLast_name(lastName.getText().toString().trim());
        userProfileModel.getData().setUsername(userName.getText().toString().trim());
        userProfileModel.getData().setEmail(emailAddress.getText().toString().trim());
        userProfileModel.getData().setPhone_number(phoneNumber.getText().toString().trim());
        userProfileModel.getData().setCompany_name(comapnyName.getText().toString().trim());
        userProfileModel.getData().setJob_title(jobTitle.getText().toString().trim());
        if (industry.getSelectedItemPosition() == 0) {
            userProfileModel.getData().setIndustry("");
        } else {
            userProfileModel.getData().setIndustry(industry.getSelectedItem().toString());
        }
        userProfileModel.getData().setLocation(location.getText().toString().trim());
        return userProfileModel;
    }

    /**
     * Linear search ignoring case that returns the first matching position, or 0 (the prompt) when
     * nothing matches. For example, with items ["Choose an industry", "Banking", "Finance"], the
     * string "finance" gives 2. A null myString never matches, so it gives 0.
     */
    public int getIndex(Spinner spinner, String myString) {
        int index = 0;
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equalsIgnoreCase(myString)) {
                index = i;
                break;
            }
        }
        return index;
    }
}
