/*
 * Shows the details of one sent invitation as a fragment and sends the user on to a restaurant map
 * or a chat. getInstance stores the invitation in the fragment arguments, onCreate reads it back
 * into bean, and onCreateView fills the labels from it. onViewClicked hands the invitation data to
 * the next fragment through the host's loadFragment. The host must be HomeActivity: the click
 * handler, onResume and onPause cast to it and change its shared toolbar, menu and drawer. The
 * view binding made in onCreateView is released in onDestroyView.
 */
package com.telvetec.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telvetec.Models.SentInvitationModel;
import com.telvetec.R;
import com.telvetec.application.AppController;
import com.telvetec.fragment.AddRestaurantMapFragment;

public class InvitationDetailActivity extends Fragment {
    @BindView(R.id.backBtnInvitationDetail)
    ImageView backBtnInvitationDetail;
    @BindView(R.id.findRestaurantBtn)
    TextView findRestaurantBtn;
    @BindView(R.id.skipNowBtn)
    TextView skipNowBtn;
    @BindView(R.id.city)
    TextView city;
    @BindView(R.id.lunch)
    TextView lunch;
    @BindView(R.id.lunchTime)
    TextView lunchTime;
    @BindView(R.id.dollerSymbol)
    TextView dollerSymbol;
    @BindView(R.id.dietearyTv)
    TextView dietearyTv;
    @BindView(R.id.interestTv)
    TextView interestTv;
    @BindView(R.id.objectiveTv)
    TextView objectiveTv;

    /**
     * Reused as the suffix of the chat button label and passed on to both fragments opened from
     * onViewClicked.
     */
    String name;
    @BindView(R.id.tvToolBarHeading)
    TextView tvToolBarHeading;

    @BindView(R.id.txtCity)
    TextView txtCity;
    @BindView(R.id.txtLunch)
    TextView txtLunch;
    @BindView(R.id.txtLunchTime)
    TextView txtLunchTime;
    @BindView(R.id.txtPrice)
    TextView txtPrice;
    @BindView(R.id.textDietary)
    TextView textDietary;
    @BindView(R.id.skipTxt)
    TextView skipTxt;
    @BindView(R.id.icon_lunch)
    ImageView iconLunch;
    @BindView(R.id.dietaryReqLayout)
    RelativeLayout dietaryReqLayout;
    @BindView(R.id.icnDietary)
    ImageView icnDietary;
    @BindView(R.id.invite_icon_city)
    ImageView inviteIconCity;
    @BindView(R.id.icon_price)
    ImageView iconPrice;
    @BindView(R.id.view_price)
    RelativeLayout viewPrice;
    @BindView(R.id.priceSeprator)
    View priceSeprator;
    @BindView(R.id.seprator)
    View seprator;
    @BindView(R.id.lunchSeprator)
    View lunchSeprator;
    @BindView(R.id.lunchTimeSeprator)
    View lunchTimeSeprator;
    @BindView(R.id.icon_lunch_time)
    ImageView iconLunchTime;

    @BindView(R.id.toolbarInvite)
    RelativeLayout toolbarInvite;

    @BindView(R.id.view_lunch)
    RelativeLayout viewLunch;
    @BindView(R.id.view_lunch_time)
    RelativeLayout viewLunchTime;
    @BindView(R.id.view_city)
    RelativeLayout viewCity;
    @BindView(R.id.invitation_detail_text_date)
    TextView invitationDetailTextDate;
    @BindView(R.id.invite_btn_date)
    TextView inviteBtnDate;
    @BindView(R.id.view_date)
    RelativeLayout viewDate;
    @BindView(R.id.invite_icon_date)
    ImageView inviteIconDate;
    @BindView(R.id.invite_view_date)
    View inviteViewDate;
    @BindView(R.id.invite_view_city)
    View inviteViewCity;

    /**
     * Every callback after onCreate reads this, so it must be non-null. It comes from the
     * arguments Bundle, which Android keeps when it re-creates the fragment, unlike a value passed
     * to a constructor.
     */
    SentInvitationModel.DataBean bean;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, so it lives only as
     * long as the view hierarchy.
     */
    Unbinder unbinder;

    /**
     * The framework re-creates fragments through a public no-argument constructor, so data goes in
     * through getInstance instead.
     */
    public InvitationDetailActivity() {

    }

    /**
     * The bean must be Serializable to go into the Bundle, and the key "bean" must match the one
     * read in onCreate.
     */
    public static InvitationDetailActivity getInstance(SentInvitationModel.DataBean bean){
        InvitationDetailActivity invitationDetailActivity = new InvitationDetailActivity();
        Bundle args = new Bundle();
        args.putSerializable("bean",bean);
        invitationDetailActivity.setArguments(args);
        return  invitationDetailActivity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is non-null only when the fragment was built through getInstance or given
        // arguments some other way. Plain constructor use fails here.
        bean = (SentInvitationModel.DataBean) getArguments().getSerializable("bean");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_invitation_detail, container, false);
        // Every bound field stays null until this line runs, so no view may be touched before it.
        unbinder = ButterKnife.bind(this, v);

        // When the date is absent, setInviteDate is not called, so AppController keeps whatever
        // date was stored before.
        if (bean.getInvitation_date() != null) {
            AppController.setInviteDate(bean.getInvitation_date());
        }


        // Only the first table-detail entry is shown. With an empty list these labels, the date
        // button and the chat button keep their layout text.
        if (bean.getTable_details().size() > 0) {
            name = bean.getUser().getFirst_name();
            city.setText(bean.getTable_details().get(0).getLocation());
            lunch.setText(bean.getTable_details().get(0).getTable_bookfor());
            lunchTime.setText(bean.getTable_details().get(0).getTable_booktime());
            // The numeric price range goes through AppController.getDollers before it is shown.
            dollerSymbol.setText(AppController.getDollers(bean.getTable_details().get(0).getTable_price_range()));
            dietearyTv.setText(bean.getTable_details().get(0).getDietary_requirements());
            skipNowBtn.setText(getString(R.string.chat_with) + " " + name);

            inviteBtnDate.setText(AppController.convertDate(bean.getInvitation_date()));

        } if(bean.getInterest().size()>0){
            // Joins the interest details with ", " and no trailing separator; for example ["Golf",
            // "Tech", "Art"] becomes "Golf, Tech, Art", and one entry "Golf" stays "Golf".
            String interest = "";
            for(int i =0;i<bean.getInterest().size();i++){
                if(i!=bean.getInterest().size()-1){
                    interest = interest+bean.getInterest().get(i).getInterest_detail()+", ";
                }else {
                    interest = interest + bean.getInterest().get(i).getInterest_detail();
                }
            }
            interestTv.setText(interest);
        }if(bean.getObjective().size()>0){
            // Same join as for interests, applied to the objective details.
            String objective = "";
            for(int i =0;i<bean.getObjective().size();i++){
                if(i!=bean.getObjective().size()-1){
                    objective = objective+bean.getObjective().get(i).getObjective_detail()+", ";
                }else {
                    objective = objective + bean.getObjective().get(i).getObjective_detail();
                }
            }
            objectiveTv.setText(objective);
        }




        // Set whether or not table details exist, unlike the labels above.
        tvToolBarHeading.setText(bean.getUser().getCompany_name());


        // Fires each time the view is created, including on return from a fragment loaded below.
        AppController.fireScreenNameEvent("Invitation Detail");

        return v;
    }

    @OnClick({R.id.backBtnInvitationDetail, R.id.findRestaurantBtn, R.id.skipNowBtn})
    public void onViewClicked(View view) {
        // All three ids are routed here by the binding's click listeners.
        switch (view.getId()) {
            case R.id.backBtnInvitationDetail:
                // Leaves the screen through the activity's own back handling.
                getActivity().onBackPressed();
                break;
            // Reads entry 0, so an invitation with no table details has no place to search near and
            // the tap does nothing. name is set only when details exist.
            case R.id.findRestaurantBtn:
                if (bean.getTable_details().size() > 0)
                    ((HomeActivity) getActivity()).loadFragment(AddRestaurantMapFragment.getInstance(bean.getUser().getAuth_key(),
                            bean.getTable_details().get(0).getLatitude(), bean.getTable_details().get(0).getLongitude(), name, bean));
                break;
            // Opens the chat through the host, passing the auth key, two nulls, name and the
            // invitation id.
            case R.id.skipNowBtn:
                ((HomeActivity) getActivity()).loadFragment(MessageActivity.getInstance(bean.getUser().getAuth_key(), null, null, name,bean.getId()));
                break;
        }
    }

    @Override
    public void onResume() {
        // Runs on every resume, including on return from a fragment opened by onViewClicked, so
        // the host's toolbar title, back icon with tag "back", hidden bottom menu and buttons, and
        // locked-closed drawer are applied again.
        super.onResume();
        ((HomeActivity) getActivity()).homeToolbarTxt.setText(bean.getUser().getCompany_name());
        ((HomeActivity) getActivity()).editProfile.setVisibility(View.GONE);
        ((HomeActivity) getActivity()).menuImage.setVisibility(View.VISIBLE);
        ((HomeActivity) getActivity()).menuImage.setImageDrawable(getResources().getDrawable(R.mipmap.icn_back));
        ((HomeActivity) getActivity()).bottomMenu.setVisibility(View.GONE);
        ((HomeActivity) getActivity()).menuImage.setTag("back");
        ((HomeActivity) getActivity()).refreshBtn.setVisibility(View.GONE);
        ((HomeActivity) getActivity()).infoBtn.setVisibility(View.GONE);
        ((HomeActivity) getActivity()).drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

    }

    @Override
    public void onPause() {
        // Keeps the bottom menu hidden when this fragment pauses as well.
        super.onPause();
        ((HomeActivity) getActivity()).bottomMenu.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the hierarchy is gone. They are bound again on the
        // next onCreateView. A second unbind on the same binding throws.
        unbinder.unbind();
    }
}
