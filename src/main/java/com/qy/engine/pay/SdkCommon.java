/*
 * Shared network checks and intent-extra keys for the pay flow, reached through a lazily created
 * singleton. Both check methods throttle their failure toast with one static timestamp, so a toast
 * from either suppresses the other for three seconds.
 */
package com.qy.engine.pay;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.Toast;

public class SdkCommon {
    private static SdkCommon sdkCommon;

    public static SdkCommon getInstance() {
        if (sdkCommon == null) {
            synchronized (SdkCommon.class) {
                if (sdkCommon == null)
                    sdkCommon = new SdkCommon();
            }
        }
        return sdkCommon;
    }

    private SdkCommon() {}

    private static long lastShowTime = 0;

    /**
     * Shows the toast through runOnUiThread, so it may be called from any thread. For example,
     * offline calls at 0 ms and 1000 ms show one toast, and a call at 3500 ms shows another.
     */
    public boolean checkNet(final Activity activity) {
        if (hasConnectedNetwork(activity)) {
            return true;
        } else {
            if (System.currentTimeMillis() - lastShowTime > 3000) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(activity, "网络连接失败，请检查您的网络", Toast.LENGTH_SHORT).show();
                    }
                });
                lastShowTime = System.currentTimeMillis();
            }
            return false;
        }
    }

    int clickNum = 0;

    /**
     * Shows the toast directly, so it must run on the UI thread. Only calls past the 3000 ms
     * window count, and the second such call finishes the activity unless it is already finishing
     * or destroyed.
     */
    public boolean checkNetFinish(Activity activity) {
        if (hasConnectedNetwork(activity)) {
            return true;
        } else {
            if (System.currentTimeMillis() - lastShowTime > 3000) {
                Toast.makeText(activity, "网络连接失败，请检查您的网络", Toast.LENGTH_SHORT).show();
                lastShowTime = System.currentTimeMillis();
                clickNum++;
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    if (clickNum > 1)
                        activity.finish();
                }
            }
            return false;
        }
    }

    /**
     * Returns false for a null context, a missing service or no active network; it returns true
     * only if the active network reports connected.
     */
    public boolean hasConnectedNetwork(Context context) {
        if (context != null) {
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) {
                return false;
            } else if (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected()) {
                return true;
            }
        }
        return false;
    }

    public static final String KEY_MAP = "KEY_MAP";//支付参数MAP
    public static final String KEY_EXTINFO = "KEY_EXTINFO";//支付信息
    public static String payBaseUrl = "https://pay.example/pay/home";
    public static final String ZeSdkTag = "ZeSdkTag";
}
