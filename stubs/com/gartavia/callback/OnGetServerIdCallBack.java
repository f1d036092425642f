/* Stand-in for the JuHe SDK's callback interface of the same name (not part of this project). */
package com.gartavia.callback;

public interface OnGetServerIdCallBack {
    void onGetServerIdSuccess(String serverId, String channelId);
}
