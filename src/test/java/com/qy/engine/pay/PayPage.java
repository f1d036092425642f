/*
 * Wraps the ZeActivity that a pay call started. The constructor builds it from the next intent the
 * given activity started, then takes the PayWebView at the top of its content view and the
 * JSInterfaceObj registered as appAndroidJS. Tests call those js methods directly, then idle the
 * main looper so that posted work runs.
 */
package com.qy.engine.pay;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;

/** Test helper: opens the pay screen that a pay call started, and plays its page's JavaScript calls. */
public class PayPage {
    public final ZeActivity activity;
    public final PayWebView webView;
    final PayWebView.JSInterfaceObj js;

    public PayPage(Activity from) {
        // getNextStartedActivity consumes the intent, so each started pay screen can be wrapped
        // only once.
        activity = Robolectric.buildActivity(ZeActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        webView = (PayWebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        js = (PayWebView.JSInterfaceObj) shadowOf(webView).getJavascriptInterface("appAndroidJS");
    }

    /** ZeManager ignores a pay within 3 s of the last one; each test starts with a fresh manager. */
    public static void freshManager() throws ReflectiveOperationException {
        Field field = ZeManager.class.getDeclaredField("sdkManager");
        field.setAccessible(true);
        // Nulls the static sdkManager field by reflection, because it is private.
        field.set(null, null);
    }

    /** The page's key listener, as View.dispatchKeyEvent would call it. */
    public boolean pressBack() throws ReflectiveOperationException {
        // View offers no getter for its OnKeyListener, so its private holder is read by
        // reflection; this throws if the page set no listener.
        Field info = View.class.getDeclaredField("mListenerInfo");
        info.setAccessible(true);
        Object listeners = info.get(webView);
        Field onKey = listeners.getClass().getDeclaredField("mOnKeyListener");
        onKey.setAccessible(true);
        return ((View.OnKeyListener) onKey.get(listeners)).onKey(webView, KeyEvent.KEYCODE_BACK,
                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    public void paySuccess(String order) {
        js.paySuccess(order);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public void payCancel() {
        js.payCancel();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
