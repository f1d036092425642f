/*
 * Lets an activity's window draw into the display cutout, through one shared instance.
 */
package com.qy.engine.util.notchscreen;

import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

/**
 * 刘海屏管理
 */
public class NotchScreenManager {
    private static final NotchScreenManager instance = new NotchScreenManager();

    public static NotchScreenManager getInstance() {
        return instance;
    }

    /**
     * 内容延伸到刘海区域（Android P 及以上）
     */
    public void setDisplayInNotch(Activity activity) {
        // The cutout mode field exists only from API 28, so older devices are left alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            // Setting the attributes back on the window makes it apply the change.
            activity.getWindow().setAttributes(attributes);
        }
    }
}
