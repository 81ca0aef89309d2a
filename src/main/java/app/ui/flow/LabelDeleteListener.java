/*
 * Dialog confirm handler that deletes a label row through the activity's LabelDao, takes the same
 * item out of the list adapter, and then lets LabelActivity react to the removal. The dao and the
 * adapter must both be initialized. Otherwise an UninitializedPropertyAccessException naming the
 * missing one is thrown.
 */
package app.ui.flow;

import android.content.DialogInterface;

import com.renroro.wup.duokaib.activity.LabelActivity;
import com.renroro.wup.duokaib.activity.LabelActivity.LabelAction;
import com.renroro.wup.duokaib.entity.Label;

import app.ui.adapter.ItemAdapter;
import app.password.db.LabelDao;
import kotlin.jvm.internal.Intrinsics;

public final class LabelDeleteListener implements DialogInterface.OnClickListener {

    public final Label label;
    public final LabelAction owner;

    public LabelDeleteListener(LabelAction labelAction, Label label) {
        this.owner = labelAction;
        this.label = label;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        LabelDao dao = owner.activity.dao;
        if (dao != null) {
            // The database row is deleted before the adapter is checked, so it is gone even when
            // the adapter is missing.
            dao.deleteLabel(label.getId());
            ItemAdapter adapter = owner.activity.adapter;
            if (adapter != null) {
                // The index has to be looked up before the item is removed from items, because
                // afterwards indexOf would no longer find it.
                adapter.notifyItemRemoved(adapter.items.indexOf(label));
                adapter.items.remove(label);
                LabelActivity.onItemRemoved(owner.activity);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mDao");
        throw null;
    }
}
