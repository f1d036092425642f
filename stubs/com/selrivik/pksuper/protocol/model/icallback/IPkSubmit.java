/* Stand-in for the PK SDK's role report plug-in interface (not part of this project) */
package com.selrivik.pksuper.protocol.model.icallback;

import com.selrivik.pksuper.protocol.request.PKReportRoleInfo;

public interface IPkSubmit {
    void onSubmit(PKReportRoleInfo pkReportRoleInfo);
}
