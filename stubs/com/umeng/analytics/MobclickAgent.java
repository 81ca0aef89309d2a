// Stand-in for the Umeng analytics MobclickAgent; only remembers the page mode, sends nothing.
package com.umeng.analytics;

public final class MobclickAgent {
    public enum PageMode { AUTO, MANUAL }

    private static PageMode pageMode;

    private MobclickAgent() {}

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }
}
