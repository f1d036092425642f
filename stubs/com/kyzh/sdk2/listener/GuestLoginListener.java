/* Stand-in for the Kyzh channel SDK's GuestLoginListener (not part of this project). */
package com.kyzh.sdk2.listener;

public interface GuestLoginListener {
    void success();

    void error(String error);
}
