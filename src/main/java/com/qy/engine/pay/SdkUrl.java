/*
 * Builds the signed parameter string that the pay page is loaded with.
 */
package com.qy.engine.pay;

import com.qy.engine.util.Md5Util;

import java.util.Map;
import java.util.TreeMap;

public class SdkUrl {
    /**
     * 支付页参数串：键按字典序排列，k=v 以 & 连接，末尾为 sign=MD5(参数串 + key)
     */
    public static String genParamsStr(Map<String, String> params, String key) {
        StringBuilder sb = new StringBuilder();
        // Copying into a TreeMap sorts the keys, and any incoming sign entry is left out. For
        // example, {b=2, a=1, sign=x} with key k gives a=1&b=2&sign=MD5("a=1&b=2k").
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (!"sign".equals(entry.getKey())) {
                sb.append(sb.length() > 0 ? "&" : "").append(entry.getKey()).append('=').append(entry.getValue());
            }
        }
        String paramsStr = sb.toString();
        return paramsStr + "&sign=" + Md5Util.MD5(paramsStr + key);
    }
}
