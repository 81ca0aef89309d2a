/*
 * Presents a fixed picker of eleven third-party entries, each a ThirdPartyIcon with a plain icon,
 * a checked icon and a display name, all built in the constructor. One name at a time is held in
 * selectedName. Binding compares each entry's name with it and draws the match with its checked
 * icon and black text, the rest with the plain icon and a subtitle color. Each bound row gets a
 * ThirdPartyClickListener built from its holder and entry.
 */
package account.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.renroro.wup.duokaib.R;
import com.renroro.wup.duokaib.entity.ThirdPartyIcon;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ThirdPartyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final class ThirdPartyViewHolder extends RecyclerView.ViewHolder {

        public ThirdPartyViewHolder(View itemView) {
            super(itemView);
        }

        ThirdPartyAdapter getAdapter() {
            return ThirdPartyAdapter.this;
        }
    }

    /**
     * 第三方选择事件回调
     */
    public interface ThirdPartyListener {
        void onSelected(String thirdParty);
    }

    /**
     * Used only to resolve the subtitle color resource in onBindViewHolder.
     */
    public final Context context;
    public final List<ThirdPartyIcon> items;
    /**
     * Starts as the first entry's name, so that entry shows as selected before any tap; rows
     * repaint to a new value only when they are rebound.
     */
    public String selectedName;
    public ThirdPartyListener listener;

    public ThirdPartyAdapter(Context mContext) {
        this.context = mContext;
        this.items = new ArrayList<>();
        this.selectedName = "QQ";

        // Insertion order is display order. The first ten names are the same strings
        // AccountAdapter's switch tests, so account rows light matching icons; the last entry's
        // name matches none of those cases and would fall to that switch's default.
        items.add(new ThirdPartyIcon(R.drawable.icon_qq, R.drawable.icon_qq_checked, "QQ"));
        items.add(new ThirdPartyIcon(R.drawable.icon_wechat, R.drawable.icon_wechat_checked, "微信"));
        items.add(new ThirdPartyIcon(R.drawable.icon_sina, R.drawable.icon_sina_checked, "新浪微博"));
        items.add(new ThirdPartyIcon(R.drawable.icon_alipay, R.drawable.icon_alipay_checked, "支付宝"));
        items.add(new ThirdPartyIcon(R.drawable.icon_alitao, R.drawable.icon_alitao_checked, "淘宝"));
        items.add(new ThirdPartyIcon(R.drawable.icon_baidu, R.drawable.icon_baidu_checked, "百度"));
        items.add(new ThirdPartyIcon(R.drawable.icon_ding, R.drawable.icon_ding_checked, "钉钉"));
        items.add(new ThirdPartyIcon(R.drawable.icon_facebook, R.drawable.icon_facebook_checked, "Facebook"));
        items.add(new ThirdPartyIcon(R.drawable.icon_github, R.drawable.icon_github_checked, "GitHub"));
        items.add(new ThirdPartyIcon(R.drawable.icon_linkedin, R.drawable.icon_linkedin_checked, "LinkedIn"));
        items.add(new ThirdPartyIcon(R.drawable.icon_other, R.drawable.icon_other_checked, "其他"));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_third_party_icon, viewGroup, false);
        return new ThirdPartyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ThirdPartyViewHolder holder = (ThirdPartyViewHolder) viewHolder;
        ThirdPartyIcon data = items.get(position);

        ((TextView) holder.itemView.findViewById(R.id.tv_third_party)).setText(data.getName());

        // Objects.equals keeps the test null-safe, so a null selectedName leaves every row
        // unselected. Both branches set icon and text color because holders are recycled.
        if (Objects.equals(data.getName(), holder.getAdapter().selectedName)) {
            ((ImageView) holder.itemView.findViewById(R.id.iv_third_party_icon)).setImageResource(data.getIconChecked());
            ((TextView) holder.itemView.findViewById(R.id.tv_third_party)).setTextColor(Color.BLACK);
        } else {
            ((ImageView) holder.itemView.findViewById(R.id.iv_third_party_icon)).setImageResource(data.getIcon());
            ((TextView) holder.itemView.findViewById(R.id.tv_third_party)).setTextColor(ContextCompat.getColor(holder.getAdapter().context, R.color.colorFontSubtitle2));
        }

        holder.itemView.setOnClickListener(new ThirdPartyClickListener(holder, data));
    }

}
