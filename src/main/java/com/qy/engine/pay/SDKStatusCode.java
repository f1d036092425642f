/*
 * Result codes passed to SDKCallBackListener.callBack: 1xx codes for initialization, and 22x codes
 * for payment cancel, error and success.
 */
package com.qy.engine.pay;

public class SDKStatusCode {
    /**
     * 初始化-成功
     */
    public static final int INIT_SUCC = 101;
    /**
     * 初始化-失败
     */
    public static final int INIT_FAIL = 103;
    /**
     * 支付-取消
     */
    public static final int PAY_CANCEL = 221;
    /**
     * 支付-失败
     */
    public static final int PAY_ERROR = 222;
    /**
     * 支付-成功
     */
    public static final int PAY_SUCCESS = 223;

}
