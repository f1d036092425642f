/*
 * Reads a channel name from the installed APK by scanning its zip entries for one whose name
 * starts with "META-INF/qychannel" and taking the text after "--". getChannel keeps a non-empty
 * result in the static mChannel so that later calls skip the scan. When nothing is found, it falls
 * back to the caller's default or to "qy".
 */
package com.qy.engine.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelUtil {

    //渠道号的信息在这个key指代的文件里面
    private static final String CHANNEL_KEY = "qychannel";
    //默认渠道值
    private static final String DEFAULT_CHANNEL = "qy";
    //保存获取到的渠道值，以便重复使用
    private static String mChannel;

    /**
     * 获取渠道信息
     */
    public static String getChannel(Context context) {
        return getChannel(context, DEFAULT_CHANNEL);
    }

    /**
     * 获取渠道信息
     */
    public static String getChannel(Context context, String defaultChannel) {
        //如果有获取过，在这里直接返回
        if (!TextUtils.isEmpty(mChannel)) {
            // mChannel is set only from the APK scan. After a failed scan it holds "", so this
            // check fails and each later call scans the APK again instead of caching the default.
            return mChannel;
        }

        //从apk中获取渠道号
        mChannel = getChannelFromApk(context, CHANNEL_KEY);
        // When no matching entry exists, or a matching entry has nothing after "--",
        // getChannelFromApk returns "" and defaultChannel is used.
        if (!TextUtils.isEmpty(mChannel)) {
            return mChannel;
        }

        //全部获取不到，直接返回默认值
        return defaultChannel;
    }

    /**
     * 从apk中获取渠道信息
     */
    private static String getChannelFromApk(Context context, String channelKey) {
        // 从apk包中获取
        ApplicationInfo appinfo = context.getApplicationInfo();
        // sourceDir is the path of the installed APK file, which is opened below as a zip archive.
        String sourceDir = appinfo.sourceDir;
        //渠道文件位于META-INF目录下
        String key = "META-INF/" + channelKey;
        String ret = "";
        ZipFile zipFile = null;
        long start = System.currentTimeMillis();
        try {
            zipFile = new ZipFile(sourceDir);
            Enumeration<?> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = ((ZipEntry) entries.nextElement());
                String entryName = entry.getName();
                // The match is by prefix, and the first matching entry wins. For example,
                // "META-INF/qychannel--abc" matches and stops the scan.
                if (entryName.startsWith(key)) {
                    ret = entryName;
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the zip file even when listing the entries throws.
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        if (!TextUtils.isEmpty(ret)) {
            // "META-INF/qychannel--abc" splits into ["META-INF/qychannel", "abc"] and yields
            // "abc". A name without "--" gives one piece and an empty channel, and "a--b--c"
            // yields only "b".
            String[] split = ret.split("--");
            String channel = "";
            if (split != null && split.length >= 2) {
                channel = split[1];
            }
            // The elapsed time covers opening and scanning the zip. It is logged only when an
            // entry matched.
            long useTime = System.currentTimeMillis() - start;
            Log.d("ZeChannel", "-----------------------------");
            Log.d("ZeChannel", "渠道号：" + channel +"，解压获取渠道号耗时:" + useTime + "ms");
            Log.d("ZeChannel", "-----------------------------");
            return channel;
        } else {
            Log.d("ZeChannel", "未解析到相应的渠道号，使用默认内部渠道号");
            return "";
        }
    }

}
