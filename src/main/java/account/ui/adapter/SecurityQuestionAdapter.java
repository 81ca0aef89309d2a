package account.ui.adapter;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renroro.wup.duokaib.R;
import com.renroro.wup.duokaib.entity.SecurityQuestion;

import java.util.List;

/**
 * Lists security questions; the answer is shown in full or masked with press-to-reveal, like
 * DataAdapter.
 */
public final class SecurityQuestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final class SecurityQuestionViewHolder extends RecyclerView.ViewHolder {

        public SecurityQuestionViewHolder(View itemView) {
            super(itemView);
        }

        SecurityQuestionAdapter getAdapter() {
            return SecurityQuestionAdapter.this;
        }
    }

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
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_security_question, viewGroup, false);
        return new SecurityQuestionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SecurityQuestionViewHolder holder = (SecurityQuestionViewHolder) viewHolder;
        SecurityQuestion item = items.get(position);
        TextView answerView = holder.itemView.findViewById(R.id.tv_data);

        ((TextView) holder.itemView.findViewById(R.id.tv_question)).setText(item.getQuestion());
        if (holder.getAdapter().masked) {
            answerView.setText("••••••");
            holder.itemView.findViewById(R.id.iv_show).setVisibility(View.VISIBLE);
            // Shown only while the finger is down or moving, as in DataVisibilityTouchListener.
            holder.itemView.findViewById(R.id.iv_show).setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
                    answerView.setText(item.getAnswer());
                } else {
                    answerView.setText("••••••");
                }
                return true;
            });
        } else {
            answerView.setText(item.getAnswer());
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
