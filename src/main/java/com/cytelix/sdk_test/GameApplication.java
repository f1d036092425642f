/*
 * Passes the Application lifecycle on to AESDK. Each callback runs the platform's own handling
 * first, then hands this Application, plus the new configuration or trim level where the callback
 * has one, to the matching AESDK method. attachBaseContext forwards before onCreate because the
 * platform calls it first.
 */
package com.cytelix.sdk_test;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.cytelix.union.common.AESDK;

public class GameApplication extends Application {

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        AESDK.attachBaseContext(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AESDK.onCreate(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        AESDK.onTerminate(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        AESDK.onConfigurationChanged(this, newConfig);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        AESDK.onLowMemory(this);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        AESDK.onTrimMemory(this, level);
    }
}
