/*
 * Hosts the Cocos2d-x game activity and bridges Lua calls to an account, payment, sharing and
 * tracking SDK and to an overlay web view. Lua reaches Java through the static methods, which all
 * work on the single activity that onCreate stores in actInstance, so onCreate must have run
 * first. SDK results flow back through commonPostEvent, which hops to the GL thread and calls the
 * Lua function registered by setCallBackFun with one comma-joined string. Web view changes and
 * most SDK calls are posted to the UI thread. Start, restart, resume, pause, stop, destroy and
 * activity results are forwarded to the SDK singleton, and resume and pause also go to
 * TalkingData.
 */
package com.talnora.zhyx.se;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.talnora.core.callback.EfunPayCallBack;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.os.uicallback.EfunUICallBack;
import com.talnora.platform.login.comm.bean.LoginParameters;
import com.talnora.platform.login.comm.callback.OnEfunLoginListener;
import com.talnora.sdk.callback.EfunShareCallback;
import com.talnora.sdk.entrance.EfunSDK;
import com.talnora.sdk.entrance.constant.EfunChannelType;
import com.talnora.sdk.entrance.constant.EfunPayType;
import com.talnora.sdk.entrance.constant.EfunShareType;
import com.talnora.sdk.entrance.entity.EfunLoginEntity;
import com.talnora.sdk.entrance.entity.EfunLogoutEntity;
import com.talnora.sdk.entrance.entity.EfunPayEntity;
import com.talnora.sdk.entrance.entity.EfunPlatformEntity;
import com.talnora.sdk.entrance.entity.EfunShareEntity;
import com.talnora.sdk.entrance.entity.EfunTrackingEventEntity;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.tendcloud.tenddata.TalkingDataGA;

import java.util.ArrayList;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.utils.PSNative;

/**
 * The connection-failure listener only logs the result it receives.
 */
public class Chinesehero extends Cocos2dxActivity implements GoogleApiClient.OnConnectionFailedListener {
    public  EfunShareEntity efunShareEntity=null;
    /**
     * Each static entity is replaced by a new object on every doLogin, doPay, efunThirdPay or
     * logout callback, so it holds only the most recent request.
     */
    public static EfunLoginEntity efunLoginEntity=null;
    public static EfunPayEntity efunPayEntity=null;
    public static EfunPlatformEntity efunPlatform=null;
    /**
     * Set only by a successful login result; until then it keeps the default 0, and that 0 is what
     * efunShowPlatform and efunThirdPay send as the user id.
     */
    public static long uid;
    /**
     * Assigned in onCreate; every static method dereferences or casts it, so none of them may be
     * called before the activity is created.
     */
    public static Activity actInstance;
    /**
     * commonPostEvent drops events only when this equals -1. It starts at -1, so events are dropped
     * until setCallBackFun stores a handle.
     */
    public static int luaFuncHandle = -1;

    static {
        // Runs once when the class is loaded, before onCreate, so the native game library is in
        // place when the engine starts.
        System.loadLibrary("game");
    }
    /**
     * Returns the activity typed as Object, or null before onCreate has run.
     */
    public static Object getJavaActivity() {
        return actInstance;
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // While the web view is shown, the back key is not handled
        if(keyCode ==KeyEvent.KEYCODE_BACK && _webView != null)
        {
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    private LinearLayout _webLayout;
    private WebView _webView;

    /**
     * Builds a new transparent, uncached, JavaScript-enabled web view inside _webLayout on the UI
     * thread; updateURL then loads a page and removeWebView takes it down.
     */
    public void displayWebView(final int x, final int y, final int width, final int height)
    {
        runOnUiThread( new Runnable()
        {
            @Override
            public void run()
            {


                _webView = new WebView(actInstance);


                _webLayout.addView(_webView);
                // getLayoutParams is only non-null after addView, which gives the child the parent
                // LinearLayout's own params type, so the cast holds.
                LinearLayout.LayoutParams linearParams= (LinearLayout.LayoutParams) _webView.getLayoutParams();
                // Margins place the view inside the full-screen layout, e.g. x=100, y=50 puts its
                // top-left corner 100 px right and 50 px down from the layout's origin.
                linearParams.leftMargin=x;
                linearParams.topMargin=y;


                linearParams.width=width;
                linearParams.height=height;
                _webView.setLayoutParams(linearParams);
                _webView.setBackgroundColor(Color.TRANSPARENT);   // 透明背景

                // Caching is off so every load fetches the page from the network instead of
                // showing a stored copy.
                _webView. getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                _webView. getSettings().setAppCacheEnabled(false);

                CookieManager cookieManager = CookieManager.getInstance();
                // Cookies are accepted so loaded pages can keep session state between requests.
                cookieManager.setAcceptCookie(true);


                _webView.getSettings().setJavaScriptEnabled(true);
                _webView.setWebViewClient( new WebViewClient()
                {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url)
                    {
                        // Returning false lets the web view load every link itself, keeping
                        // navigation inside the overlay instead of handing it to another app.
                        return false;
                    }
                });

            }
        });


    }

    /**
     * Posted to the UI thread after displayWebView's task, so when both are called from one thread
     * the view exists by the time loadUrl runs.
     */
    public void updateURL(final String url)
    {
        runOnUiThread( new Runnable()
        {
            @Override
            public void run() {
                _webView.loadUrl(url);
            }
        });


    }

    public void removeWebView()
    {

        runOnUiThread( new Runnable()
        {

            @Override
            public void run()
            {
                // The null check makes repeated calls harmless, and clearing the field lets
                // onKeyDown hand the back key to the base class again.
                if (_webView != null ) {
                    _webLayout.removeView(_webView);
                    // The view is detached before destroy so the layout no longer references a
                    // destroyed view.
                    _webView.destroy();
                    _webView = null;
                }
            }
        });

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored before anything else so static methods and the later setup lines can use it.
        actInstance=this;

        _webLayout = new LinearLayout(this);
        // Adds a full-screen layer over the GL view; web views created by displayWebView are
        // placed in it.
        actInstance.addContentView(_webLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        PSNative.init(this);
        // Keeps the display on while this activity is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Debug and info logging of the SDK's log utility are switched on.
        EfunLogUtil.enableDebug(true);
        EfunLogUtil.enableInfo(true);
        //实现EfunSDk中的对平台的选择，是Google平台
        EfunSDK.getInstance().efunChannelType(this,EfunChannelType.CHANNEL_GOOGLE);
        //初始化广告
        EfunSDK.getInstance().efunAds(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        TalkingDataGA.onResume(this);
        // Logs the Play Services status code on every resume; ConnectionResult.SUCCESS means the
        // services are usable.
        Log.e("GooglePlayServices", String.valueOf(GooglePlayServicesUtil.isGooglePlayServicesAvailable(actInstance)));
        EfunSDK.getInstance().onResume(this);
    }


    @Override
    protected void onPause() {
        super.onPause();
        TalkingDataGA.onPause(this);
        EfunSDK.getInstance().onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EfunSDK.getInstance().onDestroy(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        EfunSDK.getInstance().onRestart(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        EfunSDK.getInstance().onStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EfunSDK.getInstance().onStop(this);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The SDK's result handling is posted to the UI thread; the parameters are final so the
        // runnable can capture them.
        actInstance.runOnUiThread( new Runnable()
        {

            @Override
            public void run()
            {
                EfunSDK.getInstance().onActivityResult(Chinesehero.this,requestCode,resultCode,data);
            }
        });

    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        // Requests an RGB565 surface with no alpha, a 16-bit depth buffer and an 8-bit stencil
        // buffer.
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // Chinesehero should create stencil buffer
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        return glSurfaceView;
    }

    /**
     * Only the latest handle is kept; commonPostEvent reads it on the GL thread when each event is
     * delivered.
     */
    static void setCallBackFun(int funcHandle){
        luaFuncHandle=funcHandle;
    }

    /**
     * Null or empty URLs are ignored; anything else is opened through the activity's
     * innerDirectURLHandle.
     */
    public static void directURL( final String url ) {
        if( url != null && url.length() > 0 ) {
            ((Chinesehero)actInstance).innerDirectURLHandle( url );
        }
    }

    protected void innerDirectURLHandle(String url)
    {
        //great a internet uri
        Uri uri = Uri.parse(url);
        // ACTION_VIEW lets the system choose an app for the URI; if no app can handle it,
        // startActivity throws ActivityNotFoundException.
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(it);
    }
    // Lua 调用
    static void commonPostEvent(final String eventName, final String params) {
        ((Cocos2dxActivity)actInstance).runOnGLThread(new Runnable(){
            @Override
            public void run(){
                // Name and params are joined with one comma, e.g. "loginSuccess" with "42,s,9"
                // becomes "loginSuccess,42,s,9", and empty params give "PAYFAIL,", so Lua splits
                // the string on commas.
                if(-1 != luaFuncHandle){
                    Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFuncHandle, eventName + ","+params);
                }
            }
        });
    }
    /**
     * Builds a Google pay request from the order fields Lua passes, taking the product id from
     * CGID and the remark from developerPayLoad, and hands it to the SDK on the calling thread;
     * the outcome returns to Lua as PAYSUCCEED or PAYFAIL.
     */
    static void doPay(String OID, String GID, String CGID, String PID, String UID, String userName,
                              String level, String serverName, String SERID, String price,
                              String count, String bmonthcard, String developerPayLoad){
        //得到payEntity对象
        efunPayEntity=new EfunPayEntity();
      //设置回调支付接口
        efunPayEntity.setEfunCallBack(new EfunPayCallBack() {
            @Override
            public void onPaySuccess(Bundle bundle) {
                Log.i("efun","===========success==============");
                // The bundle's contents are not forwarded; Lua only learns success or failure.
                commonPostEvent("PAYSUCCEED","");
            }

            @Override
            public void onPayFailure(Bundle bundle) {
                Log.i("efun","===========failure==============");
                commonPostEvent("PAYFAIL","");
            }
        });
        //你游戏方生成的订单号
        efunPayEntity.setCreditId(OID);
        //订单支付的金额
        efunPayEntity.setPayMoney(price);
        //设置支付渠道为Google支付
        efunPayEntity.setPayType(EfunPayType.PAY_GOOGLE);
        //商品id
        efunPayEntity.setProductId(CGID);
        //备注
        efunPayEntity.setRemark(developerPayLoad);
      //设置当前用户的角色id
        efunPayEntity.setRoleId(PID);
        //设置当前用户的角色等级
        efunPayEntity.setRoleLevel(level);
        //设置当前用户的角色名  -- 字符串
        efunPayEntity.setRoleName(userName);
        //设置当前用户的efunID
        efunPayEntity.setUserId(UID);
        //设置当前用户所在的服务器编号
        efunPayEntity.setServerCode(SERID);
        //调用efun的支付场景
        EfunSDK.getInstance().efunPay(actInstance, efunPayEntity);
    }
    /**
     * 登出游戏
     */
    static void doLoginOut(){
        // The logout flow is posted to the UI thread, as the SDK shows its own screens.
        actInstance.runOnUiThread( new Runnable()
        {
            @Override
            public void run()
            {

                EfunLogoutEntity entity=new EfunLogoutEntity();
                //得到登出场景接口回调
                entity.setEfunCallBack(new EfunUICallBack.EfunUiLogoutCallBack() {
                    @Override
                    public void callback() {
                        // The platform is told about the logout only after the SDK's logout
                        // callback fires, and Lua then gets loginOutSuc.
                        efunPlatform=new EfunPlatformEntity();
                        // 平台状态：登出
                        efunPlatform.setPlatformStatu(6);
                        EfunSDK.getInstance().efunPlatformByStatu(actInstance,efunPlatform);
                        commonPostEvent("loginOutSuc","");
                    }
                });
                EfunSDK.getInstance().efunLogout(actInstance, entity);
            }
        });
    }

    /**
     * Only sets the SDK language to zh_CH.
     */
    static void userCenter(){
        //设置语言
        EfunSDK.getInstance().efunSetLanguage(actInstance, "zh_CH");

    }

    static void doInit(){

    }
    /**
     * Starts the SDK login flow; codes 1000 and 1006 are both handled as success, 1101 posts
     * loginErro, and any other code posts nothing to Lua.
     */
    static void doLogin(){
        //得到LoginEntity 对象
        efunLoginEntity=new EfunLoginEntity();
        //得到登录场景接口回调
        efunLoginEntity.setEfunCallBack(new OnEfunLoginListener() {
            @Override
            public void onFinishLoginProcess(LoginParameters loginParam) {
                //代表登录成功
                if("1000".equals(loginParam.getCode())||"1006".equals(loginParam.getCode()))
                {
                    // The user id is kept for the later platform status call and third-party
                    // payment.
                    uid= loginParam.getUserId();
                    // Lua receives user id, sign and timestamp as three comma-separated fields
                    // after the event name.
                    commonPostEvent("loginSuccess",loginParam.getUserId()+","+loginParam.getSign()+","+loginParam.getTimestamp());
                }
                else if("1101".equals(loginParam.getCode()))
                {
                    commonPostEvent("loginErro","");
                }
            }
        });
        EfunSDK.getInstance().efunLogin(actInstance,efunLoginEntity);
    }

    /**
     * Dispatches on name with positional params; each branch reads a fixed count (share 4,
     * efunTrackEvent 2, efunTrackEventGameRoleID 4, efunSetLanguage 1, efunShowPlatform 4,
     * efunThirdPay 4), a shorter list throws IndexOutOfBoundsException, and an unknown name is
     * only logged.
     */
    public static void callSdkMethodWithName_(String name, ArrayList<String> params){
        Log.d("cocos2d-x debug info", "callSdkMethodWithName:"+name);
        for( int i=0;i<params.size();i++) {
            Log.d("cocos2d-x debug info", "params:"+params.get(i));
        }
        if ("efunShare".equals(name)){
            // This local object is what gets shared; the instance field with the same name is left
            // untouched.
            EfunShareEntity efunShareEntity=new EfunShareEntity();
            efunShareEntity.setEfunCallBack(new EfunShareCallback() {
                @Override
                public void onShareSuccess(Bundle bundle) {
                    Log.i("efun","分享成功");
                }

                @Override
                public void onShareFail(Bundle bundle) {
                    Log.i("efun","分享失败");
                }
            });
            //设置分享类型
            efunShareEntity.setShareType(EfunShareType.EFUN_SHARE_FACEBOOK);
            //设置分享描述
            efunShareEntity.setShareDescrition(params.get(0));
            //设置分享链接名称
            efunShareEntity.setShareLinkName(params.get(1));
            //设置分享的url
            efunShareEntity.setShareLinkUrl(params.get(2));
            //设置分享的图片路径
            if(params.get(3).equals("")){
                // An empty fourth parameter falls back to a fixed remote image; any other value is
                // used as the picture URL.
                efunShareEntity.setSharePictureUrl("http://pic.example/2016-08-11/1470910345979_image.png");
            }
            else{
                efunShareEntity.setSharePictureUrl(params.get(3));
            }
            //设置是否是本地图片
            efunShareEntity.setLocalPicture(false);

            EfunSDK.getInstance().efunShare(actInstance, efunShareEntity);
        }
        else if ("efunTrackEvent".equals(name)){
            // The event name is fixed here; only role id and level come from Lua.
            EfunTrackingEventEntity trackingEventEntity=new EfunTrackingEventEntity();
            //设置行为的标识
            trackingEventEntity.setEvent("newRole_finishguide");
            //设置行为的触发者ID
            trackingEventEntity.setRoleId(params.get(0));
            //设置行为触发者ID的等级  --数值的字符串
            trackingEventEntity.setRoleLevel(params.get(1));
            EfunSDK.getInstance().efunTrackingEvent(actInstance,trackingEventEntity);
        }
        else if ("efunTrackEventGameRoleID".equals(name)){
            EfunTrackingEventEntity trackingEventEntity=new EfunTrackingEventEntity();
            //设置行为的触发者ID
            trackingEventEntity.setRoleId(params.get(0));
            //设置行为触发者ID的等级  --数值的字符串
            trackingEventEntity.setRoleLevel(params.get(1));
            //设置父行为标识
            trackingEventEntity.setParentEvent(params.get(2));
            //设置子行为标识
            trackingEventEntity.setChildEvent(params.get(3));
            EfunSDK.getInstance().efunTrackingEvent(actInstance,trackingEventEntity);
        }
        else if("efunSetLanguage".equals(name))
        {
            // Only the exact string "zh-Hans" selects zh_CH; any other value, "zh-Hant" included,
            // selects en_US.
            if("zh-Hans".equals(params.get(0)))
            {
                EfunSDK.getInstance().efunSetLanguage(actInstance, "zh_CH");
            }
            else
            {
                EfunSDK.getInstance().efunSetLanguage(actInstance, "en_US");
            }
        }
        else if ("efunShowPlatform".equals(name)){
            // Reports the login platform status with role details from Lua and the stored uid;
            // params.get(0) supplies both role id and credit id.
            EfunPlatformEntity efunPlatformEntity = new EfunPlatformEntity();
            //设置当前用户的角色id
            efunPlatformEntity.setRoleId(params.get(0));
            //设置当前用户的角色等级
            efunPlatformEntity.setRoleLevel(params.get(1));
            //设置当前用户的角色名  -- 字符串
            efunPlatformEntity.setRoleName(params.get(2));
            //设置当前用户所在的服务器编号
            efunPlatformEntity.setServerCode(params.get(3));
            // Before a successful login this is "0", since uid keeps its default.
            String uidStr = String.valueOf(uid);
            Log.d("cocos2d-x debug info", "uidStr:"+uidStr);
            //设置当前用户的efunID
            efunPlatformEntity.setUserId(uidStr);
            ///设置用户的CreditId
            efunPlatformEntity.setCreditId(params.get(0));
            //设置用户的Remark
            efunPlatformEntity.setRemark("");
            //设置平台的状态：登录
            efunPlatformEntity.setPlatformStatu(1);
            //调用efun的平台状态
            EfunSDK.getInstance().efunPlatformByStatu(actInstance, efunPlatformEntity);
        }
        else if ("efunThirdPay".equals(name))    //第三方支付
        {
            //得到payEntity对象
            efunPayEntity=new EfunPayEntity();
            //设置回调支付接口
            efunPayEntity.setEfunCallBack(new EfunPayCallBack() {
                // These callbacks only log; unlike doPay, no event is posted back to Lua.
                @Override
                public void onPaySuccess(Bundle bundle) {
                    Log.i("efun","===========success==============");
                }

                @Override
                public void onPayFailure(Bundle bundle) {
                    Log.i("efun","===========failure==============");
                }
            });
            //你游戏方生成的订单号
            efunPayEntity.setCreditId(params.get(0));
            //设置支付渠道为第三方支付类型
            efunPayEntity.setPayType(EfunPayType.PAY_THIRD_PLATFORM);
        //设置当前用户的角色id
            efunPayEntity.setRoleId(params.get(0));
            //设置当前用户的角色等级
            efunPayEntity.setRoleLevel(params.get(1));
            //设置当前用户的角色名  -- 字符串
            efunPayEntity.setRoleName(params.get(2));
            //设置当前用户的efunID
            efunPayEntity.setUserId(String.valueOf(uid));
            //设置当前用户所在的服务器编号
            efunPayEntity.setServerCode(params.get(3));
            //调用efun的支付场景
            EfunSDK.getInstance().efunPay(actInstance, efunPayEntity);
        }
    }
    /**
     * The entry point Lua calls; dispatch is deferred to the UI thread so the SDK's screens are
     * opened from there.
     */
    public static void callSdkMethodWithName(final String name, final ArrayList<String> params) {

        actInstance.runOnUiThread( new Runnable()
        {
            @Override
            public void run()
            {
                callSdkMethodWithName_(name,params);
            }
        });



    }

    public static void afTrackEvent(String eventName, String value) {

    }
    @Override
    public void onConnectionFailed(ConnectionResult result) {
        // The result is only logged; no recovery is attempted.
        Log.d("ConnectionResult", String.valueOf(result));
    }

    public static void showShare(String text, String ImageUrl, String TitleUrl, int ShareType) {

    }

}
