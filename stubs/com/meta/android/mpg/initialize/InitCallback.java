// Stand-in for the 233 game SDK.
package com.meta.android.mpg.initialize;

public interface InitCallback {
    void onInitializeFail(int errorCode, String errorMsg);

    void onInitializeSuccess();
}
