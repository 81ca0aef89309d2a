package com.renroro.wup.duokaib.activity;

import android.app.Activity;

import app.password.db.EmailDao;
import app.ui.adapter.ItemAdapter;

public final class EmailActivity extends Activity {
    public EmailDao dao;
    public ItemAdapter adapter;

    public static void onItemRemoved(EmailActivity activity) {
    }

    public static final class EmailAction {
        public final EmailActivity this$0;

        public EmailAction(EmailActivity activity) {
            this.this$0 = activity;
        }
    }
}
