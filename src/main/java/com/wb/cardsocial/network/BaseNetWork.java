/*
 * Shares one Retrofit client across the app through a synchronized lazy singleton. Services
 * created from it parse replies with Gson and return RxJava 2 Observables. A changed API URL takes
 * effect only after destroyApi, because createService keeps reusing the existing client.
 */
package com.wb.cardsocial.network;

import com.wb.cardsocial.geturl.UrlValueUtils;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class BaseNetWork {
    private static BaseNetWork instance;
    private Retrofit retrofit;

    public static synchronized BaseNetWork getInstance() {
        if (instance == null) {
            instance = new BaseNetWork();
        }
        return instance;
    }

    /**
     * Builds the client on the stored API_URL at first use and keeps it until destroyApi().
     */
    public <T> T createService(Class<T> service) {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(UrlValueUtils.getApiUrl() + "/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit.create(service);
    }

    public void destroyApi() {
        retrofit = null;
    }
}
