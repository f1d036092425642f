/*
 * Connects a web page's file input to the system chooser. onShowFileChooser keeps the page's
 * callback and launches the chooser, and the host activity must forward its onActivityResult here
 * so the choice reaches the page.
 */
package com.qy.engine.pay;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 支付页选择文件：打开系统选择器，结果由 onActivityResult 交回网页
 */
public class ZeWebChromeClient extends WebChromeClient {
    public static final int REQUEST_FILE_CHOOSER = 10001;
    private final Activity activity;
    private ValueCallback<Uri[]> filePathCallback;

    public ZeWebChromeClient(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        this.filePathCallback = filePathCallback;
        try {
            activity.startActivityForResult(fileChooserParams.createIntent(), REQUEST_FILE_CHOOSER);
        } catch (ActivityNotFoundException e) {
            // Returning false means no chooser was shown, so the stored callback must not be
            // answered later.
            this.filePathCallback = null;
            return false;
        }
        return true;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_FILE_CHOOSER && filePathCallback != null) {
            // A cancelled or empty result passes null, which tells the page that nothing was
            // picked.
            Uri uri = resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
            filePathCallback.onReceiveValue(uri == null ? null : new Uri[]{uri});
            // Cleared so that each callback is answered at most once.
            filePathCallback = null;
        }
    }
}
