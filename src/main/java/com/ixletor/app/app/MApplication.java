package com.ixletor.app.app;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.ixletor.app.newmvp.http.ZYConsts;
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.RepositoryManager;
import com.lzy.okgo.OkGo;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The application: one OkHttp client for OkGo and for the MVPArms repository manager (Retrofit).
 * When the JVM property "api.url" is set, every request goes to that origin, path and query kept.
 */
public class MApplication extends Application implements App {

    private AppComponent mAppComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        final String apiUrl = System.getProperty("api.url");
        if (apiUrl != null && !apiUrl.isEmpty()) {
            final HttpUrl origin = HttpUrl.get(apiUrl);
            builder.addInterceptor(chain -> {
                Request request = chain.request();
                HttpUrl url = request.url().newBuilder()
                        .scheme(origin.scheme())
                        .host(origin.host())
                        .port(origin.port())
                        .build();
                return chain.proceed(request.newBuilder().url(url).build());
            });
        }
        OkHttpClient client = builder.build();
        OkGo.getInstance().init(this).setOkHttpClient(client);
        final RepositoryManager repositoryManager = new RepositoryManager(client, ZYConsts.API_URL + "/service/");
        mAppComponent = () -> repositoryManager;
        Utils.init(this);
    }

    @Override
    public AppComponent getAppComponent() {
        return mAppComponent;
    }

    /**
     * The key M.getEncryptData encrypts the en-params header with.
     */
    public static String getCodedLock() {
        return "ixletorcodedlock";
    }
}
