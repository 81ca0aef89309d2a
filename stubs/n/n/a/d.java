// Stand-in for the obfuscated RxHttp cache strategy (mode + timeout).
package n.n.a;

public final class d {
    public final c a;
    public final long b;

    public d(c mode, long timeout) {
        this.a = mode;
        this.b = timeout;
    }
}
