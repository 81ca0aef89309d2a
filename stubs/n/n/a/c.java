// Stand-in for the obfuscated RxHttp cache mode enum.
package n.n.a;

public enum c {
    REQUEST_NETWORK_FAILED_READ_CACHE
}
