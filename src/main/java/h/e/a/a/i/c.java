package h.e.a.a.i;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 网络请求的公共处理：请求原样放行。
 */
public final class c implements Interceptor {
    public static final c a = new c();

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
