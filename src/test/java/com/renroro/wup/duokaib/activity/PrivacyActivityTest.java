/*
 * Tests PrivacyActivity when it is opened from the settings screen. SettingActivity is clicked,
 * and the intent it started is read back from the shadow and used to build the page. The tests
 * check the title and the asset page chosen for each entry. They also check that, after the page
 * finishes loading, the activity passes three scripts to the WebView. These fill in the company,
 * the app name and a contact address.
 */
package com.renroro.wup.duokaib.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.renroro.wup.duokaib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Opens the page from its entry on the settings screen. */
    private PrivacyActivity open(int entryId) {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(entryId).performClick();
        // Robolectric records a started activity instead of launching it, so
        // getNextStartedActivity gives the exact intent, with the extras that SettingActivity set.
        return Robolectric.buildActivity(PrivacyActivity.class, shadowOf(setting).getNextStartedActivity()).setup().get();
    }

    @Test
    public void pagesLoadAndFillCompanyAndAppName() {
        PrivacyActivity agreement = open(R.id.tv_user_agreement);
        assertEquals("用户协议", agreement.titleView.getText().toString());
        assertEquals("file:///android_asset/user_agreement.html",
                shadowOf((WebView) agreement.findViewById(R.id.webView)).getLastLoadedUrl());

        PrivacyActivity policy = open(R.id.tv_privacy_policy);
        assertEquals("隐私政策", policy.titleView.getText().toString());
        WebView webView = policy.findViewById(R.id.webView);
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf(webView).getLastLoadedUrl());
        // records every script the page is given once it has loaded
        List<String> scripts = new ArrayList<>();
        // The test relies on the activity fetching the WebView through viewCache when the page
        // finishes, so this recording WebView receives the scripts instead of the real one.
        policy.viewCache.put(R.id.webView, new WebView(policy) {
            @Override
            public void evaluateJavascript(String script, ValueCallback<String> callback) {
                scripts.add(script);
            }
        });
        // Robolectric loads no page, so the client's onPageFinished is called by hand with the URL
        // that was last loaded.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, shadowOf(webView).getLastLoadedUrl());
        // The three scripts must arrive in exactly this order, each with its value inside single
        // quotes.
        assertEquals(Arrays.asList("setCompany('" + context.getString(R.string.company) + "')",
                "textModify('" + context.getString(R.string.app_name) + "')", "setQQ('contact@mail.example')"), scripts);
    }
}
