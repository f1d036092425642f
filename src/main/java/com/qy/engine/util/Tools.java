/*
 * Static helpers for the app: version lookup, verbose logging under the "cocos2dx" tag, byte-size
 * formatting, and screen scale factors against a 1794×1080 reference. It also provides Unix time
 * in seconds, freeing a view's background bitmap, logging full stack traces, half-width/full-width
 * character conversion and punctuation normalization.
 */
package com.qy.engine.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class Tools {

    public static int getVersionCode(Activity ctx) {
        int versionCode = 0;
        try {
            // A failed lookup leaves versionCode at 0.
            versionCode = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public static String getVersionName(Activity ctx) {
        String versionName = "";
        try {
            // A failed lookup leaves versionName as "".
            versionName = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public static void log(String text) {
        Log.v("cocos2dx", text);
    }

    public static String convertByteToKB(int size) {
        double kb = size / 1024.0;
        // For example, 1536 bytes gives "1.50K". String.format uses the default locale, so the
        // decimal separator can be a comma.
        return String.format("%.2f", kb) + "K";
    }

    public static String convertByteToMB(long size)
    {
        double kb = size / 1024.0;
        double mb = kb / 1024.0;
        // For example, 5242880 bytes gives "5.00". Unlike convertByteToKB, no unit suffix is
        // added.
        return String.format("%.2f", mb);
    }

    public static String convertKBToMB(long size) {
        double mb = size / 1024.0;
        return String.format("%.2f", mb);
    }

    public static float getScaleWidth(Context ctx) {
        // Scales against a width of 1794 pixels, so a 2340-pixel-wide screen gives about 1.30.
        return ctx.getResources().getDisplayMetrics().widthPixels / 1794F;
    }

    public static float getScaleHeight(Context ctx) {
        // Scales against a height of 1080 pixels, so a 1080-pixel-high screen gives 1.0.
        return ctx.getResources().getDisplayMetrics().heightPixels / 1080F;
    }

    public static String getUnixTime() {
        // Integer division drops the milliseconds, so 1700000000999 ms becomes "1700000000".
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    public static  void recycleBitmap(View view, String text) {
        if (view == null) {
            return;
        }
        Bitmap bmp = null;
        if (view.getBackground() != null)
        {
            try {
                // Only a BitmapDrawable background yields a bitmap. Any other drawable throws
                // ClassCastException and only has its callback cleared.
                bmp = ((BitmapDrawable)view.getBackground()).getBitmap();
            } catch (ClassCastException e) {
                view.getBackground().setCallback(null);
            }
        }
        if (bmp != null && !bmp.isRecycled()) {
            // The background is not detached from the view, so the view must not be drawn again
            // with this recycled bitmap.
            bmp.recycle();
            Tools.log("释放 图片 = " + text);
        }
    }

    public static String trimString(String s) {
        // "\n|\t" is a regex matching newline or tab, and the second call strips ASCII spaces.
        return s.replaceAll("\n|\t","").replaceAll(" ", "");
    }

    public static void printExceptionInfo(Exception e) {
        StringWriter w = new StringWriter();
        PrintWriter pw = new PrintWriter(w);
        e.printStackTrace(pw);
        Tools.log(w.toString());
    }

    public static void printExceptionInfo(Throwable e) {
        // Same as the Exception overload but accepts any Throwable; both log the full stack trace
        // at verbose level.
        StringWriter w = new StringWriter();
        PrintWriter pw = new PrintWriter(w);
        e.printStackTrace(pw);
        Tools.log(w.toString());
    }

    //半角转换为全角
    public static String DBCToSBC(String input) {
        char c[] = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // A space becomes U+3000. Every other char below 0x7F shifts up by 65248, so 'A' (65)
            // becomes 65313 ('Ａ').
            if (c[i] == ' ') {
                c[i] = '\u3000';
            } else if (c[i] < '\177') {
                c[i] = (char) (c[i] + 65248);
            }
        }
        return new String(c);
    }

    //全角转换为半角
    public static String SBCToDBC(String src) {
        String outp = "";
        if (src != null && !"".equals(src)) {
            char[] c = src.toCharArray();
            for (int i = 0; i < c.length; i++) {
                // Reverses DBCToSBC: 12288 becomes 32, and chars 65281 to 65374 shift down by
                // 65248, so 65314 ('Ｂ') becomes 66 ('B'). A null or empty input returns "".
                if (c[i] == 12288) // 全角空格
                {
                    c[i] = 32;
                } else if (c[i] > 65280 && c[i] < 65375) // 其他全角字符
                {
                    c[i] = (char) (c[i] - 65248);
                }
            }
            outp = new String(c);
        }
        return outp;
    }


    /**
     * 过滤特殊字符
     */
    public static String StringFilter(String str) throws PatternSyntaxException {
        // 将全角标点替换为半角
        String leftBracket = "【";
        String rightBracket="】";
        String exclamation="！";
        String leftParen="（";
        String rightParen="）";
        String colon="：";
        String comma="，";
        String period="。";
        String question="？";
        String semicolon="；";
        // replaceAll takes a regex, and each pattern here is one literal character, so "【A】！"
        // becomes "[A]!".
        str = str.replaceAll(leftBracket, "[");
        str=str.replaceAll(rightBracket, "]");
        str=str.replaceAll(exclamation, "!");
        str=str.replaceAll(leftParen, "(");
        str=str.replaceAll(rightParen, ")");
        str=str.replaceAll(colon, ":");
        str=str.replaceAll(comma, ",");
        str=str.replaceAll(period, ".");
        str=str.replaceAll(question,"?");
        str=str.replaceAll(semicolon,";");
        // The corner brackets 『 and 』 are deleted outright, and trim then removes leading and
        // trailing whitespace.
        String regEx_special = "[『』]";
        Pattern p = Pattern.compile(regEx_special);
        Matcher m = p.matcher(str);

        return m.replaceAll("").trim();
    }

    public static void showToast(Context ctx, String text) {
        // Uses the short duration, whereas ComUtils.toast uses the long one.
        Toast.makeText(ctx, text, Toast.LENGTH_SHORT).show();
    }


}
