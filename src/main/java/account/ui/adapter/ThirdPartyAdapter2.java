package account.ui.adapter;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renroro.wup.duokaib.R;
import com.renroro.wup.duokaib.entity.ThirdParty;

import java.util.List;

/**
 * Lists third parties by name; each account is shown in full or masked with press-to-reveal,
 * like DataAdapter.
 */
public final class ThirdPartyAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final class ThirdPartyViewHolder extends RecyclerView.ViewHolder {

        public ThirdPartyViewHolder(View itemView) {
            super(itemView);
        }

        ThirdPartyAdapter2 getAdapter() {
            return ThirdPartyAdapter2.this;
        }
    }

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
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_third_party_data, viewGroup, false);
        return new ThirdPartyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ThirdPartyViewHolder holder = (ThirdPartyViewHolder) viewHolder;
        ThirdParty item = items.get(position);
        TextView accountView = holder.itemView.findViewById(R.id.tv_data);

        ((TextView) holder.itemView.findViewById(R.id.tv_third_party)).setText(item.getThirdParty());
        if (holder.getAdapter().masked) {
            accountView.setText("••••••");
            holder.itemView.findViewById(R.id.iv_show).setVisibility(View.VISIBLE);
            // Shown only while the finger is down or moving, as in DataVisibilityTouchListener.
            holder.itemView.findViewById(R.id.iv_show).setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
                    accountView.setText(item.getAccount());
                } else {
                    accountView.setText("••••••");
                }
                return true;
            });
        } else {
            accountView.setText(item.getAccount());
            holder.itemView.findViewById(R.id.iv_show).setVisibility(View.GONE);
        }

        // Only the last row drops its divider.
        if ((holder.getAdapter().getItemCount() - 1) == holder.getAdapterPosition()) {
            holder.itemView.findViewById(R.id.v_line).setVisibility(View.GONE);
        } else {
            holder.itemView.findViewById(R.id.v_line).setVisibility(View.VISIBLE);
        }
    }
}
