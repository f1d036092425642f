/* Stand-in for the PK SDK's init plug-in interface (not part of this project) */
package com.selrivik.pksuper.protocol.model.icallback;

public interface IPkInit {
    void onInit();
}
