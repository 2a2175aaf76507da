/*
 * Shows an album's title and intro above two pages, its courses and its teachers.
 * setupFragmentComponent injects the presenter through Dagger. initView inflates the layout and
 * keeps the root. initData creates the progress dialog, builds both pages, links the tabs to the
 * pager and asks the presenter for the album by id. setData casts its argument to AlbumBean, fills
 * the header and hands the course list to the course page. It depends on initData having run
 * first, because the course page and the root view must already exist.
 */
package com.ixletor.app.home.mvp.ui.more.album.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixletor.app.R;
import com.ixletor.app.app.bean.CommonCategory;
import com.ixletor.app.app.bean.FragmentBean;
import com.ixletor.app.app.bean.album.AlbumBean;
import com.ixletor.app.app.utils.HtmlUtils;
import com.ixletor.app.home.di.component.DaggerAlbumComponent;
import com.ixletor.app.home.di.module.AlbumModule;
import com.ixletor.app.home.mvp.contract.AlbumContract;
import com.ixletor.app.home.mvp.presenter.AlbumPresenter;
import com.ixletor.app.home.mvp.ui.public_adapter.VPFragmentAdapter;
import com.ixletor.app.newmvp.customview.ZYLoadingProgress;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 专辑详情: title and intro from album.getInfo, then its courses and its teachers as two pages.
 */
public class AlbumDetailFragment extends BaseFragment<AlbumPresenter> implements AlbumContract.View {

    /**
     * Kept from initView because initData and setData find their views through it.
     */
    private View rootView;

    /**
     * Kept so setData can pass the album's courses to this page later; the teacher page takes the
     * id directly and needs no reference.
     */
    private AlbumCourseFragment albumCourseFragment;

    /**
     * Created in initData; showLoading and hideLoading rely on it existing by then.
     */
    private ZYLoadingProgress mLoadingProgress;

    public static AlbumDetailFragment newInstance(String id, boolean hasEvent) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putBoolean("hasEvent", hasEvent);
        AlbumDetailFragment fragment = new AlbumDetailFragment();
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
        rootView = inflater.inflate(R.layout.fragment_album_detail, container, false);
        return rootView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mLoadingProgress = new ZYLoadingProgress(_mActivity, getString(R.string.strLoading), true, null);
        String id = getArguments().getString("id");
        ((TextView) rootView.findViewById(R.id.toolbar_title)).setText("专辑详情");
        rootView.findViewById(R.id.toolbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _mActivity.onBackPressed();
            }
        });

        // The course page is created without its courses, which setData supplies once the album
        // arrives.
        albumCourseFragment = AlbumCourseFragment.newInstance(0);
        ArrayList<FragmentBean> list = new ArrayList<>();
        list.add(new FragmentBean("课程", albumCourseFragment));
        list.add(new FragmentBean("讲师", TeacherIntrocateFragment.newInstance(id)));
        ViewPager viewPager = rootView.findViewById(R.id.album_detail_pager);
        // The pages live in the child fragment manager, so they are saved and removed together
        // with this fragment.
        viewPager.setAdapter(new VPFragmentAdapter(getChildFragmentManager(), list));
        ((TabLayout) rootView.findViewById(R.id.album_detail_tabs)).setupWithViewPager(viewPager);

        // Requested last, after the course page exists, since setData writes into it.
        mPresenter.getAlbumInfo(id);
    }

    /**
     * 专辑详情
     */
    @Override
    public void setData(Object data) {
        // The cast throws for anything but an AlbumBean.
        AlbumBean album = (AlbumBean) data;
        ((TextView) rootView.findViewById(R.id.album_detail_title)).setText(album.getTitle());
        ((TextView) rootView.findViewById(R.id.album_detail_intro)).setText(HtmlUtils.delHTMLTag(album.getIntro()));
        albumCourseFragment.setCourseList(album.getCourse_list());
    }

    /**
     * Lets pages shown inside this fragment push a new page with this fragment's start.
     */
    public void startBrotherFragment(SupportFragment targetFragment) {
        start(targetFragment);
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
        // A null message or intent fails right here instead of deeper in ArmsUtils.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void showSpingViewFooterEnable(boolean enable) {

    }

    @Override
    public void showStateViewState(int state) {

    }

    @Override
    public void showCategoryWindows(ArrayList<CommonCategory> cats) {

    }
}
