/*
 * Stand-in for the Flutter engine's BinaryMessenger (not part of this project). No Dart runs here,
 * so the messenger is where the Dart side is played: send delivers a call to the handler that Java
 * registered under a channel name and gives back its reply, and every message that Java sent to
 * Dart with invokeMethod is kept in sentToDart.
 */
package io.flutter.plugin.common;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BinaryMessenger {
    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();
    public final List<MethodCall> sentToDart = new ArrayList<>();

    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
        handlers.put(channel, handler);
    }

    void receiveFromJava(String channel, MethodCall call) {
        Log.d("flutter", "to Dart on " + channel + ": " + call.method + " " + call.arguments);
        sentToDart.add(call);
    }

    /** Plays a Dart-side call; the reply may come later, when the Java side answers. */
    public Reply send(String channel, String method, Object arguments) {
        Reply reply = new Reply();
        // A channel with no handler throws here, whereas in Flutter a message to such a channel
        // gets an empty reply.
        handlers.get(channel).onMethodCall(new MethodCall(method, arguments), reply);
        return reply;
    }

    /** What the Java side answered to one call. */
    public static class Reply implements MethodChannel.Result {
        public boolean answered;
        public boolean notImplemented;
        public Object value;
        public String errorCode;

        @Override
        public void success(Object result) {
            answered = true;
            value = result;
        }

        @Override
        public void error(String code, String message, Object details) {
            answered = true;
            errorCode = code;
            value = message;
        }

        @Override
        public void notImplemented() {
            answered = true;
            notImplemented = true;
        }

        @Override
        public String toString() {
            return !answered ? "(no reply yet)" : notImplemented ? "notImplemented"
                    : errorCode != null ? "error " + errorCode + ": " + value : "success " + value;
        }
    }
}
