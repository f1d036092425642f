/*
 * Intent-extra keys and source positions; ZeActivity builds the payment web view only for
 * POSITION_PAY_GAME_MAIN.
 */
package com.qy.engine.pay;

public class SdkPosition {
    public static final String KEY_POSITION = "KEY_POSITION";//来源位置
    public static final String KEY_IS_NOT_AUTO_LOGIN = "KEY_IS_NOT_AUTO_LOGIN";//是否不返回登录页
    public static final String IS_HIDE_AUTO_LOGIN = "IS_HIDE_AUTO_LOGIN";//是否隐藏自动登录
    public static final String IS_LOGIN_SIMPLE = "IS_LOGIN_SIMPLE";//是否是简装登录界面

    /*******支付*****/
    public static final int POSITION_PAY_GAME_MAIN = 2;

}
