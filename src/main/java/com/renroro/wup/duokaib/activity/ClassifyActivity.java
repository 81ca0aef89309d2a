package com.renroro.wup.duokaib.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renroro.wup.duokaib.R;
import com.renroro.wup.duokaib.entity.Classify;

import java.util.ArrayList;
import java.util.List;

import app.ui.adapter.ItemAdapter;
import app.ui.base.BaseActivity;

/**
 * 选择账号的分类：列出固定的分类，账号已有的分类（按名称）预先勾选，确定后把勾选的分类放在 "data" 里返回。
 */
public final class ClassifyActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_classify;
    }

    @Override
    public void initView() {
        setToolbarTitle(R.string.classify_title);
        List<Classify> classifies = Classify.getClassifies();
        ArrayList<Classify> data = getIntent().getParcelableArrayListExtra("data");
        for (Classify classify : classifies) {
            for (Classify chosen : data) {
                if (classify.getClassifyName().equals(chosen.getClassifyName())) {
                    classify.setCheck(true);
                }
            }
        }
        ItemAdapter<Classify> adapter = new ItemAdapter<>(classifies);
        RecyclerView recycler = findViewById(R.id.recycler_classifies);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);

        actionView.setVisibility(View.VISIBLE);
        actionView.setText("确定");
        actionView.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("data", adapter.getCheckedItems());
            setResult(RESULT_OK, intent);
            finish();
        });
    }
}
