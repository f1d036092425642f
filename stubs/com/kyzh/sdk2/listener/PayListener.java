/* Stand-in for the Kyzh channel SDK's PayListener (not part of this project). */
package com.kyzh.sdk2.listener;

public interface PayListener {
    void success(String success);

    void error(String error);
}
