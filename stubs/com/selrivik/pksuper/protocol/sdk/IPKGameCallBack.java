/* Stand-in for the PK SDK's game callback (not part of this project): the codes are init 1, login 1000, pay 2000, logout 3000 on success. */
package com.selrivik.pksuper.protocol.sdk;

import com.selrivik.pksuper.protocol.response.PkUserInfo;

public interface IPKGameCallBack {
    void onInitState(int code, String msg);

    void LoginState(int code, PkUserInfo loginInfo);

    void onPayState(int code);

    void onLogout(int code);
}
