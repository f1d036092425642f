/*
 * Connects the PKGameSDK application and activity callbacks to HTBSDK. onCreate registers a
 * listener that forwards most activity lifecycle events, intent delivery, activity results and
 * permission results to the matching HTBSDK calls. The listener also records the first activities
 * seen before init into the static mActivity, which PkInit passes to HTBSDK.sdkInit.
 * Application-level attach, create and terminate events go straight to HTBSDK.
 */
package com.selrivik.channel;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.KeyEvent;

import com.selrivik.pksuper.protocol.model.icallback.IApplication;
import com.selrivik.pksuper.protocol.sdk.IPKGameActivityListener;
import com.selrivik.pksuper.protocol.sdk.PKGameSDK;
import com.selrivik.pksuper.protocol.utils.PKLog;

import htbsdk.HTBSDK;

public class PkApplication implements IApplication {

    private Context mContext;
    /**
     * Static so that PkInit can read it. It is written only while PkInit.isInit() is false, so it
     * holds the last activity created before onInit ran.
     */
    public static Activity mActivity;

    public PkApplication(Context context) {
        mContext = context;

    }

    @Override
    public void onCreate(Application application) {
        // The listener is registered before HTBSDK.applicationOnCreate, so no activity event is
        // missed once the listener exists.
        PKGameSDK.getInstance().setActivityListener(new IPKGameActivityListener() {
            @Override
            public void onGameLogout() {
                PKLog.w("pkgame", " onGameLogout");
                // A logout started by the game is passed to HTBSDK. HTBSDK reports its own logouts
                // back through the listener that PkInit registers.
                HTBSDK.loginOut();
            }

            @Override
            public void onCreate(Activity activity) {
                // Once PkInit.onInit has set init, later activities no longer replace the stored
                // one, so sdkInit keeps the activity it started with.
                if (!PkInit.isInit()) {
                    PkApplication.mActivity = activity;
                    PKLog.w("pkgame", "isInit:" + activity.toString());
                }
                PKLog.w("pkgame", " onCreate");
            }

            @Override
            public void onStart(Activity activity) {
                PKLog.w("pkgame", " onStart");
                HTBSDK.onStart();
            }

            @Override
            public void onRestart(Activity activity) {
                PKLog.w("pkgame", " onRestart");
                HTBSDK.onRestart();
            }

            @Override
            public void onResume(Activity activity) {
                PKLog.w("pkgame", " onResume");
                HTBSDK.onResume();
            }

            @Override
            public void onPause(Activity activity) {
                PKLog.w("pkgame", " onPause");
                HTBSDK.onPause();
            }

            @Override
            public void onStop(Activity activity) {
                PKLog.w("pkgame", " onStop");
                HTBSDK.onStop();
            }

            @Override
            public void onDestroy(Activity activity) {
                PKLog.w("pkgame", " onDestroy");
                HTBSDK.onDestroy();
            }

            // Back presses, key events and configuration changes are only logged here and not
            // forwarded to HTBSDK.
            @Override
            public void onBackPressed(Activity activity) {
                PKLog.w("pkgame", " onBackPressed");
            }

            @Override
            public void onNewIntent(Activity activity, Intent intent) {
                PKLog.w("pkgame", " onNewIntent");
                HTBSDK.onNewIntent(intent);
            }

            @Override
            public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
                PKLog.w("pkgame", " onActivityResult");
                HTBSDK.onActivityResult(activity,requestCode, resultCode, data);
            }

            @Override
            public boolean onKeyDown(Activity activity, int keyCode, KeyEvent event) {
                PKLog.w("pkgame", " onKeyDown");
                // Always returns false for every key code.
                return false;
            }

            @Override
            public void onConfigurationChanged(Activity activity, Configuration newConfig) {
                PKLog.w("pkgame", " onConfigurationChanged");
            }

            @Override
            public void onRequestPermissionResult(Activity activity, int requestCode,
                                                  String[] permissions, int[] grantResults) {
                PKLog.w("pkgame", " onRequestPermissionResult");
                // Permission results are forwarded with the activity so that HTBSDK can handle
                // requests it made itself.
                HTBSDK.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
            }
        });
        HTBSDK.applicationOnCreate(application);
    }

    @Override
    public void onAttachBaseContext(Context base, Application application) {
        PKLog.w("pkgame", "onAttachBaseContext");
        HTBSDK.applicationAttachBaseContext(application);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig, Application application) {
        PKLog.w("pkgame", "onConfigurationChanged");
    }

    @Override
    public void onTerminate(Application application) {
        PKLog.w("pkgame", "onTerminate");
        HTBSDK.applicationOnTerminate(application);
    }
}
