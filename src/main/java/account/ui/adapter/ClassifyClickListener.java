/*
 * Forwards a tap on a classify icon to the adapter's listener with the Classify captured at bind
 * time; with no listener set the tap does nothing. The listener is read at tap time, not at bind
 * time.
 */
package account.ui.adapter;

import android.view.View;

import com.renroro.wup.duokaib.entity.Classify;

import account.ui.adapter.ClassifyAdapter.ClassifyViewHolder;

/**
 * 分类点击监听事件
 */
public final class ClassifyClickListener implements View.OnClickListener {
    public final ClassifyViewHolder holder;
    public final Classify classify;

    public ClassifyClickListener(ClassifyViewHolder holder, Classify classify) {
        this.holder = holder;
        this.classify = classify;
    }

    @Override
    public final void onClick(View v) {
        if (holder.getAdapter().listener != null) {
            holder.getAdapter().listener.onItemClick(classify);
        }
    }
}
