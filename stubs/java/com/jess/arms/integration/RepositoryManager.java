// Stand-in for MVPArms' RepositoryManager (com.jess.arms): one Retrofit (Gson, RxJava 2) on the app's OkHttp client; each service is made once.
package com.jess.arms.integration;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RepositoryManager implements IRepositoryManager {

    private final Retrofit retrofit;
    /**
     * Services stay in a plain map and are never evicted, whereas MVPArms keeps them in an LRU
     * cache.
     */
    private final Map<Class<?>, Object> services = new HashMap<>();

    public RepositoryManager(OkHttpClient client, String baseUrl) {
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized <T> T obtainRetrofitService(Class<T> service) {
        Object instance = services.get(service);
        if (instance == null) {
            instance = retrofit.create(service);
            services.put(service, instance);
        }
        return (T) instance;
    }
}
