package com.renroro.wup.duokaib.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renroro.wup.duokaib.R;
import com.renroro.wup.duokaib.entity.Mobile;

import java.util.List;

import account.ui.listener.OnItemLongClickListener;
import app.password.db.MobileDao;
import app.ui.adapter.ItemAdapter;
import app.ui.base.BaseActivity;
import app.ui.flow.MobileDeleteListener;
import common.util.CommonUtils;

/**
 * 选择账号的手机号：列出数据库里的手机号，账号已有的（按 id）预先勾选；可新增手机号，长按删除手机号；
 * 确定后把勾选的手机号放在 "data" 里返回。
 */
public final class MobileActivity extends BaseActivity {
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
        List<Mobile> mobiles = dao.listMobiles();
        check(mobiles, getIntent().getParcelableArrayListExtra("data"));
        adapter = new ItemAdapter<>(mobiles);
        adapter.longClickListener = new MobileAction(this);
        RecyclerView recycler = findViewById(R.id.recycler_mobile);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        showCount();

        View newRow = findViewById(R.id.ll_mobile_new);
        EditText input = findViewById(R.id.ed_mobile_new);
        findViewById(R.id.tv_mobile_new).setOnClickListener(v -> newRow.setVisibility(View.VISIBLE));
        findViewById(R.id.tv_mobile_cancel).setOnClickListener(v -> newRow.setVisibility(View.GONE));
        findViewById(R.id.tv_mobile_add).setOnClickListener(v -> {
            String text = input.getText().toString();
            if (TextUtils.isEmpty(text)) {
                CommonUtils.makeToastFromRes(this, R.string.mobile_input, null).show();
                return;
            }
            // 新列表里的项是新对象，勾选状态要从当前列表带过去
            List<Mobile> added = dao.addMobile(text);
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

    private static void check(List<Mobile> mobiles, List<Mobile> checked) {
        for (Mobile mobile : mobiles) {
            for (Mobile item : checked) {
                if (mobile.getId() == item.getId()) {
                    mobile.setCheck(true);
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
    public static void onItemRemoved(MobileActivity activity) {
        activity.showCount();
    }

    /** 长按手机号时确认是否从数据库删除 */
    public static final class MobileAction implements OnItemLongClickListener<Mobile> {
        public final MobileActivity this$0;

        public MobileAction(MobileActivity activity) {
            this.this$0 = activity;
        }

        @Override
        public void onItemLongClick(int position, Mobile mobile) {
            CommonUtils.buildConfirmDialog(this$0, R.string.mobile_delete, new MobileDeleteListener(this, mobile)).show();
        }
    }
}
