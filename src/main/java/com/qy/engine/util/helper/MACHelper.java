/*
 * Reads the Wi-Fi MAC address by one of three routes, chosen by Helper's version checks, and turns
 * any failure into an empty string.
 */
package com.qy.engine.util.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiManager;

import java.io.BufferedReader;
import java.io.FileReader;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * 设备 MAC 地址，取不到时为空串
 */
public class MACHelper extends Helper {
    @SuppressLint("HardwareIds")
    public String getMac(Context context) {
        try {
            if (isAndroidM_23()) {
                // 6.0 以前由 WifiManager 提供
                WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                return wifi.getConnectionInfo().getMacAddress();
            }
            if (!isAndroidN_24()) {
                // 6.0 读取系统文件
                try (BufferedReader reader = new BufferedReader(new FileReader("/sys/class/net/wlan0/address"))) {
                    // An empty file makes readLine return null; the exception that follows is
                    // caught and yields the empty string.
                    return reader.readLine().trim();
                }
            }
            // 7.0 及以上从网卡读取
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = nif.getHardwareAddress();
                if (nif.getName().equalsIgnoreCase("wlan0") && mac != null) {
                    StringBuilder sb = new StringBuilder();
                    for (byte b : mac) {
                        // Each byte becomes two uppercase hex digits, negative bytes included, so
                        // {0x0A, -1} gives "0A:FF".
                        sb.append(sb.length() > 0 ? ":" : "").append(String.format("%02X", b));
                    }
                    return sb.toString();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Also reached when no interface named wlan0 reports a hardware address.
        return "";
    }
}
