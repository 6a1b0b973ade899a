/*
 * Holds a singleton, created on first use, that starts the TwitterShare activity for a share
 * request. It also keeps the caller's TwitterCallBack so the activity can notify it when it is
 * destroyed. The message and file name travel to the activity as intent extras, while the callback
 * stays in an instance field and is not passed through the intent.
 */
package com.renrivel.twitter.efun.platform;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renrivel.twitter.efun.share.TwitterShare;
import com.renrivel.twitter.efun.twittercallback.TwitterCallBack;

/**
 * 提供一些get/set的方法
 */
public class EfunTwitterPlatform {
    public static EfunTwitterPlatform efunTwitterPlatform;


    //Twitter Sahre 回调函数
    public TwitterCallBack twitterCallBack;

    public TwitterCallBack getTwitterCallBack() {
        return twitterCallBack;
    }

    public void setTwitterCallBack(TwitterCallBack twitterCallBack) {
        this.twitterCallBack = twitterCallBack;
    }


    private EfunTwitterPlatform() {
    }


    /**
     * 获得 EfunTwitterPlatform 单例
     */
    public static EfunTwitterPlatform getInstance() {
        if (efunTwitterPlatform != null) {
            return efunTwitterPlatform;
        }
        // Created on the first call and reused afterward; TwitterShare reads the callback from
        // this same instance.
        efunTwitterPlatform = new EfunTwitterPlatform();
        return efunTwitterPlatform;
    }


    /**
     * 分享
     *
     * @param message
     * @param fileName
     */
    public void TwitterShare(Context context, String message, String fileName, TwitterCallBack twitterCallBack) {
        setTwitterCallBack(twitterCallBack);
        Intent intent = new Intent(context, TwitterShare.class);
        Bundle b = new Bundle();
        // The keys "mssage" and "fileName" must match the ones TwitterShare.onCreate reads.
        b.putString("mssage", message);
        b.putString("fileName", fileName);
        intent.putExtras(b);
        context.startActivity(intent);
    }

    //分享export函数
    public void TwitterShare(Context context, String message, String fileName) {
        // Passing null replaces any callback stored by an earlier share, so no close notification
        // is sent.
        TwitterShare(context, message, fileName, null);
    }

    /**
     * 登陆
     */
    public void TwitterLogin(Context context) {
    }


}
