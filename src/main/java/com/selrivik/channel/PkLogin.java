/*
 * Runs the HTBSDK login and, on success, copies the uid and token it returns into a PKLoginInfo
 * for PKGameSDK. A failed login is not reported.
 */
package com.selrivik.channel;

import android.app.Activity;

import com.selrivik.pksuper.protocol.model.icallback.IPkLogin;
import com.selrivik.pksuper.protocol.request.PKLoginInfo;
import com.selrivik.pksuper.protocol.sdk.PKGameSDK;
import com.selrivik.pksuper.protocol.utils.PKLog;

import htbsdk.HTBSDK;
import htbsdk.HTListener;

import java.util.Map;

public class PkLogin implements IPkLogin {


    private Activity mActivity;

    public PkLogin(Activity context) {
        mActivity = context;
    }

    @Override
    public void onLogin() {
        PKLog.w("pkgame", "onLogin()");
        HTBSDK.login(new HTListener() {
            @Override
            public void onFinish(Map<String, String> map, boolean success) {
                if (success) {
                    // The map keys must be exactly "uid" and "token"; a missing key gives null,
                    // which is passed on unchanged.
                    String uid = map.get("uid");
                    String token = map.get("token");
                    PKLoginInfo info = new PKLoginInfo();
                    info.setAccess_token(token);
                    info.setChannel_user_id(uid);
                    info.setMsg("登录成功");
                    // Reports with the activity passed to the constructor.
                    PKGameSDK.getInstance().setLoginState(mActivity, true, info);
                }
            }
        });
    }

}
