package account.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renroro.wup.duokaib.entity.ThirdParty;

import java.util.List;

public final class ThirdPartyAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<ThirdParty> items;
    public final boolean masked;

    public ThirdPartyAdapter2(List<ThirdParty> items, boolean masked) {
        this.items = items;
        this.masked = masked;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new View(parent.getContext())) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }
}
