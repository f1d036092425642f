/*
 * Stand-in for the PK SDK (not part of this project). As the real SDK does, it creates the channel
 * plug-ins that the project holds (com.selrivik.channel.Pk*), hands them the application, init,
 * login, pay and report calls, passes activity calls to the registered activity listener, and
 * answers the game's IPKGameCallBack when the channel sets a state.
 */
package com.selrivik.pksuper.protocol.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.selrivik.channel.PkApplication;
import com.selrivik.channel.PkInit;
import com.selrivik.channel.PkLogin;
import com.selrivik.channel.PkPay;
import com.selrivik.channel.PkSubmit;
import com.selrivik.pksuper.protocol.request.PKLoginInfo;
import com.selrivik.pksuper.protocol.request.PKPayInfo;
import com.selrivik.pksuper.protocol.request.PKReportRoleInfo;
import com.selrivik.pksuper.protocol.response.PkCreateOrder;
import com.selrivik.pksuper.protocol.response.PkUserInfo;

public class PKGameSDK {
    private static PKGameSDK instance;
    private PkApplication application;
    private IPKGameActivityListener activityListener;
    private IPKGameCallBack callBack;
    private Activity activity;

    public static synchronized PKGameSDK getInstance() {
        if (instance == null) {
            instance = new PKGameSDK();
        }
        return instance;
    }

    public void onAppAttachBaseContext(Application app, Context base) {
        application = new PkApplication(app);
        application.onAttachBaseContext(base, app);
    }

    public void onAppOnCreate(Application app) {
        application.onCreate(app);
    }

    public void onAppOnConfigurationChanged(Application app, Configuration newConfig) {
        application.onConfigurationChanged(newConfig, app);
    }

    public void onAppOnTerminate(Application app) {
        application.onTerminate(app);
    }

    public void setActivityListener(IPKGameActivityListener listener) {
        activityListener = listener;
    }

    public void init(Activity activity, IPKGameCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
        new PkInit(activity).onInit();
    }

    public void login() {
        new PkLogin(activity).onLogin();
    }

    public void pay(Activity activity, PKPayInfo payInfo) {
        new PkPay(activity).onPay(new PkCreateOrder(payInfo));
    }

    public void submitRoleInfo(Activity activity, PKReportRoleInfo roleInfo) {
        new PkSubmit(activity).onSubmit(roleInfo);
    }

    public void setInitState(boolean success, String msg) {
        callBack.onInitState(success ? 1 : -1, msg);
    }

    public void setLoginState(Activity activity, boolean success, PKLoginInfo info) {
        PkUserInfo user = new PkUserInfo(info.getChannel_user_id(), info.getChannel_user_id(), info.getAccess_token());
        callBack.LoginState(success ? 1000 : -1000, user);
    }

    public void setPayState(boolean success) {
        callBack.onPayState(success ? 2000 : -2000);
    }

    public void setLogoutState(boolean success) {
        callBack.onLogout(success ? 3000 : -3000);
    }

    public void onGameLogout() {
        activityListener.onGameLogout();
    }

    public void onCreate(Activity activity) {
        activityListener.onCreate(activity);
    }

    public void onStart(Activity activity) {
        activityListener.onStart(activity);
    }

    public void onRestart(Activity activity) {
        activityListener.onRestart(activity);
    }

    public void onResume(Activity activity) {
        activityListener.onResume(activity);
    }

    public void onPause(Activity activity) {
        activityListener.onPause(activity);
    }

    public void onStop(Activity activity) {
        activityListener.onStop(activity);
    }

    public void onDestroy(Activity activity) {
        activityListener.onDestroy(activity);
    }

    public void onNewIntent(Activity activity, Intent intent) {
        activityListener.onNewIntent(activity, intent);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        activityListener.onActivityResult(activity, requestCode, resultCode, data);
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        activityListener.onRequestPermissionResult(activity, requestCode, permissions, grantResults);
    }
}
