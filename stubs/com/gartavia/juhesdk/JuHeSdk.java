/*
 * Stand-in for the JuHe aggregation SDK (not part of this project). As the real SDK does, it
 * creates the channel container that the project holds (JuHeSdkContainer_PengKe), hands it each
 * call, keeps the current activity, and turns the container's answers into the game's callbacks.
 */
package com.gartavia.juhesdk;

import android.app.Activity;
import android.content.Intent;

import com.gartavia.callback.OnAppExitCallBack;
import com.gartavia.callback.OnChannelLoginCallback;
import com.gartavia.callback.OnGetServerIdCallBack;
import com.gartavia.callback.OnInitCallBack;
import com.gartavia.callback.OnLoginCallBack;
import com.gartavia.callback.OnLogoutCallBack;
import com.gartavia.callback.OnPayCallBack;
import com.gartavia.container.IContainer;
import com.gartavia.container.JuHeSdkContainer_PengKe;
import com.gartavia.utils.ChannelUserInfo;
import com.gartavia.utils.JuHeGameData;
import com.gartavia.utils.JuHePayInfo;
import com.gartavia.utils.JuHeUserInfo;
import com.gartavia.utils.JuHeXmlTools;

import org.json.JSONException;
import org.json.JSONObject;

public class JuHeSdk {
    private static final String CHANNEL_NAME = "PengKe";
    private static JuHeSdk instance;
    private final IContainer container = new JuHeSdkContainer_PengKe();
    private Activity currentActivity;
    private String packageId;

    public static synchronized JuHeSdk getInstance() {
        if (instance == null) {
            instance = new JuHeSdk();
        }
        return instance;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void doJuHeSetNewPackageID(String packageId) {
        this.packageId = packageId;
    }

    /** The server id is the JuHe package id from juhe_config.xml; the channel id is the channel's app id. */
    public void doGetJuHeServerId(OnGetServerIdCallBack callBack) {
        callBack.onGetServerIdSuccess(JuHeXmlTools.readXmlMsg(currentActivity, "juhe_config.xml", "JuHe_Package_Id"),
                JuHeXmlTools.readXmlMsg(currentActivity, "channel_config.xml", "Channel_PengKe_AppId"));
    }

    public void doJuHeInit(Activity activity, OnInitCallBack callBack) {
        currentActivity = activity;
        container.doChannelInit(activity, new OnInitCallBack() {
            @Override
            public void onInitSuccess(JSONObject channelData) {
                try {
                    callBack.onInitSuccess(new JSONObject().put("channel", CHANNEL_NAME)
                            .put("channel_sdk_version", container.getChannelSdkVersion()));
                } catch (JSONException e) {
                    callBack.onInitFailed("-1", e.toString(), "");
                }
            }

            @Override
            public void onInitFailed(String errorCode, String errorMsg, String errorExt) {
                callBack.onInitFailed(errorCode, errorMsg, errorExt);
            }
        });
    }

    public void doJuHeLogin(OnLoginCallBack callBack) {
        container.doChannelLogin(new OnChannelLoginCallback() {
            @Override
            public void onLoginSuccess(ChannelUserInfo userInfo) {
                String channelId = JuHeXmlTools.readXmlMsg(currentActivity, "channel_config.xml", "Channel_PengKe_AppId");
                callBack.onLoginSuccess(new JuHeUserInfo(channelId, CHANNEL_NAME, 0, "login success", userInfo,
                        packageId + "_" + userInfo.getChannel_userid()));
            }

            @Override
            public void onLoginFailed(String errorCode, String errorMsg, String errorExt) {
                callBack.onLoginFailed(errorCode, errorMsg, errorExt);
            }

            @Override
            public void onLogoutSuccess(String msg) {
                callBack.onLogoutSuccess(msg);
            }
        });
    }

    public void doJuHeLogout(OnLogoutCallBack callBack) {
        container.doChannelLogout(callBack);
    }

    /** The JuHe order id is made from the game's own order id. */
    public void doJuHePay(JuHePayInfo payInfo, OnPayCallBack callBack) {
        payInfo.setJuHeOrderId("JH" + payInfo.getCpOrderId());
        container.doChannelPay(payInfo, callBack);
    }

    public void doJuHeSubmitGameData(JuHeGameData gameData, String dataType) {
        container.doChannelSubmitGameData(gameData, dataType);
    }

    public void doJuHeAppExit(OnAppExitCallBack callBack) {
        container.doChannelAppExit(callBack);
    }

    public void onCreate(Activity activity) {
        currentActivity = activity;
        container.onCreate(activity);
    }

    public void onStart(Activity activity) {
        container.onStart(activity);
    }

    public void onRestart(Activity activity) {
        container.onRestart(activity);
    }

    public void onResume(Activity activity) {
        currentActivity = activity;
        container.onResume(activity);
    }

    public void onPause(Activity activity) {
        container.onPause(activity);
    }

    public void onStop(Activity activity) {
        container.onStop(activity);
    }

    public void onDestroy(Activity activity) {
        container.onDestroy(activity);
    }

    public void onBackPressed(Activity activity) {
        container.onBackPressed(activity);
    }

    public void onNewIntent(Intent intent) {
        container.onNewIntent(intent);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        container.onActivityResult(requestCode, resultCode, data);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        container.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
