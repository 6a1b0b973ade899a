/*
 * Shows the Twitter tweet composer full-screen with a message and an optional image taken from the
 * intent extras, then closes itself when the user returns to it. The hasResumed flag tells the
 * first resume apart from later ones. onDestroy notifies the callback stored on the
 * EfunTwitterPlatform singleton.
 */
package com.renrivel.twitter.efun.share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import com.renrivel.twitter.efun.platform.EfunTwitterPlatform;
import com.renrivel.twitter.efun.util.EfunjudgeAPK;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;

public class TwitterShare extends Activity {
    boolean hasResumed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //隐藏状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Intent intent = this.getIntent(); //获取已有的intent对象
        // Extras must be set, as EfunTwitterPlatform.TwitterShare does; without them b is null and
        // the next line throws.
        Bundle b = intent.getExtras(); //获取intent里面的bundle对象
        String message = b.getString("mssage");
        String fileName = b.getString("fileName");
        //判断是否安装twitter
        if (EfunjudgeAPK.getTwitterApps(TwitterShare.this)) {
            if(TextUtils.isEmpty(fileName)) {
              TweetComposer.Builder builder = new TweetComposer.Builder(this).text(message);
                builder.show();
            }else{
                // fileName is parsed as a URI string. An image is attached only when the
                // installed-app check passes and fileName is non-empty; otherwise the tweet
                // carries text alone.
                Uri myImageUri = Uri.parse(fileName);
                TweetComposer.Builder builder = new TweetComposer.Builder(this).text(message).image(myImageUri);
                builder.show();
            }
        } else {
            //未安装twitter
            TweetComposer.Builder builder = new TweetComposer.Builder(this).text(message);
            builder.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hasResumed = false;
        // No result from the composer is checked, so the callback fires on any destroy, whether
        // the user posted or cancelled.
        if (EfunTwitterPlatform.getInstance().getTwitterCallBack() != null) {
            EfunTwitterPlatform.getInstance().getTwitterCallBack().closeTwitterCallBack();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume follows onCreate and only sets the flag. The next one comes after the
        // composer returns, so the activity finishes.
        if (hasResumed) {
            //如果是在onStart()后被resume的才会走下面的方法。
            this.finish();
        }
        hasResumed = true;

    }
}
