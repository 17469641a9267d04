/*
 * Pay result per item index, with a message on failure.
 */
package com.sg.brironor.pay;

public interface UnityPayCallback {
    void paySuccess(int index);

    void payFail(int index, String msg);
}
