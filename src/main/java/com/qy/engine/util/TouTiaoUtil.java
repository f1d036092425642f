/*
 * Starts the ByteDance AppLog analytics SDK from the launching activity, and only once byteAppId
 * has been set to a non-empty value. The channel comes from HumeSDK, with a fixed fallback name
 * when HumeSDK reports none.
 */
package com.qy.engine.util;

import android.app.Activity;
import android.text.TextUtils;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
import com.bytedance.hume.readapk.HumeSDK;

public class TouTiaoUtil {

    public static String byteAppId = "";

    public static void initTouTiao(Activity mainActivity) {
        // An empty id leaves analytics off, and nothing is initialised.
        if (TextUtils.isEmpty(byteAppId)) {
            return;
        }
        String channelName = HumeSDK.getChannel(mainActivity);
        if (TextUtils.isEmpty(channelName)) {
            channelName = "gyone";
        }
        InitConfig config = new InitConfig(byteAppId, channelName);
        config.setUriConfig(0);
        config.setImeiEnable(false);
        config.setAutoTrackEnabled(true);
        config.setLogEnable(true);
        config.setEnablePlay(true);
        // This global AppLog setting is applied before init, so it is in place for the first
        // upload.
        AppLog.setEncryptAndCompress(true);
        AppLog.init(mainActivity, config, mainActivity);
    }
}
