/*
 * Dialog confirm handler that deletes an email row through the activity's EmailDao, takes the same
 * item out of the list adapter, and then lets EmailActivity react to the removal. The dao and the
 * adapter must both be initialized. Otherwise an UninitializedPropertyAccessException naming the
 * missing one is thrown.
 */
package app.ui.flow;

import android.content.DialogInterface;

import com.renroro.wup.duokaib.activity.EmailActivity;
import com.renroro.wup.duokaib.activity.EmailActivity.EmailAction;
import com.renroro.wup.duokaib.entity.Email;

import app.ui.adapter.ItemAdapter;
import app.password.db.EmailDao;
import kotlin.jvm.internal.Intrinsics;

public final class EmailDeleteListener implements DialogInterface.OnClickListener {

    public final Email email;
    public final EmailAction owner;

    public EmailDeleteListener(EmailAction emailAction, Email email) {
        this.owner = emailAction;
        this.email = email;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        EmailDao dao = owner.activity.dao;
        if (dao != null) {
            // The database row is deleted before the adapter is checked, so it is gone even when
            // the adapter is missing.
            dao.deleteEmail(email.getId());
            ItemAdapter adapter = owner.activity.adapter;
            if (adapter != null) {
                // The index has to be looked up before the item is removed from items, because
                // afterwards indexOf would no longer find it.
                adapter.notifyItemRemoved(adapter.items.indexOf(email));
                adapter.items.remove(email);
                EmailActivity.onItemRemoved(owner.activity);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mDao");
        throw null;
    }
}
