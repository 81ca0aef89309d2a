package com.renroro.wup.duokaib;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void appName() {
        android.content.Context c = RuntimeEnvironment.getApplication();
        assertEquals("密码本", c.getString(R.string.app_name));
        assertEquals("请选择操作", c.getString(0x7f0d004f));
    }
}
