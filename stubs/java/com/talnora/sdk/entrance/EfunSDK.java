package com.talnora.sdk.entrance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.talnora.platform.login.comm.bean.LoginParameters;
import com.talnora.sdk.entrance.constant.EfunChannelType;
import com.talnora.sdk.entrance.entity.EfunLoginEntity;
import com.talnora.sdk.entrance.entity.EfunLogoutEntity;
import com.talnora.sdk.entrance.entity.EfunPayEntity;
import com.talnora.sdk.entrance.entity.EfunPlatformEntity;
import com.talnora.sdk.entrance.entity.EfunShareEntity;
import com.talnora.sdk.entrance.entity.EfunTrackingEventEntity;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Random;

/**
 * Stand-in for the platform SDK (sign-in, billing, ads, share and tracking services), which can't
 * be reached from here. Each call is logged, tag "EfunSDK", with the values its entity carries.
 * Login signs in one stand-in account and answers code "1000"; billing answers unpaid; logout and
 * share answer their callbacks. Only a test's own call changes the login code or the pay answer.
 */
public class EfunSDK {
    private static EfunSDK instance;

    private final long userId = 100000 + new Random().nextInt(900000);
    private String loginCode = "1000";
    private boolean paid;

    public static synchronized EfunSDK getInstance() {
        if (instance == null) {
            instance = new EfunSDK();
        }
        return instance;
    }

    /** For a test's own call: the code that login answers from now on. */
    public void answerLoginWith(String code) {
        loginCode = code;
    }

    /** For a test's own call: whether billing answers paid from now on. */
    public void answerPaid(boolean paid) {
        this.paid = paid;
    }

    private static void log(String call, Object... values) {
        Log.i("EfunSDK", call + " " + Arrays.toString(values));
    }

    public void efunChannelType(Activity activity, EfunChannelType channelType) {
        log("efunChannelType", channelType);
    }

    public void efunAds(Activity activity) {
        log("efunAds", activity.getLocalClassName());
    }

    public void onStart(Activity activity) {
        log("onStart", activity.getLocalClassName());
    }

    public void onResume(Activity activity) {
        log("onResume", activity.getLocalClassName());
    }

    public void onPause(Activity activity) {
        log("onPause", activity.getLocalClassName());
    }

    public void onStop(Activity activity) {
        log("onStop", activity.getLocalClassName());
    }

    public void onRestart(Activity activity) {
        log("onRestart", activity.getLocalClassName());
    }

    public void onDestroy(Activity activity) {
        log("onDestroy", activity.getLocalClassName());
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        log("onActivityResult", requestCode, resultCode, data);
    }

    public void efunLogin(Activity activity, EfunLoginEntity entity) {
        log("efunLogin", entity);
        String timestamp = String.valueOf(System.currentTimeMillis());
        entity.getEfunCallBack().onFinishLoginProcess(
                new LoginParameters(loginCode, userId, sign(userId + timestamp), timestamp));
    }

    private static String sign(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes());
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public void efunLogout(Activity activity, EfunLogoutEntity entity) {
        log("efunLogout", entity);
        entity.getEfunCallBack().callback();
    }

    public void efunPay(Activity activity, EfunPayEntity entity) {
        log("efunPay", entity);
        if (paid) {
            entity.getEfunCallBack().onPaySuccess(new Bundle());
        } else {
            entity.getEfunCallBack().onPayFailure(new Bundle());
        }
    }

    public void efunPlatformByStatu(Activity activity, EfunPlatformEntity entity) {
        log("efunPlatformByStatu", entity);
    }

    public void efunSetLanguage(Activity activity, String language) {
        log("efunSetLanguage", language);
    }

    public void efunShare(Activity activity, EfunShareEntity entity) {
        log("efunShare", entity);
        entity.getEfunCallBack().onShareSuccess(new Bundle());
    }

    public void efunTrackingEvent(Activity activity, EfunTrackingEventEntity entity) {
        log("efunTrackingEvent", entity);
    }
}
