/*
 * Lists DataItem values one per item_data row, showing each value's text or, when masked, six
 * bullets plus an eye icon that reveals the value only while touched. The masked flag is final, so
 * every row of one adapter takes the same branch. The divider under each row is hidden on the last
 * row.
 */
package account.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renroro.wup.duokaib.R;

import account.ui.model.DataItem;

import java.util.List;

public final class DataAdapter<T extends DataItem> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final class DataViewHolder extends RecyclerView.ViewHolder {

        public DataViewHolder(View itemView) {
            super(itemView);
        }

        DataAdapter<T> getAdapter() {
            return DataAdapter.this;
        }
    }

    public final List<T> items;
    public final boolean masked;

    public DataAdapter(List<? extends T> mData, boolean masked) {
        // Keeps the caller's own list rather than a copy, so items added or removed there appear
        // once the RecyclerView is notified.
        this.items = (List<T>) mData;
        this.masked = masked;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_data, viewGroup, false);
        return new DataViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        DataViewHolder holder = (DataViewHolder) viewHolder;
        DataItem item = items.get(position);

        if (holder.getAdapter().masked) {
            ((TextView) holder.itemView.findViewById(R.id.tv_data)).setText("••••••");
            holder.itemView.findViewById(R.id.iv_show).setVisibility(View.VISIBLE);
            ((ImageView) holder.itemView.findViewById(R.id.iv_show)).setOnTouchListener(new DataVisibilityTouchListener(holder, item));
        } else {
            ((TextView) holder.itemView.findViewById(R.id.tv_data)).setText(item.getData());
            holder.itemView.findViewById(R.id.iv_show).setVisibility(View.GONE);
        }

        // With three items the last position is 2, and 3 - 1 == 2 hides the divider there; other
        // rows show it, set explicitly because holders are recycled.
        if ((holder.getAdapter().getItemCount() - 1) == holder.getAdapterPosition()) {
            holder.itemView.findViewById(R.id.v_line).setVisibility(View.GONE);
        } else {
            holder.itemView.findViewById(R.id.v_line).setVisibility(View.VISIBLE);
        }
    }
}
