/*
 * Stand-in for the Flutter engine's MethodChannel (not part of this project): a named channel on
 * the messenger, which delivers Dart's calls to the handler and keeps what Java sends to Dart.
 */
package io.flutter.plugin.common;

public class MethodChannel {
    private final BinaryMessenger messenger;
    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        messenger.setMethodCallHandler(name, handler);
    }

    public void invokeMethod(String method, Object arguments) {
        // Only records the call on the messenger here, whereas Flutter encodes it and sends it to
        // Dart.
        messenger.receiveFromJava(name, new MethodCall(method, arguments));
    }

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }
}
