/*
 * Logs the "soPath" string extra of each broadcast it receives under the tag "ZeOne=MyReceiver".
 */
package com.qy.engine.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * 广播的获取和注册1
 */
public class MyReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String word = intent.getStringExtra("soPath");
        Log.d("ZeOne=MyReceiver",word);
    }
}
