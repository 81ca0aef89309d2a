/*
 * Handles a tap on a third-party icon by storing its name as the adapter's selection and rebinding
 * all rows, then reporting the name to the optional listener.
 */
package account.ui.adapter;

import android.view.View;

import com.renroro.wup.duokaib.entity.ThirdPartyIcon;

import account.ui.adapter.ThirdPartyAdapter.ThirdPartyViewHolder;

/**
 * 第三方图标点击：选中该项并重绘，再把名称告诉页面（未设置监听时只改选中）。
 */
public final class ThirdPartyClickListener implements View.OnClickListener {
    public final ThirdPartyViewHolder holder;
    public final ThirdPartyIcon icon;

    public ThirdPartyClickListener(ThirdPartyViewHolder holder, ThirdPartyIcon icon) {
        this.holder = holder;
        this.icon = icon;
    }

    @Override
    public void onClick(View v) {
        ThirdPartyAdapter adapter = holder.getAdapter();
        // The selection lives on the adapter, not the holder, so every row shares it.
        adapter.selectedName = icon.getName();
        // Rebinding every row lets each row compare itself with the new selectedName.
        adapter.notifyDataSetChanged();
        // With no listener set, only the selection and redraw take place.
        if (adapter.listener != null) {
            adapter.listener.onSelected(icon.getName());
        }
    }
}
