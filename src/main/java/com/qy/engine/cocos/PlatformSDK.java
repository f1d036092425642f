/*
 * Static bridge between the game and Android services, payment SDKs and analytics. init must run
 * first, from AppActivity.onCreate, because most methods dereference the cached cocosActivity.
 * Only some of them catch the resulting exception if init has not run. The JSON-string entry
 * points decode a payload, call ZeManager or JuHeSdk, and report results back through the native
 * j2c methods. These are linked to the game library loaded by AppActivity. Battery state is kept
 * in static fields that are written and read only through the setters and getters.
 */
package com.qy.engine.cocos;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.bytedance.applog.game.GameReportHelper;
import com.qy.engine.pay.SDKCallBackListener;
import com.qy.engine.pay.SDKStatusCode;
import com.qy.engine.pay.SdkCommon;
import com.qy.engine.pay.ZeCallbackListenerNullException;
import com.qy.engine.pay.ZeManager;
import com.qy.engine.util.ComUtils;
import com.qy.engine.util.NetUtil;
import com.qy.engine.util.SpUtil;
import com.qy.engine.util.Tools;
import com.qy.engine.util.json.JsonObjectCoder;
import com.gartavia.callback.OnPayCallBack;
import com.gartavia.juhesdk.JuHeSdk;
import com.gartavia.utils.JuHeConstants;
import com.gartavia.utils.JuHeGameData;
import com.gartavia.utils.JuHePayInfo;

import java.io.FileInputStream;
import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;

public class PlatformSDK {

    /**
     * Called with (0, "") by finishCocosActivity when set; it may stay null.
     */
    public static SDKCallBackListener finishActivityCallBack;

    // 缓存cocos2dx运行的activity
    private static Cocos2dxActivity cocosActivity;

    // cocosactivity是否有效
    public static boolean             cocosActivityValid    = false;

    public static void init(Activity app) {
        // Throws ClassCastException if the activity is not a Cocos2dxActivity; the flag then stays
        // unchanged.
        cocosActivity = (Cocos2dxActivity)app;
        cocosActivityValid = true;

        ComUtils.d("PlatformSDK init =");
    }

    public static void pay(final int i, String str) {
    }

    /**
     * Expects JSON holding a "payload" object with string "url" and "params". The url is stored in
     * SdkCommon.payBaseUrl before the payment starts. Only ZeCallbackListenerNullException is
     * caught, so a missing payload or a non-string value throws out of this method.
     */
    public static void openWeb(final String s) {
        ComUtils.d("str=" + s);
        try {
            JsonObjectCoder jsonCoder = new JsonObjectCoder();
            Map map = (Map)jsonCoder.decode(s, null);
            Map reqp = (Map)map.get("payload");
            String params = (String)reqp.get("params");
            String url = (String)reqp.get("url");
            ComUtils.d("url=" + url + ",params=" + params);
            SdkCommon.payBaseUrl = url;
            ZeManager.defaultSDK().pay(cocosActivity, null, params, new SDKCallBackListener() {
                    @Override
                    public void callBack(int status, String msg) {
                        ComUtils.d("code=" + status + ",msg=" + msg);
                        // The purchase event is reported only on PAY_SUCCESS with non-null params.
                        if (status == SDKStatusCode.PAY_SUCCESS && params != null) {
                            Map<String, String> fields = new HashMap<>();
                            // Parses params as an unencoded query string, so
                            // "goods_id=7&num=2&money=600" gives goods_id "7", num "2" and money
                            // "600". A pair without "=" maps to "". In "a=b=c" only "b" is kept. A
                            // repeated key keeps its last value.
                            String[] pairs = params.split("&");
                            for (String pair : pairs) {
                                String[] keyValue = pair.split("=");
                                fields.put(keyValue[0], keyValue.length > 1 ? keyValue[1] : "");
                            }
                            // num and money must be integer strings. A missing or non-integer
                            // one skips the purchase event, and the game is still told below.
                            try {
                                GameReportHelper.onEventPurchase(
                                        fields.get("goods_type"),
                                        fields.get("goods_name"),
                                        fields.get("goods_id"),
                                        Integer.parseInt(fields.get("num")),
                                        fields.get("paytype"), "分", true,
                                        Integer.parseInt(fields.get("money"))
                                );
                            } catch (NumberFormatException e) {
                                ComUtils.d(e.toString());
                            }
                        }
                        // The status always reaches the game as a decimal string, whether the
                        // payment succeeded or not.
                        j2cPayCallBack(String.valueOf(status));
                    }
            });
        } catch (ZeCallbackListenerNullException e) {
            ComUtils.d(e.toString());
            e.printStackTrace();
        }
    }

    // 获取设备唯一标识
    static public String getUUID() {

        // Returns the IMEI when available and ANDROID_ID otherwise, also when reading the IMEI is
        // not allowed. Any other exception returns "unknown".
        String imeiStr = "unknown";
        try {
            TelephonyManager tm = (TelephonyManager)Cocos2dxActivity.getContext().getSystemService(Context.TELEPHONY_SERVICE);
            try {
                // Can return null; a missing permission is handled the same way, which leads to
                // the ANDROID_ID fallback.
                imeiStr = tm.getDeviceId();
            } catch (SecurityException e) {
                imeiStr = null;
            }

            if (imeiStr == null) { // 获取不到IMEI时改用ANDROID_ID
                String imei = Settings.Secure.getString(cocosActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
                // This one ANDROID_ID value is rejected; imeiStr then stays null, and null is
                // returned.
                boolean isInvalidAndroidID = "9774d56d682e549c".equals(imei);
                if (!isInvalidAndroidID) {
                    imeiStr = imei;
                }
            }

            return imeiStr;
        } catch (Exception e) {
            return "unknown";
        }

    }

    public static String getMacAddress() {
        String mac = null;
        try {
            // Tries the wired interface's address file first. Only an exception, such as a missing
            // file, falls through to the wireless file. An existing file with an empty read
            // returns "" without trying wlan0.
            FileInputStream input = new FileInputStream("/sys/class/net/eth0/address"); // 有线
            // A single read into an 8 KiB buffer; the text is decoded as UTF-8.
            byte[] buffer = new byte[1024 * 8];
            int count = input.read(buffer);
            if (count > 0) {
                mac = new String(buffer, 0, count, "utf-8");
            }

            if (mac == null) {
                input.close();
                return "";
            }

            input.close();
        } catch (Exception ee) {

            try {
                FileInputStream input = new FileInputStream("/sys/class/net/wlan0/address"); // 无线
                byte[] buffer = new byte[1024 * 8];
                int count = input.read(buffer);
                if (count > 0) {
                    mac = new String(buffer, 0, count, "utf-8");
                }

                input.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (mac != null) {
            // Trimming removes the trailing newline the address file usually ends with.
            mac = mac.trim();
        } else {
            mac = "";
        }
        return mac;
    }

    /**
     * Builds "manufacturer:bluetoothName:model". A null Bluetooth name, as on a device without
     * Bluetooth or without the permission to read it, appears as the text "null".
     */
    static public String getDeviceType() {
        String deviceInfo = "";

        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        String bluetoothName = null;
        // A SecurityException leaves bluetoothName null.
        try {
            if (bluetoothAdapter != null) {
                bluetoothName = bluetoothAdapter.getName(); // 获取蓝牙设备名
            }
        } catch (SecurityException e) {
        }

        // 1-提供商
        deviceInfo = Build.MANUFACTURER;
        // 2-增加一个 ":" 分隔符
        deviceInfo += ":";
        // 3-拼接蓝牙设备名，可能为空
        deviceInfo += bluetoothName;
        // 4-再增加一个 ":" 分隔符
        deviceInfo += ":";
        // 5-拼接设备型号
        deviceInfo += Build.MODEL;
        Tools.log("device type = " + deviceInfo);

        return deviceInfo;
    }

    static public boolean isWifiConnected() {
        boolean ret = false;
        // Any exception, including a null cocosActivity before init, yields false.
        try {
            Context context = cocosActivity.getBaseContext();
            int nType = NetUtil.getNetType(context);

            // 1 表示wifi网络
            if (nType == NetUtil.NET_WIFI) {
                ret = true;
            }
        } catch (Exception e) {

        }

        return ret;
    }

    static public int getNetSignalLevel() {
        // The default of 5 is used when Wi-Fi is off or no BSSID is reported. With six levels,
        // calculateSignalLevel returns 0 to 5, so the default equals the strongest level.
        int levelNum = 5;
        boolean wifi = isWifiConnected();

        if (wifi) {
            Context mContext = cocosActivity.getApplicationContext();
            WifiManager wifiManager = (WifiManager)mContext.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiinfo = wifiManager.getConnectionInfo();
            String bssid = wifiinfo.getBSSID();
            if (bssid != null) {
                levelNum = WifiManager.calculateSignalLevel(wifiinfo.getRssi(), 6);
                return levelNum;
            }
        }

        return levelNum;
    }

    /**
     * These hold 0 and false until the setters are first called.
     */
    static private int batteryLevel      = 0;
    static private boolean batteryCharging = false;
    static public int getBatteryLevel() {
        return batteryLevel;
    }

    static public void setBatteryLevel(int level) {
        batteryLevel = level;
    }

    static public boolean batteryIsCharging() {
        return batteryCharging;
    }

    static public void setBatteryIsCharging(boolean isCharging) {
        batteryCharging = isCharging;
    }

    static public void setPasteboardText(final String text) {
        // The clipboard write is posted to the UI thread, so this returns before the clip is set.
        cocosActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ClipboardManager clipboard = (ClipboardManager)cocosActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Label", text);
                    clipboard.setPrimaryClip(clip);
                }
            });

    }

    static public String getClipboardText() {
        String ret = "";
        // Runs on the caller's thread. Only a plain-text primary clip is read, and only its first
        // item; otherwise "" is returned.
        ClipboardManager manager = (ClipboardManager)cocosActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager.hasPrimaryClip() && manager.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
            ret = manager.getPrimaryClip().getItemAt(0).getText().toString();
        }
        return ret;
    }

    // 打开qq加群
    public static boolean joinQQGroup(String key) {
        Intent intent = new Intent();
        // The key is appended without encoding to a fixed custom-scheme link.
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        try {
            // Fails, and returns false, when no installed app handles the link.
            cocosActivity.startActivity(intent);
        }
        catch (Exception e) {
            return false;
        }
        return true;
    }

    // 获取登陆成功信息
    public static String getLoginMsg() {
        // Returns the stored login value as is, or "" when nothing is stored.
        String base64Str = SpUtil.getString(cocosActivity, SpUtil.FILE_USER, SpUtil.KEY_LOGIN_SUCCESS, "");
        return base64Str;
    }

    // 获取服务器公告信息内容
    public static String getServerContent() {
        String serverContent = SpUtil.getString(cocosActivity, SpUtil.FILE_USER, SpUtil.KEY_AGENT_SERVER_CONTENT, "");
        return serverContent;
    }

    // 标记cocosactivity无效并通知回调
    public static void finishCocosActivity() {
        // This does not finish the activity. It only clears the validity flag and notifies the
        // callback.
        Tools.log("finishCocosActivity = ");
        cocosActivityValid = false;
        if (finishActivityCallBack != null) {
            finishActivityCallBack.callBack(0, "");
        }
    }

    // 聚合数据上传
    public static void jhUploadData(String s) {
        ComUtils.d("jhupdata =" + s);
        try {
            JsonObjectCoder jsonCoder = new JsonObjectCoder();
            Map map = (Map)jsonCoder.decode(s, null);

            // upType must decode as an Integer and the other fields as Strings. Any other type
            // throws, which is caught below, and nothing is submitted.
            int upType = (Integer)map.get("upType");
            String timeStamp = (String)map.get("timeStamp");
            String roleLevel = (String)map.get("roleLevel");
            String roleId = (String)map.get("roleId");
            String roleName = (String)map.get("roleName");
            String serverid = (String)map.get("serverId");
            String serverName = (String)map.get("serverName");

            JuHeGameData juHeGameData = new JuHeGameData();
            juHeGameData.setRoleCreateTime(timeStamp);
            juHeGameData.setRoleId(roleId);
            juHeGameData.setRoleLevel(roleLevel);
            juHeGameData.setRoleName(roleName);
            juHeGameData.setServerId(serverid);
            juHeGameData.setServerName(serverName);

            // 0 maps to role creation, 1 to role login and 2 to level-up. Any other value is only
            // logged.
            if (upType == 0) {
                JuHeSdk.getInstance().doJuHeSubmitGameData(juHeGameData, JuHeConstants.JUHE_DATA_CREATE_ROLE);
            }
            else if (upType == 1) {
                JuHeSdk.getInstance().doJuHeSubmitGameData(juHeGameData, JuHeConstants.JUHE_DATA_ROLE_LOGIN);
            }
            else if (upType == 2) {
                JuHeSdk.getInstance().doJuHeSubmitGameData(juHeGameData, JuHeConstants.JUHE_DATA_ROLE_LEVELUP);
            }
            else {
                Tools.log("invalide jhupload type：" + upType);
            }
        } catch (Exception e) {
            ComUtils.d(e.toString());
            e.printStackTrace();
        }
    }

    public static void jhPay(String s) {
        ComUtils.d("jhPay =" + s);
        try {
            JsonObjectCoder jsonCoder = new JsonObjectCoder();
            Map map = (Map)jsonCoder.decode(s, null);
            String productId = (String)map.get("productId");
            String productName = (String)map.get("productName");
            String productPrice = (String)map.get("productPrice");
            String productAmount = (String)map.get("productNumber");
            String roleId = (String)map.get("roleId");
            String roleName = (String)map.get("roleName");
            String roleLevel = (String)map.get("roleLevel");
            String serverId = (String)map.get("serverId");
            String serverName = (String)map.get("serverName");
            String extrasParams = (String)map.get("extra");

            JuHePayInfo juHePayInfo = new JuHePayInfo();
            juHePayInfo.setProductName(productName);
            juHePayInfo.setProductId(productId);
            // The order id is the current time in milliseconds as a decimal string, for example
            // 12345 gives "12345".
            long cporderid = System.currentTimeMillis();
            juHePayInfo.setCpOrderId(cporderid + "");
            // The product name also serves as the description.
            juHePayInfo.setProductDesc(productName);
            juHePayInfo.setProductPrice(productPrice);
            juHePayInfo.setProductNumber(productAmount);
            juHePayInfo.setExtra(extrasParams);

            juHePayInfo.setRoleId(roleId);
            juHePayInfo.setRoleName(roleName);
            juHePayInfo.setRoleLevel(roleLevel);
            juHePayInfo.setServerId(serverId);
            juHePayInfo.setServerName(serverName);
            JuHeSdk.getInstance().doJuHePay(juHePayInfo, new OnPayCallBack() {
                    @Override
                    public void onPaySuccess(String msg) {
                        Log.d("kxd", "Demo pay success , msg = " + msg);
                        j2cJhPayCallBack(true, msg);
                    }

                    @Override
                    public void onPayFailed(String errorCode, String msg, String resultMsg) {
                        Log.d("kxd", "Demo pay failed, errorcode = " + errorCode + ", errorMsg = " + msg);
                        // Only the success flag and message reach the game; errorCode is only
                        // logged.
                        j2cJhPayCallBack(false, msg);
                    }

                });
        } catch (Exception e) {
            ComUtils.d(e.toString());
            e.printStackTrace();
        }

    }

    /**
     * Implemented in the native game library. Calling one before that library is loaded throws
     * UnsatisfiedLinkError.
     */
    public native static void j2cPayCallBack(final String code);

    public native static void j2cJhPayCallBack(boolean isSucess, final String msg);

    public native static void j2cJhSdkQuitGame();

}
