/*
 * Keeps one process-wide OkHttpClient that adds a token header to requests, and builds a Retrofit
 * on that client. The Retrofit returns responses as raw strings through RxJava2 call adapters.
 * getInstance creates the singleton lazily, and getRetrofit rebuilds the Retrofit whenever
 * HttpConstants.BASE_URL changes, always reusing the same client.
 */
package com.zaldelia.coursepatriarch.common.api.common;

import android.text.TextUtils;

import com.zaldelia.coursepatriarch.common.base.BaseApplication;
import com.zaldelia.coursepatriarch.common.constants.HttpConstants;
import com.zaldelia.coursepatriarch.utils.SharedPreferenceUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Retrofit 工厂，接口统一返回 String
 */
public class RetrofitFactory {

    private static RetrofitFactory instance;
    private final OkHttpClient mClient;
    private Retrofit mRetrofit;

    private RetrofitFactory() {
        mClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    // 登录后每个请求带上 token
                    String token = SharedPreferenceUtils.getInstance(BaseApplication.getInstance()).getToken();
                    // The token is read on every request rather than once, so a login or logout
                    // takes effect without rebuilding the client. An empty or null token sends the
                    // request unchanged.
                    return chain.proceed(TextUtils.isEmpty(token) ? chain.request()
                            : chain.request().newBuilder().header("token", token).build());
                })
                .build();
    }

    public static synchronized RetrofitFactory getInstance() {
        if (instance == null) {
            instance = new RetrofitFactory();
        }
        return instance;
    }

    /**
     * BASE_URL 改变后重新创建
     */
    public synchronized Retrofit getRetrofit() {
        // BASE_URL must already hold a valid URL by this point, because Retrofit rejects an empty
        // base URL when building.
        if (mRetrofit == null || !mRetrofit.baseUrl().toString().equals(HttpConstants.BASE_URL)) {
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(HttpConstants.BASE_URL)
                    .client(mClient)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return mRetrofit;
    }
}
