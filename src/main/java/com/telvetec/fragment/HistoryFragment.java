/*
 * onCreateView binds the views, fills a ViewPagerAdapter with two HistorySentFragment pages for
 * the REQUEST_SENT and REQUEST_GET modes, and keeps the two tab labels in step with the pager. The
 * pager's page index is the only state. Swipes, label taps and onResume all pass it to
 * highlightButton, which restyles both labels together. onResume reconfigures HomeActivity's
 * toolbar, bottom menu and drawer for this screen by casting getActivity(), so the fragment must
 * be hosted by HomeActivity.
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

/**
 * History tab: sent (0) and received (1) invitation history under two tab labels, like
 * InvitationSentAndReceivedFragment.
 */
public class HistoryFragment extends Fragment {

    @BindView(R.id.history_viewpager)
    ViewPager viewPager;
    @BindView(R.id.history_sentTxt)
    TextView sentTxt;
    @BindView(R.id.history_receivedTxt)
    TextView receivedTxt;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_history, container, false);
        unbinder = ButterKnife.bind(this, root);

        // The child fragment manager makes the pages belong to this fragment rather than to the
        // activity.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        adapter.addFragment(HistorySentFragment.getInstance("REQUEST_SENT"), "1");
        adapter.addFragment(HistorySentFragment.getInstance("REQUEST_GET"), "2");
        viewPager.setAdapter(adapter);

        // Covers swipes; label taps also call highlightButton directly in onViewClicked.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                highlightButton(position);
            }
        });

        // A "table experience received" push opens this screen on the received tab, once.
        if (HomeActivity.isShowHisRecTab) {
            highlightButton(1);
            viewPager.setCurrentItem(1);
            // Reset so that later visits open on the pager's current page instead of forcing the
            // received tab again.
            HomeActivity.isShowHisRecTab = false;
        }
        return root;
    }

    /**
     * Position 0 selects the sent label and any other value selects the received one. The selected
     * label gets white text and its selected icon; the other gets light-blue text and its plain
     * icon.
     */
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
        ((HomeActivity) getActivity()).homeToolbarTxt.setText(R.string.history);
        ((HomeActivity) getActivity()).editProfile.setVisibility(View.GONE);
        ((HomeActivity) getActivity()).setDefaultStyle();
        ((HomeActivity) getActivity()).menuImage.setVisibility(View.VISIBLE);
        ((HomeActivity) getActivity()).bottomMenuBtnHistory.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icn_history_selected, 0, 0);
        // Re-syncs the labels with the page the pager shows when the screen comes back.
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
        // Clears the bound fields; using viewPager or the labels after this throws a
        // NullPointerException.
        unbinder.unbind();
    }

    @OnClick({R.id.history_sentTxt, R.id.history_receivedTxt})
    public void onViewClicked(View view) {
        // Any id other than history_sentTxt maps to page 1, the received tab.
        int position = view.getId() == R.id.history_sentTxt ? 0 : 1;
        viewPager.setCurrentItem(position);
        highlightButton(position);
    }
}
