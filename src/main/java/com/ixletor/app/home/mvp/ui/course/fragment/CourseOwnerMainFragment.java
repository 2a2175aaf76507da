/*
 * Hosts a user album list under a toolbar with a back button. onCreateView takes the toolbar text
 * from title(). onActivityCreated then loads an AlbumCollectListFragment of albumType() into the
 * container. Both hooks are protected, so a subclass can show another list in the same shell by
 * overriding them.
 */
package com.ixletor.app.home.mvp.ui.course.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixletor.app.R;
import com.ixletor.app.home.mvp.ui.more.album.fragment.AlbumCollectListFragment;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 我的课程: the user's albums (AlbumCollectListFragment MY_ALBUM) as a child fragment.
 */
public class CourseOwnerMainFragment extends SupportFragment {

    public static CourseOwnerMainFragment newInstance() {
        return new CourseOwnerMainFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_owner_album_list, container, false);
        ((TextView) view.findViewById(R.id.toolbar_title)).setText(title());
        view.findViewById(R.id.toolbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _mActivity.onBackPressed();
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // After a restore the child list is already in the child fragment manager, so this check
        // keeps a second list from being stacked over it.
        if (findChildFragment(AlbumCollectListFragment.class) == null) {
            loadRootFragment(R.id.owner_album_container, AlbumCollectListFragment.newInstance(albumType()));
        }
    }

    protected String title() {
        return "我的课程";
    }

    protected int albumType() {
        return AlbumCollectListFragment.MY_ALBUM;
    }

    /**
     * Lets the child list push a page through this fragment's start().
     */
    public void startBrotherFragment(SupportFragment targetFragment) {
        start(targetFragment);
    }
}
