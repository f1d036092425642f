/*
 * Stand-in for ByteDance's Hume channel reader (not part of this project): this build carries no
 * Hume channel, so it answers none.
 */
package com.bytedance.hume.readapk;

import android.content.Context;

public class HumeSDK {
    public static String getChannel(Context context) {
        return "";
    }
}
