/*
 * Anti-addiction checks kept in the private "fcm" preferences. runAge asks once for the player's
 * age and stores it. isLimitMoney decides whether a payment may go ahead and, if so, adds it to
 * the current month's total. init must set the Activity before runAge, which uses that static
 * field, while isLimitMoney takes its own Activity.
 */
package com.sg.brironor.unity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.text.InputType;
import android.widget.EditText;

import java.text.SimpleDateFormat;
import java.util.Date;

//防沉迷：年龄登记与充值限额（分）
public class FcmUtils {
    /**
     * Static, so it holds the last Activity passed to init until replaced.
     */
    private static Activity activity;

    public static void init(Activity a) {
        activity = a;
    }

    public static void runAge() {
        final SharedPreferences prefs = activity.getSharedPreferences("fcm", Activity.MODE_PRIVATE);
        // Once any age is stored, the prompt never shows again, including on later launches.
        if (prefs.contains("age")) {
            return;
        }
        final EditText input = new EditText(activity);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Not cancelable, so the player has to confirm an answer.
        new AlertDialog.Builder(activity).setTitle("请输入年龄").setView(input).setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String age = input.getText().toString();
                        if (age.isEmpty()) {
                            // An empty answer reopens the prompt, so it cannot be skipped.
                            runAge();
                        } else {
                            // A digit string too long for an int makes parseInt throw here.
                            prefs.edit().putInt("age", Integer.parseInt(age)).apply();
                        }
                    }
                }).show();
    }

    public static boolean isLimitMoney(Activity a, int price) {
        SharedPreferences sp = a.getSharedPreferences("fcm", Activity.MODE_PRIVATE);
        // With no stored age the player counts as 18, so nothing is limited until runAge has
        // stored one.
        int age = sp.getInt("age", 18);
        // Totals are keyed by the device clock's year and month, so each new month starts again
        // from 0.
        String month = "month" + new SimpleDateFormat("yyyyMM").format(new Date());
        int total = sp.getInt(month, 0) + price;
        int single = age < 16 ? 5000 : 10000;
        // Under 8 is always refused, and 18 or over always passes. Ages 8 to 17 are refused when
        // this payment exceeds the cap or the new month total exceeds four caps. At 15 the cap is
        // 5000: four payments of 5000 reach 20000, and one more fen makes 20001 and is refused.
        if (age < 8 || age < 18 && (price > single || total > single * 4)) {
            return false;
        }
        // Only allowed payments are added to the month total.
        sp.edit().putInt(month, total).apply();
        // Despite the name, true means the payment is allowed.
        return true;
    }
}
