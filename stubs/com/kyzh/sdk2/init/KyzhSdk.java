/* Stand-in for the Kyzh channel SDK's application start (not part of this project): it logs. */
package com.kyzh.sdk2.init;

import android.app.Application;
import android.util.Log;

public class KyzhSdk {
    public static void init(Application application) {
        Log.d("KyzhSdk", "init " + application.getPackageName());
    }
}
