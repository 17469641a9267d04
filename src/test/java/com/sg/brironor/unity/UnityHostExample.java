/*
 * Sample host game that builds SGUnity on an Activity with itself as every callback. It calls
 * init, login and pay in that order, then prints the name, carrier id and exit/more-game flags.
 * Each callback prints a line, and nothing is asserted.
 */
package com.sg.brironor.unity;

import android.app.Activity;

import com.sg.brironor.pay.UnityInitCallback;
import com.sg.brironor.pay.UnityLoginCallback;
import com.sg.brironor.pay.UnityPayCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

//代替 Unity 游戏的示例
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample implements UnityInitCallback, UnityLoginCallback, UnityPayCallback {
    /**
     * Kept as a field so loginFinish can read the uid.
     */
    private SGUnity sdk;

    @Test
    public void run() {
        // Assigned before login, because loginFinish reads sdk.uid.
        sdk = new SGUnity(Robolectric.buildActivity(Activity.class).setup().get(), this);
        sdk.init();
        sdk.login(this);
        sdk.pay(0, 0, this);
        System.out.println(sdk.getName() + " / " + sdk.getSimID() + " / " + sdk.exitGameShow() + " / " + sdk.moreGameShow());
    }

    public void initFinish() { System.out.println("initFinish"); }
    /**
     * Prints the uid the SDK holds once login is reported.
     */
    public void loginFinish() { System.out.println("loginFinish uid=" + sdk.uid); }
    public void paySuccess(int index) { System.out.println("paySuccess " + index); }
    public void payFail(int index, String msg) { System.out.println("payFail " + index + " " + msg); }
}
