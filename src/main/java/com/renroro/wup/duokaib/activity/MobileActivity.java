/*
 * Picker for an account's mobile numbers, built on PickerActivity. initView loads every mobile
 * from MobileDao through initList, keyed by Mobile::getId, attaches the long-press delete action
 * and shows the count. The new-entry row's add button stores a number only when isMissing passes
 * the single input, then hands addMobile's result to showAdded. Deleting goes through a confirm
 * dialog whose MobileDeleteListener is built from the MobileAction, which keeps a reference back
 * to this screen.
 */
package com.renroro.wup.duokaib.activity;

import android.widget.EditText;

import com.renroro.wup.duokaib.R;
import com.renroro.wup.duokaib.entity.Mobile;

import account.ui.listener.OnItemLongClickListener;
import app.password.db.MobileDao;
import app.ui.adapter.ItemAdapter;
import app.ui.base.PickerActivity;
import app.ui.flow.MobileDeleteListener;
import common.util.CommonUtils;

/**
 * 选择账号的手机号：列出数据库里的手机号，账号已有的（按 id）预先勾选；可新增手机号，长按删除手机号；
 * 确定后把勾选的手机号放在 "data" 里返回。
 */
public final class MobileActivity extends PickerActivity<Mobile> {
    /**
     * Both fields are public and are created in initView, so they are null before it runs.
     */
    public MobileDao dao;
    public ItemAdapter<Mobile> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mobile;
    }

    @Override
    public void initView() {
        setToolbarTitle(R.string.mobile_title);
        dao = new MobileDao(this);
        adapter = initList(R.id.recycler_mobile, dao.listMobiles(), Mobile::getId);
        adapter.longClickListener = new MobileAction(this);
        // Shown right after the first load, so the count and the empty-list hint match the loaded
        // data from the start.
        showCount();

        EditText input = findViewById(R.id.ed_mobile_new);
        initNewRow(R.id.ll_mobile_new, R.id.tv_mobile_new, R.id.tv_mobile_cancel, R.id.tv_mobile_add, v -> {
            // Stores only when isMissing finds the field filled; addMobile's returned list and the
            // input are both passed to showAdded.
            if (!isMissing(R.string.mobile_input, input)) {
                showAdded(dao.addMobile(input.getText().toString()), input);
            }
        });
    }

    /** 删除后刷新计数和空列表提示 */
    public static void onItemRemoved(MobileActivity activity) {
        activity.showCount();
    }

    /** 长按手机号时确认是否从数据库删除 */
    public static final class MobileAction implements OnItemLongClickListener<Mobile> {
        /**
         * Gives code that receives this action, such as the delete listener, a way back to the
         * screen.
         */
        public final MobileActivity activity;

        public MobileAction(MobileActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemLongClick(int position, Mobile mobile) {
            // Only the OK button of the confirm dialog runs MobileDeleteListener on the
            // long-pressed mobile; Cancel just closes it.
            CommonUtils.buildConfirmDialog(activity, R.string.mobile_delete, new MobileDeleteListener(this, mobile)).show();
        }
    }
}
