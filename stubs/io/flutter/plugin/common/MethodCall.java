/*
 * Stand-in for the Flutter engine's MethodCall (not part of this project): a method name and its
 * arguments, a Map or a JSONObject when argument(key) is used.
 */
package io.flutter.plugin.common;

import org.json.JSONObject;

import java.util.Map;

public class MethodCall {
    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    @SuppressWarnings("unchecked")
    public <T> T argument(String key) {
        if (arguments instanceof JSONObject) {
            return (T) ((JSONObject) arguments).opt(key);
        }
        return arguments == null ? null : (T) ((Map<?, ?>) arguments).get(key);
    }
}
