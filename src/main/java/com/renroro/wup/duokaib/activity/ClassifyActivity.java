/*
 * Lets the user pick the account's classifies from a fixed list, matched by name, and returns the
 * picks under "data".
 */
package com.renroro.wup.duokaib.activity;

import com.renroro.wup.duokaib.R;
import com.renroro.wup.duokaib.entity.Classify;

import app.ui.base.PickerActivity;

/**
 * 选择账号的分类：列出固定的分类，账号已有的分类（按名称）预先勾选，确定后把勾选的分类放在 "data" 里返回。
 */
public final class ClassifyActivity extends PickerActivity<Classify> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_classify;
    }

    @Override
    public void initView() {
        setToolbarTitle(R.string.classify_title);
        // Classify items are matched by name rather than id.
        initList(R.id.recycler_classifies, Classify.getClassifies(), Classify::getClassifyName);
    }
}
