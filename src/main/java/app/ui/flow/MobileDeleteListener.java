package app.ui.flow;

import android.content.DialogInterface;

import com.renroro.wup.duokaib.activity.MobileActivity;
import com.renroro.wup.duokaib.activity.MobileActivity.MobileAction;
import com.renroro.wup.duokaib.entity.Mobile;

import app.ui.adapter.ItemAdapter;
import app.password.db.MobileDao;
import kotlin.jvm.internal.Intrinsics;

/**
 * Deletes the mobile row from the database first, then removes it from the list on screen.
 */
public final class MobileDeleteListener implements DialogInterface.OnClickListener {

    public final Mobile mobile;
    public final MobileAction owner;

    public MobileDeleteListener(MobileAction mobileAction, Mobile mobile) {
        this.owner = mobileAction;
        this.mobile = mobile;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MobileDao dao = owner.activity.dao;
        if (dao != null) {
            dao.deleteMobile(mobile.getId());
            ItemAdapter adapter = owner.activity.adapter;
            if (adapter != null) {
                // The position must be read before remove(), because after removal indexOf no
                // longer finds the item.
                adapter.notifyItemRemoved(adapter.items.indexOf(mobile));
                adapter.items.remove(mobile);
                // Called last, once the adapter already reflects the removal.
                MobileActivity.onItemRemoved(owner.activity);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mDao");
        throw null;
    }
}
