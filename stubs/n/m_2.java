// Stand-in for the obfuscated RxHttp global settings holder; only keeps what the app sets, makes no requests.
package n;

public final class m_2 {
    public static final m_2 g_3 = new m_2();

    public okhttp3.OkHttpClient a_4;
    public com.renroro.wup.duokaib.base.RequestInterceptor b;
    public okhttp3.Cache e;
    public n.n.a.d f;
}
