/*
 * Thin static wrappers over SharedPreferences. Each call takes a file name (share) and a key, and
 * the public fields hold the file and key names that callers pass in. Writes use apply, which
 * updates the in-memory value at once and writes to disk in the background without reporting
 * success.
 */
package com.qy.engine.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUtil {

    /**
     * These names are non-final, so reassigning one changes which file or key every later call
     * uses.
     */
    public static String FILE_COMMON_ONE ="file_common_one";
    public static String FILE_USER = "file_user";

    public static String KEY_DEVICE_ID = "key_device_id";
    public static String KEY_AGENT_CHANNEL = "key_agent_channel"; //用户渠道号
    public static String KEY_AGENT_SERVER_CONTENT = "key_agent_server_content";
    public static String KEY_TOKEN = "key_token"; //透传参数
    public static String KEY_LOGIN_SUCCESS = "key_login_success"; //登录参数
    public static String KEY_USER_TOKEN = "key_user_token"; //用户token

    // Every method opens the file that its share names, in private mode.

    public static void putBoolean(Context mContext, String share, String key, boolean value){
        SharedPreferences sp = mContext.getSharedPreferences(share, Context.MODE_PRIVATE);
        // Because apply updates memory immediately, a getBoolean right after this call already
        // sees the new value.
        sp.edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context mContext, String share, String key, boolean defValue){
        SharedPreferences sp = mContext.getSharedPreferences(share, Context.MODE_PRIVATE);
        return sp.getBoolean(key, defValue);
    }

    public static void putString(Context mContext, String share, String key, String value){
        SharedPreferences sp = mContext.getSharedPreferences(share, Context.MODE_PRIVATE);
        sp.edit().putString(key, value).apply();
    }

    public static String getString(Context mContext, String share, String key, String defValue){
        SharedPreferences sp = mContext.getSharedPreferences(share, Context.MODE_PRIVATE);
        return sp.getString(key, defValue);
    }

    public static void putInt(Context mContext, String share, String key, Integer value){
        SharedPreferences sp = mContext.getSharedPreferences(share, Context.MODE_PRIVATE);
        // value is unboxed here, so passing null throws NullPointerException.
        sp.edit().putInt(key, value).apply();
    }

    public static Integer getInt(Context mContext, String share, String key, Integer defValue){
        SharedPreferences sp = mContext.getSharedPreferences(share, Context.MODE_PRIVATE);
        // defValue is unboxed for getInt, so a null default throws NullPointerException even when
        // the key exists.
        return sp.getInt(key, defValue);
    }

    public static void remove(Context mContext, String share, String key){
        SharedPreferences sp = mContext.getSharedPreferences(share, Context.MODE_PRIVATE);
        // After removal, the getters return whatever default the caller passes.
        sp.edit().remove(key).apply();
    }

}
