/*
 * Hosts the payment web page inside ZeActivity and bridges it to the native side. The constructor
 * gathers payment parameters from the bundle, configures the view and its clients, then loads a
 * URL built from those parameters. The page calls back through the object registered as
 * appAndroidJS. Those calls arrive off the UI thread, are posted to mHandler, report a status
 * through ZeManager's pay listener and finish mActivity. The back key is intercepted to close via
 * the page's script, step back in history, or exit with an error after two presses while offline.
 */
package com.qy.engine.pay;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import com.qy.engine.util.ComUtils;

import java.util.HashMap;
import java.util.Map;

public class PayWebView extends WebView {
    private static String TAG = "ZeSdkTag";
    /**
     * Bound to the looper of the thread that constructs the view; ZeActivity builds it in
     * onCreate, so posted bridge work runs on the UI thread.
     */
    private Handler mHandler = new Handler();
    private ClipboardManager mClipboardManager;
    private Activity mActivity;
    private String mExtInfo;
    /**
     * Holds the payment parameters only when no extInfo string was supplied; genUrl encodes it in
     * that case.
     */
    private Map<String, String> map;
    ZeWebChromeClient webChromeClient;


    public PayWebView(Activity activity, Bundle bundle) {
        super(activity);
        map = new HashMap<String, String>();
        this.mActivity = activity;
        this.mExtInfo = bundle.getString(SdkCommon.KEY_EXTINFO);
        // With extInfo present the map stays empty and the string is used as the query as is;
        // otherwise every bundle entry is read as a String into the map.
        if (TextUtils.isEmpty(mExtInfo)) {
            for (String key : bundle.keySet()) {
                map.put(key, bundle.getString(key));
            }
        }

        mClipboardManager = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Settings, clients and the JS bridge are installed before the first load, so the initial
        // page already sees appAndroidJS.
        initView();
        String url = genUrl();
        ComUtils.d(url);
        loadUrl(url);
    }

    private void initView() {
        configWebView();
    }

    private void configWebView() {
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);

        //添加网页访问支持
        WebSettings webViewSetting = this.getSettings();
        webViewSetting.setSaveFormData(false);
        webViewSetting.setUseWideViewPort(true);//设置加载进来的页面自适应手机屏幕
        webViewSetting.setAllowFileAccess(true);//设置可以访问文件
        webViewSetting.setJavaScriptEnabled(true);//设置支持Js
        webViewSetting.setBuiltInZoomControls(false);//不支持缩放
        // Together with the clearCache call below, this makes every visit fetch the payment pages
        // afresh rather than from cache.
        webViewSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webViewSetting.setDomStorageEnabled(true);

        requestFocus();//可以获得焦点
        this.clearCache(true);
        this.clearHistory();
        this.clearFormData();
        webChromeClient = new ZeWebChromeClient(mActivity);
        setWebChromeClient(webChromeClient);

        this.setWebViewClient(new ZeWebViewClient(mActivity, false, false));

        this.setDownloadListener(new ZeWebViewDownLoadListener(mActivity));

        this.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Only the key-down half of a back press is acted on; the up event falls through
                // and returns false.
                if ((keyCode == KeyEvent.KEYCODE_BACK)
                        && (event.getAction() == KeyEvent.ACTION_DOWN)) { // 表示按返回键
                    // 时的操作
                    ComUtils.d(getUrl());
                    try {
                        // Offline, the first press only counts and is consumed; the second reports
                        // PAY_ERROR to the pay listener and closes the activity.
                        if (!SdkCommon.getInstance().checkNet(mActivity)) {
                            // 网络不可用
                            if (clickNum > 0) {
                                ZeManager.defaultSDK().getOnPayListener().callBack(SDKStatusCode.PAY_ERROR, "网络不可用");
                                mActivity.finish();
                            } else {
                                clickNum++;
                            }

                            return true;
                        }
                        // The start page's URL is the base plus a query, so it contains pay/home?
                        // and there the page's closePayNative script decides how to close.
                        // Elsewhere, or once an offline press has raised clickNum, the view steps
                        // back in history.
                        if (getUrl().contains("pay/home?") && clickNum == 0) {
                            loadUrl("javascript: closePayNative()");
                        } else {
                            goBack(); // 后退
                        }

                    } catch (Exception e) {
                        // Any failure in the check is logged, and the key is still reported as
                        // handled.
                        Log.i(TAG, "判断官方地址失败：" + e.getMessage());
                    }
                    return true; // 已处理
                }
                return false;
            }
        });

        //注册供JS调用的接口
        addJavascriptInterface(new JSInterfaceObj(), "appAndroidJS");
    }

    /**
     * Counts back presses made while offline; the key listener reads it both for the second-press
     * exit and to skip the closePayNative path.
     */
    int clickNum = 0;

    /**
     * 生成请求的url
     */
    private String genUrl() {
        // Example: extInfo "a=1&b=2" yields the base URL followed by "?a=1&b=2"; an empty extInfo
        // falls back to encoding the map.
        String genStr = TextUtils.isEmpty(mExtInfo) ? SdkUrl.genParamsStr(map, "YOUR_CHANNEL_KEY") : mExtInfo;
        return SdkCommon.payBaseUrl + "?" + genStr;
    }

    /**
     * ZeActivity forwards its results here, and they are passed on to the chrome client, which the
     * constructor always creates.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (webChromeClient != null) {
            webChromeClient.onActivityResult(requestCode, resultCode, data);
        }
    }

    /*JSinterface 主要给JS调用的接口都在这里运行*/
    class JSInterfaceObj {

        JSInterfaceObj() {
        }

        /* JS执行取消支付-关闭webview */
        @JavascriptInterface
        public void payCancel() {
            ComUtils.d("ZeOne=payCancel()");
            // Bridge methods run on a WebView background thread, so the listener callback and
            // finish are posted to the UI thread.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    ZeManager.defaultSDK().getOnPayListener().callBack(SDKStatusCode.PAY_CANCEL, "取消");
                    mActivity.finish();
                }
            });
        }

        /* JS执行支付成功-关闭webview */
        @JavascriptInterface
        public void paySuccess(final String orderNum) {
            ComUtils.d("ZeOne=paySuccess()");
            // The order number from the page is passed through unchanged as the success parameter.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    callBackSuccess(orderNum);
                }
            });
        }

        @JavascriptInterface
        public void haveWeChat() {
            ComUtils.d("ZeOne=haveWeChat()");
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    String js;
                    // Reports 1 to the page's haveWeChat function when the package is installed
                    // and 2 when it is not; loadUrl must run on the UI thread, hence the post.
                    if (checkApkExist(mActivity, "com.tencent.mm")) {
                        js = "javascript: haveWeChat(1)";
                    } else {
                        js = "javascript: haveWeChat(2)";
                    }
                    loadUrl(js);
                }
            });
        }

        @JavascriptInterface
        public void androidAliPay(final String goodsNum, final String money, String notice) {
            ComUtils.d("ZeOne=androidAliPay()");
        }


        /*web直接退出2*/
        @JavascriptInterface
        public void webGoBack() {
            ComUtils.d("ZeOne=webGoBack()");
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // With no history the call does nothing; otherwise it calls WebView's own
                    // goBack directly.
                    if (canGoBack()) {
                        PayWebView.super.goBack();
                    }
                }
            });
        }


        @JavascriptInterface
        public void copyText(final String text) {
            ComUtils.d("ZeOne=copyText()");
            // Posts to a main-looper handler rather than mHandler; either way the clipboard write
            // and the toast run on the UI thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    ClipData clipData = ClipData.newPlainText(null, text);
                    mClipboardManager.setPrimaryClip(clipData);
                    Toast.makeText(mActivity, "内容复制成功", Toast.LENGTH_SHORT).show();
                }
            });
        }

        /* 账号绑定成功 js调用*/
        @JavascriptInterface
        public void bindIdentify() {
            ComUtils.d("ZeOne=bindIdentify()");
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                }
            });
        }
    }

    /*关闭窗口*/
    public void close() {
        ComUtils.d("ZeOne=close()");
        // Finishes the activity on the handler's thread without invoking the pay listener, unlike
        // the bridge's cancel and success paths.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mActivity.finish();
            }
        });
    }

    /* 回调成功 */
    private void callBackSuccess(String orderNum) {
        ComUtils.d("ZeOne=callBackSuccess()");
        // Reports PAY_SUCCESS with the order number before finishing, so the caller hears the
        // result as the page closes.
        ZeManager.defaultSDK().getOnPayListener().callBack(SDKStatusCode.PAY_SUCCESS, orderNum);
        mActivity.finish();
    }

    //  是否安装了指定应用
    private boolean checkApkExist(Context context, String packageName) {
        // Null or empty names count as not installed; otherwise a lookup that throws
        // NameNotFoundException means absent.
        if (packageName == null || "".equals(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getApplicationInfo(
                    packageName,
                    PackageManager.GET_META_DATA);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static final int PAY_COIN = 1;
    public static final int PAY_GAME = 2;
}
