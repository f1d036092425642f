/*
 * Stand-in for the AE union SDK's server calls (not part of this project; no AE server is
 * reachable here). chLogin answers a uid and a server token for a channel certificate; chOrder
 * answers an order id and a callback url, and fails without a sign-in token; uploadLog logs.
 */
package com.cytelix.union.common;

import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AEHelper {
    private static final String TAG = "AEHelper";

    public static void chLogin(Map<String, String> chData, AEListener listener) {
        String certificate = chData.get("certificate");
        Map<String, String> result = new HashMap<>();
        if (TextUtils.isEmpty(certificate)) {
            result.put("message", "no certificate");
            listener.onFinish(result, false);
            return;
        }
        String[] parts = certificate.split("____");
        result.put("uid", chData.get("hardcoreName") + "_" + Integer.toHexString(parts[parts.length - 1].hashCode()));
        result.put("token", UUID.randomUUID().toString());
        Log.d(TAG, "chLogin " + result);
        listener.onFinish(result, true);
    }

    public static void chOrder(Map<String, String> data, String chTag, String uid, String token, AEListener listener) {
        Map<String, String> result = new HashMap<>();
        if (TextUtils.isEmpty(token)) {
            result.put("message", "not signed in");
            Log.d(TAG, "chOrder refused: not signed in");
            listener.onFinish(result, false);
            return;
        }
        result.put("oid", chTag + "_" + data.get("order_id"));
        result.put("callback_url", data.get("notify_url"));
        Log.d(TAG, "chOrder " + result);
        listener.onFinish(result, true);
    }

    public static void uploadLog(String msg) {
        Log.d(TAG, "uploadLog " + msg);
    }
}
