/*
 * Hands every download started in the pay page's WebView to whatever app views the URL.
 */
package com.qy.engine.pay;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import com.qy.engine.util.ComUtils;

/**
 * 网页中的下载交给系统浏览器
 */
public class ZeWebViewDownLoadListener implements DownloadListener {
    private final Activity activity;

    public ZeWebViewDownLoadListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        try {
            // Only the URL is used; user agent, MIME type and size are ignored. When no app can
            // open the URL, the download is only logged and then dropped.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            ComUtils.d("no app for " + url);
        }
    }
}
