/*
 * Stand-in for the AE union SDK's channel base class (not part of this project). mainInit keeps
 * the main activity and the logout listener and answers the init listener; loginOut calls that
 * logout listener. A channel plug-in (here aaee.channel.AE3rdChannel) does login, pay and exit.
 */
package com.cytelix.union.common;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public abstract class AEDefaultChannel {
    private static final String TAG = "AEDefaultChannel";
    private AEListener loginOutListener;

    public void appInit(Application application) {
        Log.d(TAG, "appInit");
    }

    public void mainInit(Activity gameMainActivity, int orientation, AEListener initListener, AEListener loginOutListener) {
        AESession.mainActivity = gameMainActivity;
        this.loginOutListener = loginOutListener;
        initListener.onFinish(new HashMap<>(), true);
    }

    public abstract void login(AEListener loginListener);

    public abstract void pay(Map<String, String> data, AEListener payListener);

    public abstract void exit(AEListener exitGameListener);

    public void loginOut() {
        loginOutListener.onFinish(new HashMap<>(), true);
    }

    public void reportData(Map<String, String> data) {
        Log.d(TAG, "reportData " + data.get("report_type"));
    }

    public void onRestart() {
        Log.d(TAG, "onRestart");
    }

    public void onStop() {
        Log.d(TAG, "onStop");
    }

    public void onDestroy() {
        Log.d(TAG, "onDestroy");
    }

    public void onRequestPermissionsResult(Activity gameActivity, int requestCode, String[] permissions, int[] grantResults) {
        Log.d(TAG, "onRequestPermissionsResult " + requestCode);
    }
}
