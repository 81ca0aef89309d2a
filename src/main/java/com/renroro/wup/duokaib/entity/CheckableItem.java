/*
 * Base for records that carry a checked flag, which starts false. Subclasses supply getData, which
 * showFlowItems uses as a chip's text, and the Parcelable methods.
 */
package com.renroro.wup.duokaib.entity;

import android.os.Parcelable;

import account.ui.model.DataItem;
import app.ui.base.FlowItem;

/**
 * 可选中的数据项基类：分类、标签、手机号、邮箱、第三方和密保问题。
 */
public abstract class CheckableItem implements Parcelable, FlowItem, DataItem {
    private boolean check;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    @Override
    public abstract String getData();
}
