package account.ui.adapter;

import android.view.View;

import com.renroro.wup.duokaib.entity.ThirdPartyIcon;

import account.ui.adapter.ThirdPartyAdapter.ThirdPartyViewHolder;

public final class ThirdPartyClickListener implements View.OnClickListener {
    public final ThirdPartyViewHolder holder;
    public final ThirdPartyIcon icon;

    public ThirdPartyClickListener(ThirdPartyViewHolder holder, ThirdPartyIcon icon) {
        this.holder = holder;
        this.icon = icon;
    }

    @Override
    public void onClick(View v) {
    }
}
