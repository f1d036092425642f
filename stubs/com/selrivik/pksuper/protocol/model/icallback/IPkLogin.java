/* Stand-in for the PK SDK's login plug-in interface (not part of this project) */
package com.selrivik.pksuper.protocol.model.icallback;

public interface IPkLogin {
    void onLogin();
}
