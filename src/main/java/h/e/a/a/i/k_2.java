/*
 * A single public static int, zero until assigned and shared by every caller in the process.
 */
package h.e.a.a.i;

public final class k_2 {
    public static int a;
}
