/*
 * Picker for an account's third parties, built on PickerActivity. initView loads the saved third
 * parties keyed by id, attaches the long-press delete action and shows the count, then fills a
 * four-column icon grid from ThirdPartyAdapter. On add, only the account field is required. The
 * stored name is the grid's selectedName, replaced by the typed name only when the selection is 其他
 * and something was typed. countText supplies third_party_count, and a long press confirms
 * deletion through ThirdPartyDeleteListener.
 */
package com.renroro.wup.duokaib.activity;

import android.text.TextUtils;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renroro.wup.duokaib.R;
import com.renroro.wup.duokaib.entity.ThirdParty;

import account.ui.adapter.ThirdPartyAdapter;
import account.ui.listener.OnItemLongClickListener;
import app.password.db.ThirdPartyDao;
import app.ui.adapter.ItemAdapter;
import app.ui.base.PickerActivity;
import app.ui.flow.ThirdPartyDeleteListener;
import common.util.CommonUtils;

/**
 * 选择账号的第三方：列出数据库里的第三方，账号已有的（按 id）预先勾选；可新增（在图标里选第三方，
 * 选“其他”时可填名称，再填账号），长按删除；确定后把勾选的第三方放在 "data" 里返回。
 */
public final class ThirdPartyActivity extends PickerActivity<ThirdParty> {
    public ThirdPartyDao mDao;
    public ItemAdapter<ThirdParty> mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_third_party;
    }

    @Override
    public void initView() {
        setToolbarTitle(R.string.third_party_title);
        mDao = new ThirdPartyDao(this);
        mAdapter = initList(R.id.recycler_third_party, mDao.listThirdParties(), ThirdParty::getId);
        mAdapter.longClickListener = new ItemActionListener(this);
        refreshCount(this);

        ThirdPartyAdapter iconAdapter = new ThirdPartyAdapter(this);
        RecyclerView icons = findViewById(R.id.recycler_third_party_icon);
        icons.setLayoutManager(new GridLayoutManager(this, 4));
        icons.setAdapter(iconAdapter);

        EditText nameInput = findViewById(R.id.ed_third_party_new);
        EditText accountInput = findViewById(R.id.ed_third_party_account_new);
        initNewRow(R.id.ll_third_party_new, R.id.tv_third_party_new, R.id.tv_third_party_cancel, R.id.tv_third_party_add, v -> {
            // Only the account input is checked, so the name field may stay blank.
            if (isMissing(R.string.third_party_input, accountInput)) {
                return;
            }
            // 新增的第三方是图标列表里选中的那个
            String name = iconAdapter.selectedName;
            String typed = nameInput.getText().toString();
            // Selected 其他 with Steam typed stores Steam; QQ with Steam typed stores QQ; 其他 with
            // nothing typed stores 其他. A null selectedName fails the equals check and is passed to
            // addThirdParty unchanged.
            if ("其他".equals(name) && !TextUtils.isEmpty(typed)) {
                name = typed;
            }
            // Both inputs go to showAdded, including the name field when its text was not used.
            showAdded(mDao.addThirdParty(name, accountInput.getText().toString()), nameInput, accountInput);
        });
    }

    @Override
    protected int countText() {
        return R.string.third_party_count;
    }

    /** 刷新计数和空列表提示 */
    public static void refreshCount(ThirdPartyActivity activity) {
        // Static helper taking this activity; it only calls showCount.
        activity.showCount();
    }

    /** 长按第三方时确认是否从数据库删除 */
    public static final class ItemActionListener implements OnItemLongClickListener<ThirdParty> {
        public final ThirdPartyActivity activity;

        public ItemActionListener(ThirdPartyActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemLongClick(int position, ThirdParty party) {
            // Only the confirm dialog's OK button runs ThirdPartyDeleteListener on the
            // long-pressed party.
            CommonUtils.buildConfirmDialog(activity, R.string.third_party_delete, new ThirdPartyDeleteListener(this, party)).show();
        }
    }
}
