/*
 * Stand-in for ByteDance's AppLog analytics SDK (not part of this project): it logs what it is
 * given.
 */
package com.bytedance.applog;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class AppLog {
    public static void setEncryptAndCompress(boolean enable) {
        Log.d("AppLog", "setEncryptAndCompress " + enable);
    }

    /**
     * Only logs here; the real init starts the SDK's reporting.
     */
    public static void init(Context context, InitConfig config, Activity activity) {
        Log.d("AppLog", "init " + config);
    }
}
