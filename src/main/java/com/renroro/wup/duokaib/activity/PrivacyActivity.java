/*
 * Shows one of two bundled HTML pages in a WebView, chosen by the intent's "type" extra, with a
 * matching title. After a page loads, three script calls fill it with the company name, the app
 * name and a contact string. Each script result goes to one of the shared PrivacyJsCallback
 * instances.
 */
package com.renroro.wup.duokaib.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import app.ui.base.BaseActivity;

import com.renroro.wup.duokaib.R;

import java.util.HashMap;

public  final class PrivacyActivity extends BaseActivity {
    public HashMap<Integer, View> viewCache;

    /**
     * Caches view lookups by id, creating the map on first use, just as ModifyActivity does.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = this.viewCache.get(id);
        if (view != null) {
            return view;
        }
        view = findViewById(id);
        this.viewCache.put(id, view);
        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    @SuppressLint({"SetJavaScriptEnabled"})
    public void initView() {
        int type = getIntent().getIntExtra("type", 0);
        WebSettings settings = ((WebView) findCachedViewById(R.id.webView)).getSettings();
        // JavaScript must be on, because the page is filled by calling functions defined inside
        // it.
        settings.setJavaScriptEnabled(true);
        ((WebView) findCachedViewById(R.id.webView)).setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The page's functions exist only once it has loaded, so the calls are made here
                // and not right after loadUrl.
                super.onPageFinished(view, url);
                // fill the placeholders of the loaded page
                WebView webView = (WebView) PrivacyActivity.this.findCachedViewById(R.id.webView);
                StringBuilder stringBuilder = new StringBuilder();
                // Builds a call such as setCompany('Name'). The resource text is put inside single
                // quotes as is.
                stringBuilder.append("setCompany('");
                stringBuilder.append(PrivacyActivity.this.getString(R.string.company));
                stringBuilder.append("')");
                webView.evaluateJavascript(stringBuilder.toString(), PrivacyJsCallback.companyCallback);
                webView = (WebView) PrivacyActivity.this.findCachedViewById(R.id.webView);
                stringBuilder = new StringBuilder();
                stringBuilder.append("textModify('");
                stringBuilder.append(PrivacyActivity.this.getString(R.string.app_name));
                stringBuilder.append("')");
                webView.evaluateJavascript(stringBuilder.toString(), PrivacyJsCallback.appNameCallback);
                webView = (WebView) PrivacyActivity.this.findCachedViewById(R.id.webView);
                webView.evaluateJavascript("setQQ('contact@mail.example')", PrivacyJsCallback.qqCallback);
            }
        });
        TextView titleView;
        // A type of 0 (also the default when the extra is absent) loads the privacy policy page,
        // and 1 loads the user agreement. Any other value sets no title and loads nothing.
        if (type != 0) {
            if (type == 1) {
                titleView = this.titleView;
                if (titleView != null) {
                    titleView.setText("用户协议");
                }
                ((WebView) findCachedViewById(R.id.webView)).loadUrl("file:///android_asset/user_agreement.html");
                return;
            }
            return;
        }
        titleView = this.titleView;
        if (titleView != null) {
            titleView.setText("隐私政策");
        }
        ((WebView) findCachedViewById(R.id.webView)).loadUrl("file:///android_asset/privacy_policy.html");
    }
}
