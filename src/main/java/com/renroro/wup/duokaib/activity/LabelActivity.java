/*
 * Picks the account's labels from the database, matching earlier picks by id. The user can add a
 * label through the new row or delete one after a long press and a confirmation. The toolbar
 * button returns the checked labels under "data".
 */
package com.renroro.wup.duokaib.activity;

import android.widget.EditText;

import com.renroro.wup.duokaib.R;
import com.renroro.wup.duokaib.entity.Label;

import account.ui.listener.OnItemLongClickListener;
import app.password.db.LabelDao;
import app.ui.adapter.ItemAdapter;
import app.ui.base.PickerActivity;
import app.ui.flow.LabelDeleteListener;
import common.util.CommonUtils;

/**
 * 选择账号的标签：列出数据库里的标签，账号已有的（按 id）预先勾选；可新增标签，长按删除标签；
 * 确定后把勾选的标签放在 "data" 里返回。
 */
public final class LabelActivity extends PickerActivity<Label> {
    public LabelDao dao;
    public ItemAdapter<Label> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_label;
    }

    @Override
    public void initView() {
        setToolbarTitle(R.string.label_title);
        dao = new LabelDao(this);
        // Labels are matched by id, so an entry renamed elsewhere still matches.
        adapter = initList(R.id.recycler_label, dao.listLabels(), Label::getId);
        // The adapter exists only after initList returns, so this comes second.
        adapter.longClickListener = new LabelAction(this);
        // Needs the adapter from initList, so it runs after it.
        showCount();

        EditText input = findViewById(R.id.ed_label_new);
        initNewRow(R.id.ll_label_new, R.id.tv_label_new, R.id.tv_label_cancel, R.id.tv_label_add, v -> {
            // An empty input shows the label hint toast and skips the database call.
            if (!isMissing(R.string.label_input, input)) {
                // The list returned by addLabel replaces the shown one, and the existing checks
                // are kept.
                showAdded(dao.addLabel(input.getText().toString()), input);
            }
        });
    }

    /** 删除后刷新计数和空列表提示 */
    public static void onItemRemoved(LabelActivity activity) {
        activity.showCount();
    }

    /** 长按标签时确认是否从数据库删除 */
    public static final class LabelAction implements OnItemLongClickListener<Label> {
        public final LabelActivity activity;

        public LabelAction(LabelActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemLongClick(int position, Label label) {
            // The dialog passes this action and the pressed label to LabelDeleteListener; the
            // position is not used.
            CommonUtils.buildConfirmDialog(activity, R.string.label_delete, new LabelDeleteListener(this, label)).show();
        }
    }
}
