/*
 * Defines the album screens' view callbacks and the model's network calls, each of which returns
 * an RxJava Observable for the presenter to subscribe to.
 */
package com.ixletor.app.home.mvp.contract;

import com.ixletor.app.app.bean.CommonCategory;
import com.ixletor.app.app.bean.album.AlbumDetailBean;
import com.ixletor.app.app.bean.album.AlbumListBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.ArrayList;

import io.reactivex.Observable;

/**
 * 专辑
 */
public interface AlbumContract {

    interface View extends IView {

        /**
         * 专辑详情 (AlbumBean)
         */
        void setData(Object data);

        /**
         * AlbumPresenter passes true when a page came back with at least the requested count of
         * rows, that is, when more may follow.
         */
        void showSpingViewFooterEnable(boolean enable);

        void showStateViewState(int state);

        void showCategoryWindows(ArrayList<CommonCategory> cats);
    }

    interface Model extends IModel {

        /**
         * page and count are sent as given; the caller of the presenter decides which page to ask
         * for.
         */
        Observable<AlbumListBean> getAlbumCollectList(int page, int count);

        Observable<AlbumListBean> getMyAlbumList(int page, int count);

        Observable<AlbumDetailBean> getAlbumInfo(String id);
    }
}
