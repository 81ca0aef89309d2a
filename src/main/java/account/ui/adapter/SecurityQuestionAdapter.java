package account.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renroro.wup.duokaib.entity.SecurityQuestion;

import java.util.List;

public final class SecurityQuestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<SecurityQuestion> items;
    public final boolean masked;

    public SecurityQuestionAdapter(List<SecurityQuestion> items, boolean masked) {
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
