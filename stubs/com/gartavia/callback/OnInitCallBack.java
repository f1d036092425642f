/* Stand-in for the JuHe SDK's callback interface of the same name (not part of this project). */
package com.gartavia.callback;

import org.json.JSONObject;

public interface OnInitCallBack {
    void onInitSuccess(JSONObject jsonObject);

    void onInitFailed(String errorCode, String errorMsg, String errorExt);
}
