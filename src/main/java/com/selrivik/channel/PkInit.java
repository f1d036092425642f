/*
 * Starts HTBSDK when PKGameSDK asks for init and turns the HTBSDK callbacks into PKGameSDK init
 * and logout states. The static init flag tells PkApplication to stop capturing the activity.
 */
package com.selrivik.channel;

import android.app.Activity;

import com.selrivik.pksuper.protocol.model.icallback.IPkInit;
import com.selrivik.pksuper.protocol.sdk.PKGameSDK;
import com.selrivik.pksuper.protocol.utils.PKLog;

import htbsdk.HTBSDK;
import htbsdk.HTListener;

import java.util.Map;

public class PkInit implements IPkInit {

    private Activity mActivity;
    public static boolean init;

    public static boolean isInit() {
        return PkInit.init;
    }

    public PkInit(Activity context) {
        mActivity = context;
    }

    @Override
    public void onInit() {
        // Set before sdkInit so that PkApplication keeps the activity it captured and stops
        // updating it.
        init = true;
        PKLog.w("pkgame", "onInit() : " + mActivity);

        // Uses the activity captured by PkApplication, not this object's mActivity. A failed init
        // is not reported to PKGameSDK.
        HTBSDK.sdkInit(PkApplication.mActivity, 0, new HTListener() {
            @Override
            public void onFinish(Map<String, String> map, boolean success) {
                if (success) {
                    PKGameSDK.getInstance().setInitState(true, "初始化成功");
                }
            }
        }, new HTListener() {
            // The second listener handles logout. Only a successful logout updates PKGameSDK.
            @Override
            public void onFinish(Map<String, String> map, boolean success) {
                if (success) {
                    PKGameSDK.getInstance().setLogoutState(true);
                }
            }
        });
    }
}
