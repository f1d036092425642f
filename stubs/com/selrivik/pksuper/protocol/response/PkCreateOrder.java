/*
 * Stand-in for the PK SDK's PkCreateOrder (not part of this project): the order that PKGameSDK
 * makes from the game's PKPayInfo; getRoleInfo() gives its role and zone.
 */
package com.selrivik.pksuper.protocol.response;

import com.selrivik.pksuper.protocol.request.PKPayInfo;
import com.selrivik.pksuper.protocol.request.PKReportRoleInfo;

public class PkCreateOrder {
    private final PKPayInfo payInfo;
    private final PKReportRoleInfo roleInfo = new PKReportRoleInfo();

    public PkCreateOrder(PKPayInfo payInfo) {
        this.payInfo = payInfo;
        roleInfo.setRole_id(payInfo.getRole_id());
        roleInfo.setRole_name(payInfo.getRole_name());
        roleInfo.setRole_level(String.valueOf(payInfo.getRole_level()));
        roleInfo.setZone_id(payInfo.getZone_id());
        roleInfo.setZone_name(payInfo.getZone_name());
    }

    public String getOrder_sn() {
        return payInfo.getCp_order_sn();
    }

    public float getAmount() {
        return payInfo.getAmount();
    }

    public String getProduct_id() {
        return payInfo.getProduct_id();
    }

    public String getProduct_name() {
        return payInfo.getProduct_name();
    }

    public PKReportRoleInfo getRoleInfo() {
        return roleInfo;
    }
}
