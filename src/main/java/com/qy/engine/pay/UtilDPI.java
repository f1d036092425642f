/*
 * Converts dp values to pixels, and to text sizes that ignore font scaling, for the pay screens.
 */
package com.qy.engine.pay;

import android.content.Context;
import android.util.DisplayMetrics;

public class UtilDPI {
    /**
     * dp 转像素
     */
    public static int getInt(Context context, int dp) {
        // Adding 0.5 rounds to the nearest pixel: 10dp at density 2.75 is 27.5, which gives 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 以 dp 给出的字号转为 sp，字号不随系统字体缩放变化
     */
    public static int getTextSize(Context context, int dp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Math.round(getInt(context, dp) / metrics.scaledDensity);
    }
}
