/*
 * Dialog confirm handler that removes one classify entry from the account being edited in
 * ModifyActivity and then refreshes that list on screen.
 */
package app.ui.flow;

import android.content.DialogInterface;

import com.renroro.wup.duokaib.activity.ModifyActivity.ClassifyAction;
import com.renroro.wup.duokaib.entity.Account;
import com.renroro.wup.duokaib.entity.Classify;

public final class ClassifyRemoveListener implements DialogInterface.OnClickListener {

    public final Classify classify;
    public final ClassifyAction owner;

    public ClassifyRemoveListener(ClassifyAction classifyAction, Classify classify) {
        this.owner = classifyAction;
        this.classify = classify;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Account account = owner.activity.accountData;
        // The refresh runs only when remove reports a change, so an entry that is already gone
        // leaves the screen untouched.
        if (account.getClassifies().remove(classify)) {
            owner.activity.refreshClassifies();
        }
    }
}
