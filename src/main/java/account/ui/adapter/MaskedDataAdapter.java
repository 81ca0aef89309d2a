/*
 * Shows a titled list whose values are either shown in full or masked, with a subclass supplying
 * each row's title and value. The constructor fixes the row layout, the title view id and the
 * masking mode, and every row is bound the same way from that state. When masking is on, the real
 * value appears only while the show icon is being touched. The divider is hidden on the last row
 * only.
 */
package account.ui.adapter;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renroro.wup.duokaib.R;

import java.util.List;

/**
 * 详情页里带标题的数据列表：标题照常显示，值全部显示或打码（按住 iv_show 时显示），像 DataAdapter；
 * 最后一行不显示分隔线。
 */
public abstract class MaskedDataAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list itself is kept, not a copy, so the row count follows later changes to it
     * once the adapter is notified.
     */
    public final List<T> items;
    /**
     * Fixed for the adapter's lifetime, so every row is bound in the same mode.
     */
    public final boolean masked;
    private final int layoutId;
    private final int titleId;

    /** layoutId 的行里有 titleId 的标题、tv_data、iv_show 和 v_line */
    protected MaskedDataAdapter(List<T> items, boolean masked, int layoutId, int titleId) {
        this.items = items;
        this.masked = masked;
        this.layoutId = layoutId;
        this.titleId = titleId;
    }

    /** 行的标题 */
    protected abstract String title(T item);

    /** 行的值，打码时按住才显示 */
    protected abstract String value(T item);

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        // An anonymous holder is enough because each bind looks up the row's views again by id.
        return new RecyclerView.ViewHolder(view) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        T item = items.get(position);
        View row = holder.itemView;
        TextView valueView = row.findViewById(R.id.tv_data);
        View showView = row.findViewById(R.id.iv_show);
        ((TextView) row.findViewById(titleId)).setText(title(item));
        // While masked, the real value is only fetched inside the touch listener.
        valueView.setText(masked ? "••••••" : value(item));
        showView.setVisibility(masked ? View.VISIBLE : View.GONE);
        if (masked) {
            // 只在按下或移动时显示，同 DataVisibilityTouchListener
            showView.setOnTouchListener((v, event) -> {
                int action = event.getAction();
                // ACTION_UP, ACTION_CANCEL and any other action put the mask back, so the value
                // stays visible only while the finger is down.
                valueView.setText(action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE ? value(item) : "••••••");
                // Returning true consumes ACTION_DOWN, which is what makes the later MOVE and UP
                // events reach this listener.
                return true;
            });
        }
        // 只有最后一行不显示分隔线
        row.findViewById(R.id.v_line).setVisibility(position == items.size() - 1 ? View.GONE : View.VISIBLE);
    }
}
