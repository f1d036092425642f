/*
 * Drives the cocos-side bridge PlatformSDK under Robolectric. Each test starts the game screen
 * through DartSide.startGame, then calls PlatformSDK's static methods or feeds in system events,
 * and checks return values, log lines found by DartSide.logged, or messages in dart.sentToDart().
 * State is static and carries across calls within a test: cocosActivityValid, the juhe login made
 * through dart.call, and HTBSDK's paid flag. So calls that need a running game come after
 * startGame, and juhe_init and juhe_login run first where a login is needed. Pay tests go through
 * openWebFromTheGame, which resets the pay manager and wraps the started pay screen in a PayPage.
 */
package com.qy.engine.cocos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import com.qy.engine.DartSide;
import com.qy.engine.pay.PayPage;
import com.qy.engine.pay.SdkCommon;
import com.qy.engine.receiver.MyReceiver;
import com.qy.engine.util.SpUtil;
import com.qy.engine.util.Tools;
import com.qy.engine.util.TouTiaoUtil;

import htbsdk.HTBSDK;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PlatformSDKTest {
    @After
    public void unpaid() {
        // HTBSDK's paid flag is static and roleReportsAndPayRunDownTheSdkChain turns it on;
        // without this reset, jhPay in later tests would take the paid path.
        HTBSDK.setPaidForTest(false);
    }

    @Test
    public void gameScreenStartsWithItsLibrariesBarsAndBatteryReceiver() throws Exception {
        DartSide dart = new DartSide();
        // Set before startGame because the test expects the app-log init line to carry this id as
        // appId=777.
        TouTiaoUtil.byteAppId = "777";
        // An empty so path makes the game load the default library under the writable path, as the
        // log check below shows.
        AppActivity game = dart.startGame("");
        String defaultSo = MainApplication.getInstance().getWritablePath() + "/android/libcocos2dcpp.so";
        assertTrue(DartSide.logged("cocos2dx", "path = " + defaultSo));
        // Masking with & checks only that keep-screen-on is present, ignoring any other window
        // flags.
        assertTrue((game.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES,
                game.getWindow().getAttributes().layoutInDisplayCutoutMode);
        // Only the hide-navigation and immersive-sticky bits are compared, so other visibility
        // flags the activity sets do not affect the result.
        int bars = game.getWindow().getDecorView().getSystemUiVisibility();
        assertEquals(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY,
                bars & (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY));
        assertTrue(PlatformSDK.cocosActivityValid);
        assertTrue(DartSide.logged("AppLog", "init appId=777"));

        // Level 42 with scale 100 is expected to read back as 42, with the charging status making
        // batteryIsCharging true.
        game.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 42).putExtra("scale", 100)
                .putExtra("status", BatteryManager.BATTERY_STATUS_CHARGING));
        // Robolectric holds the main looper paused until idled, and receivers run there; without
        // this the asserts would see the state from before the broadcast.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(42, PlatformSDK.getBatteryLevel());
        assertTrue(PlatformSDK.batteryIsCharging());
    }

    @Test
    public void soPathOutsideTheAppFoldersFallsBackToTheWritablePath() throws Exception {
        DartSide dart = new DartSide();
        String writable = MainApplication.getInstance().getWritablePath();
        // A path that climbs out of the writable folder with ../ is rejected, and the default
        // library path is logged instead.
        dart.startGame(writable + "/../../elsewhere/libcocos2dcpp.so");
        assertTrue(DartSide.logged("cocos2dx", "path = " + writable + "/android/libcocos2dcpp.so"));

        File inside = new File(writable, "game/libcocos2dcpp.so");
        inside.getParentFile().mkdirs();
        // The copy makes the file really exist inside the writable folder; Files.copy throws if
        // the target already exists.
        Files.copy(new File(writable, "android/libcocos2dcpp.so").toPath(), inside.toPath());
        dart.startGame(inside.getPath());
        assertTrue(DartSide.logged("cocos2dx", "path = " + inside.getPath()));
    }

    @Test
    public void deviceInfoForTheGame() throws Exception {
        DartSide dart = new DartSide();
        AppActivity game = dart.startGame("");
        // getUUID gives ANDROID_ID here and still gives it after READ_PHONE_STATE is withdrawn, so
        // the id does not depend on that permission.
        Settings.Secure.putString(game.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        assertEquals("a1b2c3", PlatformSDK.getUUID());
        shadowOf((TelephonyManager) game.getSystemService(Context.TELEPHONY_SERVICE)).setReadPhoneStatePermission(false);
        assertEquals("a1b2c3", PlatformSDK.getUUID());
        // The expected value comes from the first of eth0 and wlan0 whose sysfs address file
        // exists, trimmed; with neither present it stays empty, and getMacAddress must then give
        // an empty string too.
        String mac = "";
        for (String nic : new String[]{"eth0", "wlan0"}) {
            File address = new File("/sys/class/net/" + nic + "/address");
            if (mac.isEmpty() && address.exists()) {
                mac = new String(Files.readAllBytes(address.toPath())).trim();
            }
        }
        assertEquals(mac, PlatformSDK.getMacAddress());
        // The device type has the form MANUFACTURER:middle:MODEL; only the two ends are checked
        // here because the middle part comes from Bluetooth.
        assertTrue(PlatformSDK.getDeviceType().startsWith(Build.MANUFACTURER + ":"));
        assertTrue(PlatformSDK.getDeviceType().endsWith(":" + Build.MODEL));
        // With no Bluetooth adapter the middle field becomes the text null, giving
        // MANUFACTURER:null:MODEL.
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        assertEquals(Build.MANUFACTURER + ":null:" + Build.MODEL, PlatformSDK.getDeviceType());

        assertFalse(PlatformSDK.isWifiConnected());
        // With no Wi-Fi connection the signal level is expected to be 5.
        assertEquals(5, PlatformSDK.getNetSignalLevel());
        ConnectivityManager cm = (ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Fakes an active, connected TYPE_WIFI network so that isWifiConnected turns true.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setBSSID("00:11:22:33:44:55");
        shadowOf(wifi).setRssi(-60);
        shadowOf((WifiManager) game.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        assertTrue(PlatformSDK.isWifiConnected());
        // RSSI -60 must map to the same level as WifiManager.calculateSignalLevel(-60, 6), which
        // gives a level from 0 to 5.
        assertEquals(WifiManager.calculateSignalLevel(-60, 6), PlatformSDK.getNetSignalLevel());
    }

    @Test
    public void clipboardAndQQGroup() throws Exception {
        DartSide dart = new DartSide();
        AppActivity game = dart.startGame("");
        PlatformSDK.setPasteboardText("invite-42");
        // The test idles the main looper before reading back, because setPasteboardText's work may
        // be queued there.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("invite-42", PlatformSDK.getClipboardText());

        // joinQQGroup returns true and starts a view intent whose URI ends with the key
        // URL-encoded: &k=abc appears as %26k%3Dabc.
        assertTrue(PlatformSDK.joinQQGroup("abc"));
        String qq = shadowOf(game).getNextStartedActivity().getData().toString();
        assertTrue(qq.startsWith("mqqopensdkapi://bizAgent/qm/qr?url=") && qq.endsWith("%26k%3Dabc"));
    }

    @Test
    public void serverContentAndLoginAreWhatDartGot() throws Exception {
        DartSide dart = new DartSide();
        dart.call("query_app_info", null);
        // sdk_server_ids stores the raw JSON text in the user preferences under
        // KEY_AGENT_SERVER_CONTENT; getServerContent later returns that same text to the game.
        dart.call("sdk_server_ids", "{\"servers\":[1,2]}");
        assertEquals("{\"servers\":[1,2]}", dart.activity.getSharedPreferences(SpUtil.FILE_USER, 0)
                .getString(SpUtil.KEY_AGENT_SERVER_CONTENT, null));
        dart.call("juhe_init", null);
        // The user map that Dart received from juhe_login is the reference for the game's login
        // message.
        Map<?, ?> user = (Map<?, ?>) dart.call("juhe_login", null).value;
        dart.startGame("");
        assertEquals("{\"servers\":[1,2]}", PlatformSDK.getServerContent());
        // getLoginMsg is Base64 of a JSON object; decoding it must give back the same userId and
        // useToken that Dart saw.
        JSONObject login = new JSONObject(new String(Base64.decode(PlatformSDK.getLoginMsg(), Base64.DEFAULT)));
        assertEquals(user.get("userId"), login.getString("userId"));
        assertEquals(user.get("useToken"), login.getString("useToken"));
    }

    @Test
    public void signalStrengthChangesReachTheGameScreensListener() throws Exception {
        AppActivity game = new DartSide().startGame("");
        // Each setSignalStrength reaches the listener that the game screen registered; a default
        // SignalStrength logs the GSM asu line.
        shadowOf((TelephonyManager) game.getSystemService(Context.TELEPHONY_SERVICE)).setSignalStrength(new SignalStrength());
        assertTrue(DartSide.logged("cocos2dx", "GSM 信号强度asu"));
        // toString is overridden so that its exact text can be found in the log, which shows the
        // listener logs the strength it is given.
        shadowOf((TelephonyManager) game.getSystemService(Context.TELEPHONY_SERVICE)).setSignalStrength(new SignalStrength() {
            @Override
            public String toString() {
                return "SignalStrength: 99 0";
            }
        });
        assertTrue(DartSide.logged("cocos2dx", "SignalStrength: 99 0"));
    }

    @Test
    public void backKeyOnTheGameScreenReachesOnBackPressed() throws Exception {
        AppActivity game = new DartSide().startGame("");
        // Activity's default key handling calls onBackPressed on the up event that follows a
        // tracked down, so both events are needed.
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(game.isFinishing());
    }

    /** The native game opens the web pay page, as from a running game screen. */
    private static PayPage openWebFromTheGame(String params) throws Exception {
        // Without this, a pay opened less than 3 s earlier in the same JVM would be ignored, and
        // no pay screen would start.
        PayPage.freshManager();
        AppActivity game = new DartSide().startGame("");
        // The params string is appended to url after a ?, and SdkCommon.payBaseUrl is set to url
        // itself, as the next test checks.
        PlatformSDK.openWeb("{\"payload\":{\"url\":\"https://pay.test/pay/home\",\"params\":\"" + params + "\"}}");
        // PayPage picks up the pay screen that openWeb started from the game activity.
        return new PayPage(game);
    }

    @Test
    public void openWebPaysOnThePageAndTellsTheGame() throws Exception {
        PayPage page = openWebFromTheGame("goods_id=7&goods_name=gem&num=2&money=600");
        // The base url plus ? plus the params string unchanged:
        // .../pay/home?goods_id=7&goods_name=gem&num=2&money=600.
        assertEquals("https://pay.test/pay/home?goods_id=7&goods_name=gem&num=2&money=600", shadowOf(page.webView).getLastLoadedUrl());
        assertEquals("https://pay.test/pay/home", SdkCommon.payBaseUrl);
        // paySuccess idles the main looper, so the report logs and the game callback are all in
        // place before the checks.
        page.paySuccess("ORDER-1");
        // The purchase report takes its values from the params: name=gem, id=7, num=2 and
        // amount=600.
        assertTrue(DartSide.logged("GameReportHelper", "name=gem id=7 num=2"));
        assertTrue(DartSide.logged("GameReportHelper", "amount=600"));
        // The game is expected to receive 223 after a success and 221 after a cancel, as the
        // cancel test below shows.
        assertTrue(DartSide.logged("cocos2dcpp", "j2cPayCallBack 223"));
        assertTrue(page.activity.isFinishing());
    }

    @Test
    public void paidWebPayWithoutAnIntegerAmountStillTellsTheGame() throws Exception {
        // num=two and no money mean no purchase report is logged, yet the game still receives 223.
        openWebFromTheGame("goods_id=7&num=two").paySuccess("ORDER-2");
        assertTrue(DartSide.logged("cocos2dcpp", "j2cPayCallBack 223"));
        assertFalse(DartSide.logged("GameReportHelper", "purchase"));
    }

    @Test
    public void cancelledWebPayTellsTheGameWithoutAPurchase() throws Exception {
        openWebFromTheGame("goods_id=7&num=2&money=600").payCancel();
        assertTrue(DartSide.logged("cocos2dcpp", "j2cPayCallBack 221"));
        assertFalse(DartSide.logged("GameReportHelper", "purchase"));
    }

    @Test
    public void finishingTheGameTellsDart() throws Exception {
        DartSide dart = new DartSide();
        dart.startGame("");
        // Finishing goes through the main looper; after idling, cocosActivityValid is false and
        // Dart has been sent on_game_finish.
        PlatformSDK.finishCocosActivity();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(PlatformSDK.cocosActivityValid);
        assertTrue(dart.sentToDart().contains("on_game_finish"));
    }

    @Test
    public void logoutWhileTheGameRunsQuitsTheGame() throws Exception {
        DartSide dart = new DartSide();
        dart.call("juhe_init", null);
        dart.call("juhe_login", null);
        dart.startGame("");
        // With the game running, logout reaches Dart as juhe_logout_game and not as juhe_logout,
        // and the native side is asked to quit.
        dart.call("juhe_logout", null);
        assertTrue(dart.sentToDart().contains("juhe_logout_game"));
        assertFalse(dart.sentToDart().contains("juhe_logout"));
        assertTrue(DartSide.logged("cocos2dcpp", "j2cJhSdkQuitGame"));
    }

    @Test
    public void roleReportsAndPayRunDownTheSdkChain() throws Exception {
        DartSide dart = new DartSide();
        dart.call("juhe_init", null);
        dart.call("juhe_login", null);
        dart.startGame("");
        // upType 1 is expected to reach HTBSDK as reportType=3, with server name and role level
        // passed through.
        PlatformSDK.jhUploadData("{\"upType\":1,\"timeStamp\":\"1700000000\",\"roleLevel\":\"12\",\"roleId\":\"r9\","
                + "\"roleName\":\"hero\",\"serverId\":\"3\",\"serverName\":\"s3\"}");
        assertTrue(DartSide.logged("HTBSDK", "reportType=3"));
        assertTrue(DartSide.logged("HTBSDK", "serverName=s3"));
        assertTrue(DartSide.logged("HTBSDK", "roleLevel=12"));

        String order = "{\"productId\":\"p1\",\"productName\":\"gem\",\"productPrice\":\"6.00\",\"productNumber\":\"1\","
                + "\"roleId\":\"r9\",\"roleName\":\"hero\",\"roleLevel\":\"12\",\"serverId\":\"3\",\"serverName\":\"s3\",\"extra\":\"x\"}";
        PlatformSDK.jhPay(order);
        // While HTBSDK is unpaid, jhPay is only logged as unpaid, and the game gets no pay
        // callback.
        assertTrue(DartSide.logged("HTBSDK", "unpaid"));
        assertFalse(DartSide.logged("cocos2dcpp", "j2cJhPayCallBack"));
        HTBSDK.setPaidForTest(true);
        PlatformSDK.jhPay(order);
        // Once paid, the price text 6.00 reaches HTBSDK as money=6.0, the cpOrderId begins with
        // JH, and the game is told of success.
        assertTrue(DartSide.logged("HTBSDK", "money=6.0"));
        assertTrue(DartSide.logged("HTBSDK", "cpOrderId=JH"));
        assertTrue(DartSide.logged("cocos2dcpp", "j2cJhPayCallBack true 支付成功"));
    }

    @Test
    public void uploadDataThatIsNotJsonOrOfAnUnknownTypeIsOnlyLogged() throws Exception {
        DartSide dart = new DartSide();
        dart.call("juhe_init", null);
        dart.startGame("");
        // Text that is not JSON only logs an Exception under the ZeOne tag; upType 7 is unknown,
        // so it is logged and nothing reaches HTBSDK.reportData.
        PlatformSDK.jhUploadData("not json");
        assertTrue(DartSide.logged("ZeOne", "Exception"));
        PlatformSDK.jhUploadData("{\"upType\":7,\"roleLevel\":\"1\"}");
        assertTrue(DartSide.logged("cocos2dx", "invalide jhupload type：7"));
        assertFalse(DartSide.logged("HTBSDK", "reportData"));
    }

    @Test
    public void myReceiverLogsTheSoPathItIsGiven() {
        // onReceive gets a null context here; it only reads the soPath extra and logs it.
        new MyReceiver().onReceive(null, new Intent().putExtra("soPath", "/data/lib.so"));
        assertTrue(DartSide.logged("ZeOne=MyReceiver", "/data/lib.so"));
    }

    @Test
    public void toolsConvertSizesAndText() {
        // String.format makes the expected text use the default locale's decimal separator: 2048 B
        // gives 2.00K, 1048576 B gives 1.00, and 2560 KB gives 2.50.
        assertEquals(String.format("%.2fK", 2.0), Tools.convertByteToKB(2048));
        assertEquals(String.format("%.2f", 1.0), Tools.convertByteToMB(1048576));
        assertEquals(String.format("%.2f", 2.5), Tools.convertKBToMB(2560));
        // trimString drops spaces, tabs and newlines but keeps \r, so " a\tb\n\rc " becomes
        // "ab\rc".
        assertEquals("ab\rc", Tools.trimString(" a\tb\n\rc "));
        // DBCToSBC maps ASCII to full-width forms and a space to U+3000; SBCToDBC reverses that.
        assertEquals("ＡＢ\u3000１", Tools.DBCToSBC("AB 1"));
        assertEquals("AB 1", Tools.SBCToDBC("ＡＢ\u3000１"));
        // StringFilter swaps full-width brackets and punctuation for ASCII ones, removes 『』 and
        // trims the ends.
        assertEquals("[你好?],!", Tools.StringFilter(" 【你好？】，！『』 "));
    }
}
