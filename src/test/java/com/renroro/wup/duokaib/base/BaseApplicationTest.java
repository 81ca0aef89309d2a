/*
 * Checks what the application's onCreate has set up by the time Robolectric has created it.
 * BaseApplication.getContext() gives the application itself. The shared m_2.g_3 object holds a
 * 10000 ms read timeout and an n.n.d.a cookie jar. It also holds an "RxHttpCache" cache folder
 * under the external cache dir, the REQUEST_NETWORK_FAILED_READ_CACHE mode and
 * RequestInterceptor.INSTANCE.
 */
package com.renroro.wup.duokaib.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import n.m_2;

@RunWith(RobolectricTestRunner.class)
public class BaseApplicationTest {
    @Test
    public void onCreateFillsHttpPlugins() {
        Application app = RuntimeEnvironment.getApplication();
        assertSame(app, BaseApplication.getContext());
        m_2 plugins = m_2.g_3;
        assertTrue(plugins.a_4.cookieJar() instanceof n.n.d.a);
        assertEquals(10000, plugins.a_4.readTimeoutMillis());
        assertEquals(new File(app.getExternalCacheDir(), "RxHttpCache"), plugins.e.directory());
        assertSame(n.n.a.c.REQUEST_NETWORK_FAILED_READ_CACHE, plugins.f.a);
        assertSame(RequestInterceptor.INSTANCE, plugins.b);
    }
}
