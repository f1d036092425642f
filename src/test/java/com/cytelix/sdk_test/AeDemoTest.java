/*
 * Checks the AE demo end to end under Robolectric. Each test gets a freshly started MainActivity,
 * clicks its buttons, and asserts on log lines from MainActivity, AEDefaultChannel, KyzhSdk and
 * KyzhLib. KyzhLib's static test switches decide whether sign-in is refused and whether a payment
 * counts as paid.
 */
package com.cytelix.sdk_test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cytelix.union.common.AESDK;
import com.kyzh.sdk2.init.KyzhLib;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = GameApplication.class)
public class AeDemoTest {
    /**
     * JUnit makes a new instance for each test, so every test starts from a newly set-up activity
     * whose startup logs are already recorded.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity activity = controller.get();

    @After
    public void unpaid() {
        // The switches are static, so resetting them keeps one test's paid or refused state out of
        // the next test.
        KyzhLib.setPaidForTest(false);
        KyzhLib.setRefusedForTest(false);
    }

    private static boolean logged(String tag, String text) {
        // Matches by substring, so a message only has to contain the text.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.contains(text));
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    @Test
    public void appStartReachesTheChannelAndKyzh() {
        assertTrue(logged("AEDefaultChannel", "appInit"));
        assertTrue(logged("KyzhSdk", "init"));
    }

    @Test
    public void mainStartInitsKyzhWithTheChannelParams() {
        assertTrue(logged("KyzhLib", "init appId=30001"));
        assertTrue(logged("MainActivity", "初始化成功"));
    }

    @Test
    public void loginGivesUidAndToken() {
        click(R.id.btn1);
        assertTrue(logged("MainActivity", "登录成功,--uid:jiusiwanxin_"));
    }

    @Test
    public void refusedInitAndLoginReachTheGameAsFailures() {
        KyzhLib.setRefusedForTest(true);
        MainActivity refused = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Two activities have started by now, the field's and this one. Both log AESDK初始化成功, but
        // only the first logs exactly 初始化成功, so the refused start reaches the game without it.
        assertEquals(2, ShadowLog.getLogsForTag("MainActivity").stream().filter(item -> item.msg.equals("AESDK初始化成功")).count());
        assertEquals(1, ShadowLog.getLogsForTag("MainActivity").stream().filter(item -> item.msg.equals("初始化成功")).count());
        refused.findViewById(R.id.btn1).performClick();
        assertTrue(logged("MainActivity", "登录失败,{message=cancelled}"));
    }

    @Test
    public void payOrdersThenStartsAnUnpaidOrPaidPayment() {
        click(R.id.btn2);
        // Paying before sign-in fails in the game layer and never reaches KyzhLib.
        assertFalse("no order before sign-in", logged("KyzhLib", "startPay"));
        assertTrue(logged("MainActivity", "支付失败：not signed in"));

        click(R.id.btn1);
        click(R.id.btn2);
        // While KyzhLib is unpaid the order fails with a null message; switching to paid makes the
        // same click succeed.
        assertTrue(logged("KyzhLib", "price=2.00 unpaid"));
        assertTrue(logged("MainActivity", "支付失败：null"));
        KyzhLib.setPaidForTest(true);
        click(R.id.btn2);
        assertTrue(logged("MainActivity", "支付成功"));
    }

    @Test
    public void roleReportsPushTheLevel() {
        int[] buttons = {R.id.btn3, R.id.btn4, R.id.btn5, R.id.btn6, R.id.btn7};
        for (int button : buttons) {
            click(button);
        }
        // Each of the five report buttons must push this role and level exactly once.
        long pushes = ShadowLog.getLogsForTag("KyzhLib").stream().filter(item -> item.msg.contains("pushRoleInfo role=8554 level=99")).count();
        assertTrue(pushes == buttons.length);
    }

    @Test
    public void reportTypeMustBeANumberAndABadLevelIsSentAsZero() {
        Map<String, String> report = activity.createReportData("x");
        try {
            // report_type "x" is not a number. The exception is swallowed so that the next assert
            // can check that nothing was pushed.
            AESDK.reportData(report);
        } catch (NumberFormatException expected) {
        }
        assertFalse(logged("KyzhLib", "pushRoleInfo"));
        report.put("report_type", "2");
        // A valid type with a non-numeric level still pushes, and the level is sent as 0.
        report.put("role_level", "ninety");
        AESDK.reportData(report);
        assertTrue(logged("KyzhLib", "pushRoleInfo role=8554 level=0"));
    }

    @Test
    public void logoutReachesTheLogoutListener() {
        click(R.id.btn8);
        assertTrue(logged("KyzhLib", "logOut"));
        assertTrue(logged("MainActivity", "登出成功"));
    }

    @Test
    public void exitOnlyKeepsTheListener() {
        click(R.id.btn9);
        // After the exit button is clicked, a back press does not finish the activity.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void lifecycleReachesTheChannel() {
        // The controller walks through stop, restart and destroy so that each of these callbacks
        // reaches AEDefaultChannel.
        controller.pause().stop().restart().pause().stop().destroy();
        assertTrue(logged("AEDefaultChannel", "onStop"));
        assertTrue(logged("AEDefaultChannel", "onRestart"));
        assertTrue(logged("AEDefaultChannel", "onDestroy"));
    }
}
