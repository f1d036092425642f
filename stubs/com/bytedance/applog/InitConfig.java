/*
 * Stand-in for ByteDance's AppLog InitConfig (not part of this project): it keeps the settings it
 * is given so that AppLog can log them.
 */
package com.bytedance.applog;

public class InitConfig {
    private final StringBuilder settings = new StringBuilder();

    public InitConfig(String appId, String channel) {
        settings.append("appId=").append(appId).append(" channel=").append(channel);
    }

    public void setUriConfig(int uriConfig) {
        settings.append(" uriConfig=").append(uriConfig);
    }

    public void setImeiEnable(boolean enable) {
        settings.append(" imei=").append(enable);
    }

    public void setAutoTrackEnabled(boolean enable) {
        settings.append(" autoTrack=").append(enable);
    }

    public void setLogEnable(boolean enable) {
        settings.append(" log=").append(enable);
    }

    public void setEnablePlay(boolean enable) {
        settings.append(" play=").append(enable);
    }

    @Override
    public String toString() {
        return settings.toString();
    }
}
