/* Stand-in for the Kyzh channel SDK's InitListener (not part of this project). */
package com.kyzh.sdk2.listener;

public interface InitListener {
    void success();

    void error();
}
