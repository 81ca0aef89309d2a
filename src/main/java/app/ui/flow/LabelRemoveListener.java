/*
 * Dialog confirm handler that removes one label from the account being edited in ModifyActivity
 * and then refreshes the label list on screen.
 */
package app.ui.flow;

import android.content.DialogInterface;

import com.renroro.wup.duokaib.activity.ModifyActivity.LabelAction;
import com.renroro.wup.duokaib.entity.Account;
import com.renroro.wup.duokaib.entity.Label;

public final class LabelRemoveListener implements DialogInterface.OnClickListener {

    public final Label label;
    public final LabelAction owner;

    public LabelRemoveListener(LabelAction labelAction, Label label) {
        this.owner = labelAction;
        this.label = label;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Account account = owner.activity.accountData;
        // The refresh runs only when remove reports a change, so a label that is already gone
        // leaves the screen untouched.
        if (account.getLabels().remove(label)) {
            owner.activity.refreshLabels();
        }
    }
}
