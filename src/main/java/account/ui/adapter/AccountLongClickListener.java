/*
 * Forwards a long press on an account row to the adapter's longClickListener, passing the holder's
 * current adapter position and the Account captured at bind time.
 */
package account.ui.adapter;

import android.view.View;

import com.renroro.wup.duokaib.entity.Account;

import account.ui.adapter.AccountAdapter.AccountViewHolder;

/**
 * 账号长按监听事件
 */
public final class AccountLongClickListener implements View.OnLongClickListener {
    public final AccountViewHolder holder;
    public final Account account;

    public AccountLongClickListener(AccountViewHolder holder, Account account) {
        this.holder = holder;
        this.account = account;
    }

    @Override
    public final boolean onLongClick(View v) {
        if (holder.getAdapter().longClickListener != null) {
            holder.getAdapter().longClickListener.onItemLongClick(holder.getAdapterPosition(), account);
        }
        // Returns true even with no callback set, so the press counts as consumed and no regular
        // click follows it.
        return true;
    }
}
