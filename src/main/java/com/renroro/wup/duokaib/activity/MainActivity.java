/*
 * Home screen that shows its controls only once proceed runs. initView starts a write-storage
 * permission request through h_2 with a MainPermissionListener that holds this activity.
 * onRequestPermissionsResult passes each result on to h_2 after the base class has handled it.
 * proceed wires a three-column classify grid, the 全部 icon and the add and settings buttons, then
 * makes all four visible. Both ways into an account list go through openClassify, which sends the
 * classify name as the "data" extra.
 */
package com.renroro.wup.duokaib.activity;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renroro.wup.duokaib.R;

import account.ui.adapter.ClassifyAdapter;
import app.ui.base.BaseActivity;
import app.ui.flow.MainPermissionListener;
import h.d.a.h_2;

/**
 * 首页：取得存储权限后显示“全部”与分类图标
 */
public final class MainActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        h_2.with(this).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE).request(new MainPermissionListener(this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to h_2, which is what initView's request was made through; the base
        // class is called first.
        h_2.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /** 权限已授予：显示首页 */
    public void proceed() {
        ClassifyAdapter adapter = new ClassifyAdapter();
        // Tapping a classify opens its list by name. The 全部 icon below takes the same route with
        // the literal 全部, which the list tests show lists every account.
        adapter.listener = classify -> openClassify(classify.getClassifyName());
        RecyclerView recycler = findViewById(R.id.recycler_classifies);
        recycler.setLayoutManager(new GridLayoutManager(this, 3));
        recycler.setAdapter(adapter);
        findViewById(R.id.ivAll).setOnClickListener(v -> openClassify("全部"));
        findViewById(R.id.iv_main_add).setOnClickListener(v ->
                startActivity(new Intent(this, ModifyActivity.class).putExtra("state", "add")));
        findViewById(R.id.iv_main_setting).setOnClickListener(v -> startActivity(SettingActivity.class, null));
        // proceed is the only place that sets these four to VISIBLE; until then their visibility
        // is whatever the layout gives.
        for (int id : new int[]{R.id.recycler_classifies, R.id.ivAll, R.id.iv_main_add, R.id.iv_main_setting}) {
            findViewById(id).setVisibility(View.VISIBLE);
        }
    }

    private void openClassify(String classify) {
        startActivity(new Intent(this, ClassifyListActivity.class).putExtra("data", classify));
    }
}
