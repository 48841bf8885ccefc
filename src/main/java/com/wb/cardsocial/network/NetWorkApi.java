/*
 * Declares the app's POST endpoints, each sending one form-encoded field and returning an RxJava
 * Observable of the response wrapper.
 */
package com.wb.cardsocial.network;

import com.wb.cardsocial.entity.BaseEntity;
import com.wb.cardsocial.entity.UserEntity;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Each call posts the encoded params string built by MyApplication.setParams as the form field "params".
 */
public interface NetWorkApi {
    @FormUrlEncoded
    @POST("getUserData")
    Observable<BaseEntity<UserEntity>> getUserData(@Field("params") String params);

    @FormUrlEncoded
    @POST("login")
    Observable<BaseEntity> login(@Field("params") String params);

    @FormUrlEncoded
    @POST("chat")
    Observable<BaseEntity> chat(@Field("params") String params);

    @FormUrlEncoded
    @POST("release")
    Observable<BaseEntity> release(@Field("params") String params);

    @FormUrlEncoded
    @POST("report")
    Observable<BaseEntity> report(@Field("params") String params);
}
