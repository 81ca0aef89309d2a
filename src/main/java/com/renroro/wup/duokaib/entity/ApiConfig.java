/*
 * Collects the base address and relative endpoint paths as string constants. The base ends with a
 * slash and the paths start without one, so joining a path to the base gives a single separator.
 */
package com.renroro.wup.duokaib.entity;

public class ApiConfig {
    public static final String baseUrl = "https://203.0.113.10/m/";
    public static final String queryConfigByKey = "api/queryConfigByKey";//获取配置
    public static final String queryVipPriceByKey = "api/queryVipPriceByKey";//获取配置
    public static final String login = "api/dologin";//登录
    public static final String register = "api/doRegister";//注册
    public static final String modifyPw = "api/updatePsw";//修改密码
    public static final String modifyVip = "api/updateVip";
}
