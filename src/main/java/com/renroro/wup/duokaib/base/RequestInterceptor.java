/*
 * Hands the chain's own request to proceed and returns that response. It holds no state, so the
 * one INSTANCE can be shared by any number of clients.
 */
package com.renroro.wup.duokaib.base;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 网络请求的公共处理：请求原样放行。
 */
public final class RequestInterceptor implements Interceptor {
    public static final RequestInterceptor INSTANCE = new RequestInterceptor();

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
