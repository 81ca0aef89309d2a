// Stand-in for the obfuscated RxHttp persistent cookie jar; a small file-backed okhttp3.CookieJar.
package n.n.d;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public final class a implements CookieJar {
    private final File file;
    private final Map<String, List<Cookie>> byHost = new LinkedHashMap<>();
    private boolean loaded;

    public a(File file) {
        this.file = file;
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        load();
        for (Cookie c : cookies) {
            put(url.host(), c);
        }
        write();
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        load();
        long now = System.currentTimeMillis();
        List<Cookie> out = new ArrayList<>();
        for (List<Cookie> list : byHost.values()) {
            for (Cookie c : list) {
                if (c.expiresAt() > now && c.matches(url)) {
                    out.add(c);
                }
            }
        }
        return out;
    }

    private void load() {
        if (loaded) {
            return;
        }
        loaded = true;
        if (file == null || !file.isFile()) {
            return;
        }
        try (BufferedReader r = new BufferedReader(
                new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
            String line;
            while ((line = r.readLine()) != null) {
                int tab = line.indexOf('\t');
                if (tab <= 0) {
                    continue;
                }
                String host = line.substring(0, tab);
                Cookie c;
                try {
                    HttpUrl u = new HttpUrl.Builder().scheme("https").host(host).build();
                    c = Cookie.parse(u, line.substring(tab + 1));
                } catch (IllegalArgumentException e) {
                    continue;
                }
                if (c == null) {
                    continue;
                }
                put(host, c);
            }
        } catch (IOException ignored) {
            // unreadable file: start empty
        }
    }

    /** Replaces the host's cookie of the same name; an expired cookie only removes it. */
    private void put(String host, Cookie cookie) {
        List<Cookie> list = byHost.get(host);
        if (list == null) {
            list = new ArrayList<>();
            byHost.put(host, list);
        }
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).name().equals(cookie.name())) {
                list.remove(i);
            }
        }
        if (cookie.expiresAt() > System.currentTimeMillis()) {
            list.add(cookie);
        }
    }

    private void write() {
        if (file == null) {
            return;
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.isDirectory()) {
            parent.mkdirs();
        }
        try (Writer w = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            for (Map.Entry<String, List<Cookie>> e : byHost.entrySet()) {
                for (Cookie c : e.getValue()) {
                    w.write(e.getKey());
                    w.write('\t');
                    w.write(c.toString());
                    w.write('\n');
                }
            }
        } catch (IOException ignored) {
            // persistence is best effort
        }
    }
}

