/*
 * Backs a RecyclerView list of Account records, one item_account row each. The caller fills the
 * public accounts list and may set the click and long-click fields. onBindViewHolder writes the
 * account text, a set or unset line for web address, mobile, email and security questions, eleven
 * third-party icons in checked or plain form, and an optional label strip. Taps go to per-row
 * listener objects, which reach back through the holder's getAdapter() to read whichever callback
 * is assigned at the moment of the tap.
 */
package account.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renroro.wup.duokaib.R;
import com.renroro.wup.duokaib.entity.Account;
import com.renroro.wup.duokaib.entity.ThirdParty;

import account.ui.listener.OnItemClickListener;
import account.ui.listener.OnItemLongClickListener;
import common.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public final class AccountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Inner, not static, so each holder carries its adapter; the click listeners use getAdapter()
     * to find the callbacks.
     */
    public final class AccountViewHolder extends RecyclerView.ViewHolder {
        public AccountViewHolder(View itemView) {
            super(itemView);
        }

        AccountAdapter getAdapter() {
            return AccountAdapter.this;
        }
    }

    /**
     * Both callbacks may stay null; the listener classes test for null and then do nothing.
     */
    public OnItemClickListener<Account> clickListener;
    public OnItemLongClickListener<Account> longClickListener;

    /**
     * Passed to CommonUtils.showFlowItems when a row has labels.
     */
    public final Activity activity;
    /**
     * Starts empty and is filled by callers through this field; the list object never changes,
     * only its contents, and rows show edits once the RecyclerView is notified.
     */
    public final List<Account> accounts;

    public AccountAdapter(Activity mActivity) {
        this.activity = mActivity;
        this.accounts = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return accounts.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still lets the layout's params resolve.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_account, viewGroup, false);
        return new AccountViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder builds only AccountViewHolder instances.
        AccountViewHolder holder = (AccountViewHolder) viewHolder;
        Account data = accounts.get(position);

        // New listeners are built on every bind, so a recycled row reports the account it now
        // shows, not its earlier one.
        holder.itemView.setOnLongClickListener(new AccountLongClickListener(holder, data));
        holder.itemView.setOnClickListener(new AccountClickListener(holder, data));

        ((TextView) holder.itemView.findViewById(R.id.tv_account)).setText(String.format("账号：%s", data.getAccount()));

        // TextUtils.isEmpty treats null and "" alike, so either shows the "not set" text instead
        // of a bare prefix.
        if (TextUtils.isEmpty(data.getWeb())) {
            ((TextView) holder.itemView.findViewById(R.id.tv_web)).setText("网址：未设置");
        } else {
            ((TextView) holder.itemView.findViewById(R.id.tv_web)).setText(String.format("网址：%s", data.getWeb()));
        }

        // Only presence is shown for mobiles and emails, not their values; getMobiles() and
        // getEmails() must return non-null lists since size() is called directly.
        if (data.getMobiles().size() > 0) {
            ((TextView) holder.itemView.findViewById(R.id.tv_mobile)).setText("手机号：已绑定");
        } else {
            ((TextView) holder.itemView.findViewById(R.id.tv_mobile)).setText("手机号：未绑定");
        }

        if (data.getEmails().size() > 0) {
            ((TextView) holder.itemView.findViewById(R.id.tv_email)).setText("邮箱：已绑定");
        } else {
            ((TextView) holder.itemView.findViewById(R.id.tv_email)).setText("邮箱：未绑定");
        }

        // Flags are reset on every bind so a recycled row never keeps icons from its previous
        // account; the loop below turns them on.
        boolean hasQq = false;
        boolean hasWechat = false;
        boolean hasSina = false;
        boolean hasAlipay = false;
        boolean hasAlitao = false;
        boolean hasBaidu = false;
        boolean hasDing = false;
        boolean hasFacebook = false;
        boolean hasGithub = false;
        boolean hasLinkedin = false;
        boolean hasOther = false;

        for (ThirdParty thirdParty : data.getThirdParties()) {
            // A null name counts as "other" and is skipped, because a switch on a null String
            // throws NullPointerException.
            if (thirdParty.getThirdParty() == null) {
                hasOther = true;
                continue;
            }
            // Matching is exact and case-sensitive on ten names; any other text, for example
            // "Github" with a lower-case h, falls to default and lights only the other icon.
            // Repeated entries just set the same flag again.
            switch (thirdParty.getThirdParty()) {
                case "QQ":
                    hasQq = true;
                    break;
                case "微信":
                    hasWechat = true;
                    break;
                case "新浪微博":
                    hasSina = true;
                    break;
                case "支付宝":
                    hasAlipay = true;
                    break;
                case "淘宝":
                    hasAlitao = true;
                    break;
                case "百度":
                    hasBaidu = true;
                    break;
                case "钉钉":
                    hasDing = true;
                    break;
                case "Facebook":
                    hasFacebook = true;
                    break;
                case "GitHub":
                    hasGithub = true;
                    break;
                case "LinkedIn":
                    hasLinkedin = true;
                    break;
                default:
                    hasOther = true;
                    break;
            }
        }

        ((ImageView) holder.itemView.findViewById(R.id.iv_qq)).setImageResource(hasQq ? R.drawable.icon_qq_checked : R.drawable.icon_qq);
        ((ImageView) holder.itemView.findViewById(R.id.iv_wechat)).setImageResource(hasWechat ? R.drawable.icon_wechat_checked : R.drawable.icon_wechat);
        ((ImageView) holder.itemView.findViewById(R.id.iv_sina)).setImageResource(hasSina ? R.drawable.icon_sina_checked : R.drawable.icon_sina);
        ((ImageView) holder.itemView.findViewById(R.id.iv_alipay)).setImageResource(hasAlipay ? R.drawable.icon_alipay_checked : R.drawable.icon_alipay);
        ((ImageView) holder.itemView.findViewById(R.id.iv_alitao)).setImageResource(hasAlitao ? R.drawable.icon_alitao_checked : R.drawable.icon_alitao);
        ((ImageView) holder.itemView.findViewById(R.id.iv_baidu)).setImageResource(hasBaidu ? R.drawable.icon_baidu_checked : R.drawable.icon_baidu);
        ((ImageView) holder.itemView.findViewById(R.id.iv_ding)).setImageResource(hasDing ? R.drawable.icon_ding_checked : R.drawable.icon_ding);
        ((ImageView) holder.itemView.findViewById(R.id.iv_facebook)).setImageResource(hasFacebook ? R.drawable.icon_facebook_checked : R.drawable.icon_facebook);
        ((ImageView) holder.itemView.findViewById(R.id.iv_github)).setImageResource(hasGithub ? R.drawable.icon_github_checked : R.drawable.icon_github);
        ((ImageView) holder.itemView.findViewById(R.id.iv_linkedin)).setImageResource(hasLinkedin ? R.drawable.icon_linkedin_checked : R.drawable.icon_linkedin);
        ((ImageView) holder.itemView.findViewById(R.id.iv_other)).setImageResource(hasOther ? R.drawable.icon_other_checked : R.drawable.icon_other);

        // As with mobiles and emails, only whether any security question exists is shown.
        if (data.getQuestions().size() > 0) {
            ((TextView) holder.itemView.findViewById(R.id.tv_security_question)).setText("密保问题：有");
        } else {
            ((TextView) holder.itemView.findViewById(R.id.tv_security_question)).setText("密保问题：无");
        }

        // Both branches set ll_labels and v_line visibility explicitly, since a recycled row may
        // still show labels from its earlier account.
        if (data.getLabels().size() > 0) {
            CommonUtils.showFlowItems((LinearLayout) holder.itemView.findViewById(R.id.ll_labels), holder.getAdapter().activity, data.getLabels(), null);
            holder.itemView.findViewById(R.id.ll_labels).setVisibility(View.VISIBLE);
            holder.itemView.findViewById(R.id.v_line).setVisibility(View.VISIBLE);
        } else {
            holder.itemView.findViewById(R.id.ll_labels).setVisibility(View.GONE);
            holder.itemView.findViewById(R.id.v_line).setVisibility(View.GONE);
        }
    }

}
