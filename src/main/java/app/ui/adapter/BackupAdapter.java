/*
 * Shows backup files, one row each with the file name and parent directory. setItems replaces the
 * whole list and redraws, and a tap passes the row's File to the listener.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renroro.wup.duokaib.R;

import account.ui.listener.OnItemClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 恢复页的备份列表：每行显示文件名和所在目录，点击交给页面恢复。
 */
public final class BackupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Owned by the adapter; setItems copies the given entries into it, so later changes to the
     * caller's list do not reach the adapter.
     */
    public final List<File> items = new ArrayList<>();
    /**
     * Read when the tap happens, so it can be set or changed after rows are bound.
     */
    public OnItemClickListener<File> listener;

    public void setItems(List<File> files) {
        items.clear();
        items.addAll(files);
        // The whole list may have changed, so every row is redrawn rather than tracking single
        // changes.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_backup, parent, false);
        return new RecyclerView.ViewHolder(view) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        File file = items.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_file_name)).setText(file.getName());
        ((TextView) holder.itemView.findViewById(R.id.tv_folder)).setText(file.getParent());
        // Each bind replaces the click handler, so a recycled row reports its current file.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(file);
            }
        });
    }
}
