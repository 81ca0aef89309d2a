/*
 * Gives every page the same start-up: inflate the layout named by the subclass, keep the shared
 * title bar views, let the subclass set up its views, then make the back icon close the page. It
 * also has helpers to start pages with an optional Bundle and to hide the soft keyboard.
 */
package app.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.renroro.wup.duokaib.R;

/**
 * 所有页面的基类：加载布局，找到公共标题栏（tv_title、tv_right_btn、iv_back），再调用 initView。
 */
public abstract class BaseActivity extends Activity {
    /**
     * Null when the layout has no tv_title; setToolbarTitle checks for that.
     */
    public TextView titleView;
    /**
     * Used without a null check by subclasses such as PickerActivity, so their layouts need
     * tv_right_btn.
     */
    public TextView actionView;

    public abstract int getLayoutId();

    public abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before any findViewById, including those in initView.
        setContentView(getLayoutId());
        titleView = findViewById(R.id.tv_title);
        actionView = findViewById(R.id.tv_right_btn);
        // initView runs after the title bar views are found, so subclasses can use titleView and
        // actionView.
        initView();
        initLayout();
    }

    /** 完成公共标题栏：返回键关闭页面 */
    public void initLayout() {
        // Optional; pages without iv_back get no back handler.
        View back = findViewById(R.id.iv_back);
        if (back != null) {
            back.setOnClickListener(v -> onBackPressed());
        }
    }

    public void setToolbarTitle(int resId) {
        if (titleView != null) {
            titleView.setText(resId);
        }
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        // A null bundle starts the page with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    public void hideKeyboard() {
        // With nothing focused there is no window token to pass, so nothing is done.
        View focus = getCurrentFocus();
        if (focus != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
