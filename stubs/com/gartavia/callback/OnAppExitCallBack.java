/* Stand-in for the JuHe SDK's callback interface of the same name (not part of this project). */
package com.gartavia.callback;

public interface OnAppExitCallBack {
    void GameExit();

    void ChannelSDKExit();
}
