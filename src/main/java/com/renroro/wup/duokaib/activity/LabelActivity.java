package com.renroro.wup.duokaib.activity;

import android.app.Activity;

import app.password.db.LabelDao;
import app.ui.adapter.ItemAdapter;

public final class LabelActivity extends Activity {
    public LabelDao dao;
    public ItemAdapter adapter;

    public static void onItemRemoved(LabelActivity activity) {
    }

    public static final class LabelAction {
        public final LabelActivity this$0;

        public LabelAction(LabelActivity activity) {
            this.this$0 = activity;
        }
    }
}
