package com.renroro.wup.duokaib.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renroro.wup.duokaib.R;
import com.renroro.wup.duokaib.entity.Email;

import java.util.List;

import account.ui.listener.OnItemLongClickListener;
import app.password.db.EmailDao;
import app.ui.adapter.ItemAdapter;
import app.ui.base.BaseActivity;
import app.ui.flow.EmailDeleteListener;
import common.util.CommonUtils;

/**
 * 选择账号的邮箱：列出数据库里的邮箱，账号已有的（按 id）预先勾选；可新增邮箱，长按删除邮箱；
 * 确定后把勾选的邮箱放在 "data" 里返回。
 */
public final class EmailActivity extends BaseActivity {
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
        List<Email> emails = dao.listEmails();
        check(emails, getIntent().getParcelableArrayListExtra("data"));
        adapter = new ItemAdapter<>(emails);
        adapter.longClickListener = new EmailAction(this);
        RecyclerView recycler = findViewById(R.id.recycler_email);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        showCount();

        View newRow = findViewById(R.id.ll_email_new);
        EditText input = findViewById(R.id.ed_email_new);
        findViewById(R.id.tv_email_new).setOnClickListener(v -> newRow.setVisibility(View.VISIBLE));
        findViewById(R.id.tv_email_cancel).setOnClickListener(v -> newRow.setVisibility(View.GONE));
        findViewById(R.id.tv_email_add).setOnClickListener(v -> {
            String text = input.getText().toString();
            if (TextUtils.isEmpty(text)) {
                CommonUtils.makeToastFromRes(this, R.string.email_input, null).show();
                return;
            }
            // 新列表里的项是新对象，勾选状态要从当前列表带过去
            List<Email> added = dao.addEmail(text);
            check(added, adapter.getCheckedItems());
            adapter.items.clear();
            adapter.items.addAll(added);
            adapter.notifyDataSetChanged();
            input.setText("");
            newRow.setVisibility(View.GONE);
            showCount();
        });

        actionView.setVisibility(View.VISIBLE);
        actionView.setText("确定");
        actionView.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("data", adapter.getCheckedItems());
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    private static void check(List<Email> emails, List<Email> checked) {
        for (Email email : emails) {
            for (Email item : checked) {
                if (email.getId() == item.getId()) {
                    email.setCheck(true);
                }
            }
        }
    }

    private void showCount() {
        int count = adapter.getItemCount();
        ((TextView) findViewById(R.id.tv_count)).setText(getString(R.string.picker_count, count));
        findViewById(R.id.tv_empty).setVisibility(count == 0 ? View.VISIBLE : View.GONE);
    }

    /** 删除后刷新计数和空列表提示 */
    public static void onItemRemoved(EmailActivity activity) {
        activity.showCount();
    }

    /** 长按邮箱时确认是否从数据库删除 */
    public static final class EmailAction implements OnItemLongClickListener<Email> {
        public final EmailActivity this$0;

        public EmailAction(EmailActivity activity) {
            this.this$0 = activity;
        }

        @Override
        public void onItemLongClick(int position, Email email) {
            CommonUtils.buildConfirmDialog(this$0, R.string.email_delete, new EmailDeleteListener(this, email)).show();
        }
    }
}
