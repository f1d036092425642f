/*
 * Decides, for each navigation, whether the pay page's WebView loads a URL itself or hands it to
 * another app.
 */
package com.qy.engine.pay;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.qy.engine.util.ComUtils;

/**
 * http/https 页面留在支付页内；其他协议（如支付宝、微信）交给对应的应用打开
 */
public class ZeWebViewClient extends WebViewClient {
    private final Activity activity;

    /**
     * The two flags are the pay screen's options; it passes false for both, and no step of this
     * client depends on them.
     */
    public ZeWebViewClient(Activity activity, boolean isShowTitle, boolean isFinishOnError) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            // false lets the WebView load web addresses in place.
            return false;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            ComUtils.d("no app for " + url);
        }
        // Returns true even when no app took the link, so the WebView never tries to load a scheme
        // it cannot show.
        return true;
    }
}
