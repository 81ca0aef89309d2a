// Stand-in for the obfuscated RxHttp cache wrapper; holds an okhttp3.Cache.
package n.n.a;

import java.io.File;

public final class a {
    public final okhttp3.Cache a_4;

    public a(File dir, long maxSize) {
        a_4 = new okhttp3.Cache(dir, maxSize);
    }
}
