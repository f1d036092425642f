/*
 * Listens for battery broadcasts and pushes the charge level and the charging state into
 * PlatformSDK's static setters. The level is forwarded only when it differs from the last level
 * this receiver instance saw, while the charging flag is pushed on every broadcast.
 */
package com.qy.engine.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import com.qy.engine.cocos.PlatformSDK;

public class BatteryReceiver extends BroadcastReceiver {
    //上次的电量数据
    private int lastLevel = 0;

    @Override
    public void onReceive(Context context, Intent intent) {

        /***********获取当前电量级别*************/
        //当前的电量级别
        int level = intent.getExtras().getInt(BatteryManager.EXTRA_LEVEL);
        //电量的总刻度
        int scale = intent.getExtras().getInt(BatteryManager.EXTRA_SCALE);

        //前后级别不一致才更新
        if(lastLevel!=level){
            // Because lastLevel starts at 0, a first reading of 0 is never forwarded, while any
            // other first reading is.
            lastLevel=level;
            PlatformSDK.setBatteryLevel(level);
        }

        /*************判断当前手机是否在充电*************/
        //在充电、已充满是充电状态
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS,BatteryManager.BATTERY_STATUS_UNKNOWN);
        // CHARGING and FULL both report true; discharging, not charging and unknown (the default
        // when the extra is missing) all report false.
        switch (status){
            case BatteryManager.BATTERY_STATUS_CHARGING:
                PlatformSDK.setBatteryIsCharging(true);
                break;
            case BatteryManager.BATTERY_STATUS_FULL:
                PlatformSDK.setBatteryIsCharging(true);
                break;
            default:
                PlatformSDK.setBatteryIsCharging(false);
                break;
        }
    }
}
