/*
 * Robolectric tests that make the test itself every game callback. Each callback appends a tag to
 * a log, and each test compares that log with the expected sequence. Helpers click the latest
 * dialog and drain the main looper, report the SDK's name, carrier and show flags, and store an
 * age before calling FcmUtils.isLimitMoney. JUnit builds a new instance per test, so each test
 * gets its own Activity, SDK and log.
 */
package com.sg.brironor.unity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.EditText;

import com.meta.android.mpg.common.MetaApi;
import com.sg.brironor.pay.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class SGUnityTest implements UnityInitCallback, UnityLoginCallback, UnityPayCallback, UnityExitCallback {
    /**
     * Each entry ends in ";", so assertions check exact order and count.
     */
    private final StringBuilder log = new StringBuilder();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final SGUnity sdk = new SGUnity(activity, this);

    public void initFinish() { log.append("init;"); }
    /**
     * Reads the uid from the SDK when login is reported, so the log shows the id that was set.
     */
    public void loginFinish() { log.append("login " + sdk.uid + ";"); }
    public void paySuccess(int index) { log.append("paid " + index + ";"); }
    public void payFail(int index, String msg) { log.append("fail " + index + " " + msg + ";"); }
    public void exit() { log.append("exit;"); }
    public void cancel() { log.append("cancel;"); }

    private void click(int button) {
        // Always targets the most recent dialog, so a click must come right after the dialog it
        // means.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Idling the main looper runs anything the click posted before the test checks the log.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String status() {
        // With no SIM operator this reads "nosdk 0 true false".
        return sdk.getName() + " " + sdk.getSimID() + " " + sdk.exitGameShow() + " " + sdk.moreGameShow();
    }

    private boolean allowed(int age, int price) {
        // Only the age is overwritten; the month total persists across calls within a test, which
        // the limit test relies on.
        activity.getSharedPreferences("fcm", Activity.MODE_PRIVATE).edit().putInt("age", age).commit();
        return FcmUtils.isLimitMoney(activity, price);
    }

    @Test
    public void initLoginAndPayReachTheGame() throws Exception {
        sdk.init();
        sdk.login(this);
        sdk.pay(0, 0, this);
        // MetaApi keeps paid private and static, so reflection flips it to make the next pay
        // report code 0.
        Field paid = MetaApi.class.getDeclaredField("paid");
        paid.setAccessible(true);
        paid.set(null, true);
        sdk.pay(0, 1, this);
        // Reset so the static flag cannot carry over into other tests in the same JVM.
        paid.set(null, false);
        // Expects the unpaid attempt to fail with UNPAID as its message and the second to succeed;
        // .+ accepts any uid.
        assertTrue(log.toString().matches("init;login .+;fail 0 " + MetaApi.UNPAID + ";paid 1;"));
    }

    @Test
    public void withoutAppKeyLoginFailsAndTheKeptAgeLimitsPay() {
        // MetaApi's init reports failure for an empty key.
        sdk.APP_KEY = "";
        sdk.init();
        // Confirms the age prompt empty; runAge answers with a fresh dialog, checked next.
        click(AlertDialog.BUTTON_POSITIVE);
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(again.isShowing());
        ((EditText) shadowOf(again).getView()).setText("7");
        click(AlertDialog.BUTTON_POSITIVE);
        sdk.login(this);
        sdk.pay(0, 0, this);
        // No further dialog was opened after the age was stored.
        assertSame(again, ShadowAlertDialog.getLatestAlertDialog());
        // Login adds nothing to the log, and the payment fails with an empty message.
        assertEquals("init;fail 0 ;", log.toString());
    }

    @Test
    public void ageLimitsSinglePayAndMonthTotal() {
        // At 15 one payment is capped at 5000.
        assertFalse(allowed(15, 5001));
        // Four payments of 5000 reach the 20000 month cap exactly, which passes because only a
        // total above the cap is refused.
        for (int i = 0; i < 4; i++) {
            assertTrue(allowed(15, 5000));
        }
        // One more fen makes 20001 and is refused.
        assertFalse(allowed(15, 1));
        // At 17 the caps are 10000 and 40000. The refused 10001 is not counted, so 20000 + 10000 =
        // 30000 passes.
        assertFalse(allowed(17, 10001));
        assertTrue(allowed(17, 10000));
    }

    @Test
    public void exitAndMoreGamesFollowTheSimCarrier() {
        assertEquals("nosdk 0 true false", status());
        sdk.exitGame(this);
        // Confirming quit logs exit.
        click(AlertDialog.BUTTON_POSITIVE);
        // "46003" maps to carrier 3 in SGPay.getSimId; the test expects name ctcc and both flags
        // flipped.
        shadowOf(activity.getSystemService(TelephonyManager.class)).setSimOperator("46003");
        assertEquals("ctcc 3 false true", status());
        sdk.exitGame(this);
        click(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("exit;cancel;", log.toString());
        sdk.moreGame();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The intent carries the configured URL unchanged.
        assertEquals(sdk.getConfig("moreGameUrl"), intent.getDataString());
        // Unknown keys give null.
        assertNull(sdk.getConfig("none"));
    }
}
