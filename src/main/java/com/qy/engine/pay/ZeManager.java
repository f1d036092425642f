/*
 * Entry point for starting a payment: a lazily created singleton whose pay method checks its
 * input, stores the caller's listener and launches ZeActivity. Pages and views later report
 * results through getOnPayListener, which forwards to the stored listener.
 */
package com.qy.engine.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.Map;
import java.util.Set;

public class ZeManager {
    private static ZeManager sdkManager;

    private ZeManager() {

    }

    public static ZeManager defaultSDK() {
        if (sdkManager == null) {
            synchronized (ZeManager.class) {
                if (sdkManager == null)
                    sdkManager = new ZeManager();
            }
        }
        return sdkManager;
    }

    /* 防止重复点击 处理 */
    private long mLastPayClickTime;
    private static final long PAY_CLICK_INTERVAL_TIME = 3000;
    private SDKCallBackListener mOnPayListener;

    /**
     * 打开支付页面
     *
     * @param activity
     * @param params 支付参数
     * @param extInfo 支付信息
     * @param listener 回调处理
     * @throws ZeCallbackListenerNullException
     */
    public void pay(Activity activity,
    		Map params, String extInfo,
                    SDKCallBackListener listener) throws ZeCallbackListenerNullException {
        // The timestamp is updated before any check, so even a call rejected for a null listener
        // starts the window. For example, with calls at 0 ms and 2000 ms only the first runs, and
        // the second is dropped without a callback.
        if (System.currentTimeMillis() - mLastPayClickTime < PAY_CLICK_INTERVAL_TIME) {
            return;
        }
        mLastPayClickTime = System.currentTimeMillis();
        if (listener == null) {
            throw new ZeCallbackListenerNullException("回调侦听器（listener）为空");
        }

        if (activity == null) {
            listener.callBack(SDKStatusCode.PAY_ERROR, "Context 上下文不存在");
            return;
        }
        if (!SdkCommon.getInstance().checkNet(activity)) {
            listener.callBack(SDKStatusCode.PAY_ERROR, "网络不可用");
            return;
        }

        mOnPayListener = listener;

        Intent intent = new Intent(activity, ZeActivity.class);
        intent.putExtra(SdkPosition.KEY_POSITION, SdkPosition.POSITION_PAY_GAME_MAIN);

        // params is read only when extInfo is empty, and each value is cast to String for the
        // bundle; extInfo is always added, even when empty.
        if (TextUtils.isEmpty(extInfo)) {
            Set<String> keySet = params.keySet();
            Bundle bundle = new Bundle();
            for (String s : keySet) {
                bundle.putString(s, (String) params.get(s));
            }
            intent.putExtra(SdkCommon.KEY_MAP, bundle);
        }
        intent.putExtra(SdkCommon.KEY_EXTINFO, extInfo);
        activity.startActivity(intent);
    }

    public SDKCallBackListener getOnPayListener() {
        // The wrapper reads mOnPayListener at call time, so results go to the listener stored by
        // the latest accepted pay call.
        return new SDKCallBackListener() {
            @Override
            public void callBack(int resultCode, String param) {
                mOnPayListener.callBack(resultCode, param);
            }
        };
    }
}
