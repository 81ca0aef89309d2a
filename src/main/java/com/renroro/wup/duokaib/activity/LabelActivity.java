package com.renroro.wup.duokaib.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renroro.wup.duokaib.R;
import com.renroro.wup.duokaib.entity.Label;

import java.util.List;

import account.ui.listener.OnItemLongClickListener;
import app.password.db.LabelDao;
import app.ui.adapter.ItemAdapter;
import app.ui.base.BaseActivity;
import app.ui.flow.LabelDeleteListener;
import common.util.CommonUtils;

/**
 * 选择账号的标签：列出数据库里的标签，账号已有的（按 id）预先勾选；可新增标签，长按删除标签；
 * 确定后把勾选的标签放在 "data" 里返回。
 */
public final class LabelActivity extends BaseActivity {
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
        List<Label> labels = dao.listLabels();
        check(labels, getIntent().getParcelableArrayListExtra("data"));
        adapter = new ItemAdapter<>(labels);
        adapter.longClickListener = new LabelAction(this);
        RecyclerView recycler = findViewById(R.id.recycler_label);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        showCount();

        View newRow = findViewById(R.id.ll_label_new);
        EditText input = findViewById(R.id.ed_label_new);
        findViewById(R.id.tv_label_new).setOnClickListener(v -> newRow.setVisibility(View.VISIBLE));
        findViewById(R.id.tv_label_cancel).setOnClickListener(v -> newRow.setVisibility(View.GONE));
        findViewById(R.id.tv_label_add).setOnClickListener(v -> {
            String text = input.getText().toString();
            if (TextUtils.isEmpty(text)) {
                CommonUtils.makeToastFromRes(this, R.string.label_input, null).show();
                return;
            }
            // 新列表里的项是新对象，勾选状态要从当前列表带过去
            List<Label> added = dao.addLabel(text);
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

    private static void check(List<Label> labels, List<Label> checked) {
        for (Label label : labels) {
            for (Label item : checked) {
                if (label.getId() == item.getId()) {
                    label.setCheck(true);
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
    public static void onItemRemoved(LabelActivity activity) {
        activity.showCount();
    }

    /** 长按标签时确认是否从数据库删除 */
    public static final class LabelAction implements OnItemLongClickListener<Label> {
        public final LabelActivity this$0;

        public LabelAction(LabelActivity activity) {
            this.this$0 = activity;
        }

        @Override
        public void onItemLongClick(int position, Label label) {
            CommonUtils.buildConfirmDialog(this$0, R.string.label_delete, new LabelDeleteListener(this, label)).show();
        }
    }
}
