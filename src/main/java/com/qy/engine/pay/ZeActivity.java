/*
 * Hosts PayWebView for a payment launched by ZeManager.pay, choosing which bundle carries the
 * parameters and forwarding activity results to the web view.
 */
package com.qy.engine.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

public class ZeActivity extends Activity {
    private PayWebView payWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = this.getIntent().getExtras();
        int position = b.getInt(SdkPosition.KEY_POSITION);//来源
        Bundle bundle;
        String extInfo = b.getString(SdkCommon.KEY_EXTINFO);
        // Without extInfo, the parameters sit in the nested KEY_MAP bundle; with it, the extras
        // themselves are passed, so PayWebView finds KEY_EXTINFO there.
        if (TextUtils.isEmpty(extInfo)) {
            bundle = this.getIntent().getBundleExtra(SdkCommon.KEY_MAP);
        } else {
            bundle = b;
        }
        // Any other position leaves payWebView null and the activity without content.
        switch (position) {
            case SdkPosition.POSITION_PAY_GAME_MAIN:
                payWebView = new PayWebView(this, bundle);
                setContentView(payWebView);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (payWebView != null) {
            payWebView.onActivityResult(requestCode, resultCode, data);
        }
    }
}
