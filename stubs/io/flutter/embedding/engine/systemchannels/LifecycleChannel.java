/*
 * Stand-in for the Flutter engine's LifecycleChannel (not part of this project): it logs the
 * lifecycle state that would be sent to Dart.
 */
package io.flutter.embedding.engine.systemchannels;

import android.util.Log;

public class LifecycleChannel {
    public void appIsResumed() {
        // Only logs here, whereas Flutter sends this state to Dart.
        Log.d("flutter", "lifecycle: AppLifecycleState.resumed");
    }
}
