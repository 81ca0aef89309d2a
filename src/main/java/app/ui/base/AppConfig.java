package app.ui.base;

/**
 * Process-wide mutable settings; the static fields reset when the process restarts.
 */
public final class AppConfig {
    /** 广告 SDK 初始化失败后为 true，启动页随即直接进入登录页 */
    public static boolean adFailed;
    public static String appId = "YOUR_AD_APP_ID";
}
