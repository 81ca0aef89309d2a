package app.ui.flow;

import android.content.DialogInterface;

import com.renroro.wup.duokaib.activity.ModifyActivity.MobileAction;
import com.renroro.wup.duokaib.entity.Account;
import com.renroro.wup.duokaib.entity.Mobile;

/**
 * Removes the mobile only from the account being edited in memory. Nothing is saved here.
 */
public final class MobileRemoveListener implements DialogInterface.OnClickListener {

    public final Mobile mobile;
    public final MobileAction owner;

    public MobileRemoveListener(MobileAction mobileAction, Mobile mobile) {
        this.owner = mobileAction;
        this.mobile = mobile;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Account account = owner.activity.accountData;
        // Refresh only when the item was actually in the list.
        if (account.getMobiles().remove(mobile)) {
            owner.activity.refreshMobiles();
        }
    }
}
