/*
 * Reports the current role and server to HTBSDK. The data goes in a string map tagged with
 * reportType "3", and the result of the report is ignored.
 */
package com.selrivik.channel;

import android.app.Activity;

import com.selrivik.pksuper.protocol.model.icallback.IPkSubmit;
import com.selrivik.pksuper.protocol.request.PKReportRoleInfo;

import htbsdk.HTBSDK;
import htbsdk.HTListener;

import java.util.HashMap;
import java.util.Map;

public class PkSubmit implements IPkSubmit {
    private Activity mActivity;

    public PkSubmit(Activity context) {
        mActivity = context;
    }

    @Override
    public void onSubmit(PKReportRoleInfo pkReportRoleInfo) {
        Map<String, String> roleInfo = new HashMap<>();
        roleInfo.put("roleId", pkReportRoleInfo.getRole_id());//角色ID
        roleInfo.put("roleLevel", pkReportRoleInfo.getRole_level());//角色等级
        roleInfo.put("roleName", pkReportRoleInfo.getRole_name());//角色名
        roleInfo.put("serverId", pkReportRoleInfo.getZone_id());//服务器ID
        roleInfo.put("serverName", pkReportRoleInfo.getZone_name());//服务器名
        // The report type is always "3", whatever point in the game the submit comes from.
        roleInfo.put("reportType", "3");
        HTBSDK.reportData(roleInfo, new HTListener() {
            // The callback is empty, so neither success nor failure reaches PKGameSDK.
            @Override
            public void onFinish(Map<String, String> map, boolean success) {
            }
        });
    }
}
