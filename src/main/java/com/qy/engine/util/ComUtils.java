/*
 * Groups device and network helpers behind a lazily created singleton: a network check with a
 * throttled "no network" toast, device model and version strings, a persisted device id, hex
 * encoding and a tablet test. getDeviceId reads and writes through SpUtil so that a generated id
 * is returned again on later calls. getPhoneModel caches its string in the instance.
 */
package com.qy.engine.util;

import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import java.util.UUID;

public class ComUtils {

    /** 是否是调试模式 */
    public static final boolean IS_DEBUG_MODE = false;

    public static boolean isArea = false;

    private static ComUtils instance;

    /**
     * The instance is created on first use. The null check is repeated inside the class lock so
     * that a thread that waited on the lock does not create a second instance.
     */
    public static ComUtils getInstance() {
        if (instance == null) {
            synchronized (ComUtils.class) {
                if (instance == null) {
                    instance = new ComUtils();
                }
            }
        }
        return instance;
    }

    public void toast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }


    /**
     * log输出
     */
    public static void d(String msg) {
        Log.d("ZeOne", msg);
    }

    /**
     * lastShowTime is static, so the 3-second toast throttle is shared by every caller.
     */
    private static long lastShowTime;

    public boolean checkNet(Context activity) {
        boolean isConnected = hasConnectedNetwork(activity);
        if (isConnected) {
            return true;
        }
        // lastShowTime starts at 0, so the first failed check always toasts. After a toast at time
        // T, a failure at T + 2500 ms shows nothing, while one at T + 3001 ms toasts again.
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastShowTime > 3000) {
            toast(activity, "无网络连接...");
            lastShowTime = System.currentTimeMillis();
        }
        return false;
    }


    /**
     * 判断是否有网络连接
     */
    public boolean hasConnectedNetwork(Context context) {
        // A null context or a missing connectivity service is reported as no network rather than
        // thrown.
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // An active network counts only once it is connected.
        return info != null && info.isConnected();
    }

    public String getDeviceversion() {
        return android.os.Build.VERSION.RELEASE;
    }

    public String getDeviceModel() {
        return Build.MODEL;
    }

    private String phoneModel;

    /**
     * The string is built once per instance and reused, in the form BRAND=MODEL=androidId. A null
     * Android ID appears in it as the text "null".
     */
    public String getPhoneModel(Context context) {
        if (TextUtils.isEmpty(phoneModel)) {
            phoneModel = Build.BRAND + "=" + android.os.Build.MODEL + "=" + getAndroidId(context);
        }
        return phoneModel;
    }

    public String getDeviceId(Context context) {
        // A stored id always wins, so once a UUID-based id is saved, the phone identifiers below
        // are no longer consulted.
        String deviceId = SpUtil.getString(context, SpUtil.FILE_COMMON_ONE, SpUtil.KEY_DEVICE_ID, "");
        if (deviceId != null && !deviceId.isEmpty()) {
            return deviceId;
        }

        StringBuilder newDeviceId = new StringBuilder();
        newDeviceId.append("gy_");
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // The order of preference is telephony device id ("gy_" + id), then SIM serial
            // ("gy_sn" + serial), then a random UUID ("gy_uuid" + uuid).
            String devId = tm.getDeviceId();
            if (devId != null && !"".equals(devId)) {
                newDeviceId.append(devId);
                // Ids taken from the device id or the SIM serial return without being saved, so
                // they are read from the phone again on each call; only UUID-based ids are stored.
                return newDeviceId.toString();
            }
            String sn = tm.getSimSerialNumber();
            if (sn != null && !"".equals(sn)) {
                newDeviceId.append("sn");
                newDeviceId.append(sn);
                return newDeviceId.toString();
            }
            String uuid = UUID.randomUUID().toString();
            if (uuid != null && !"".equals(uuid)) {
                newDeviceId.append("uuid");
                newDeviceId.append(uuid);
                // 随机生成的id需要保存，保证后续获取一致
                SpUtil.putString(context, SpUtil.FILE_COMMON_ONE, SpUtil.KEY_DEVICE_ID, newDeviceId.toString());
                return newDeviceId.toString();
            }
        } catch (Exception e) {
            // Any exception, such as a missing-permission error from TelephonyManager, falls back
            // to a random UUID, which is then saved below.
            e.printStackTrace();
            newDeviceId.append("uuid").append(UUID.randomUUID().toString());
        }
        SpUtil.putString(context, SpUtil.FILE_COMMON_ONE, SpUtil.KEY_DEVICE_ID, newDeviceId.toString());
        return newDeviceId.toString();
    }

    public String byte2hex(byte[] b) {
        StringBuffer sb = new StringBuffer(b.length);
        String tmp;
        for (int n = 0; n < b.length; n++) {
            // The & 0xFF stops negative bytes from sign-extending into eight hex digits, and
            // single digits get a leading "0". For example, {0x0A, (byte) 0xFF} gives "0aff".
            tmp = Integer.toHexString(b[n] & 0xFF);
            if (tmp.length() == 1) {
                sb.append("0");
                sb.append(tmp);
            } else {
                sb.append(tmp);
            }
        }
        return String.valueOf(sb);
    }

    /**
     * Returns true for the large and xlarge screen size classes.
     */
    public boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public String getAndroidId(Context context) {
        String  id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id;
    }

}
