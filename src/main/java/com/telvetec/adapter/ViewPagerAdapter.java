package com.telvetec.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages are the added fragments in insertion order. A state adapter, so a new adapter set on the
 * same pager (ProfileBasicFragment after each profile fetch) shows its new fragments, not the old.
 */
public class ViewPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Both lists grow together in addFragment, so a page's fragment and its title share the same
     * index.
     */
    private final List<Fragment> fragmentList = new ArrayList<>();
    private final List<String> titleList = new ArrayList<>();

    public ViewPagerAdapter(FragmentManager manager) {
        super(manager);
    }

    /**
     * Add every page before the adapter is set on a pager; the count changes here without
     * notifyDataSetChanged.
     */
    public void addFragment(Fragment fragment, String title) {
        fragmentList.add(fragment);
        titleList.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleList.get(position);
    }
}
