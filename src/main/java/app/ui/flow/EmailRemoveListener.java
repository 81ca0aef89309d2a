/*
 * Dialog confirm handler that removes one email from the account being edited in ModifyActivity
 * and then refreshes the email list on screen.
 */
package app.ui.flow;

import android.content.DialogInterface;

import com.renroro.wup.duokaib.activity.ModifyActivity.EmailAction;
import com.renroro.wup.duokaib.entity.Account;
import com.renroro.wup.duokaib.entity.Email;

public final class EmailRemoveListener implements DialogInterface.OnClickListener {

    public final Email email;
    public final EmailAction owner;

    public EmailRemoveListener(EmailAction emailAction, Email email) {
        this.owner = emailAction;
        this.email = email;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Account account = owner.activity.accountData;
        // The refresh runs only when remove reports a change, so an email that is already gone
        // leaves the screen untouched.
        if (account.getEmails().remove(email)) {
            owner.activity.refreshEmails();
        }
    }
}
