/* Stand-in for the Kyzh channel SDK's AccountListener (not part of this project). */
package com.kyzh.sdk2.listener;

public interface AccountListener {
    void success(String token, String uid);

    void error(String code);
}
