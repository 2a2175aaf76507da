/*
 * Backs a ViewPager with the fragments and titles held in a list of FragmentBean, one page per
 * entry in list order.
 */
package com.ixletor.app.home.mvp.ui.public_adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ixletor.app.app.bean.FragmentBean;

import java.util.List;

/**
 * Pages of fragments, each page titled by its bean.
 */
public class VPFragmentAdapter extends FragmentPagerAdapter {

    /**
     * Kept by reference; if the caller changes the list, notifyDataSetChanged must be called so
     * the pager matches the new count.
     */
    private final List<FragmentBean> list;

    public VPFragmentAdapter(FragmentManager fm, List<FragmentBean> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter asks for this only when no fragment for the position is already
        // held, so a bean's fragment is reused afterwards.
        return list.get(position).getFragment();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return list.get(position).getTitle();
    }
}
