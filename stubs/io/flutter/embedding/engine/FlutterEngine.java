/*
 * Stand-in for the Flutter engine's FlutterEngine (not part of this project): it holds the Dart
 * executor, whose messenger carries the method channels, and the lifecycle channel.
 */
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.systemchannels.LifecycleChannel;

public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();
    private final LifecycleChannel lifecycleChannel = new LifecycleChannel();

    /**
     * The context is ignored here, whereas Flutter's engine uses it to load and start its native
     * code.
     */
    public FlutterEngine(Context context) {
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public LifecycleChannel getLifecycleChannel() {
        return lifecycleChannel;
    }
}
