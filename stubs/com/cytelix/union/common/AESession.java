/* Stand-in for the AE union SDK's session (not part of this project): the app and its main activity. */
package com.cytelix.union.common;

import android.app.Activity;
import android.app.Application;

public class AESession {
    static Application application;
    static Activity mainActivity;

    public static Activity getMainActivity() {
        return mainActivity;
    }
}
