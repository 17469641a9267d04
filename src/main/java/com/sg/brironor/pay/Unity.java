/*
 * Abstract base for a channel wrapper. Its constructor keeps the Activity, reads sgpay.properties
 * from the classpath as UTF-8 and turns the consecutive pay0, pay1… entries into PayInfo items.
 * Subclasses and SGPay can then read the config and prices. Subclasses supply the game-facing
 * calls. login has an empty default, and defaultExit hands the quit dialog to SGPay.
 */
package com.sg.brironor.pay;

import android.app.Activity;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public abstract class Unity {
    protected Activity activity;
    protected List<PayInfo> payInfos = new ArrayList<PayInfo>();
    /**
     * Package-private so SGPay can read it; filled only in the constructor.
     */
    final Properties config = new Properties();

    public Unity(Activity activity, UnityInitCallback callback) {
        this.activity = activity;
        try {
            // A missing resource or failed read is only printed, leaving config empty and so
            // payInfos empty too.
            config.load(new InputStreamReader(Unity.class.getResourceAsStream("/sgpay.properties"), "UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Scanning stops at the first gap: with pay0 and pay2 but no pay1, only pay0 is loaded.
        for (int i = 0; config.containsKey("pay" + i); i++) {
            String[] p = config.getProperty("pay" + i).split(",");
            // Each value must be name,price: "gold,600" gives gold and 600. A value with no comma
            // or a non-numeric price (even " 600" with a space) throws out of the constructor,
            // since this is outside the try.
            payInfos.add(new PayInfo(p[0], Integer.parseInt(p[1])));
        }
    }

    public abstract String getName();

    public abstract String getConfig(String configName);

    public abstract void init();

    public void login(UnityLoginCallback callback) {
    }

    public abstract void pay(int payMode, int index, UnityPayCallback callback);

    public abstract void moreGame();

    public abstract void exitGame(UnityExitCallback callback);

    public abstract boolean exitGameShow();

    public abstract boolean moreGameShow();

    public abstract int getSimID();

    public abstract void onPause();

    public abstract void onResume();

    public abstract void resetPay();

    public abstract void prePay(int mode, int i[]);

    /**
     * UnityExitCallback is an ExitCallback, so a subclass can pass the game's callback straight to
     * the SGPay dialog.
     */
    public void defaultExit(SGPay sgPay, UnityExitCallback callback) {
        sgPay.exit(callback);
    }
}
