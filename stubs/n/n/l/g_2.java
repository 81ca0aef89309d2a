// Stand-in for the obfuscated RxHttp log switches.
package n.n.l;

public final class g_2 {
    public static boolean a_4;
    public static boolean b;
}
