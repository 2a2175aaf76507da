/*
 * Shows the courses of one album in a vertical list. The data is not loaded here but pushed in
 * from outside through setCourseList. The fragment is built by newInstance with an album state
 * value and injected by Dagger, and initData attaches the injected adapter and registers the
 * fragment as its item click listener. A tap opens course details through the parent fragment and
 * passes the stored album state along, while most AlbumContract.View callbacks are left empty.
 */
package com.ixletor.app.home.mvp.ui.more.album.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixletor.app.app.bean.CommonCategory;
import com.ixletor.app.app.bean.live.CourseOnline;
import com.ixletor.app.home.di.component.DaggerAlbumComponent;
import com.ixletor.app.home.di.module.AlbumModule;
import com.ixletor.app.home.mvp.contract.AlbumContract;
import com.ixletor.app.home.mvp.presenter.AlbumPresenter;
import com.ixletor.app.home.mvp.ui.course.activity.CourseDetailsFragment;
import com.ixletor.app.home.mvp.ui.more.album.adapter.AlbumCourseListAdapter;
import com.ixletor.app.newmvp.customview.ZYLoadingProgress;
import com.jess.arms.R;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 专辑中的课程列表
 */
public class AlbumCourseFragment extends BaseFragment<AlbumPresenter> implements AlbumContract.View, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;

    @Inject
    AlbumCourseListAdapter adapter;

    private ZYLoadingProgress mLoadingProgress;

    /**
     * Passed unchanged as the last argument of CourseDetailsFragment.newInstance when a course is
     * tapped.
     */
    private int albumCourse; //传给课程详情的专辑状态

    /**
     * The only shown way to set albumCourse. Without these arguments, getArguments is null and
     * initData would throw.
     */
    public static AlbumCourseFragment newInstance(int albumCourse) {
        Bundle bundle = new Bundle();
        bundle.putInt("albumCourse", albumCourse);
        AlbumCourseFragment fragment = new AlbumCourseFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerAlbumComponent
                .builder()
                .appComponent(appComponent)
                .albumModule(new AlbumModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.ixletor.app.R.layout.fragment_album_course, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mLoadingProgress = new ZYLoadingProgress(_mActivity, getString(com.ixletor.app.R.string.strLoading), true, null);
        albumCourse = getArguments().getInt("albumCourse");
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    /**
     * Replaces the adapter's whole data set rather than appending to it.
     */
    public void setCourseList(List<CourseOnline> list) {
        adapter.setNewData(list);
    }


    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {
        mLoadingProgress.show();
    }

    @Override
    public void hideLoading() {
        mLoadingProgress.hide();
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    /**
     * 点击课程,跳转到课程详情
     *
     * @param adapter
     * @param view
     * @param position
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CourseOnline courseOnline = (CourseOnline) adapter.getItem(position);
        // Taps on positions with no item are skipped. The parent is cast to AlbumDetailFragment,
        // so this fragment must be hosted there or the cast throws. The course's own type is
        // passed through, and both other string arguments are empty.
        if (courseOnline != null) {
            ((AlbumDetailFragment) getParentFragment()).startBrotherFragment(CourseDetailsFragment.newInstance(courseOnline.getId(), courseOnline.getType(), "", "", false, albumCourse));
        }
    }

    @Override
    public void showStateViewState(int state) {

    }

    @Override
    public void showSpingViewFooterEnable(boolean enable) {

    }

    @Override
    public void showCategoryWindows(ArrayList<CommonCategory> cats) {

    }

}
