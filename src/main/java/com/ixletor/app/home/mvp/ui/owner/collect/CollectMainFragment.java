/*
 * Shows the user's collections on the screen that CourseOwnerMainFragment builds. The only
 * overrides are title() and albumType(), which give the toolbar title and
 * AlbumCollectListFragment's COLLECT_ALBUM type.
 */
package com.ixletor.app.home.mvp.ui.owner.collect;

import com.ixletor.app.home.mvp.ui.course.fragment.CourseOwnerMainFragment;
import com.ixletor.app.home.mvp.ui.more.album.fragment.AlbumCollectListFragment;

/**
 * 我的收藏: the user's collected albums (AlbumCollectListFragment COLLECT_ALBUM) as a child fragment.
 */
public class CollectMainFragment extends CourseOwnerMainFragment {

    public static CollectMainFragment newInstance() {
        return new CollectMainFragment();
    }

    @Override
    protected String title() {
        return "我的收藏";
    }

    @Override
    protected int albumType() {
        return AlbumCollectListFragment.COLLECT_ALBUM;
    }
}
