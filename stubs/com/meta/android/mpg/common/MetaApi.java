// Stand-in for the 233 game SDK: it takes no money.
package com.meta.android.mpg.common;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;

import com.meta.android.mpg.account.callback.LoginResultCallback;
import com.meta.android.mpg.account.model.UserInfo;
import com.meta.android.mpg.initialize.InitCallback;
import com.meta.android.mpg.payment.callback.PayResultCallback;
import com.meta.android.mpg.payment.model.PayInfo;

import java.util.UUID;

/**
 * Calls back at once without any screen: login reuses a stored random uid with a fresh sid; pay
 * gives -1 before init, else UNPAID.
 */
public class MetaApi {
    public static final int UNPAID = 1;
    private static boolean initialised, paid;

    public static void initMetaSdk(Application application, String appKey, InitCallback callback) {
        initialised = !appKey.isEmpty();
        if (initialised) {
            callback.onInitializeSuccess();
        } else {
            callback.onInitializeFail(-1, "empty app key");
        }
    }

    public static void login(Activity activity, LoginResultCallback callback) {
        if (!initialised) {
            callback.loginFail(-1, "not initialised");
            return;
        }
        SharedPreferences prefs = activity.getSharedPreferences("meta", Activity.MODE_PRIVATE);
        UserInfo user = new UserInfo();
        user.uid = prefs.getString("uid", UUID.randomUUID().toString());
        prefs.edit().putString("uid", user.uid).apply();
        user.sid = UUID.randomUUID().toString();
        callback.loginSuccess(user);
    }

    public static void pay(Activity activity, PayInfo payInfo, PayResultCallback callback) {
        callback.onPayResult(!initialised ? -1 : paid ? 0 : UNPAID, "");
    }
}
