/*
 * Game shell Application that keeps a static handle to itself and gives the cocos engine its
 * writable directory.
 */
package com.qy.engine.cocos;

import com.selrivik.pksuper.protocol.sdk.PKGameApplication;

/**
 * 游戏壳的 Application：SDK 链由 PKGameApplication 接入
 */
public class MainApplication extends PKGameApplication {
    private static MainApplication instance;
    // so 文件是否已加载
    private boolean loadSo = false;

    public static MainApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        // Set before super.onCreate so code run during the parent's startup can already reach
        // getInstance.
        instance = this;
        super.onCreate();
    }

    /**
     * cocos 的可写目录，即应用的 files 目录
     */
    public String getWritablePath() {
        return getFilesDir().getAbsolutePath();
    }

    public void setLoadSo(boolean loadSo) {
        this.loadSo = loadSo;
    }
}
