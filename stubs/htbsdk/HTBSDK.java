/*
 * Stand-in for the HTB channel SDK (sign-in and billing, not part of this project). Init answers
 * success and keeps the logout listener; login answers a user (uid, token); loginOut of a
 * signed-in user calls the logout listener; reportData answers. pay is billing: it answers unpaid
 * unless a test's own call to setPaidForTest says otherwise. The other calls only log.
 */
package htbsdk;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class HTBSDK {
    private static final String TAG = "HTBSDK";
    private static HTListener logoutListener;
    private static String uid;
    private static boolean paid;

    /** Only tests call this: a real payment cannot be made here. */
    public static void setPaidForTest(boolean isPaid) {
        paid = isPaid;
    }

    public static void applicationAttachBaseContext(Application application) {
        Log.d(TAG, "applicationAttachBaseContext");
    }

    public static void applicationOnCreate(Application application) {
        Log.d(TAG, "applicationOnCreate");
    }

    public static void applicationOnTerminate(Application application) {
        Log.d(TAG, "applicationOnTerminate");
    }

    public static void sdkInit(Activity activity, int orientation, HTListener initListener, HTListener logoutListener) {
        Log.d(TAG, "sdkInit " + activity);
        HTBSDK.logoutListener = logoutListener;
        initListener.onFinish(new HashMap<>(), true);
    }

    public static void login(HTListener listener) {
        uid = String.valueOf(Math.abs(UUID.randomUUID().getMostSignificantBits() % 100000000L));
        Map<String, String> user = new HashMap<>();
        user.put("uid", uid);
        user.put("token", UUID.randomUUID().toString());
        Log.d(TAG, "login " + user);
        listener.onFinish(user, true);
    }

    public static void loginOut() {
        Log.d(TAG, "loginOut " + uid);
        if (uid != null) {
            uid = null;
            logoutListener.onFinish(new HashMap<>(), true);
        }
    }

    public static void reportData(Map<String, String> roleInfo, HTListener listener) {
        Log.d(TAG, "reportData " + roleInfo);
        listener.onFinish(roleInfo, true);
    }

    public static void pay(Map<String, String> payInfo, HTListener listener) {
        Log.d(TAG, "pay " + payInfo + (paid ? " paid" : " unpaid"));
        listener.onFinish(payInfo, paid);
    }

    public static void onStart() {
        Log.d(TAG, "onStart");
    }

    public static void onRestart() {
        Log.d(TAG, "onRestart");
    }

    public static void onResume() {
        Log.d(TAG, "onResume");
    }

    public static void onPause() {
        Log.d(TAG, "onPause");
    }

    public static void onStop() {
        Log.d(TAG, "onStop");
    }

    public static void onDestroy() {
        Log.d(TAG, "onDestroy");
    }

    public static void onNewIntent(Intent intent) {
        Log.d(TAG, "onNewIntent");
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult " + requestCode);
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        Log.d(TAG, "onRequestPermissionsResult " + requestCode);
    }
}
