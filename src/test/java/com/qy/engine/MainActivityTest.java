/*
 * Exercises the game shell's channel methods one at a time through DartSide. Each test checks the
 * reply, the messages sent back to Dart, and side effects such as started activities, finished
 * screens, scanned files, dialogs and log lines. Every test builds its own DartSide and so starts
 * from a fresh MainActivity.
 */
package com.qy.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import com.qy.engine.cocos.AppActivity;
import com.qy.engine.receiver.ActivityOne;

import io.flutter.plugin.common.BinaryMessenger;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void initAndLoginRunDownTheSdkChain() {
        DartSide dart = new DartSide();
        assertEquals(Map.of("code", 0), dart.call("juhe_init", null).value);
        // A second juhe_init gets the same success reply as the first.
        assertEquals(Map.of("code", 0), dart.call("juhe_init", null).value);

        Map<?, ?> user = (Map<?, ?>) dart.call("juhe_login", null).value;
        assertEquals(0, user.get("code"));
        assertEquals("PengKe", user.get("channelName"));
        // userId is the channelUserId with "10001_" in front of it.
        assertEquals("10001_" + user.get("channelUserId"), user.get("userId"));
        // The only message sent to Dart so far is juhe_packageid, carrying "10001".
        assertEquals("10001", dart.messenger.sentToDart.get(0).arguments);
        assertEquals(Arrays.asList("juhe_packageid"), dart.sentToDart());
    }

    @Test
    public void logoutRunsDownTheChainAndTellsDart() {
        DartSide dart = new DartSide();
        dart.call("juhe_init", null);
        dart.call("juhe_login", null);
        // Logout replies true and then sends juhe_logout to Dart, after the juhe_packageid sent
        // during login.
        assertEquals(true, dart.call("juhe_logout", null).value);
        assertEquals(Arrays.asList("juhe_packageid", "juhe_logout"), dart.sentToDart());
    }

    @Test
    public void networkStatusIsWifiMobileOrNone() {
        DartSide dart = new DartSide();
        ConnectivityManager cm = (ConnectivityManager) dart.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals("wifi", dart.call("check_network_status", null).value);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals("mobile", dart.call("check_network_status", null).value);
        // A WiFi network that is not connected still reports none, as does having no active
        // network.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        assertEquals("none", dart.call("check_network_status", null).value);
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals("none", dart.call("check_network_status", null).value);
    }

    @Test
    public void cocosStartOpensTheGameScreenWithSoPath() {
        DartSide dart = new DartSide();
        // Only the started intent is checked here, so no game library needs copying, unlike in
        // startGame.
        dart.call("cocos_start", Map.of("soPath", "/data/x/libgame.so"));
        Intent intent = shadowOf(dart.activity).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("/data/x/libgame.so", intent.getStringExtra("soPath"));
    }

    @Test
    public void uploadDataRegisterReportsTheType() {
        DartSide dart = new DartSide();
        dart.call("upload_data_register", Map.of("type", "phone"));
        assertTrue(DartSide.logged("GameReportHelper", "register phone true"));
    }

    @Test
    public void startActivityOneOpensTheTestPayScreen() {
        DartSide dart = new DartSide();
        dart.call("start_activity_one", null);
        assertEquals(ActivityOne.class.getName(), shadowOf(dart.activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void installAppHandsAnExistingApkToTheInstaller() throws Exception {
        DartSide dart = new DartSide();
        // A missing file is refused with false and starts nothing.
        assertEquals(false, dart.call("sdk_install_app", "/no/such/file.apk").value);
        assertNull(shadowOf(dart.activity).getNextStartedActivity());

        File apk = new File(dart.activity.getFilesDir(), "update.apk");
        // An empty file is enough for the install to go ahead.
        new FileOutputStream(apk).close();
        assertEquals(true, dart.call("sdk_install_app", apk.getPath()).value);
        Intent intent = shadowOf(dart.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The installer receives a fileprovider content URI rather than a file path, with read
        // permission on it, and the shell then closes itself.
        assertEquals("content://com.valnerel.punk.fileprovider/files/update.apk", intent.getData().toString());
        assertEquals("application/vnd.android.package-archive", intent.getType());
        assertTrue((intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertTrue(dart.activity.isFinishing());
    }

    @Test
    public void queryPackageInfoReadsTheChannelEntryOfTheApk() throws Exception {
        DartSide dart = new DartSide();
        File apk = new File(dart.activity.getFilesDir(), "base.apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            // An empty entry with this name is all the shell needs to report channel huawei.
            zip.putNextEntry(new ZipEntry("META-INF/qychannel--huawei"));
            zip.closeEntry();
        }
        // Pointing sourceDir at the built APK makes the query read that file instead of the
        // installed package.
        dart.activity.getApplicationInfo().sourceDir = apk.getPath();
        Map<?, ?> info = (Map<?, ?>) dart.call("query_package_info", null).value;
        assertEquals("huawei", info.get("channel"));
        assertEquals("com.valnerel.punk", info.get("packageName"));
        assertEquals("Punk", info.get("appTitle"));
        // The MD5 is expected as 32 uppercase hex digits.
        assertTrue(((String) info.get("apkFileMd5")).matches("[0-9A-F]{32}"));
    }

    @Test
    public void queryAppInfoGivesVersionAndDevice() {
        DartSide dart = new DartSide();
        Map<?, ?> info = (Map<?, ?>) dart.call("query_app_info", null).value;
        assertEquals("1.0.8", info.get("version"));
        // device and phoneModel are checked only by prefix; deviceMac must be present but may hold
        // any value.
        assertTrue(((String) info.get("device")).startsWith("gy_"));
        assertTrue(((String) info.get("phoneModel")).startsWith(Build.BRAND + "=" + Build.MODEL + "="));
        assertEquals("", info.get("oaid"));
        assertTrue(info.containsKey("deviceMac"));
    }

    @Test
    public void initThirdMessageStartsTouTiao() throws Exception {
        DartSide dart = new DartSide();
        // The argument arrives as an org.json JSONObject. A byteAppId of 4321 must start AppLog
        // with that id, and the reply carries an empty oaid.
        Object reply = dart.call("init_third_message", new JSONObject("{\"oaidPerm\":\"\",\"byteAppId\":\"4321\"}")).value;
        assertEquals(Map.of("oaid", ""), reply);
        assertTrue(DartSide.logged("AppLog", "init appId=4321"));
    }

    @Test
    public void finishActivityClosesTheScreen() {
        DartSide dart = new DartSide();
        // finish_activity replies with an empty string and finishes the shell.
        assertEquals("", dart.call("finish_activity", null).value);
        assertTrue(dart.activity.isFinishing());
    }

    @Test
    public void imageFileBroadScansAnExistingFile() throws Exception {
        DartSide dart = new DartSide();
        File image = new File(dart.activity.getFilesDir(), "shot.png");
        new FileOutputStream(image).close();
        dart.call("image_file_broad", image.getPath());
        dart.call("image_file_broad", "/no/such.png");
        // Only the existing file is handed to the media scanner; the missing path is skipped.
        assertEquals(java.util.Set.of(image.getPath()), ShadowMediaScannerConnection.getSavedPaths());
    }

    @Test
    public void unknownMethodIsNotImplemented() {
        BinaryMessenger.Reply reply = new DartSide().call("no_such_method", null);
        // An unknown method name gets the not-implemented reply rather than an error.
        assertTrue(reply.notImplemented);
    }

    @Test
    public void backKeyAsksTheContainerToExitAndOtherKeysGetDefaultHandling() {
        DartSide dart = new DartSide();
        // A key other than back returns false, leaving default handling, and shows no dialog.
        assertFalse(dart.activity.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Back is consumed and opens the exit confirmation dialog.
        assertTrue(dart.activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("结束游戏", shadowOf(dialog).getTitle());
    }

    @Test
    public void startSetsTheBarsAndLifecycleReachesDartAndTheSdkChain() {
        DartSide dart = new DartSide();
        // The cutout mode field exists only from API 28, so this check needs a Robolectric SDK at
        // that level or higher.
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES,
                dart.activity.getWindow().getAttributes().layoutInDisplayCutoutMode);
        assertTrue((dart.activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);
        // One pause, stop and restart cycle must reach the Flutter side as resumed, and must reach
        // HTBSDK as its pause and restart callbacks.
        dart.controller.pause().stop().restart();
        assertTrue(DartSide.logged("flutter", "AppLifecycleState.resumed"));
        assertTrue(DartSide.logged("HTBSDK", "onPause"));
        assertTrue(DartSide.logged("HTBSDK", "onRestart"));
    }
}
