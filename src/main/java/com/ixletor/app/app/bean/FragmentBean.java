package com.ixletor.app.app.bean;

import androidx.fragment.app.Fragment;

/**
 * One page of a VPFragmentAdapter: its tab title and fragment.
 */
public class FragmentBean {
    private String title;
    private Fragment fragment;

    public FragmentBean(String title, Fragment fragment) {
        this.title = title;
        this.fragment = fragment;
    }

    public String getTitle() {
        return title;
    }

    public Fragment getFragment() {
        return fragment;
    }
}
