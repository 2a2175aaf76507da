/*
 * Declares one Retrofit POST endpoint for the customer-service address. It passes en-params and
 * oauth-token as headers and emits the parsed CustomerServiceUrl through an RxJava Observable.
 */
package com.ixletor.app.home.api.service;

import com.ixletor.app.app.bean.config.CustomerServiceUrl;

import io.reactivex.Observable;

import retrofit2.http.Header;
import retrofit2.http.POST;

public interface Basic {


    /**
     * 获取客服地址
     */
    String GET_THIRD_SERVICE_URL = "basic.getThirdServiceUrl";

    @POST(GET_THIRD_SERVICE_URL)
    Observable<CustomerServiceUrl> getThirdServiceUrl(@Header("en-params") String enParams,
                                                      @Header("oauth-token") String oauthToken);

}
