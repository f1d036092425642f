/*
 * Hosts the Flutter UI as the task's root activity and bridges it to native code over one method
 * channel. Dart calls are dispatched by method name in initMethodChannelEngine to SDK init, login
 * and logout, package and device queries, APK install, gallery scans, and launching the game
 * activity. Most branches answer the Dart Result at once; init and login answer later through a
 * MyCallBackListener that the SDK callback invokes. onCreate must run first: it builds the
 * channel, computes the APK digest, package name and channel string that later queries return, and
 * installs the static PlatformSDK finish hook. Each lifecycle, intent, permission and
 * activity-result callback is also forwarded to the JuHeSdk singleton.
 */
package com.qy.engine;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.bytedance.applog.game.GameReportHelper;
import com.bytedance.hume.readapk.HumeSDK;
import com.qy.engine.cocos.AppActivity;
import com.qy.engine.cocos.PlatformSDK;
import com.qy.engine.pay.SDKCallBackListener;
import com.qy.engine.receiver.ActivityOne;
import com.qy.engine.util.ChannelUtil;
import com.qy.engine.util.ComUtils;
import com.qy.engine.util.Md5Util;
import com.qy.engine.util.NetUtil;
import com.qy.engine.util.SpUtil;
import com.qy.engine.util.StatusBarUtil;
import com.qy.engine.util.TouTiaoUtil;
import com.qy.engine.util.helper.IdentifyHelper;
import com.qy.engine.util.helper.MACHelper;
import com.qy.engine.util.helper.OaidHelper2;
import com.qy.engine.util.notchscreen.NotchScreenManager;
import com.gartavia.callback.OnAppExitCallBack;
import com.gartavia.callback.OnGetServerIdCallBack;
import com.gartavia.callback.OnInitCallBack;
import com.gartavia.callback.OnLoginCallBack;
import com.gartavia.callback.OnLogoutCallBack;
import com.gartavia.juhesdk.JuHeSdk;
import com.gartavia.utils.JuHeUserInfo;
import com.gartavia.utils.JuHeXmlTools;
import com.umeng.umzid.R;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.GeneratedPluginRegistrant;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

/// 主Activity
public class MainActivity extends FlutterActivity {
    /**
     * Static and shared by every instance. Each root instance's initMethodChannelEngine overwrites
     * it with a channel on that instance's engine, and the SDK callbacks and the finish hook send
     * to whichever channel was set last.
     */
    static MethodChannel methodChannel;
    /// 通道名称,用于于Flutter端通信
    private static final String TOP_CHANNEL = "gyengine";

    /**
     * These constants are the method names that onMethodCall compares with equals. Apart from the
     * literal "start_activity_one", any name not listed here is answered with notImplemented.
     */
    private static final String CHANNEL_JUHE_INIT = "juhe_init";   //橘禾初始化请求

    private static final String CHANNEL_JUHE_LOGIN = "juhe_login";   //橘禾登录请求

    private static final String CHANNEL_JUHE_LOGOUT = "juhe_logout";   //橘禾注销请求

    private static final String CHANNEL_SDK_SERVER_IDS = "sdk_server_ids";   //sdk上报渠道号和服务器id

    private static final String CHANNEL_SDK_INSTALL_APP = "sdk_install_app";   //sdk安装APP

    private static final String CHANNEL_QUERY_PACKAGE_INFO = "query_package_info";   //获取包信息

    private static final String CHANNEL_QUERY_APP_INFO = "query_app_info";   //获取APP信息

    private static final String THIRD_MESSAGE_INIT = "init_third_message";   //初始化第三方 oaid、toutiao

    private static final String FINISH_ACTIVITY = "finish_activity";   //销毁Activity

    private static final String CHECK_NETWORK_STATUS = "check_network_status";   //调用获取网络状态

    private static final String CHANNEL_COCOS_START = "cocos_start";   //开始运行cocos

    private static final String UPLOAD_DATA_REGISTER = "upload_data_register";   //数据上报，注册

    private static final String CHANNEL_IMAGE_FILE_BROAD = "image_file_broad";   //图片添加到相册

    /**
     * Holds the name of the last dispatched Dart method; it is set at the top of each matched
     * branch.
     */
    String callMethod;
    /**
     * Set to this only after onCreate passes the task-root check; the install, package-query and
     * third-party-init branches use it as their Context.
     */
    Activity context = null;
    /**
     * Overwritten by every incoming Dart call before dispatch. The install branch's catch replies
     * through this field rather than through its own parameter.
     */
    MethodChannel.Result result;
    /**
     * Stays "" until an init_third_message call fills it. A query_app_info call made before that
     * reports an empty oaid.
     */
    String mOaid="";

    /**
     * These three fields are filled once in onCreate and returned unchanged by query_package_info
     * and query_app_info. Each starts as "", so a value that is never computed is sent as an empty
     * string.
     */
    String apkFileMd5="";
    String packageName="";
    String humeChannel="";
    /**
     * Set on the first init success. Later successes only log and reply {code: 0} again.
     */
    boolean isSdkInit = false;
    /** The finish hook this instance set on PlatformSDK; null for a non-root instance. */
    SDKCallBackListener finishActivityCallBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 不是任务根时直接结束
        if (!isTaskRoot()) {
            // A non-root duplicate returns before building a channel, registering with the SDK or
            // touching the PlatformSDK hook. Its finishActivityCallBack stays null, so its
            // onDestroy leaves any live hook set by a root instance untouched.
            finish();
            return;
        }
        this.context = this;
        notchScreenManager.setDisplayInNotch(this);// 设置刘海屏扩展区域模式
        StatusBarUtil.darkMode(this);
        /// 初始化通道连接
        initMethodChannelEngine();

        // Hashes the installed APK once at startup. If the resource path is null or empty,
        // apkFileMd5 keeps "" and both info queries send that.
        String apkPath=this.getPackageResourcePath();
        if(apkPath!=null && !TextUtils.isEmpty(apkPath)) {
            File apkFile = new File(apkPath);
            apkFileMd5 = Md5Util.getFileMD5(apkFile);
        }
        packageName = getPackageName();
        humeChannel= HumeSDK.getChannel(context);
        // A null or empty channel from HumeSDK is normalised to "", so the info maps never carry
        // null under humeChannel.
        if(TextUtils.isEmpty(humeChannel)){
            humeChannel="";
        }
        ComUtils.d("getPackageName="+packageName+",humeChannel="+humeChannel);
        // The SDK receives this activity's creation before the server-id request below and before
        // any Dart call can reach juHeInit.
        JuHeSdk.getInstance().onCreate(this);
        JuHeSdk.getInstance().doGetJuHeServerId(new OnGetServerIdCallBack() {
            @Override
            /*
             * 获取渠道号，服务器号回调
             */
            public void onGetServerIdSuccess(String serverId, String channelId) {
                // The server and channel ids reported here are only logged; nothing in this class
                // keeps them.
                Log.e("kxd", "serverId = " + serverId + ", channelId = " + channelId);
            }
        });
        // Static hook replaced by every root instance and released by it at destroy. Flutter's
        // MethodChannel must be invoked on the main thread, so the call is posted to the UI thread.
        PlatformSDK.finishActivityCallBack = finishActivityCallBack = new SDKCallBackListener() {
            @Override
            public void callBack(int code, String result) {
                ComUtils.d("finishActivityCallBack callabck =" );
                MainActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run(){
                        System.out.println("时间到, 快起床!");
                        // Sent with an empty-string argument and no result handler, so any reply
                        // from Dart is ignored.
                        methodChannel.invokeMethod("on_game_finish","");
                    }
                });
            }
        };
    }
    /**
     * Replies {code: 0} on each success and {code: -1} on each failure reported by the SDK. The
     * toast shows on the first success only.
     */
    private void juHeInit(MyCallBackListener callBackWrap){
        JuHeSdk.getInstance().doJuHeInit(MainActivity.this, new OnInitCallBack() {
            @Override
            /*
             * 初始化成功回调
             */
            public void onInitSuccess(JSONObject jsonObject) {
                // isSdkInit is an instance field, so a new root activity shows the toast again on
                // its own first success.
                if(isSdkInit)
                {
                    Log.d("kxdxx", "Demo init11 = " + jsonObject.toString());
                    Map<String, Object> bMap = new HashMap<String, Object>(); //参数Map
                    bMap.put("code",0); //参数返回
                    callBackWrap.callBack(bMap);
                    return;
                }
                isSdkInit=true;
                Log.d("kxd", "Demo init result = " + jsonObject.toString());
                Map<String, Object> bMap = new HashMap<String, Object>(); //参数Map
                bMap.put("code",0); //参数返回
                callBackWrap.callBack(bMap);
                // The SDK callback's thread isn't fixed here, so the toast is posted to the UI
                // thread. The reply above has already gone out before it shows.
                MainActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        Toast.makeText(MainActivity.this,"初始化成功",Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            /*
             * 初始化失败的回调
             */
            public void onInitFailed(String errorCode, String errorMsg, String errorExt) {
                // Only code -1 reaches Dart; errorCode, errorMsg and errorExt are written to the
                // log alone.
                Map<String, Object> bMap = new HashMap<String, Object>(); //参数Map
                bMap.put("code",-1); //参数返回
                callBackWrap.callBack(bMap);
                Log.d("kxd", "Demo init failed, errorCode= " + errorCode + ", errorMsg = " + errorMsg + ", errorExt = " + errorExt);
            }
        });
    }
    private void juHeLogin(MyCallBackListener callBackWrap){
        // The package id is read from juhe_config.xml through the SDK's current activity. It is
        // sent to Dart as "juhe_packageid" and set on the SDK, both before login is requested.
        String JuHe_Package_Id = JuHeXmlTools.readXmlMsg(JuHeSdk.getInstance().getCurrentActivity(),"juhe_config.xml","JuHe_Package_Id");
        // Dart gets this message before any login reply arrives, and its answer is ignored.
        methodChannel.invokeMethod("juhe_packageid",JuHe_Package_Id);
        JuHeSdk.getInstance().doJuHeSetNewPackageID(JuHe_Package_Id);
        // This callback also carries onLogoutSuccess, so a logout the SDK reports here goes
        // through the same onJuHeLogOut path as doJuHeLogOut.
        JuHeSdk.getInstance().doJuHeLogin(new OnLoginCallBack() {
            @Override
            /*
             * 登入成功的回调
             */
            public void onLoginSuccess(JuHeUserInfo userInfo) {
                Log.d("kxd", "Demo login result , getChannel_id = " + userInfo.getChannel_id());
                Log.d("kxd", "Demo login result , getChannel_name = " + userInfo.getChannel_name());
                Log.d("kxd", "Demo login result , getChannel_userid = " + userInfo.getChannel_userid());
                Log.d("kxd", "Demo login result , getCode = " + userInfo.getCode());
                Log.d("kxd", "Demo login result , getMsg = " + userInfo.getMsg());
                Log.d("kxd", "Demo login result , getJuhe_nickname = " + userInfo.getJuhe_nickname());
                Log.d("kxd", "Demo login result , getJuhe_token = " + userInfo.getJuhe_token());
                Log.d("kxd", "Demo login result , getJuhe_userid = " + userInfo.getJuhe_userid());
                Log.d("kxd", "Demo login result , getJuhe_username = " + userInfo.getJuhe_username());
                // The user-info getters are renamed for Dart: for example getJuhe_token becomes
                // "useToken" and getCode becomes "rawcode", while "code" 0 marks success. getMsg
                // is only logged.
                Map<String, Object> bMap = new HashMap<String, Object>(); //参数Map
                bMap.put("channelId",userInfo.getChannel_id()); //参数返回
                bMap.put("channelName", userInfo.getChannel_name()); //参数返回
                bMap.put("channelUserId", userInfo.getChannel_userid()); //参数返回
                bMap.put("rawcode", userInfo.getCode()); //参数返回
                bMap.put("nickName", userInfo.getJuhe_nickname()); //参数返回
                bMap.put("useToken", userInfo.getJuhe_token()); //参数返回
                bMap.put("userId", userInfo.getJuhe_userid()); //参数返回
                bMap.put("userName", userInfo.getJuhe_username()); //参数返回
                bMap.put("code",0); //参数返回
                //保存登录参数, 供游戏读取
                SpUtil.putString(MainActivity.this, SpUtil.FILE_USER, SpUtil.KEY_LOGIN_SUCCESS,
                        Base64.encodeToString(new JSONObject(bMap).toString().getBytes(), Base64.NO_WRAP));
                // The same map has just been stored under KEY_LOGIN_SUCCESS as one-line Base64 of
                // its JSON text, so the stored copy matches the last success Dart received.
                // getBytes uses the default charset, which is UTF-8 on Android.
                callBackWrap.callBack(bMap);
                Toast.makeText(MainActivity.this,"登录成功",Toast.LENGTH_SHORT).show();
            }

            @Override
            /*
             * 登入失败的回调
             */
            public void onLoginFailed(String errorCode, String errorMsg, String errorExt) {
                Log.d("kxd", "onLoginFailed, errorCode = " + errorCode + ", errorMsg = " + errorMsg);
                Map<String, Object> bMap = new HashMap<String, Object>(); //参数Map
                // A failure sends code -1 with the SDK's message and extra text; errorCode is only
                // logged.
                bMap.put("code",-1); //参数返回
                bMap.put("msg",errorMsg); //参数返回
                bMap.put("extmsg",errorExt); //参数返回
                callBackWrap.callBack(bMap);
            }

            @Override
            /*
             * 登出成功的回调
             */
            public void onLogoutSuccess(String msg) {
                Log.d("kxd", "onLogoutSuccess, msg = " + msg);
                MainActivity.this.onJuHeLogOut();
            }
        });
    }
    /*
     * 在需要登出的地方调用登出的方法，在回调里面执行后续操作
     */
    void doJuHeLogOut(MyCallBackListener callBackWrap){
        // The Dart caller was already answered true in onMethodCall. On success the outcome
        // reaches Dart only through onJuHeLogOut's channel messages, and a failure is only logged.
        JuHeSdk.getInstance().doJuHeLogout(new OnLogoutCallBack() {
            @Override
            public void onLogoutSuccess(String msg) {
                Log.d("kxd", "Demo logout success , msg = " + msg);
                MainActivity.this.onJuHeLogOut();
            }

            @Override
            public void onLogoutFailed(String msg) {
                Log.d("kxd", "Demo- logout failed , msg = " + msg);
            }
        });
    }
    /**
     * Chooses by PlatformSDK.cocosActivityValid. While the game activity runs, Dart gets
     * "juhe_logout_game" and PlatformSDK is told to quit the game; otherwise Dart gets
     * "juhe_logout".
     */
    void onJuHeLogOut() {
        if (PlatformSDK.cocosActivityValid) {
            Log.d("kxd", "j2cQuitGame");
//        cocos游戏内退出
            methodChannel.invokeMethod("juhe_logout_game","");
            PlatformSDK.j2cJhSdkQuitGame();
        } else {
//       cocos没有运行的情况下操作
            methodChannel.invokeMethod("juhe_logout","");
        }
    }
    private void initMethodChannelEngine() {
        // requireNonNull throws at once if no engine is attached yet, before the channel below is
        // built on that engine's messenger.
        GeneratedPluginRegistrant.registerWith(Objects.requireNonNull(getFlutterEngine()));
        methodChannel = new MethodChannel(getFlutterEngine().getDartExecutor().getBinaryMessenger(), TOP_CHANNEL);
        // Every branch records its name in callMethod. Init and login reply later through their
        // callbacks; the other branches reply before returning.
        methodChannel.setMethodCallHandler(new MethodChannel.MethodCallHandler() {
            @Override
            /// 在此获取channel的通信数据
            public void onMethodCall(MethodCall call, MethodChannel.Result result) {
                //如果当前已经有了回调了（想一次接收多个channel方法使用），则此处需要做一下区别再处理。
                MainActivity.this.result=result;

                // The first matching name wins. Each branch must end by calling result exactly
                // once, or in a later callback for init and login.
                if(call.method.equals(CHANNEL_JUHE_LOGOUT)){
                    callMethod = CHANNEL_JUHE_LOGOUT;
                    //橘禾登出
                    doJuHeLogOut(new MyCallBackListener() {
                        @Override
                        public void callBack(Object obj) {
                        }
                    });
                    // Answers true at once, whatever the SDK later reports.
                    result.success(true);
                }else if(call.method.equals(CHANNEL_JUHE_INIT)){
                    // No reply is sent here; the SDK callback later sends {code: 0} or {code: -1}
                    // through the listener.
                    callMethod = CHANNEL_JUHE_INIT;
                    //橘禾初始化
                    juHeInit(new MyCallBackListener() {
                        @Override
                        public void callBack(Object obj){
                            result.success(obj);
                        }
                    });

                } else if(call.method.equals(CHANNEL_JUHE_LOGIN)){
                    // No reply is sent here; the login callback later sends either the user map
                    // with code 0 or code -1 with msg and extmsg.
                    callMethod = CHANNEL_JUHE_LOGIN;
                    //橘禾登录
                    juHeLogin(new MyCallBackListener() {
                        @Override
                        public void callBack(Object obj){
                            result.success(obj);
                        }
                    });

                } else if(call.method.equals(CHANNEL_SDK_SERVER_IDS)){
                    callMethod = CHANNEL_SDK_SERVER_IDS;
                    //请求参数内容
                    Object obj = call.arguments;
                    // The arguments' toString text replaces the stored KEY_AGENT_SERVER_CONTENT.
                    // With null arguments the old value stays, and "" is replied either way.
                    if(obj!=null){
                        ComUtils.d("flutter传给安卓的值："+obj);
                        SpUtil.putString(MainActivity.this, SpUtil.FILE_USER, SpUtil.KEY_AGENT_SERVER_CONTENT, obj.toString());
                    }
                    result.success("");
                }  else if(call.method.equals(CHECK_NETWORK_STATUS)){
                    callMethod = CHECK_NETWORK_STATUS;

                    // NetUtil's type maps to "wifi" or "mobile"; any other value is reported as
                    // "none".
                    int netWorkType = NetUtil.getNetType(MainActivity.this);
                    if(netWorkType == NetUtil.NET_WIFI){
                        //wifi
                        result.success("wifi");
                    }else if(netWorkType == NetUtil.NET_MOBILE){
                        //移动网络
                        result.success("mobile");
                    }else{
                        //其他类型
                        result.success("none");
                    }
                }  else if(call.method.equals(CHANNEL_COCOS_START)){
                    callMethod = CHANNEL_COCOS_START;
                    //soPath为so目录路径，传给AppActivity
                    String soPath  = call.argument("soPath");
                    ComUtils.d("soPath="+soPath);
                    // Starts AppActivity with the soPath extra and replies "" without waiting for
                    // the game to load. A missing soPath argument is passed on as a null extra.
                    Intent intent = new Intent(MainActivity.this, AppActivity.class);
                    intent.putExtra("soPath",soPath);
                    startActivity(intent);
                    result.success("");
                } else if(call.method.equals(UPLOAD_DATA_REGISTER)){

                    callMethod = UPLOAD_DATA_REGISTER;

                    //数据上报渠道号
                    String type = call.argument("type");

                    ComUtils.d("type="+type);

                    // Called with the flag set to true, whatever Dart passes; "" is replied once
                    // the call returns.
                    GameReportHelper.onEventRegister(type, true);
                    result.success("");

                }  else if(call.method.equals("start_activity_one")){

                    // This is the one name matched by literal rather than by a constant. It starts
                    // ActivityOne and replies "" at once.
                    callMethod = "start_activity_one";
                    Intent intent = new Intent(MainActivity.this, ActivityOne.class);
                    startActivity(intent);
                    result.success("");


                }
                else if(call.method.equals(CHANNEL_SDK_INSTALL_APP)){
                    callMethod = CHANNEL_SDK_INSTALL_APP;
                    //安装APP
                    //请求参数内容
                    Object object = call.arguments;
                    // Dart must pass the APK path itself as the call's argument, which is read
                    // with toString.
                    String apkPath = object.toString();
                    ComUtils.d("ApkPath = " + apkPath);

                    //文件路径
                    File installFile = new File(apkPath);
                    // A path that doesn't exist is answered false without starting anything.
                    if (installFile.exists()){
                        try{
                            ComUtils.d("length="+installFile.length()+" getPath="+installFile.getPath()+" getPackageName="+ context.getPackageName());
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Uri data = null; //数据源
                            //参数1 上下文, 参数2 Provider主机地址 和配置文件中保持一致   参数3  共享的文件
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                //7.0以后使用这种方法
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                // The read grant lets the installer open the content URI. The
                                // authority is the package name plus ".fileprovider" (package a.b
                                // gives a.b.fileprovider) and must match the manifest's provider;
                                // otherwise getUriForFile throws and the catch replies false.
                                data = FileProvider.getUriForFile(context,context.getPackageName()+".fileprovider",installFile);
                                ComUtils.d(data.getPath());
                                intent.setDataAndType(data,"application/vnd.android.package-archive");
                            }else {
                                //7.0以前使用原来的方法
                                ComUtils.d(installFile.getPath());
                                // Before API 24 a plain file URI is handed to the installer
                                // directly.
                                data = Uri.fromFile(installFile);
                                intent.setDataAndType(data,"application/vnd.android.package-archive");
                            }
                            // Order: the installer is started, then this activity finishes, then
                            // Dart is answered true.
                            context.startActivity(intent);
                            MainActivity.this.finish();
                            result.success(true);
                        }catch (Exception e){
                            // Any exception from URI building or the launch shows a toast and
                            // answers false through the shared result field.
                            Toast.makeText(context,"文件解析失败",Toast.LENGTH_SHORT).show();
                            MainActivity.this.result.success(false);
                        }
                    }else{
                        result.success(false);
                    }
                }  else if(call.method.equals(CHANNEL_QUERY_PACKAGE_INFO)){
                    callMethod = CHANNEL_QUERY_PACKAGE_INFO;

                    String channel = ChannelUtil.getChannel(context);
                    ComUtils.d("ChannelUtil="+channel);

                    //渠道、包信息
                    Map<String, Object> resultMap = new HashMap<>();
                    // Example reply: {channel, apkFileMd5, humeChannel, packageName, appTitle}.
                    // The last three come from onCreate, and only channel is looked up per call.
                    resultMap.put("channel",channel);
                    resultMap.put("apkFileMd5",apkFileMd5);
                    resultMap.put("humeChannel",humeChannel);
                    resultMap.put("packageName",packageName);
                    // R here is the imported com.umeng.umzid.R, so app_name is resolved through
                    // that class's id.
                    resultMap.put("appTitle",MainActivity.this.getString(R.string.app_name));
                    result.success(resultMap);

                }
                else if(call.method.equals(CHANNEL_QUERY_APP_INFO)){
                    callMethod = CHANNEL_QUERY_APP_INFO;

                    // Gathers the version name and device identifiers into one map. apkFileMd5,
                    // humeChannel and packageName repeat the package-info values, and oaid is
                    // whatever mOaid holds now.
                    try {
                        PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(),0);
                        String version = packageInfo.versionName;

                        String phoneModel = ComUtils.getInstance().getPhoneModel(MainActivity.this);
                        String device =  ComUtils.getInstance().getDeviceId(MainActivity.this);
                        String mac =  new MACHelper().getMac(MainActivity.this);
                        String oaid =  mOaid;
                        String adid = IdentifyHelper.getAdid(MainActivity.this);
                        //信息
                        Map<String, Object> resultMap = new HashMap<>();
                        resultMap.put("version",version);
                        resultMap.put("device",device);
                        resultMap.put("phoneModel",phoneModel);
                        resultMap.put("oaid",oaid);
                        resultMap.put("deviceAdid",adid);
                        resultMap.put("deviceMac",mac);

                        resultMap.put("apkFileMd5",apkFileMd5);
                        resultMap.put("humeChannel",humeChannel);
                        resultMap.put("packageName",packageName);
                        result.success(resultMap);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }

                } else if(call.method.equals(THIRD_MESSAGE_INIT)){
                    callMethod = THIRD_MESSAGE_INIT;
                    //初始化第三方 oaid、toutiao
                    String oaidPerm  = call.argument("oaidPerm");
                    // Stored in a static on TouTiaoUtil and set before initTouTiao runs below. A
                    // missing argument stores null.
                    TouTiaoUtil.byteAppId  = call.argument("byteAppId");
                    ComUtils.d("oaidPerm="+oaidPerm+",byteAppId="+TouTiaoUtil.byteAppId);
                    //初始化OAID
                    mOaid = new OaidHelper2().get(context,oaidPerm);
                    //初始化头条
                    TouTiaoUtil.initTouTiao(context);
                    //信息
                    Map<String, Object> resultMap = new HashMap<>();
                    // The reply carries the OAID now kept in mOaid, which later query_app_info
                    // calls return.
                    resultMap.put("oaid",mOaid);
                    result.success(resultMap);

                } else if(call.method.equals(FINISH_ACTIVITY)){
                    callMethod = FINISH_ACTIVITY;
                    //销毁Activity
                    MainActivity.this.finish();

                    result.success("");
                }
                else if(call.method.equals(CHANNEL_IMAGE_FILE_BROAD)){
                    callMethod = CHANNEL_IMAGE_FILE_BROAD;
                    //请求参数内容
                    Object object = call.arguments;
                    // Dart must pass the image path as the call's argument, read with toString.
                    String imageFile = object.toString();
                    //文件路径
                    File file = new File(imageFile);
                    // A missing file is skipped silently; "" is still replied below.
                    if (file.exists()){
                        // From KITKAT on, the file is scanned by path with no MIME types, and the
                        // completion callback also broadcasts the scanned URI. Older versions only
                        // send the scan broadcast with a file URI.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            //通知相册更新
                            MediaScannerConnection.scanFile(MainActivity.this, new String[]{file.getPath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                                // This runs after the scan finishes, well after result.success
                                // below has been sent. uri is null if the scan failed.
                                public void onScanCompleted(String path, Uri uri) {
                                    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                    mediaScanIntent.setData(uri);
                                    sendBroadcast(mediaScanIntent);
                                }
                            });
                        } else {
                            //一般会选择广播的方式发送一条广播
                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,Uri.fromFile(file));
                            sendBroadcast(intent);
                        }
                    }
                    result.success("");
                }
                else {
                    //列出所有可通信通道，不然会找不到指定方法（有些需在此层面进行判断，如在onResume等方法保存了Result，那么你要在当前方法接受处判断）
                    result.notImplemented();
                }
            }
        });
    }

    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        // Adds nothing to the default engine setup; plugins and the channel are set up from
        // onCreate in initMethodChannelEngine.
        super.configureFlutterEngine(flutterEngine);

    }

    // 刘海屏管理
    private NotchScreenManager notchScreenManager = NotchScreenManager.getInstance();

    @Override
    protected void onRestart() {
        super.onRestart();
        ComUtils.d("===>MainActivity onRestart");
        // Reports resumed to Dart's lifecycle channel as soon as the activity restarts, before
        // onStart and onResume run.
        getFlutterEngine().getLifecycleChannel().appIsResumed();
        JuHeSdk.getInstance().onRestart(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ComUtils.d("===>MainActivity onDestroy");
        JuHeSdk.getInstance().onDestroy(this);
        // Clears the hook only while it is still the one this instance set. A hook installed by a
        // newer root instance is left in place.
        if (PlatformSDK.finishActivityCallBack == finishActivityCallBack) {
            PlatformSDK.finishActivityCallBack = null;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ComUtils.d("===>MainActivity onNewIntent");
        JuHeSdk.getInstance().onNewIntent(intent);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ComUtils.d("===>MainActivity onActivityResult");
        JuHeSdk.getInstance().onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onBackPressed() {
        ComUtils.d("===>MainActivity onBackPressed");

        // super is not called, so the framework's default back action doesn't run; only the SDK is
        // told.
        JuHeSdk.getInstance().onBackPressed(this);

    }

    /**
     * Each of these lifecycle callbacks runs super first, then forwards the same event to the SDK
     * singleton.
     */
    @Override
    protected void onPause() {
        super.onPause();
        ComUtils.d("===>MainActivity onPause");
        JuHeSdk.getInstance().onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ComUtils.d("===>MainActivity onResume");
        JuHeSdk.getInstance().onResume(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        ComUtils.d("===>MainActivity onStart");
        JuHeSdk.getInstance().onStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        ComUtils.d("===>MainActivity onStop");
        JuHeSdk.getInstance().onStop(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ComUtils.d("===>MainActivity NewApi");
        // Permission results reach the SDK after the Flutter side has seen them in super.
        JuHeSdk.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here, and exit is handed to the SDK. Both exit callbacks only
        // log, so nothing in this method closes the activity. Other keys get the default handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            ComUtils.d("keycode back on flutter");
            JuHeSdk.getInstance().doJuHeAppExit(new OnAppExitCallBack() {
                @Override
                public void GameExit() {
                    ComUtils.d("game exit 0");
                }

                @Override
                public void ChannelSDKExit() {
                    ComUtils.d("channek sdk exit 0");
                }
            });
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
