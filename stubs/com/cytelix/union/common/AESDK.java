/*
 * Stand-in for the AE union SDK's entry point (not part of this project). As the real SDK does,
 * it creates the channel plug-in that the project holds for this channel (aaee.channel.AE3rdChannel)
 * and hands it the application start and the game's calls; the calls that the channel does not
 * take only log.
 */
package com.cytelix.union.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import java.util.Map;

import aaee.channel.AE3rdChannel;

public class AESDK {
    private static final String TAG = "AESDK";
    private static AEDefaultChannel channel;

    public static void attachBaseContext(Application application) {
        AESession.application = application;
        channel = new AE3rdChannel();
    }

    public static void onCreate(Application application) {
        channel.appInit(application);
    }

    public static void onCreate(Bundle savedInstanceState) {
        Log.d(TAG, "onCreate");
    }

    public static void mainInit(Activity activity, int orientation, AEListener initListener, AEListener loginOutListener) {
        channel.mainInit(activity, orientation, initListener, loginOutListener);
    }

    public static void login(AEListener listener) {
        channel.login(listener);
    }

    public static void pay(Map<String, String> payParam, AEListener listener) {
        channel.pay(payParam, listener);
    }

    public static void reportData(Map<String, String> roleParam) {
        channel.reportData(roleParam);
    }

    public static void loginOut() {
        channel.loginOut();
    }

    public static void exit(AEListener listener) {
        channel.exit(listener);
    }

    public static void onRestart() {
        channel.onRestart();
    }

    public static void onStop() {
        channel.onStop();
    }

    public static void onDestroy() {
        channel.onDestroy();
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        channel.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
    }

    public static void onStart() {
        Log.d(TAG, "onStart");
    }

    public static void onPause() {
        Log.d(TAG, "onPause");
    }

    public static void onNewIntent(Intent intent) {
        Log.d(TAG, "onNewIntent");
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult " + requestCode);
    }

    public static void onConfigurationChanged(Context context, Configuration newConfig) {
        Log.d(TAG, "onConfigurationChanged");
    }

    public static void onTerminate(Application application) {
        Log.d(TAG, "onTerminate");
    }

    public static void onLowMemory(Application application) {
        Log.d(TAG, "onLowMemory");
    }

    public static void onTrimMemory(Application application, int level) {
        Log.d(TAG, "onTrimMemory " + level);
    }
}
