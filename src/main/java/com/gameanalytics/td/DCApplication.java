/*
 * Wraps TalkingDataGA game analytics behind static methods. onCreate initializes the SDK with a
 * fixed app id and channel. The account setters register an account on demand before setting a
 * field, while the charge, reward, item, mission and custom-event methods pass their arguments
 * straight to the SDK. The shared static state is the application instance, the current
 * TDGAAccount handle and the last account id. Every SDK call sits in a try that catches Exception,
 * so a failure is logged or printed and never thrown to the caller.
 */
package com.gameanalytics.td;

import android.app.Application;
import android.util.Log;

import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TDGAItem;
import com.tendcloud.tenddata.TDGAMission;
import com.tendcloud.tenddata.TDGAVirtualCurrency;
import com.tendcloud.tenddata.TalkingDataGA;

import java.util.HashMap;
import java.util.Map;

public class DCApplication extends Application {
	/**
	 * Set in onCreate and returned by getApp, so it is null until the application has been
	 * created.
	 */
	private static DCApplication App;
	private static String td_id="YOUR_TALKINGDATA_APP_ID";
	/**
	 * Account handle returned by the SDK. It stays null until setAccount succeeds, and
	 * checkAccount tests that null to decide whether to register.
	 */
	private static TDGAAccount mAccount = null;
	/**
	 * Last id given to setAccount, which checkAccount reuses when no account handle exists yet.
	 */
	private static String accountId_ = "";

	@Override
	public void onCreate() {
		App=this;
		try{
			// A failure here is logged and swallowed, so the app still starts when analytics
			// cannot initialize.
			TalkingDataGA.init(this, td_id, "ANDROID_GOOGLE");
		}catch(Exception e){
			Log.d("initApplication", e.toString());
			e.printStackTrace();
		}

	}

	@Override
	public void onTerminate() {
		super.onTerminate();
	}

	public static Object getApp() {
		return App;
	}

	public void onFinishLoaded(long time){}
	public void onEnterRegisterPage(){}
	public void onEnterLoginPage(){}

	/**
	 * Lets the setters below run before the game has called setAccount: if no handle exists, it
	 * registers one with the stored id. If that registration fails, mAccount stays null, and the
	 * caller's next line throws a NullPointerException that the caller's own catch prints.
	 */
	static void checkAccount() {
		try {
			if(mAccount == null)
			{
				setAccount(accountId_);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	static void setAccount(String accountId) {
		try {
			accountId_ = accountId;
			// accountId_ is stored before the SDK call, so a failed registration still leaves the
			// id for checkAccount to try again.
			mAccount = TDGAAccount.setAccount(accountId);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	static void setAccountType(int type) {
		try {
			checkAccount();
			// type indexes the enum's declared order. A value outside 0..values().length-1 throws
			// ArrayIndexOutOfBoundsException, which is caught and printed, and the account is left
			// unchanged.
			mAccount.setAccountType(TDGAAccount.AccountType.values()[type]);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	static void setAccountName(String accountName) {
		try {
			checkAccount();
			mAccount.setAccountName(accountName);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	static void setLevel(int level) {
		try {
			checkAccount();
			mAccount.setLevel(level);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	static void setGender(int gender) {
		try {
			checkAccount();
			// Only 2 maps to FEMALE and every other value becomes MALE; for example, setGender(7)
			// records MALE.
			if (gender == 2)
				mAccount.setGender(TDGAAccount.Gender.FEMALE);
			else
				mAccount.setGender(TDGAAccount.Gender.MALE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	static void setAge(int age) {
		try {
			checkAccount();
			mAccount.setAge(age);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	static void setGameServer(String gameServer) {
		try {
			checkAccount();
			mAccount.setGameServer(gameServer);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void onChargeRequest(String orderID, String iapId, float currencyAmount,
			String currencyType, float virtualCurrencyAmount, String paymentType) {
		try {
			TDGAVirtualCurrency.onChargeRequest(orderID, iapId, currencyAmount, currencyType,
					virtualCurrencyAmount, paymentType);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Does the same forwarding as onChargeRequest under a second name, so callers using either
	 * spelling reach the SDK.
	 */
	public static void onChargeRequst(String orderID, String iapId, float currencyAmount,
			String currencyType, float virtualCurrencyAmount, String paymentType) {
		try {
			TDGAVirtualCurrency.onChargeRequest(orderID, iapId, currencyAmount, currencyType,
					virtualCurrencyAmount, paymentType);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void onChargeSuccess(String orderID) {
		try {
			TDGAVirtualCurrency.onChargeSuccess(orderID);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void onReward(float virtualCurrencyAmount, String reason) {
		try {
			TDGAVirtualCurrency.onReward(virtualCurrencyAmount, reason);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void onPurchase(String item, int itemNumber, float priceInVirtualCurrency) {
		try {
			TDGAItem.onPurchase(item, itemNumber, priceInVirtualCurrency);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void onUse(String item, int itemNumber) {
		try {
			TDGAItem.onUse(item, itemNumber);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void onBegin(String missionId) {
		try {
			TDGAMission.onBegin(missionId);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void onCompleted(String missionId) {
		try {
			TDGAMission.onCompleted(missionId);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void onFailed(String missionId, String cause) {
		try {
			TDGAMission.onFailed(missionId, cause);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public static void onEvent(String eventName, String label,String value) {
		try {
			// Each call sends a one-entry map; for example, onEvent("shop", "item", "sword") sends
			// {item=sword}. Several parameters for one event therefore need several calls, and
			// each call is reported as its own event.
			Map<String, Object> kv = new HashMap<String, Object>();
			kv.put(label, value);
			TalkingDataGA.onEvent(eventName, kv);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
