package com.renroro.wup.duokaib.activity;

import android.app.Activity;

import app.password.db.MobileDao;
import app.ui.adapter.ItemAdapter;

public final class MobileActivity extends Activity {
    public MobileDao dao;
    public ItemAdapter adapter;

    public static void onItemRemoved(MobileActivity activity) {
    }

    public static final class MobileAction {
        public final MobileActivity this$0;

        public MobileAction(MobileActivity activity) {
            this.this$0 = activity;
        }
    }
}
