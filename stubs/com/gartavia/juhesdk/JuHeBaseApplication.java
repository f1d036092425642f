/*
 * Stand-in for the JuHe SDK's Application base (not part of this project). The SDK keeps no state
 * of its own at application start: the channel layers above it (PKGameApplication) do the work.
 */
package com.gartavia.juhesdk;

import android.app.Application;

public class JuHeBaseApplication extends Application {
}
