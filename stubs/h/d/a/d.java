// Stand-in for the obfuscated XXPermissions default denial handling; does nothing.
package h.d.a;

import java.util.List;

public final class d {
    public static void a(e_2 callback, List<String> denied, boolean never) {}
}
