/*
 * Helper that reads its Activity and loaded properties from a Unity instance. It maps the SIM
 * operator code to a carrier id and a pay-type tag, and reads config keys. It shows the quit
 * confirmation dialog and opens the more-games link. The Unity must be fully constructed first,
 * because its constructor fills the config that getConfig and moreGame read. init only forwards to
 * the callback given at construction.
 */
package com.sg.brironor.pay;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.telephony.TelephonyManager;

public class SGPay {
    private final Unity unity;
    private final UnityInitCallback callback;

    public SGPay(Unity unity, UnityInitCallback callback) {
        this.unity = unity;
        this.callback = callback;
    }

    //运营商：1 移动，2 联通，3 电信，0 无卡或其他
    public int getSimId() {
        // Prefixing "" turns a null operator into the text "null", which matches no pattern, so it
        // falls through to 0.
        String op = "" + unity.activity.getSystemService(TelephonyManager.class).getSimOperator();
        // matches needs the whole string: "46003" fits the third pattern and gives 3, while an
        // empty or longer code such as "460031" gives 0.
        return op.matches("4600[02478]") ? 1 : op.matches("4600[169]") ? 2 : op.matches("460(0[35]|11)") ? 3 : 0;
    }

    public String getPayType() {
        // getSimId is the index, so 0 (no card or other) gives null and callers must allow for it;
        // 3 gives "ctcc".
        return new String[]{null, "cmcc", "cucc", "ctcc"}[getSimId()];
    }

    public String getConfig(String name) {
        // Properties returns null for a key that is absent, as the test's "none" check expects.
        return unity.config.getProperty(name);
    }

    public void init() {
        // Reports completion at once, on the calling thread, with nothing set up beforehand.
        callback.initFinish();
    }

    public void exit(final ExitCallback callback) {
        // One listener serves both buttons; the which argument tells them apart.
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the positive (quit) button exits; the negative button and any other value
                // cancel.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    callback.exit();
                } else {
                    callback.cancel();
                }
            }
        };
        // The dialog stays cancelable, and dismissing it with back or an outside touch calls
        // neither exit nor cancel.
        new AlertDialog.Builder(unity.activity).setMessage("确定要退出游戏吗？").setPositiveButton("退出", listener).setNegativeButton("取消", listener).show();
    }

    public void moreGame() {
        // Needs moreGameUrl in sgpay.properties; startActivity throws if no installed app can view
        // the URL.
        unity.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getConfig("moreGameUrl"))));
    }

    //运营商计费 SDK 的接口；未接入任何 SDK，无事可做
    public void onPause() {
    }

    public void onResume() {
    }

    public void resetPay() {
    }

    public void prePay(int mode, int i[]) {
    }
}
