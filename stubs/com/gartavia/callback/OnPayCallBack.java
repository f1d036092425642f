/* Stand-in for the JuHe SDK's callback interface of the same name (not part of this project). */
package com.gartavia.callback;

public interface OnPayCallBack {
    void onPaySuccess(String msg);

    void onPayFailed(String errorCode, String msg, String resultMsg);
}
