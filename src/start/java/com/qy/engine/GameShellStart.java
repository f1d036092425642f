/*
 * Runs the game shell by hand. It copies the native game library into place, boots MainActivity,
 * then sends each -Dcalls entry over the messenger and prints what comes back. An activity that a
 * call starts is built and set up, so its startup runs too.
 */
package com.qy.engine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.qy.engine.cocos.MainApplication;

import io.flutter.plugin.common.BinaryMessenger;

import org.json.JSONTokener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Start of the game shell: boots MainApplication and MainActivity under Robolectric and plays the
 * host's (Dart's) part on the "gyengine" channel. The calls come from -Dcalls, separated by ";",
 * each a method name with an optional JSON argument, e.g. -Dcalls='juhe_init; cocos_start {"soPath":""}'.
 * It prints each reply and each message that Java sent to Dart, and follows an activity that a
 * call starts. As the Dart side does after its download, the game library is put under the
 * writable path first.
 */
@RunWith(RobolectricTestRunner.class)
public class GameShellStart {
    @Test
    public void start() throws Exception {
        // getInstance already holds the app here, since Robolectric creates the application before
        // the test body runs. The library is read from java.library.path, which must name a single
        // directory.
        File so = new File(MainApplication.getInstance().getWritablePath(), "android/libcocos2dcpp.so");
        so.getParentFile().mkdirs();
        // REPLACE_EXISTING lets repeated runs overwrite the copy left in the files directory.
        Files.copy(new File(System.getProperty("java.library.path"), "libcocos2dcpp.so").toPath(), so.toPath(),
                StandardCopyOption.REPLACE_EXISTING);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BinaryMessenger messenger = activity.getFlutterEngine().getDartExecutor().getBinaryMessenger();
        // Counts the messages already printed, so each message to Dart is printed once across all
        // calls.
        int seen = 0;
        // Calls are split on every ";", so a JSON argument cannot itself contain one.
        for (String call : System.getProperty("calls", "").split(";")) {
            call = call.trim();
            if (call.isEmpty()) {
                continue;
            }
            // Only the first space splits: cocos_start {"soPath":""} gives method cocos_start and
            // a JSONObject argument, while a bare name sends null.
            int space = call.indexOf(' ');
            String method = space < 0 ? call : call.substring(0, space);
            Object arguments = space < 0 ? null : new JSONTokener(call.substring(space + 1)).nextValue();
            BinaryMessenger.Reply reply = messenger.send("gyengine", method, arguments);
            // Idling the main looper lets work that the call posted run before the reply is
            // printed.
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("[dart] " + method + " -> " + reply);
            for (; seen < messenger.sentToDart.size(); seen++) {
                System.out.println("[dart] <- " + messenger.sentToDart.get(seen).method + " " + messenger.sentToDart.get(seen).arguments);
            }
            // Only one started intent is taken per call. An explicit intent is built as an
            // activity, while an implicit one is only printed.
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (started != null && started.getComponent() != null) {
                Class<? extends Activity> screen = Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
                Robolectric.buildActivity(screen, started).setup();
                System.out.println("[shell] started " + screen.getSimpleName());
            } else if (started != null) {
                System.out.println("[shell] intent " + started);
            }
        }
    }
}
