package com.renroro.wup.duokaib.activity;

import android.app.Activity;

import app.password.db.SecurityQuestionDao;
import app.ui.adapter.ItemAdapter;

public final class SecurityQuestionActivity extends Activity {
    public SecurityQuestionDao mDao;
    public ItemAdapter mAdapter;

    public static void refreshCount(SecurityQuestionActivity activity) {
    }

    public static final class ItemActionListener {
        public final SecurityQuestionActivity activity;

        public ItemActionListener(SecurityQuestionActivity activity) {
            this.activity = activity;
        }
    }
}
