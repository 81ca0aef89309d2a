/*
 * Receives the values returned by the scripts run on the privacy pages. There is one shared
 * instance per script, told apart by type, and each returns without using the value.
 */
package com.renroro.wup.duokaib.activity;

import android.webkit.ValueCallback;

/**
 * Receives the results of the scripts run on the privacy pages; the results are ignored.
 */
public  final class PrivacyJsCallback<T> implements ValueCallback {
    public static final PrivacyJsCallback companyCallback = new PrivacyJsCallback<>(0);
    public static final PrivacyJsCallback appNameCallback = new PrivacyJsCallback<>(1);
    public static final PrivacyJsCallback qqCallback = new PrivacyJsCallback<>(2);
    /**
     * Set to 0, 1 or 2 by the three shared instances; onReceiveValue returns at once for each of
     * these.
     */
    public final int type;

    @Override
    public  final void onReceiveValue(Object value) {
        switch (this.type) {
            case 0:
            case 1:
            case 2:
                return;
            default:
                throw null;
        }
    }

    public PrivacyJsCallback(int type) {
        this.type = type;
    }
}
