/*
 * Converts a PKGameSDK order into the string map that HTBSDK.pay expects and reports only a
 * successful payment back to PKGameSDK. Failures produce no call.
 */
package com.selrivik.channel;

import android.app.Activity;

import com.selrivik.pksuper.protocol.model.icallback.IPkPay;
import com.selrivik.pksuper.protocol.response.PkCreateOrder;
import com.selrivik.pksuper.protocol.sdk.PKGameSDK;

import htbsdk.HTBSDK;
import htbsdk.HTListener;

import java.util.HashMap;
import java.util.Map;

public class PkPay implements IPkPay {
    private Activity mActivity;

    public PkPay(Activity context) {
        mActivity = context;
    }

    @Override
    public void onPay(PkCreateOrder pkCreateOrder) {
        Map<String, String> payInfo = new HashMap<>();
        payInfo.put("cpOrderId", pkCreateOrder.getOrder_sn());//订单号
        // The amount is turned into text with String.valueOf, so its format depends on its numeric
        // type; for example, a double 6.0 becomes "6.0".
        payInfo.put("money", String.valueOf(pkCreateOrder.getAmount()));//金额
        payInfo.put("buyCount", "1");//默认为1
        payInfo.put("productId", pkCreateOrder.getProduct_id());//商品ID
        payInfo.put("productName", pkCreateOrder.getProduct_name());//商品名
        // There is no separate description, so the product name is sent in its place.
        payInfo.put("productDes", pkCreateOrder.getProduct_name());
        // getRoleInfo() is used five times here, so the order must carry role info.
        payInfo.put("roleId", pkCreateOrder.getRoleInfo().getRole_id());//角色ID
        payInfo.put("roleLevel", pkCreateOrder.getRoleInfo().getRole_level());//角色等级
        payInfo.put("roleName", pkCreateOrder.getRoleInfo().getRole_name());//角色名
        payInfo.put("serverId", pkCreateOrder.getRoleInfo().getZone_id());//服务器ID
        payInfo.put("serverName", pkCreateOrder.getRoleInfo().getZone_name());//服务器名
        // The order number is sent a second time as ext, alongside cpOrderId.
        payInfo.put("ext", pkCreateOrder.getOrder_sn());
        HTBSDK.pay(payInfo, new HTListener() {
            @Override
            public void onFinish(Map<String, String> map, boolean success) {
                if (success) {
                    PKGameSDK.getInstance().setPayState(true);
                }
            }
        });
    }

}
