/*
 * Stand-in for cocos2d-x's Cocos2dxActivity (the game engine, not part of this project). No engine
 * or renderer runs: it is the Activity that the game screen extends, and getContext() gives the
 * running one, as the engine's static accessor does.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {
    private static Cocos2dxActivity sContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Only keeps the activity here, whereas cocos2d-x's onCreate also loads native code and
        // builds its GL view.
        super.onCreate(savedInstanceState);
        sContext = this;
    }

    public static Context getContext() {
        return sContext;
    }
}
