/*
 * Hosts the Cocos2d-x game screen. onCreate loads the fmod libraries and the game library, then
 * calls super.onCreate and marks the library as loaded in MainApplication. It then registers the
 * battery and signal-strength listeners, initialises PlatformSDK with this activity and optionally
 * sets up TouTiaoUtil. Immersive fullscreen is reapplied on resume, on focus gain and on every
 * system UI visibility change, through a shared static Handler that onCreate must create before
 * UIChangeListener can post to it. Lifecycle and back-press events are forwarded to JuHeSdk after
 * the engine's own handling.
 */
package com.qy.engine.cocos;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import com.qy.engine.receiver.BatteryReceiver;
import com.qy.engine.receiver.PhoneSignalState;
import com.qy.engine.util.Tools;
import com.qy.engine.util.TouTiaoUtil;
import com.qy.engine.util.notchscreen.NotchScreenManager;
import com.gartavia.juhesdk.JuHeSdk;

import org.cocos2dx.lib.Cocos2dxActivity;

import java.io.File;
import java.io.IOException;

public class AppActivity extends Cocos2dxActivity {
    /**
     * Created in onCreate on the main thread; the visibility listener posts mHideRunnable through
     * it, so it must exist before that listener fires.
     */
    private static Handler sHandler;
    /**
     * Registered in onCreate and unregistered in onDestroy; the null check there covers an
     * onCreate that never reached registration.
     */
    BatteryReceiver batteryReceiver;

    private NotchScreenManager notchScreenManager = NotchScreenManager.getInstance();

    public static final String NATIVE_SO_NAME = "libcocos2dcpp.so";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //设置刘海屏显示
        notchScreenManager.setDisplayInNotch(this);
        Tools.log("ZeSoPath=start");
        String soPath = this.getIntent().getStringExtra("soPath");
        Tools.log("ZeSoPath=" + soPath);
        Tools.log("==>AppActivity create == ");
        try {
            // Falls back to "<writablePath>/android/libcocos2dcpp.so" when the extra is null,
            // empty or resolves outside the app's own directories. For example, a writable path of
            // "/w" gives "/w/android/libcocos2dcpp.so".
            if (soPath == null || soPath.equals("") || !isInsideAppDirs(soPath)) {
                soPath = MainApplication.getInstance().getWritablePath() + "/android/" + NATIVE_SO_NAME;
            }
            Tools.log("path = " + soPath);
            // The two fmod libraries are loaded by name before the game library is loaded by
            // absolute path. An Exception here is only logged, and startup continues.
            System.loadLibrary("fmod");
            System.loadLibrary("fmodstudio");
            System.load(soPath);
        } catch (Exception e) {
            Tools.printExceptionInfo(e);
        }
        //保持常亮屏幕
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Runs only after the keep-screen-on flag is set and the native libraries have been
        // attempted.
        super.onCreate(savedInstanceState);
        //表示so文件加载完毕
        MainApplication.getInstance().setLoadSo(true);
        // 要监听的电池广播类型
        IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // 注册广播接收者
        batteryReceiver = new BatteryReceiver();
        registerReceiver(batteryReceiver, filter);
        // 监听手机信号强度
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        // Signal strength updates go to a new PhoneSignalState that no field keeps.
        telephonyManager.listen(new PhoneSignalState(), PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);

        sHandler = new Handler();
        // Posting, rather than calling directly, applies the hidden bars after the current
        // main-thread work, once the engine's onCreate has set up the window.
        sHandler.post(mHideRunnable);
        UIChangeListener();
        //初始化所有
        PlatformSDK.init(this);

        //初始化头条广告
        if (!TextUtils.isEmpty(TouTiaoUtil.byteAppId))
        {
            // Runs only when a non-empty byteAppId is configured.
            TouTiaoUtil.initTouTiao(this);
        }

    }


    /**
     * Canonicalises the path, resolving ".." and symlinks, and accepts it only if it equals one of
     * the three app roots or lies below one. The separator is appended so that a root "/data/x"
     * does not accept "/data/xy/lib.so". Null or empty roots are skipped. An IOException during
     * resolution yields false, which makes onCreate use the default path.
     */
    private boolean isInsideAppDirs(String path) {
        try {
            String canonical = new File(path).getCanonicalPath();
            String[] bases = {
                MainApplication.getInstance().getWritablePath(),
                getApplicationInfo().dataDir,
                getApplicationInfo().nativeLibraryDir
            };
            for (String base : bases) {
                if (base == null || base.isEmpty()) {
                    continue;
                }
                String root = new File(base).getCanonicalPath();
                if (canonical.equals(root) || canonical.startsWith(root + File.separator)) {
                    return true;
                }
            }
        } catch (IOException e) {
            Tools.printExceptionInfo(e);
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        Tools.log("==>AppActivity onDestroy");
        if (batteryReceiver != null) {
            unregisterReceiver(batteryReceiver);
        }
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Tools.log("==>AppActivity onRestart");
        JuHeSdk.getInstance().onRestart(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Tools.log("==>AppActivity onStart1");
        JuHeSdk.getInstance().onStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Tools.log("==>AppActivity onStop");
        JuHeSdk.getInstance().onStop(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        hideNavigationBar();
        Tools.log("==>AppActivity onResume");
        JuHeSdk.getInstance().onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Tools.log("==>AppActivity onPause");
        JuHeSdk.getInstance().onPause(this);
    }

    public void UIChangeListener() {
        final View decorView = getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(
            new View.OnSystemUiVisibilityChangeListener() {
                @Override
                public void onSystemUiVisibilityChange(int visibility) {
                    // Whenever the bars reappear, for example after a swipe from the screen edge,
                    // hiding is queued again on the main thread.
                    sHandler.post(mHideRunnable);
                }
            });
    }

    Runnable mHideRunnable = new Runnable() {
        @Override
        public void run() {
            hideNavigationBar();
        }
    };

    /**
     * The flags differ by version only in LOW_PROFILE, which is added below KitKat. The window's
     * FLAG_FULLSCREEN is set on every call as well.
     */
    public void hideNavigationBar() {
        int uiOptions;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            uiOptions =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | // hide nav bar
                    View.SYSTEM_UI_FLAG_FULLSCREEN | // hide status bar
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        } else {
            uiOptions =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                    View.SYSTEM_UI_FLAG_LOW_PROFILE;
        }
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(uiOptions);
        getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs only on regaining focus, for example after a dialog or the notification shade
        // closes, because the system may have shown the bars meanwhile.
        if (hasFocus) hideNavigationBar();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super starts tracking the back key, so that its release reaches onBackPressed.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // The engine handles the back press first; JuHeSdk is notified afterwards.
        super.onBackPressed();
        JuHeSdk.getInstance().onBackPressed(this);
    }

}
