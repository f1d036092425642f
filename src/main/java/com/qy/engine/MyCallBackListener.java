/*
 * Callback that carries an init or login result to a Dart reply.
 */
package com.qy.engine;

interface MyCallBackListener {
    void callBack(Object obj);
}
