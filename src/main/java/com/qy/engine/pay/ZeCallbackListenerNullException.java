/*
 * Checked exception that ZeManager.pay throws when given a null listener; the constructors mirror
 * those of Exception.
 */
package com.qy.engine.pay;

public class ZeCallbackListenerNullException extends Exception{


    public ZeCallbackListenerNullException(String message, Throwable cause) {
        super(message, cause);
    }

    public ZeCallbackListenerNullException(String message) {
        super(message);
    }

    public ZeCallbackListenerNullException(Throwable cause) {
        super(cause);
    }

    public ZeCallbackListenerNullException() {

    }
}
