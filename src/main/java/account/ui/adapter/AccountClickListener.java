/*
 * Forwards a tap on an account row to the adapter's clickListener with the Account captured at
 * bind time, doing nothing when no callback is set. The callback is read at tap time, so one
 * assigned after binding still fires.
 */
package account.ui.adapter;

import android.view.View;

import com.renroro.wup.duokaib.entity.Account;

import account.ui.adapter.AccountAdapter.AccountViewHolder;

/**
 * 账号点击监听事件
 */
public final class AccountClickListener implements View.OnClickListener {
    public final AccountViewHolder holder;
    public final Account account;

    public AccountClickListener(AccountViewHolder holder, Account account) {
        this.holder = holder;
        this.account = account;
    }

    @Override
    public final void onClick(View v) {
        if (holder.getAdapter().clickListener != null) {
            holder.getAdapter().clickListener.onItemClick(account);
        }
    }
}
