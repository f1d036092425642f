/* Stand-in for the PK SDK's pay plug-in interface (not part of this project) */
package com.selrivik.pksuper.protocol.model.icallback;

import com.selrivik.pksuper.protocol.response.PkCreateOrder;

public interface IPkPay {
    void onPay(PkCreateOrder pkCreateOrder);
}
