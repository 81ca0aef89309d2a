/*
 * Sets up the process-wide application object at start-up. It first stores itself in a static
 * field for getContext. It then builds one OkHttp client with a cookie jar made from a file under
 * the external cache directory, and 10-second connect, read and write timeouts. Finally it hands
 * that client, a value built from a second cache-directory file, a cache mode and the request
 * interceptor to the shared object held in plugins.
 */
package com.renroro.wup.duokaib.base;

import android.app.Application;
import android.content.Context;

import h.d.a.h_2;
import h.e.a.a.i.k_2;

import java.io.File;
import java.util.concurrent.TimeUnit;

import n.m_2;
import n.n.d.a;
import n.n.l.g_2;

import okhttp3.OkHttpClient;

public class BaseApplication extends Application {
    public static BaseApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before anything calls getContext, which returns null until this assignment has
        // happened.
        instance = this;
        h_2.e = true;
        // Only the static field is read; the value itself is not used.
        int ignored = k_2.a;
        File file = new File(getExternalCacheDir(), "RxHttpCookie");
        OkHttpClient.Builder builder = new OkHttpClient.Builder().cookieJar(new a(file));
        TimeUnit unit = TimeUnit.SECONDS;
        OkHttpClient client = builder.connectTimeout(10L, unit).readTimeout(10L, unit).writeTimeout(10L, unit)
                .build();
        File cacheFile = new File(getExternalCacheDir(), "RxHttpCache");
        m_2 plugins = m_2.g_3;
        plugins.a_4 = client;
        g_2.a_4 = false;
        g_2.b = false;
        n.n.a.c cacheMode = n.n.a.c.REQUEST_NETWORK_FAILED_READ_CACHE;
        plugins.e = new n.n.a.a(cacheFile, 100000L).a_4;
        plugins.f = new n.n.a.d(cacheMode, -1L);
        plugins.b = RequestInterceptor.INSTANCE;
    }

    public static Context getContext() {
        return instance;
    }
 }
