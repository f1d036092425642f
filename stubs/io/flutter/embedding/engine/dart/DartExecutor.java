/*
 * Stand-in for the Flutter engine's DartExecutor (not part of this project): no Dart runs; it only
 * gives the messenger that joins the Java side to whoever plays the Dart side.
 */
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;

public class DartExecutor {
    private final BinaryMessenger binaryMessenger = new BinaryMessenger();

    public BinaryMessenger getBinaryMessenger() {
        return binaryMessenger;
    }
}
