/*
 * Stand-in for the Flutter engine's FlutterActivity (not part of this project). No Dart runs here:
 * the activity creates its FlutterEngine and hands it to configureFlutterEngine, as Flutter does.
 */
package io.flutter.embedding.android;

import android.app.Activity;
import android.os.Bundle;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterActivity extends Activity {
    private FlutterEngine flutterEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterEngine = new FlutterEngine(this);
        configureFlutterEngine(flutterEngine);
    }

    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }

    /**
     * Empty in this stub, whereas Flutter's own default registers the app's generated plug-ins
     * with the engine.
     */
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
    }
}
