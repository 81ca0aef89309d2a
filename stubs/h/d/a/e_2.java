// Stand-in for the obfuscated XXPermissions permission callback (OnPermissionCallback).
package h.d.a;

import java.util.List;

public interface e_2 {
    void a(List<String> granted, boolean all);

    void b(List<String> denied, boolean never);
}
