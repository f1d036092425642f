/*
 * Gives a test one booted MainActivity and its messenger. call sends a method on the gyengine
 * channel and lets the main thread settle. sentToDart lists what Java sent back, and startGame
 * carries a cocos_start through to a running AppActivity.
 */
package com.qy.engine;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.qy.engine.cocos.AppActivity;
import com.qy.engine.cocos.MainApplication;
import com.qy.engine.cocos.PlatformSDK;
import com.qy.engine.util.TouTiaoUtil;

import io.flutter.plugin.common.BinaryMessenger;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

/** Test helper: boots the game shell and plays the Dart side of its "gyengine" channel. */
public class DartSide {
    public final ActivityController<MainActivity> controller;
    public final MainActivity activity;
    public final BinaryMessenger messenger;

    public DartSide() {
        // Cleared before startup so that a game screen flag or byte app id left by an earlier test
        // does not carry over.
        PlatformSDK.cocosActivityValid = false;
        TouTiaoUtil.byteAppId = "";
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        messenger = activity.getFlutterEngine().getDartExecutor().getBinaryMessenger();
    }

    public BinaryMessenger.Reply call(String method, Object arguments) {
        BinaryMessenger.Reply reply = messenger.send("gyengine", method, arguments);
        // Idling the main looper runs the work the call posted, so the reply is complete when it
        // is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return reply;
    }

    public List<String> sentToDart() {
        List<String> methods = new ArrayList<>();
        // Only the method names, in the order they were sent; arguments are read from
        // messenger.sentToDart directly.
        messenger.sentToDart.forEach(call -> methods.add(call.method));
        return methods;
    }

    /** Puts the built game library where the Dart side downloads it, then runs cocos_start. */
    public AppActivity startGame(String soPath) throws IOException {
        // The library is copied from java.library.path into the android folder under the writable
        // path. The soPath passed to cocos_start does not depend on this location.
        File so = new File(MainApplication.getInstance().getWritablePath(), "android/" + AppActivity.NATIVE_SO_NAME);
        so.getParentFile().mkdirs();
        Files.copy(new File(System.getProperty("java.library.path"), AppActivity.NATIVE_SO_NAME).toPath(), so.toPath(),
                StandardCopyOption.REPLACE_EXISTING);
        call("cocos_start", java.util.Collections.singletonMap("soPath", soPath));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Uses the intent that cocos_start produced, so AppActivity receives the same extras.
        return Robolectric.buildActivity(AppActivity.class, intent).setup().get();
    }

    public static boolean logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.contains(text));
    }
}
