/*
 * Turns the album contract's calls into AlbumService requests. Each method fetches the Retrofit
 * service from the repository manager, packs its arguments through encrypt and adds the token from
 * Utils.getNewAouthToken. Both values are computed when the method is called, before any
 * subscriber exists.
 */
package com.ixletor.app.home.mvp.model;

import com.ixletor.app.app.MApplication;
import com.ixletor.app.app.bean.album.AlbumDetailBean;
import com.ixletor.app.app.bean.album.AlbumListBean;
import com.ixletor.app.app.utils.M;
import com.ixletor.app.app.utils.Utils;
import com.ixletor.app.home.api.service.AlbumService;
import com.ixletor.app.home.mvp.contract.AlbumContract;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

import io.reactivex.Observable;

/**
 * 专辑: the parameters go in the en-params header, the session in oauth-token.
 */
@FragmentScope
public class AlbumModel extends BaseModel implements AlbumContract.Model {

    @Inject
    public AlbumModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<AlbumListBean> getAlbumCollectList(int page, int count) {
        // Arguments go in as alternating name and value strings: page 2 with count 10 becomes
        // encrypt("page", "2", "count", "10").
        return mRepositoryManager.obtainRetrofitService(AlbumService.class)
                .getAlbumCollectList(encrypt("page", String.valueOf(page), "count", String.valueOf(count)), Utils.getNewAouthToken());
    }

    @Override
    public Observable<AlbumListBean> getMyAlbumList(int page, int count) {
        return mRepositoryManager.obtainRetrofitService(AlbumService.class)
                .getMyAlbumList(encrypt("page", String.valueOf(page), "count", String.valueOf(count)), Utils.getNewAouthToken());
    }

    @Override
    public Observable<AlbumDetailBean> getAlbumInfo(String id) {
        return mRepositoryManager.obtainRetrofitService(AlbumService.class)
                .getAlbumInfo(encrypt("id", id), Utils.getNewAouthToken());
    }

    /**
     * If packing throws, the trace is printed and an empty string is returned, so the request is
     * still made with that value.
     */
    private String encrypt(String... params) {
        String encryptData = "";
        try {
            encryptData = M.getEncryptData(MApplication.getCodedLock(), M.getMapString(params));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encryptData;
    }
}
