/*
 * Stand-in for the registrant that Flutter's tooling generates (not part of this project): this
 * app has no Flutter plug-ins to register.
 */
package io.flutter.plugins;

import io.flutter.embedding.engine.FlutterEngine;

public final class GeneratedPluginRegistrant {
    public static void registerWith(FlutterEngine flutterEngine) {
    }
}
