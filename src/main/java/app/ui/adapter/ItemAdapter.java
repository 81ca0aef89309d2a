/*
 * Shows checkable items as rows of a checkbox and text, storing each change straight into the
 * item's check flag. A row tap toggles the box, a long press is forwarded with its position, and
 * getCheckedItems collects the flagged items in list order.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renroro.wup.duokaib.R;

import account.ui.listener.OnItemLongClickListener;
import com.renroro.wup.duokaib.entity.CheckableItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择页的列表：每行一个勾选框和文字，点击切换选中，长按交给页面处理。
 */
public final class ItemAdapter<T extends CheckableItem> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Shared with the caller, who may clear and refill it in place and then notify the adapter.
     */
    public final List<T> items;
    /**
     * Optional; a long press with no listener is still consumed.
     */
    public OnItemLongClickListener<T> longClickListener;

    public ItemAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_picker, parent, false);
        return new RecyclerView.ViewHolder(view) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        T item = items.get(position);
        CheckBox checkBox = holder.itemView.findViewById(R.id.cb_picker);
        ((TextView) holder.itemView.findViewById(R.id.tv_picker)).setText(item.getData());
        // Removing the old listener first stops setChecked from writing this item's state into the
        // item a recycled row was showing before.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(item.isCheck());
        // The item is updated on every change, so its flag always matches the box.
        checkBox.setOnCheckedChangeListener((button, checked) -> item.setCheck(checked));
        // Toggling the box fires the listener above, so tapping anywhere on the row updates the
        // item.
        holder.itemView.setOnClickListener(v -> checkBox.toggle());
        holder.itemView.setOnLongClickListener(v -> {
            if (longClickListener != null) {
                // getAdapterPosition gives the row's position at press time, which can be
                // RecyclerView.NO_POSITION (-1) while the adapter is updating.
                longClickListener.onItemLongClick(holder.getAdapterPosition(), item);
            }
            // Returning true consumes the long press, so no click and toggle follows it.
            return true;
        });
    }

    /** 勾选的项 */
    public ArrayList<T> getCheckedItems() {
        // A new list each call; order follows items, and it is empty when nothing is checked.
        ArrayList<T> checked = new ArrayList<>();
        for (T item : items) {
            if (item.isCheck()) {
                checked.add(item);
            }
        }
        return checked;
    }
}
