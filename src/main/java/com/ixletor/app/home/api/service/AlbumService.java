/*
 * Declares Retrofit endpoints for album data. Each method issues a POST whose relative path is the
 * string constant declared just above it, and sends en-params and oauth-token as request headers.
 * It then emits the parsed response through an RxJava Observable. No method takes a body or query
 * parameter, so all request input travels in those two headers. The request is only sent once the
 * returned Observable is subscribed.
 */
package com.ixletor.app.home.api.service;

import com.ixletor.app.app.bean.album.AlbumDetailBean;
import com.ixletor.app.app.bean.album.AlbumListBean;
import com.ixletor.app.app.bean.comment.AlbumComments;
import com.jess.arms.base.bean.DataBean;

import io.reactivex.Observable;

import retrofit2.http.Header;
import retrofit2.http.POST;

public interface AlbumService {

    /**
     * 文集列表
     */
    String GetAlbumList = "album.getList";

    /**
     * Because the constant is the annotation value, renaming its text changes the path this call
     * posts to.
     */
    @POST(GetAlbumList)
    Observable<AlbumListBean> getAlbumList(@Header("en-params") String enParams,
                                           @Header("oauth-token") String oauthToken);

    /**
     * 文集详情
     */
    String GetAlbumInfo = "album.getInfo";

    @POST(GetAlbumInfo)
    Observable<AlbumDetailBean> getAlbumInfo(@Header("en-params") String enParams,
                                             @Header("oauth-token") String oauthToken);

    /**
     * 文集评论
     */
    String getAlbumCommentList = "album.getCommentList";

    @POST(getAlbumCommentList)
    Observable<AlbumComments> getAlbumCommetList(@Header("en-params") String enParams,
                                                 @Header("oauth-token") String oauthToken);

    /**
     * 获得更多文集(用户收藏)
     */
    String GetAlbumCollectList = "album.getCollectList";

    @POST(GetAlbumCollectList)
    Observable<AlbumListBean> getAlbumCollectList(@Header("en-params") String enParams,
                                                  @Header("oauth-token") String oauthToken);

    /**
     * 添加文集评论
     */
    String AddAlbumReview = "album.addReview";

    /**
     * The reply is parsed into the generic DataBean rather than an album-specific bean.
     */
    @POST(AddAlbumReview)
    Observable<DataBean> addAlbumReview(@Header("en-params") String enParams,
                                        @Header("oauth-token") String oauthToken);

    /**
     * 我创建的文集
     */
    String getMyAlbumList = "video.getMyList";

    /**
     * Posts to the path held by getMyAlbumList and parses the reply as AlbumListBean, the same
     * type as the list and collect-list calls.
     */
    @POST(getMyAlbumList)
    Observable<AlbumListBean> getMyAlbumList(@Header("en-params") String enParams,
                                             @Header("oauth-token") String oauthToken);


}
