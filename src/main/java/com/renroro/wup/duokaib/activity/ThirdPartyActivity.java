package com.renroro.wup.duokaib.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renroro.wup.duokaib.R;
import com.renroro.wup.duokaib.entity.ThirdParty;

import java.util.List;

import account.ui.adapter.ThirdPartyAdapter;
import account.ui.listener.OnItemLongClickListener;
import app.password.db.ThirdPartyDao;
import app.ui.adapter.ItemAdapter;
import app.ui.base.BaseActivity;
import app.ui.flow.ThirdPartyDeleteListener;
import common.util.CommonUtils;

/**
 * 选择账号的第三方：列出数据库里的第三方，账号已有的（按 id）预先勾选；可新增（在图标里选第三方，
 * 选“其他”时可填名称，再填账号），长按删除；确定后把勾选的第三方放在 "data" 里返回。
 */
public final class ThirdPartyActivity extends BaseActivity {
    public ThirdPartyDao mDao;
    public ItemAdapter<ThirdParty> mAdapter;
    /** 新增时选中的第三方，与图标列表的选中项一致 */
    public String partyName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_third_party;
    }

    @Override
    public void initView() {
        setToolbarTitle(R.string.third_party_title);
        mDao = new ThirdPartyDao(this);
        List<ThirdParty> parties = mDao.listThirdParties();
        check(parties, getIntent().getParcelableArrayListExtra("data"));
        mAdapter = new ItemAdapter<>(parties);
        mAdapter.longClickListener = new ItemActionListener(this);
        RecyclerView recycler = findViewById(R.id.recycler_third_party);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(mAdapter);
        refreshCount(this);

        ThirdPartyAdapter iconAdapter = new ThirdPartyAdapter(this);
        partyName = iconAdapter.selectedName;
        iconAdapter.listener = name -> partyName = name;
        RecyclerView icons = findViewById(R.id.recycler_third_party_icon);
        icons.setLayoutManager(new GridLayoutManager(this, 4));
        icons.setAdapter(iconAdapter);

        View newRow = findViewById(R.id.ll_third_party_new);
        EditText nameInput = findViewById(R.id.ed_third_party_new);
        EditText accountInput = findViewById(R.id.ed_third_party_account_new);
        findViewById(R.id.tv_third_party_new).setOnClickListener(v -> newRow.setVisibility(View.VISIBLE));
        findViewById(R.id.tv_third_party_cancel).setOnClickListener(v -> newRow.setVisibility(View.GONE));
        findViewById(R.id.tv_third_party_add).setOnClickListener(v -> {
            String account = accountInput.getText().toString();
            if (TextUtils.isEmpty(account)) {
                CommonUtils.makeToastFromRes(this, R.string.third_party_input, null).show();
                return;
            }
            String name = partyName;
            String typed = nameInput.getText().toString();
            if ("其他".equals(name) && !TextUtils.isEmpty(typed)) {
                name = typed;
            }
            // 新列表里的项是新对象，勾选状态要从当前列表带过去
            List<ThirdParty> added = mDao.addThirdParty(name, account);
            check(added, mAdapter.getCheckedItems());
            mAdapter.items.clear();
            mAdapter.items.addAll(added);
            mAdapter.notifyDataSetChanged();
            nameInput.setText("");
            accountInput.setText("");
            newRow.setVisibility(View.GONE);
            refreshCount(this);
        });

        actionView.setVisibility(View.VISIBLE);
        actionView.setText("确定");
        actionView.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("data", mAdapter.getCheckedItems());
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    private static void check(List<ThirdParty> parties, List<ThirdParty> checked) {
        for (ThirdParty party : parties) {
            for (ThirdParty item : checked) {
                if (party.getId() == item.getId()) {
                    party.setCheck(true);
                }
            }
        }
    }

    /** 刷新计数和空列表提示 */
    public static void refreshCount(ThirdPartyActivity activity) {
        int count = activity.mAdapter.getItemCount();
        ((TextView) activity.findViewById(R.id.tv_count)).setText(activity.getString(R.string.third_party_count, count));
        activity.findViewById(R.id.tv_empty).setVisibility(count == 0 ? View.VISIBLE : View.GONE);
    }

    /** 长按第三方时确认是否从数据库删除 */
    public static final class ItemActionListener implements OnItemLongClickListener<ThirdParty> {
        public final ThirdPartyActivity activity;

        public ItemActionListener(ThirdPartyActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemLongClick(int position, ThirdParty party) {
            CommonUtils.buildConfirmDialog(activity, R.string.third_party_delete, new ThirdPartyDeleteListener(this, party)).show();
        }
    }
}
