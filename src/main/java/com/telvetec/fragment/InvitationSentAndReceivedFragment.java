/*
 * Hosts two tabs in a ViewPager, sent invitations on page 0 and received invitations on page 1,
 * with two TextView buttons that switch pages and mark the active tab. Button taps and page swipes
 * both go through highlightButton, which swaps the icons and colours. On creation it can jump to
 * the received tab when HomeActivity.isShowRecTab is set, hides the home red dot, and may show a
 * share dialog. onResume sets up HomeActivity's toolbar, menus and drawer for this screen.
 */
package com.telvetec.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telvetec.R;
import com.telvetec.activity.HomeActivity;
import com.telvetec.adapter.ViewPagerAdapter;
import com.telvetec.dialog.IntroDialog;
import com.telvetec.dialog.ShareDialog;
import com.telvetec.utils.SharePref;

public class InvitationSentAndReceivedFragment extends Fragment {

    @BindView(R.id.invitation_sent_and_received_viewpager)
    ViewPager viewPager;
    @BindView(R.id.invitation_sent_and_received_sentTxt)
    TextView sentTxt;
    @BindView(R.id.invitation_sent_and_received_receivedTxt)
    TextView receivedTxt;
    /**
     * Kept so onDestroyView can clear the view bindings.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_invitation_sent_and_received, container, false);
        unbinder = ButterKnife.bind(this, root);


        // Uses the child fragment manager because the pages are fragments nested inside this one.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());

        // The starting style marks the sent tab, page 0, as active.
        sentTxt.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icn_sent_selected, 0, 0);
        sentTxt.setTextColor(getResources().getColor(R.color.white));

        InvitationSentFragment invitationSentFragment = new InvitationSentFragment();
        InvitationReceivedFragment invitationReceivedFragment = new InvitationReceivedFragment();

        // The order they are added sets the page index: sent is 0, received is 1.
        adapter.addFragment(invitationSentFragment, "1");
        adapter.addFragment(invitationReceivedFragment, "2");

        viewPager.setAdapter(adapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                highlightButton(position);

                // Intro dialog 4 appears each time page 1 is selected while the stored
                // show_fourth_image flag is false; nothing here sets that flag.
                if (position == 1 && !SharePref.getSharePrefBooleanValue("show_fourth_image")) {
                    new IntroDialog(getActivity(), android.R.style.Theme_Black_NoTitleBar_Fullscreen, 4).show();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // A one-shot flag: it is reset after use, so later openings start on the sent tab.
        if (HomeActivity.isShowRecTab) {
            highlightButton(1);
            viewPager.setCurrentItem(1);
            HomeActivity.isShowRecTab = false;
        }
        ((HomeActivity) getActivity()).redDot.setVisibility(View.GONE);
        // Stored as well as hidden, so the red dot stays off after this screen is seen.
        SharePref.savesharePrefBooleanValue("isshowreddot", false);

        if (SharePref.getSharePrefBooleanValue("show_share_dialog_2")) {
            new ShareDialog(getActivity(), getString(R.string.scenario_b_text), 2).show();
        }

        return root;
    }

    private void highlightButton(int position) {
        if (position == 0) {
            sentTxt.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icn_sent_selected, 0, 0);
            sentTxt.setTextColor(getResources().getColor(R.color.white));
            receivedTxt.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icn_received, 0, 0);
            receivedTxt.setTextColor(getResources().getColor(R.color.button_light_blue));
        } else {
            receivedTxt.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icn_received_selected, 0, 0);
            receivedTxt.setTextColor(getResources().getColor(R.color.white));
            sentTxt.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icn_sent, 0, 0);
            sentTxt.setTextColor(getResources().getColor(R.color.button_light_blue));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ((HomeActivity) getActivity()).homeToolbarTxt.setText(R.string.invitation);
        ((HomeActivity) getActivity()).editProfile.setVisibility(View.GONE);
        ((HomeActivity) getActivity()).setDefaultStyle();
        ((HomeActivity) getActivity()).menuImage.setVisibility(View.VISIBLE);
        ((HomeActivity) getActivity()).bottomMenuBtnInvitation.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icn_invitation_selected, 0, 0);
        // Reapplies the tab style from the current page, since the page may have changed while the
        // screen was away.
        highlightButton(viewPager.getCurrentItem());
        ((HomeActivity) getActivity()).menuImage.setImageDrawable(getResources().getDrawable(R.mipmap.icn_menu));
        ((HomeActivity) getActivity()).bottomMenu.setVisibility(View.VISIBLE);
        ((HomeActivity) getActivity()).menuImage.setTag("menu");
        ((HomeActivity) getActivity()).refreshBtn.setVisibility(View.GONE);
        ((HomeActivity) getActivity()).infoBtn.setVisibility(View.GONE);
        ((HomeActivity) getActivity()).drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields once the fragment's view is destroyed.
        unbinder.unbind();
    }

    @OnClick({R.id.invitation_sent_and_received_sentTxt, R.id.invitation_sent_and_received_receivedTxt})
    public void onViewClicked(View view) {
        // Each button sets both the page and the style; when the page actually changes,
        // onPageSelected runs highlightButton again with the same result.
        switch (view.getId()) {
            case R.id.invitation_sent_and_received_sentTxt:
                viewPager.setCurrentItem(0);
                highlightButton(0);
                break;
            case R.id.invitation_sent_and_received_receivedTxt:
                viewPager.setCurrentItem(1);
                highlightButton(1);
                break;
        }
    }
}
