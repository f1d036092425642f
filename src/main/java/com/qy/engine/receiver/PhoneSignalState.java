/*
 * Logs signal details each time the telephony system reports a change. It writes the raw toString
 * text, its twelfth space-separated field when present, the GSM strength in asu with a dBm value
 * derived from it, and the CDMA dBm.
 */
package com.qy.engine.receiver;

import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;

import com.qy.engine.util.Tools;

/**
 * 手机信号强度
 */
public class PhoneSignalState extends PhoneStateListener {
    @Override
    public void onSignalStrengthsChanged(SignalStrength signalStrength) {
        super.onSignalStrengthsChanged(signalStrength);
        String signalInfo = signalStrength.toString();
        Tools.log(signalInfo);
        String []params = signalInfo.split(" ");
        // Index 11 is logged only when the toString text has at least 12 space-separated fields.
        if (params.length > 11) {
            Tools.log("params = " + params[11]);
        }
        int signalstrength = signalStrength.getGsmSignalStrength();
        // Converts asu to dBm as 2 * asu - 113, so 15 asu gives 30 - 113 = -83 dBm and 0 asu gives
        // -113 dBm.
        int signaldBm = signalstrength*2 - 113;
        Tools.log("GSM 信号强度asu :" + signalstrength+ "   dBm :" + signaldBm);
        Tools.log("cdma dbm = " + signalStrength.getCdmaDbm());
    }
}
