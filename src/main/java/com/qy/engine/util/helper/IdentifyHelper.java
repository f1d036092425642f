/*
 * Reads two device identifiers, the telephony device id and the ANDROID_ID setting. Each is
 * fetched from the system on every call, with no caching.
 */
package com.qy.engine.util.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 * 设备系统唯一码
 */
public class IdentifyHelper {

    /***
     * 设备唯一码 IMEI
     */
    public static String getImei(Context context) {
        // This placeholder is returned when there is no telephony service or the lookup throws.
        // getDeviceId itself can still return null.
        String imei = "imei";
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                imei = tm.getDeviceId();
            }
        } catch (Throwable thr) {
            thr.printStackTrace();
        }
        return imei;
    }


    /***
     * 设备唯一码 Adid
     */
    public static String getAdid(Context context) {
        @SuppressLint("HardwareIds")
        String ANDROID_ID = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return ANDROID_ID;
    }

}
