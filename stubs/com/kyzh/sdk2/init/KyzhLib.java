/*
 * Stand-in for the Kyzh channel SDK (sign-in and billing, not part of this project). init answers
 * success; startLogin answers a token and a uid; logOut answers success; pushRoleInfo answers.
 * A test's own call to setRefusedForTest makes init and startLogin fail, as when the user cancels.
 * startPay is billing: it answers unpaid unless a test's own call to setPaidForTest says otherwise.
 */
package com.kyzh.sdk2.init;

import android.app.Activity;
import android.util.Log;

import com.kyzh.sdk2.listener.AccountListener;
import com.kyzh.sdk2.listener.GuestLoginListener;
import com.kyzh.sdk2.listener.InitListener;
import com.kyzh.sdk2.listener.LogoutListener;
import com.kyzh.sdk2.listener.PayListener;

import java.util.UUID;

public class KyzhLib {
    private static final String TAG = "KyzhLib";
    private static boolean paid;
    private static boolean refused;

    /** Only tests call this: a real payment cannot be made here. */
    public static void setPaidForTest(boolean isPaid) {
        paid = isPaid;
    }

    /** Only tests call this: init and sign-in are refused, as a user's cancel would. */
    public static void setRefusedForTest(boolean isRefused) {
        refused = isRefused;
    }

    public static void init(Activity activity, String appId, String loginKey, String payKey, boolean landscape,
                            boolean debug, InitListener listener) {
        Log.d(TAG, "init appId=" + appId);
        if (refused) {
            listener.error();
        } else {
            listener.success();
        }
    }

    public static void setChangeAmountListener(LogoutListener listener) {
        Log.d(TAG, "setChangeAmountListener");
    }

    public static void LogoffAmount(GuestLoginListener listener) {
        Log.d(TAG, "LogoffAmount");
    }

    public static void startLogin(AccountListener listener) {
        if (refused) {
            listener.error("cancelled");
            return;
        }
        String uid = String.valueOf(Math.abs(UUID.randomUUID().getLeastSignificantBits() % 100000000L));
        listener.success(UUID.randomUUID().toString(), uid);
    }

    public static void logOut(LogoutListener listener) {
        Log.d(TAG, "logOut");
        listener.success();
    }

    public static void pushRoleInfo(String roleName, String roleId, String level, String type, String serverId,
                                    String serverName, GuestLoginListener listener) {
        Log.d(TAG, "pushRoleInfo role=" + roleId + " level=" + level + " type=" + type + " server=" + serverId);
        listener.success();
    }

    public static void startPay(Activity activity, String orderId, String serverId, String price, String roleId,
                                String ext, PayListener listener) {
        Log.d(TAG, "startPay order=" + orderId + " price=" + price + (paid ? " paid" : " unpaid"));
        if (paid) {
            listener.success(orderId);
        } else {
            listener.error("unpaid");
        }
    }
}
