/*
 * Dialog confirm handler that removes one third-party entry from the account being edited in
 * ModifyActivity and then refreshes that list on screen.
 */
package app.ui.flow;

import android.content.DialogInterface;

import com.renroro.wup.duokaib.activity.ModifyActivity.PartyAction;
import com.renroro.wup.duokaib.entity.Account;
import com.renroro.wup.duokaib.entity.ThirdParty;

public final class ThirdPartyRemoveListener implements DialogInterface.OnClickListener {

    public final ThirdParty party;
    public final PartyAction owner;

    public ThirdPartyRemoveListener(PartyAction partyAction, ThirdParty thirdParty) {
        this.owner = partyAction;
        this.party = thirdParty;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Account account = owner.activity.accountData;
        // The refresh runs only when remove reports a change, so an entry that is already gone
        // leaves the screen untouched.
        if (account.getThirdParties().remove(party)) {
            owner.activity.refreshThirdParties();
        }
    }
}
