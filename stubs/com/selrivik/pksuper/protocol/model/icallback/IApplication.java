/* Stand-in for the PK SDK's application plug-in interface (not part of this project), which the channel's PkApplication implements. */
package com.selrivik.pksuper.protocol.model.icallback;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

public interface IApplication {
    void onCreate(Application application);

    void onAttachBaseContext(Context base, Application application);

    void onConfigurationChanged(Configuration newConfig, Application application);

    void onTerminate(Application application);
}
