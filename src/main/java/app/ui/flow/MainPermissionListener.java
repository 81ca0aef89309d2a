/*
 * Permission result listener for MainActivity. Method a continues with proceed whatever was
 * granted, even when the all flag is false. Method b forwards the denied list and the never flag
 * unchanged to d.a.
 */
package app.ui.flow;

import com.renroro.wup.duokaib.activity.MainActivity;

import h.d.a.d;
import h.d.a.e_2;

import java.util.List;

public final class MainPermissionListener implements e_2 {
    public final MainActivity activity;

    public MainPermissionListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void a(List<String> granted, boolean all) {
        activity.proceed();
    }

    @Override
    public void b(List<String> denied, boolean never) {
        d.a(this, denied, never);
    }
}
