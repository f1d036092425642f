/* Stand-in for the Kyzh channel SDK's LogoutListener (not part of this project). */
package com.kyzh.sdk2.listener;

public interface LogoutListener {
    void success();

    void error(String error);
}
