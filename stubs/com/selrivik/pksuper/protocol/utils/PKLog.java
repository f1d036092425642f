/* Stand-in for the PK SDK's logger (not part of this project) */
package com.selrivik.pksuper.protocol.utils;

import android.util.Log;

public class PKLog {
    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }
}
