// Stand-in for the obfuscated XXPermissions request builder; uses the platform permission API directly.
package h.d.a;

import android.app.Activity;
import android.content.pm.PackageManager;
import java.util.ArrayList;
import java.util.List;

public final class h_2 {
    public static final int REQUEST_CODE = 1025;
    public static boolean e;

    private static e_2 pending;

    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private h_2(Activity activity) {
        this.activity = activity;
    }

    public static h_2 with(Activity activity) {
        return new h_2(activity);
    }

    public h_2 permission(String... perms) {
        for (String p : perms) {
            if (!permissions.contains(p)) {
                permissions.add(p);
            }
        }
        return this;
    }

    public void request(e_2 callback) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (activity.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            callback.a(new ArrayList<>(permissions), true);
            return;
        }
        // XXPermissions gets results through its own fragment; this stub only answers when the
        // activity forwards them to onRequestPermissionsResult.
        pending = callback;
        activity.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || pending == null) {
            return;
        }
        e_2 callback = pending;
        pending = null;
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            (grantResults[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(permissions[i]);
        }
        if (denied.isEmpty()) {
            callback.a(granted, true);
            return;
        }
        if (!granted.isEmpty()) {
            callback.a(granted, false);
        }
        // Always false here, unlike XXPermissions, which flags permanently denied permissions.
        callback.b(denied, false);
    }
}
