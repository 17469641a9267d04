/*
 * Adapts the Unity bridge base class to the MetaApi SDK. Init, login and pay go to MetaApi and
 * report back through the Unity callbacks, while config, lifecycle, more-game and exit handling go
 * to an SGPay instance built in the constructor. The constructor reads the app key and secret from
 * a BuildConfig class by reflection, and init passes that key to MetaApi, so construction must
 * come first. Each payment must pass an FcmUtils money check before a MetaApi order with a fresh
 * 16-character id is sent.
 */
package com.sg.brironor.unity;

import android.app.Activity;

import com.meta.android.mpg.account.callback.LoginResultCallback;
import com.meta.android.mpg.account.model.UserInfo;
import com.meta.android.mpg.common.MetaApi;
import com.meta.android.mpg.initialize.InitCallback;
import com.meta.android.mpg.payment.callback.PayResultCallback;
import com.sg.brironor.pay.ExitCallback;
import com.sg.brironor.pay.PayInfo;
import com.sg.brironor.pay.SGPay;
import com.sg.brironor.pay.Unity;
import com.sg.brironor.pay.UnityExitCallback;
import com.sg.brironor.pay.UnityInitCallback;
import com.sg.brironor.pay.UnityLoginCallback;
import com.sg.brironor.pay.UnityPayCallback;

import java.util.UUID;

public class SGUnity extends Unity {
    private SGPay sgPay;


    /**
     * Written only by createTestPayInfo, which stores a fresh order id here.
     */
    String order;
    String APP_KEY = "";
    String APP_SECRET = "";
    /**
     * uid and sid stay empty until a MetaApi login succeeds.
     */
    String uid = "";
    String sid = "";
    public SGUnity(Activity activity, final UnityInitCallback callback) {
        super(activity, callback);
        sgPay = new SGPay(this, callback);
        try {
            // Reads the static fields AppKey and appSecret by reflection. Any failure, such as a
            // missing class or field or a non-String value, is printed and leaves the initial
            // values in place.
            APP_KEY = (String) Class.forName("com.sg.brironor.unity.BuildConfig").getField("AppKey").get(null);
            APP_SECRET = (String) Class.forName("com.sg.brironor.unity.BuildConfig").getField("appSecret").get(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        showLog("233 param:" + APP_KEY);
    }

    @Override
    public String getName() {
        String paytype = sgPay.getPayType();
        // Returns "nosdk" when SGPay reports no pay type.
        return paytype == null ? "nosdk" : paytype;
    }

    @Override
    public String getConfig(String configName) {
        return sgPay.getConfig(configName);
    }

    @Override
    public void init() {
        sgPay.init();
        FcmUtils.init(activity);

        // Uses the application context and the key read in the constructor. Success does nothing,
        // while failure is logged and FcmUtils.runAge is called.
        MetaApi.initMetaSdk(activity.getApplication(), APP_KEY, new InitCallback() {
            @Override
            public void onInitializeFail(int errorCode, String errorMsg) {
                showLog("init failed");
                showLog(errorMsg);
                FcmUtils.runAge();
            }

            @Override
            public void onInitializeSuccess() {}
        });
    }

    public void showLog(String s) {
        System.err.println("233:" + s);
    }

    @Override
    public void login(final UnityLoginCallback callback) {
        super.login(callback);
        MetaApi.login(activity, new LoginResultCallback() {
            @Override
            public void loginSuccess(UserInfo userInfo) {
                uid = userInfo.uid;
                sid = userInfo.sid;
                // Only success notifies Unity. On failure the callback is not called; the error is
                // logged and FcmUtils.runAge runs instead.
                callback.loginFinish();
            }

            @Override
            public void loginFail(int errorCode, String errorInfo) {
                showLog("loginerror:" + errorCode + "\t" +  errorInfo);
                FcmUtils.runAge();
            }
        });
    }

    @Override
    public void pay(int payMode, int index, UnityPayCallback callback) {
        // payMode is ignored, so every mode takes the same MetaApi path.
        pay(index, callback);
    }

    private void pay(final int index, final UnityPayCallback callback) {
        PayInfo p = payInfos.get(index);
        int price = p.price;
        // The adjusted value feeds only the FcmUtils check below: a listed price of 1 is checked
        // as 10, while a price of 600 is checked as 600.
        if (p.price == 1) {
            price = 10;
        }
        //fcm处理
        if (!FcmUtils.isLimitMoney(activity, price)) {
            // A refused check reports failure with an empty reason, and no MetaApi call is made.
            callback.payFail(index, "");
            return;
        }

        // The product code is the index as text, the count is fixed at 1, and every call gets a
        // new random order id.
        com.meta.android.mpg.payment.model.PayInfo payinfo = new com.meta.android.mpg.payment.model.PayInfo.Builder().setCpOrderId(initOrderId()).setProductCode("" + index).setProductName(p.name).setPrice(p.price).setProductCount(1).build();
        MetaApi.pay(activity, payinfo, new PayResultCallback() {
            @Override
            public void onPayResult(int code, String message) {
                showLog("payresult:" + code + "\t" + message);
                // Code 0 means success; any other code is passed on as the failure reason text.
                if (code == 0) {
                    callback.paySuccess(index);
                } else {
                    callback.payFail(index, "" + code);
                }
            }
        });
    }

    private PayInfo createTestPayInfo(int index) {
        PayInfo payInfo = payInfos.get(index);
        order = initOrderId();
        return payInfo;
    }

    private String initOrderId() {
        // Strips the four hyphens from a random UUID, leaving 32 hex characters, and keeps the
        // first 16.
        return UUID.randomUUID().toString().replaceAll("-", "").substring(0, 16);
    }

    @Override
    public void moreGame() {
    	sgPay.moreGame();
    }
    @Override
    public void exitGame(final UnityExitCallback callback) {
    	String payType = sgPay.getPayType();
    	// For pay types "cmcc" and "ctcc", SGPay's own exit flow decides and relays exit or
    	// cancel. Other types use the base class defaultExit.
    	if("cmcc".equals(payType)||"ctcc".equals(payType)){
    		sgPay.exit(new ExitCallback() {
				@Override
				public void exit() {
					callback.exit();
				}
				@Override
				public void cancel() {
					callback.cancel();
				}
			});
    	}else {
    		defaultExit(sgPay, callback);
		}
    }
    //是否显示退出按钮
    @Override
    public boolean exitGameShow() {
    	String payType = sgPay.getPayType();
    	// Hides the exit button for exactly the two pay types whose exit SGPay handles.
    	return !( "cmcc".equals(payType) || "ctcc".equals(payType) );
    }

    //是否显示游戏更多按钮
    @Override
    public boolean moreGameShow() {
    	return "ctcc".equals(sgPay.getPayType());
    }
    
    @Override
    public int getSimID() {
    	return sgPay.getSimId();
    }
    @Override
    public void onPause() {
    	sgPay.onPause();
    }
    @Override
    public void onResume() {
    	sgPay.onResume();
    }
    @Override
    public void resetPay() {
    	sgPay.resetPay();
    }
    
    @Override
    public void prePay(int mode, int i[]) {
    	sgPay.prePay(mode, i);
    }
}
