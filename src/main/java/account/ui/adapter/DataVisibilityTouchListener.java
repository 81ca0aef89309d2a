/*
 * Reveals a masked DataAdapter row's value while the finger stays on the eye icon, and puts the
 * bullets back on any other action, such as lifting or a cancelled gesture.
 */
package account.ui.adapter;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.renroro.wup.duokaib.R;

import account.ui.adapter.DataAdapter.DataViewHolder;
import account.ui.model.DataItem;

/**
 * 查看隐藏的数据事件
 */
public final class DataVisibilityTouchListener implements View.OnTouchListener {
    public final DataViewHolder holder;
    public final DataItem item;

    public DataVisibilityTouchListener(DataViewHolder holder, DataItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            ((TextView) holder.itemView.findViewById(R.id.tv_data)).setText(item.getData());
        } else {
            ((TextView) holder.itemView.findViewById(R.id.tv_data)).setText("••••••");
        }
        // Returning true claims the gesture at ACTION_DOWN, which is what lets the later MOVE and
        // UP events reach this listener.
        return true;
    }
}
