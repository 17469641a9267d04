// Stand-in for the 233 game SDK.
package com.meta.android.mpg.payment.callback;

public interface PayResultCallback {
    void onPayResult(int code, String message);
}
