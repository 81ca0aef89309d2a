/*
 * Shows the Classify entries from Classify.getClassifiesIcon() as icon-only rows inflated from
 * item_classify_icon. Binding sets each row's image to the entry's icon resource and attaches a
 * ClassifyClickListener, which hands the tapped Classify to the listener field if one is set.
 */
package account.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.renroro.wup.duokaib.R;
import com.renroro.wup.duokaib.entity.Classify;

import account.ui.listener.OnItemClickListener;

import java.util.List;

public final class ClassifyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final class ClassifyViewHolder extends RecyclerView.ViewHolder {
        public ClassifyViewHolder(View itemView) {
            super(itemView);
        }

        ClassifyAdapter getAdapter() {
            return ClassifyAdapter.this;
        }
    }

    /**
     * Null until a caller assigns it; taps are then ignored.
     */
    public OnItemClickListener<Classify> listener;

    public final List<Classify> classifies;

    public ClassifyAdapter() {
        // Fetched once here; the field is final, so rows change only through edits to this same
        // list.
        this.classifies = Classify.getClassifiesIcon();
    }

    @Override
    public int getItemCount() {
        return classifies.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_classify_icon, viewGroup, false);
        return new ClassifyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ClassifyViewHolder holder = (ClassifyViewHolder) viewHolder;
        Classify data = classifies.get(position);

        // Rebuilt per bind so a recycled row reports the entry it now shows.
        holder.itemView.setOnClickListener(new ClassifyClickListener(holder, data));
        ((ImageView) holder.itemView.findViewById(R.id.iv_classify_icon)).setImageResource(data.getClassifyIcon());
    }

}
