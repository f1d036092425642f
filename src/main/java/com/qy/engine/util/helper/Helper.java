/*
 * Base for helpers that branch on the running Android API level and that block one thread until
 * another signals it through a shared private monitor.
 */
package com.qy.engine.util.helper;

import android.os.Build;

public class Helper {

    /**
     * Monitor shared by tryLock and tryRelease, so both must be called on the same instance.
     */
    private final Object lock = new Object();

    /**
     * 适配 安卓 Q
     */
    protected boolean isAndroidQ_29() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /**
     * 适配 安卓 M
     */
    protected boolean isAndroidM_23() {
        // Returns true only when running below API 23, unlike the other checks, which test
        // at-or-above a level.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
    }

    /**
     * 适配 安卓 N
     */
    protected boolean isAndroidN_24() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    protected boolean isAndroidJ_17() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
    }

    /**
     * 锁头
     */
    protected void tryLock() {
        try {
            synchronized (lock) {
                // Blocks until tryRelease notifies or the thread is interrupted. A notify only
                // wakes a thread already waiting, so the release must happen after this wait has
                // begun.
                lock.wait();
            }
        } catch (Throwable e) {
        }
    }

    /**
     * 解锁
     */
    protected void tryRelease() {
        try {
            synchronized (lock) {
                // Wakes at most one thread waiting in tryLock.
                lock.notify();
            }
        } catch (Throwable e) {
        }
    }

}
