/* Stand-in for the AE union SDK's AELog (not part of this project): toasts on the main activity. */
package com.cytelix.union.common;

import android.widget.Toast;

public class AELog {
    public static void toast(String msg) {
        toast(msg, Toast.LENGTH_SHORT);
    }

    public static void toast(String msg, int duration) {
        Toast.makeText(AESession.getMainActivity(), msg, duration).show();
    }
}
