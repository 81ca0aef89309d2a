/*
 * Picks the account's emails from the database, matching earlier picks by id. The user can add an
 * email through the new row or delete one after a long press and a confirmation. The toolbar
 * button returns the checked emails under "data".
 */
package com.renroro.wup.duokaib.activity;

import android.widget.EditText;

import com.renroro.wup.duokaib.R;
import com.renroro.wup.duokaib.entity.Email;

import account.ui.listener.OnItemLongClickListener;
import app.password.db.EmailDao;
import app.ui.adapter.ItemAdapter;
import app.ui.base.PickerActivity;
import app.ui.flow.EmailDeleteListener;
import common.util.CommonUtils;

/**
 * 选择账号的邮箱：列出数据库里的邮箱，账号已有的（按 id）预先勾选；可新增邮箱，长按删除邮箱；
 * 确定后把勾选的邮箱放在 "data" 里返回。
 */
public final class EmailActivity extends PickerActivity<Email> {
    public EmailDao dao;
    public ItemAdapter<Email> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_email;
    }

    @Override
    public void initView() {
        setToolbarTitle(R.string.email_title);
        dao = new EmailDao(this);
        // The list comes from the DAO, and emails are matched by id.
        adapter = initList(R.id.recycler_email, dao.listEmails(), Email::getId);
        // Set after initList because initList creates the adapter.
        adapter.longClickListener = new EmailAction(this);
        // Needs the adapter from initList, so it runs after it.
        showCount();

        EditText input = findViewById(R.id.ed_email_new);
        initNewRow(R.id.ll_email_new, R.id.tv_email_new, R.id.tv_email_cancel, R.id.tv_email_add, v -> {
            // With the field empty, isMissing shows the hint and nothing is added.
            if (!isMissing(R.string.email_input, input)) {
                // addEmail's result becomes the new list; showAdded carries the checks over,
                // clears the input and hides the new row.
                showAdded(dao.addEmail(input.getText().toString()), input);
            }
        });
    }

    /** 删除后刷新计数和空列表提示 */
    public static void onItemRemoved(EmailActivity activity) {
        activity.showCount();
    }

    /** 长按邮箱时确认是否从数据库删除 */
    public static final class EmailAction implements OnItemLongClickListener<Email> {
        public final EmailActivity activity;

        public EmailAction(EmailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemLongClick(int position, Email email) {
            // The confirm dialog gets this action and the pressed email through
            // EmailDeleteListener; the position is not used.
            CommonUtils.buildConfirmDialog(activity, R.string.email_delete, new EmailDeleteListener(this, email)).show();
        }
    }
}
