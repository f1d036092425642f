/*
 * Connects the AEDefaultChannel base flow to the KyzhSdk/KyzhLib channel library. Init, login,
 * logout, role reporting and pay are each handed to KyzhLib, and the outcome goes back through the
 * game's AEListener. mainInit runs KyzhLib.init inside the base layer's init callback and
 * registers account-switch and logoff handlers, both of which end in the base loginOut. login
 * keeps the channel uid in mUid and the server token from AEHelper.chLogin in htToken. pay passes
 * both to AEHelper.chOrder and then calls KyzhLib.startPay with the returned oid.
 */
package aaee.channel;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.cytelix.union.common.AEDefaultChannel;
import com.cytelix.union.common.AEHelper;
import com.cytelix.union.common.AEListener;
import com.cytelix.union.common.AELog;
import com.cytelix.union.common.AESession;
import com.cytelix.union.common.CHParams;
import com.kyzh.sdk2.init.KyzhLib;
import com.kyzh.sdk2.init.KyzhSdk;
import com.kyzh.sdk2.listener.AccountListener;
import com.kyzh.sdk2.listener.GuestLoginListener;
import com.kyzh.sdk2.listener.InitListener;
import com.kyzh.sdk2.listener.LogoutListener;
import com.kyzh.sdk2.listener.PayListener;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class AE3rdChannel extends AEDefaultChannel {

    /**
     * Log tag used by reportData, pay and the logoff handler.
     */
    private static final String TAG = AE3rdChannel.class.getSimpleName();
    /**
     * Channel tag sent as hardcoreName at login and as the channel argument of AEHelper.chOrder.
     */
    private static final String CH_TAG = "jiusiwanxin";
    /**
     * Token from the last successful AEHelper.chLogin; it starts empty, so a pay made before a
     * successful login sends an empty token to chOrder.
     */
    private String htToken = "";
    /**
     * Channel uid from the last KyzhLib login success; pay sends an empty string in its place when
     * it is null.
     */
    private String mUid = "";
    /**
     * Kept in a field because the KyzhLib InitListener callbacks run after mainInit has returned
     * and report to it.
     */
    AEListener mInitListener;
    AEListener mLoginListener;
    AEListener mPayListener;
    AEListener mExitGameListener;



    @Override
    public void appInit(Application application) {
        // Base application setup runs first, then KyzhSdk.init receives the same Application.
        super.appInit(application);
        KyzhSdk.init(application);
    }

    @Override
    public void mainInit(Activity gameMainActivity, int orientation, AEListener initListener, AEListener loginOutListener) {
        // The game's listener is not passed to the base mainInit; the inner listener below stands
        // in for it, so the game hears KyzhLib's init outcome rather than the base result.
        mInitListener = initListener;

        if (TextUtils.isEmpty(CH_TAG)) {
            AELog.toast("示例渠道标识为空！",1);
        }

        super.mainInit(gameMainActivity, orientation, new AEListener() {
            @Override
            public void onFinish(Map<String, String> data, boolean isSucess) {
                //渠道初始化
                KyzhLib.init(gameMainActivity, CHParams.getParams("jswx_appid"), CHParams.getParams("jswx_loginkey"), CHParams.getParams("jswx_paykey"), true, true,
                        new InitListener() {
                            @Override
                            public void success() {
                                // The game's init listener gets the base layer's data, with
                                // KyzhLib's outcome.
                                mInitListener.onFinish(data,true);
                            }

                            @Override
                            public void error() {
                                mInitListener.onFinish(data,false);
                            }
                        });

            }
        }, loginOutListener);
        // Registered once mainInit has started, outside the base callback; on an account switch
        // only the base loginOut runs, which skips this class's loginOut override and so does not
        // call KyzhLib.logOut.
        KyzhLib.setChangeAmountListener(new LogoutListener() {
            @Override
            public void success() {
                Log.e("TAG", "success: " );
                AE3rdChannel.super.loginOut();
            }

            @Override
            public void error(String error) {
                Log.e("TAG", "success: " );
            }
        });
        // A successful logoff also ends the session through the base loginOut alone; a failure is
        // only logged with its code.
        KyzhLib.LogoffAmount(new GuestLoginListener() {
            @Override
            public void success() {
                AE3rdChannel.super.loginOut();
                Log.e(TAG, "success: " );
            }

            @Override
            public void error(String code) {
                Log.e(TAG, "error: " +code);
            }

        });
    }

    //登录
    @Override
    public void login(AEListener loginListener) {
        // Opens the KyzhLib login; on success the channel token is wrapped in a certificate and
        // exchanged with AEHelper.chLogin, and only that exchange's result reaches loginListener.
        mLoginListener = loginListener;
        KyzhLib.startLogin(new AccountListener() {
            @Override
            public void success(String token, String uid) {
                Log.e("success: ",token+"   "+uid);
                mUid = uid;
                Map<String,String> chData = new HashMap<>();
                // Parts are joined with four underscores: for appid A and token T the certificate
                // is "and____A____T".
                String certificate ="and"+"____"+CHParams.getParams("jswx_appid")+"____"+token;
                chData.put("certificate", certificate);
                chData.put("hardcoreName", CH_TAG);

                AEHelper.chLogin(chData, new AEListener() {
                    @Override
                    public void onFinish(Map<String, String> data, boolean isSucess) {
                        // htToken changes only on success, so a failed exchange keeps any token
                        // left from an earlier login.
                        if (isSucess) {
                            htToken = data.get("token");
                        }
                        // The map from chLogin goes to the game unchanged, whether the exchange
                        // succeeded or not.
                        loginListener.onFinish(data, isSucess);
                    }
                });
            }

            @Override
            public void error(String code) {
               // A channel login error or cancel reaches loginListener as a failure.
               Log.e("success: ",code);
               Map<String,String> errorData = new HashMap<>();
               errorData.put("message", code);
               loginListener.onFinish(errorData, false);
            }
        });

    }
    //登出
    @Override
    public void loginOut() {
        // Cleared before the KyzhLib call, so it is reset even when the channel logout fails.
        isLogining = false;
        KyzhLib.logOut(new LogoutListener() {
            @Override
            public void success() {
                Log.e("TAG", "success: " );
                // The base loginOut runs only after KyzhLib confirms; the error callback is empty,
                // so a failed channel logout leaves the base session as it was.
                AE3rdChannel.super.loginOut();
            }
            @Override
            public void error(String error) {

            }
        });
    }
    boolean isLogining = false;
    //角色上报
    @Override
    public void reportData(Map<String, String> data) {
        // The base layer gets the raw map before any of the lookups below.
        super.reportData(data);
        if (data != null) {
            Log.e(TAG,"角色上报："+data);
        }

        String roleType = data.get("report_type");
        String roleUid = data.get("cpuser_id");
        String server = data.get("server_id");
        String serverName = data.get("server_name");
        String roleId = data.get("role_id");
        String roleName = data.get("role_name");
        String roleLevel = data.get("role_level");
        String roleSex = data.get("role_sex");
        String rolePowerValue = data.get("role_power");
        String roleCoupon = data.get("role_ticket_count");
        String roleCurrency = data.get("role_money_count");
        String roleProfession = data.get("role_profession_id");
        String roleProfessionName = data.get("role_profession_name");
        String roleVip = data.get("vip_level");
        String unionId = data.get("union_id");
        String unionName = data.get("union_name");
        String roleCreateTime = data.get("create_role_time");

        // The parsed value is discarded; a missing or non-numeric report_type throws
        // NumberFormatException here, so nothing is pushed to KyzhLib.
        Integer.parseInt(roleType);
        // Level falls back to 0 when role_level is missing or not an integer: "99" gives 99 and
        // "abc" gives 0. It is sent on as text, for example "99".
        int gameLevel = 0;
        if (roleLevel!=null){
            try {
                gameLevel=Integer.parseInt(roleLevel);
            }catch (Exception e){

            }
        }
        if (server!=null){
            try {
                Integer.parseInt(server);
            }catch (Exception e){}
        }
        // Sends name, id, level text, a fixed "5", the raw server_id and server_name; both
        // callbacks are empty, so the game is not told the outcome.
        KyzhLib.pushRoleInfo(roleName, roleId,gameLevel+"", "5", server, serverName, new GuestLoginListener() {
            @Override
            public void success() {

            }

            @Override
            public void error(String error) {

            }
        });
    }

    //充值
    @Override
    public void pay(Map<String, String> data, AEListener payListener) {
        // Two steps: chOrder creates the server order, then KyzhLib.startPay runs with the oid
        // from that order, and payListener hears from whichever step ends the flow.
        mPayListener = payListener;
        //开发者订单
        final String orderId = data.get("order_id");
        //商品相关
        String productId = data.get("product_id");
        String productName = data.get("product_name");
        String productDesc = data.get("product_des");
        String productAmount = data.get("product_amount");//接口单位是分
        String buyCount = data.get("buy_count");
        String notifyUrl = data.get("notify_url");
        String ext = data.get("ext");
        //游戏用户
        String roleUid = data.get("cpuser_id");
        String server = data.get("server_id");
        String serverName = data.get("server_name");
        String roleId = data.get("role_id");
        String roleName = data.get("role_name");
        String roleLevel = data.get("role_level");
        String roleSex = data.get("role_sex");
        String rolePowerValue = data.get("role_power");
        String roleCoupon = data.get("role_ticket_count");
        String roleCurrency = data.get("role_money_count");
        String roleProfession = data.get("role_profession_id");
        String roleProfessionName = data.get("role_profession_name");
        String roleVip = data.get("vip_level");
        String unionId = data.get("union_id");
        String unionName = data.get("union_name");

        // Creates the server order under CH_TAG with htToken. If it fails, nothing is started and
        // payListener gets the failure.
        AEHelper.chOrder(data, CH_TAG, mUid == null ? "" : mUid, htToken, new AEListener() {
            @Override
            public void onFinish(Map<String, String> info, boolean isSucess) {
                if (isSucess) {
                    //info 为SDK服务器返回的数据
                    int price = Integer.parseInt(productAmount);
                    String callbackUrl = info.get("callback_url");
                    // Converts fen to a two-decimal string with a dot. For example, 200 gives
                    // "2.00" and 1999 gives "19.99".
                    String finalPrice = String.format(Locale.ROOT, "%.2f",price/100f);
                    String htOrderId = info.get("oid"); //支付所需要的字段
                    // Without a server oid no payment can start. The method shows a toast, uploads
                    // a log and tells payListener of the failure.
                    if (htOrderId==null || htOrderId.length()==0){
                        AELog.toast("1066网络异常，请重试");
                        AEHelper.uploadLog("demochannel，oid为空，cporderid:"+orderId);
                        payListener.onFinish(new HashMap<String, String>(), false);
                        return ;
                    }

                    float amount =price/100f;

                    if (server!=null){
                        try {
                            Integer.parseInt(server);
                        }catch (Exception e){}
                    }
                    if (data != null) {
                        Log.e(TAG,"支付数据："+data);
                        // htOrderId fills two argument slots and finalPrice carries the
                        // two-decimal amount; the channel's result string is dropped and the game
                        // gets an empty map.
                        KyzhLib.startPay(AESession.getMainActivity(), htOrderId, server, finalPrice, roleId, htOrderId, new PayListener() {
                            @Override
                            public void success(String success) {
                                payListener.onFinish(new HashMap<String, String>(), true);
                            }
                            @Override
                            public void error(String error) {
                                payListener.onFinish(new HashMap<String, String>(), false);

                            }
                        });
                    }
                } else {
                    // A failed server order passes chOrder's own info map on, so any message it
                    // holds reaches the game.
                    payListener.onFinish(info, false);
                }
            }
        });

    }

    //退出游戏
    @Override
    public void exit(AEListener exitGameListener) {
        // Only stores the listener; no other step is taken here.
        mExitGameListener = exitGameListener;
    }


    //MainAcitivity 生命周期
    @Override
    public void onDestroy() {
        // These Activity lifecycle hooks forward only to the base channel; KyzhLib gets none of
        // them.
        super.onDestroy();
    }
    @Override
    public void onStop() {
        super.onStop();
    }
    @Override
    public void onRestart() {
        super.onRestart();
    }
    @Override
    public void onRequestPermissionsResult(Activity gameActivity, int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(gameActivity, requestCode, permissions, grantResults);
    }

}
