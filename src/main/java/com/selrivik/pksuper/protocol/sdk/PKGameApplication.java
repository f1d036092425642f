/*
 * Application class that runs each JuHeBaseApplication handler and then forwards the same event to
 * the PKGameSDK singleton, passing itself and the argument it received. The forwarded events are
 * process create, base-context attach, configuration change and terminate. Because super always
 * runs first, the base application finishes its own handling before PKGameSDK sees the event.
 */
package com.selrivik.pksuper.protocol.sdk;

import android.content.Context;
import android.content.res.Configuration;

import com.gartavia.juhesdk.JuHeBaseApplication;

public class PKGameApplication extends JuHeBaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        PKGameSDK.getInstance().onAppOnCreate(this);
    }

    @Override
    public void attachBaseContext(Context base) {
        // attachBaseContext runs before onCreate, so PKGameSDK gets the base context before
        // onAppOnCreate.
        super.attachBaseContext(base);
        PKGameSDK.getInstance().onAppAttachBaseContext(this,base);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        PKGameSDK.getInstance().onAppOnConfigurationChanged(this,newConfig);
    }

    @Override
    public void onTerminate() {
        // onTerminate is only called in emulated process environments; on real devices the process
        // is killed without it, so PKGameSDK can't rely on this call.
        super.onTerminate();
        PKGameSDK.getInstance().onAppOnTerminate(this);
    }
}
