/*
 * Tests the web pay flow without the game. Before each test, ZeManager's static instance is reset,
 * SdkCommon.payBaseUrl is pointed at a test URL, and a plain activity is built to pay from. A pay
 * through ZeManager.defaultSDK() starts the ZeActivity screen; PayPage opens it and plays the
 * page's JavaScript calls, and every callback lands in results as "code message". The remaining
 * tests cover the helpers on their own: the sample order screen, the waiting dialog, the web view
 * clients and the DPI helpers.
 */
package com.qy.engine.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.qy.engine.receiver.ActivityOne;
import com.qy.engine.util.Md5Util;
import com.valnerel.punk.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

@RunWith(RobolectricTestRunner.class)
public class PayTest {
    private static final String BASE = "https://pay.test/pay/home";
    private final List<String> results = new ArrayList<>();
    /**
     * Records each callback as code, space, message, so one list shows both the order and the
     * content of results.
     */
    private final SDKCallBackListener listener = (code, msg) -> results.add(code + " " + msg);
    private Activity game;

    @Before
    public void freshPay() throws Exception {
        PayPage.freshManager();
        // payBaseUrl is static and openWeb also sets it, so it is fixed here to keep the expected
        // URLs stable.
        SdkCommon.payBaseUrl = BASE;
        game = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void payWithExtInfoShowsThePageAtTheBaseUrl() throws Exception {
        // With ext info and no params map, the loaded URL is the base, then ?, then the ext info
        // unchanged.
        ZeManager.defaultSDK().pay(game, null, "order=9&sign=abc", listener);
        assertEquals(BASE + "?order=9&sign=abc", shadowOf(new PayPage(game).webView).getLastLoadedUrl());
    }

    @Test
    public void payWithAParamsMapSendsSortedParamsAndTheirSignLast() throws Exception {
        // TreeMap sorts the keys, so game_id comes before money; the old sign entry is left out of
        // the signed text, and a new sign, the MD5 of the joined pairs followed by
        // YOUR_CHANNEL_KEY, is appended last.
        Map<String, String> params = new TreeMap<>(Map.of("money", "600", "game_id", "7", "sign", "old"));
        ZeManager.defaultSDK().pay(game, params, null, listener);
        String expected = "game_id=7&money=600";
        assertEquals(BASE + "?" + expected + "&sign=" + Md5Util.MD5(expected + "YOUR_CHANNEL_KEY"),
                shadowOf(new PayPage(game).webView).getLastLoadedUrl());
    }

    @Test
    public void payRefusesARepeatANullListenerAndNoNetwork() throws Exception {
        ZeManager.defaultSDK().pay(game, null, "a=1", listener);
        // Drains the first pay's intent so that the next check sees only what the second pay
        // starts.
        shadowOf(game).getNextStartedActivity();
        ZeManager.defaultSDK().pay(game, null, "a=2", listener);
        assertNull("a second pay within 3 s is ignored", shadowOf(game).getNextStartedActivity());

        PayPage.freshManager();
        try {
            // A null listener makes pay throw ZeCallbackListenerNullException.
            ZeManager.defaultSDK().pay(game, null, "a=1", null);
            fail();
        } catch (ZeCallbackListenerNullException expected) {
        }

        PayPage.freshManager();
        // With no active network, the listener gets PAY_ERROR with the network message, and no
        // screen starts.
        shadowOf((ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ZeManager.defaultSDK().pay(game, null, "a=1", listener);
        assertEquals(List.of(SDKStatusCode.PAY_ERROR + " 网络不可用"), results);
        assertNull(shadowOf(game).getNextStartedActivity());
    }

    @Test
    public void pageCallsReachTheGameAndCloseTheScreen() throws Exception {
        ZeManager.defaultSDK().pay(game, null, "a=1", listener);
        PayPage page = new PayPage(game);
        // Cancel and success each close the screen; the listener sees PAY_CANCEL first, then
        // PAY_SUCCESS carrying the order id NO-77.
        page.payCancel();
        assertTrue(page.activity.isFinishing());

        PayPage.freshManager();
        ZeManager.defaultSDK().pay(game, null, "a=1", listener);
        page = new PayPage(game);
        page.paySuccess("NO-77");
        assertTrue(page.activity.isFinishing());
        assertEquals(List.of(SDKStatusCode.PAY_CANCEL + " 取消", SDKStatusCode.PAY_SUCCESS + " NO-77"), results);
    }

    @Test
    public void pageAsksForWeChatGoesBackAndCopiesText() throws Exception {
        ZeManager.defaultSDK().pay(game, null, "a=1", listener);
        PayPage page = new PayPage(game);
        // haveWeChat answers through loadUrl with 2 before the package com.tencent.mm is installed
        // and with 1 after.
        page.js.haveWeChat();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript: haveWeChat(2)", shadowOf(page.webView).getLastLoadedUrl());
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(game.getPackageManager()).installPackage(weChat);
        page.js.haveWeChat();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript: haveWeChat(1)", shadowOf(page.webView).getLastLoadedUrl());

        // canGoBack is forced true so that webGoBack has history to go back into.
        shadowOf(page.webView).setCanGoBack(true);
        page.js.webGoBack();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shadowOf(page.webView).getGoBackInvocations());

        // Neither copyText, which fills the clipboard and shows a toast, nor bindIdentify reaches
        // the pay listener.
        page.js.copyText("WX-123");
        page.js.bindIdentify();
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clipboard = (ClipboardManager) game.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("WX-123", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("内容复制成功", ShadowToast.getTextOfLatestToast());
        assertTrue(results.isEmpty());
    }

    @Test
    public void backKeyClosesThePayHomeGoesBackOrEndsWhenOffline() throws Exception {
        ZeManager.defaultSDK().pay(game, null, "a=1", listener);
        PayPage page = new PayPage(game);
        // On the pay home URL, back is consumed and the page's closePayNative script runs instead
        // of the screen closing.
        assertTrue(page.pressBack());
        assertEquals("javascript: closePayNative()", shadowOf(page.webView).getLastLoadedUrl());
        // On another page with history, back calls goBack once.
        page.webView.loadUrl("https://pay.test/pay/result");
        shadowOf(page.webView).setCanGoBack(true);
        page.pressBack();
        assertEquals(1, shadowOf(page.webView).getGoBackInvocations());

        shadowOf((ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // When offline, the first back leaves the screen open and the second closes it, reporting
        // PAY_ERROR with the network message once.
        page.pressBack();
        assertFalse(page.activity.isFinishing());
        page.pressBack();
        assertTrue(page.activity.isFinishing());
        assertEquals(List.of(SDKStatusCode.PAY_ERROR + " 网络不可用"), results);
    }

    @Test
    public void activityOnePaysItsSampleOrder() {
        ActivityOne one = Robolectric.buildActivity(ActivityOne.class).setup().get();
        // setup has run onCreate, so the button exists; its click starts ZeActivity with a fixed
        // ext info string under KEY_EXTINFO.
        one.findViewById(R.id.btnOne).performClick();
        Intent pay = shadowOf(one).getNextStartedActivity();
        assertEquals(ZeActivity.class.getName(), pay.getComponent().getClassName());
        assertTrue(pay.getStringExtra(SdkCommon.KEY_EXTINFO).startsWith("adid=d199181739072641&channel=0"));
    }

    @Test
    public void waitingDialogShowsItsText() {
        WaitingDialog dialog = new WaitingDialog(game);
        dialog.setText("支付中");
        dialog.show();
        // Walks down from the content view to the box that holds the ProgressBar and the text; the
        // text is padded with four spaces on each side.
        ViewGroup box = (ViewGroup) ((ViewGroup) ((ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content))
                .getChildAt(0)).getChildAt(0)).getChildAt(0);
        assertTrue(box.getBackground() != null);
        assertTrue(box.getChildAt(0) instanceof ProgressBar);
        assertEquals("    支付中    ", ((TextView) box.getChildAt(1)).getText().toString());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void webClientsKeepWebPagesAndHandOthersToApps() {
        ZeWebViewClient client = new ZeWebViewClient(game, false, false);
        // Web URLs return false so the web view loads them itself and nothing starts; other
        // schemes such as alipays are handed off in an intent carrying that URI.
        assertFalse(client.shouldOverrideUrlLoading(null, "https://pay.test/next"));
        assertNull(shadowOf(game).getNextStartedActivity());
        assertTrue(client.shouldOverrideUrlLoading(null, "alipays://platformapi/startApp?x=1"));
        assertEquals(Uri.parse("alipays://platformapi/startApp?x=1"), shadowOf(game).getNextStartedActivity().getData());

        // A download is handed, through ACTION_VIEW, to whatever app views the URL.
        new ZeWebViewDownLoadListener(game).onDownloadStart("https://pay.test/app.apk", "", "", "", 1);
        Intent download = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("https://pay.test/app.apk", download.getDataString());

        ZeWebChromeClient chrome = new ZeWebChromeClient(game);
        Uri[][] chosen = new Uri[1][];
        // Only createIntent matters to this test: it gives a GET_CONTENT picker for images.
        WebChromeClient.FileChooserParams params = new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"); }
        };
        assertTrue(chrome.onShowFileChooser(null, uris -> chosen[0] = uris, params));
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(game).getNextStartedActivityForResult().intent.getAction());
        // The result arrives with REQUEST_FILE_CHOOSER and RESULT_OK, and the picked URI is passed
        // to the callback, which stores it in chosen.
        chrome.onActivityResult(ZeWebChromeClient.REQUEST_FILE_CHOOSER, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://img/1")));
        assertEquals(Uri.parse("content://img/1"), chosen[0][0]);
    }

    @Test
    public void dpAndTextSizesFollowTheScreenDensity() {
        float density = game.getResources().getDisplayMetrics().density;
        // dp to px rounds to the nearest pixel, for example at density 1.5: 310 × 1.5 + 0.5 =
        // 465.5, which truncates to 465.
        assertEquals((int) (310 * density + 0.5f), UtilDPI.getInt(game, 310));
        game.getResources().getDisplayMetrics().scaledDensity = density * 2;
        // With scaledDensity at twice density, 20 becomes 10, as scaling by density over
        // scaledDensity would give.
        assertEquals(10, UtilDPI.getTextSize(game, 20));
    }
}
