/*
 * Told when init has finished; SGPay.init calls it straight away.
 */
package com.sg.brironor.pay;

public interface UnityInitCallback {
    void initFinish();
}
