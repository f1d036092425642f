/*
 * Holds one process-wide CommonStatus whose SdkResources sizes the SDK's screens from the system
 * display metrics. Every call rereads the metrics, so a rotation or display change shows up on the
 * next call without any cached state.
 */
package com.example.universalsdk.Common;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public class CommonStatus {
    private static final CommonStatus instance = new CommonStatus();
    private final SdkResources sdkResources = new SdkResources();

    public static CommonStatus getInstance() {
        return instance;
    }

    public SdkResources getSdkResources() {
        return sdkResources;
    }

    /**
     * Sizes of the SDK's screens, worked out from the screen: the universal area is the whole
     * screen in pixels, and text scales with its width against a 360dp design width.
     */
    public static class SdkResources {
        private DisplayMetrics metrics() {
            return Resources.getSystem().getDisplayMetrics();
        }

        public int getUniversalWidth() {
            return metrics().widthPixels;
        }

        public int getUniversalHeight() {
            return metrics().heightPixels;
        }

        /**
         * With a screen exactly 360dp wide this returns size: at 1080 pixels and density 3, 14 *
         * 1080 / 3 / 360 gives 14.
         */
        public float getTextSize(int size) {
            return size * getUniversalWidth() / metrics().density / 360f;
        }
    }
}
