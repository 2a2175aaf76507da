/*
 * Loads the album lists and an album's details for the album fragments. Each request runs on the
 * io scheduler, is observed on the main thread, and shows loading on subscribe, hiding it when the
 * request finishes or fails. List replies go into the collect adapter, the same instance the
 * collect fragment displays. The presenter keeps no page counter, so callers pass the page. A
 * reply with a code other than 1 shows its message, and a failed request shows a fixed
 * network-failure text.
 */
package com.ixletor.app.home.mvp.presenter;

import com.ixletor.app.app.bean.album.AlbumBean;
import com.ixletor.app.app.bean.album.AlbumListBean;
import com.ixletor.app.home.mvp.contract.AlbumContract;
import com.ixletor.app.home.mvp.ui.more.album.adapter.AlbumCollectRecyclerAdapter;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;

import java.util.ArrayList;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 专辑: 收藏的专辑 / 我的专辑 lists into the shared adapter, and the album's details.
 */
@FragmentScope
public class AlbumPresenter extends BasePresenter<AlbumContract.Model, AlbumContract.View> {

    /**
     * Injected from the component's scoped provider, so writes here change the collect fragment's
     * list.
     */
    private AlbumCollectRecyclerAdapter adapter;

    @Inject
    public AlbumPresenter(AlbumContract.Model model, AlbumContract.View rootView, AlbumCollectRecyclerAdapter adapter) {
        super(model, rootView);
        this.adapter = adapter;
    }

    /**
     * 收藏的专辑
     */
    public void getAlbumCollectList(int page, int count, boolean isRefresh) {
        loadAlbumList(mModel.getAlbumCollectList(page, count), count, isRefresh);
    }

    /**
     * 我的专辑
     */
    public void getMyAlbumList(int page, int count, boolean isRefresh) {
        loadAlbumList(mModel.getMyAlbumList(page, count), count, isRefresh);
    }

    /**
     * Page 1 (a refresh) replaces the rows, later pages append; the footer stays on while a full
     * page came back.
     */
    private void loadAlbumList(Observable<AlbumListBean> observable, final int count, final boolean isRefresh) {
        // Traced with count 10: a full page of 10 rows enables the footer and 7 rows disables it.
        // A null data list is treated as empty, so a refresh with no rows clears the adapter and
        // turns the footer off.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(bean -> {
                    // On a code other than 1, the adapter and the footer are left as they were.
                    if (bean.getCode() != 1) {
                        mRootView.showMessage(String.valueOf(bean.getMsg()));
                        return;
                    }
                    ArrayList<AlbumBean> list = bean.getData() == null ? new ArrayList<>() : bean.getData();
                    if (isRefresh) {
                        adapter.setNewData(list);
                    } else {
                        adapter.addData(list);
                    }
                    mRootView.showSpingViewFooterEnable(list.size() >= count);
                }, throwable -> mRootView.showMessage("网络请求失败"));
    }

    /**
     * 专辑详情, handed to the view's setData
     */
    public void getAlbumInfo(String id) {
        mModel.getAlbumInfo(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(bean -> {
                    // A code of 1 with null data also falls to the message branch.
                    if (bean.getCode() == 1 && bean.getData() != null) {
                        mRootView.setData(bean.getData());
                    } else {
                        mRootView.showMessage(String.valueOf(bean.getMsg()));
                    }
                }, throwable -> mRootView.showMessage("网络请求失败"));
    }
}
