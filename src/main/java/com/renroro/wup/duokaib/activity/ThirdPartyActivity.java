package com.renroro.wup.duokaib.activity;

import android.app.Activity;

import app.password.db.ThirdPartyDao;
import app.ui.adapter.ItemAdapter;

public final class ThirdPartyActivity extends Activity {
    public ThirdPartyDao mDao;
    public ItemAdapter mAdapter;

    public static void refreshCount(ThirdPartyActivity activity) {
    }

    public static final class ItemActionListener {
        public final ThirdPartyActivity activity;

        public ItemActionListener(ThirdPartyActivity activity) {
            this.activity = activity;
        }
    }
}
