/*
 * Calls Chinesehero's static bridge the way Lua would: login, logout, pay, share, tracking,
 * language and platform status. SDK calls are read from the EfunSDK log, where each line is the
 * call name, a space and the bracketed arguments. Lua's events are read from the
 * Cocos2dxLuaJavaBridge log as handle, colon, event and comma-joined data. The handle 7 set in the
 * first test carries over, so every later expected Lua line starts with 7.
 */
package com.talnora.zhyx.se;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.talnora.sdk.entrance.EfunSDK;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The Lua side calls Chinesehero's static bridge; what reaches the SDK stand-in and what Lua gets
 * back are read from the log. The handle is static, so the test of the unset handle runs first.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class LuaBridgeTest {
    @Before
    public void launch() {
        // Each test starts from a launched game activity.
        Robolectric.buildActivity(Chinesehero.class).setup();
    }

    private static List<String> lua() {
        return Logs.of("Cocos2dxLuaJavaBridge");
    }

    /**
     * Keeps only one call's messages and strips its name and the space. For example,
     * "efunSetLanguage [en_US]" becomes "[en_US]". Matching on the name plus a space keeps longer
     * names that share the prefix out.
     */
    private static List<String> sdkCalls(String call) {
        List<String> calls = new ArrayList<>();
        for (String message : Logs.of("EfunSDK")) {
            if (message.startsWith(call + " ")) {
                calls.add(message.substring(call.length() + 1));
            }
        }
        return calls;
    }

    /**
     * Runs the main looper's pending tasks after the call, so any work posted there has reached
     * the SDK before the log is read.
     */
    private static void callSdk(String name, String... params) {
        Chinesehero.callSdkMethodWithName(name, new ArrayList<>(Arrays.asList(params)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void a_eventsReachLuaOnlyOnceAHandleIsSet() {
        // An event posted before a handle is set is dropped, not queued: after setCallBackFun,
        // only the later event appears.
        Chinesehero.commonPostEvent("early", "x");
        assertEquals(List.of(), lua());

        Chinesehero.setCallBackFun(7);
        // The event name and its data are joined with a comma: "update" and "a,b" give "7:
        // update,a,b".
        Chinesehero.commonPostEvent("update", "a,b");
        assertEquals(List.of("7: update,a,b"), lua());
    }

    @Test
    public void loginPostsTheAccountOrTheError() {
        Chinesehero.doLogin();
        assertNotEquals(0, Chinesehero.uid);
        // On code 1000, Lua gets loginSuccess with the uid, a 32-digit lowercase hex sign and a
        // numeric timestamp. Chinesehero.uid must already hold the SDK's non-zero user id.
        assertTrue(lua().get(0), lua().get(0).matches("7: loginSuccess," + Chinesehero.uid + ",[0-9a-f]{32},\\d+"));

        // Code 1101 makes Lua get loginErro with empty data. The finally restores 1000 because the
        // SDK instance is shared by all tests.
        EfunSDK.getInstance().answerLoginWith("1101");
        try {
            Chinesehero.doLogin();
        } finally {
            EfunSDK.getInstance().answerLoginWith("1000");
        }
        assertEquals("7: loginErro,", lua().get(1));
    }

    @Test
    public void logoutReportsStatusSixAndTellsLua() {
        Chinesehero.doLoginOut();
        // Logout sends platform status 6, and Lua then gets loginOutSuc.
        assertEquals(List.of("[{platformStatu=6}]"), sdkCalls("efunPlatformByStatu"));
        assertEquals(List.of("7: loginOutSuc,"), lua());
    }

    @Test
    public void googlePayIsUnpaidUnlessBillingAnswersPaid() {
        // Of the thirteen arguments, GID, S one, 1 and 0 appear nowhere in the entity. The rest
        // fill creditId, productId, roleId, userId, roleName, roleLevel, serverCode, payMoney and
        // remark, with type PAY_GOOGLE. The entity keeps insertion order, so the expected string
        // also pins the order of the setter calls.
        Chinesehero.doPay("order77", "GID", "gems100", "role9", "uid5", "Hero", "12", "S one", "s1", "4.99", "1", "0",
                "payload");
        assertEquals(List.of("[{creditId=order77, payMoney=4.99, payType=PAY_GOOGLE, productId=gems100, remark=payload,"
                + " roleId=role9, roleLevel=12, roleName=Hero, userId=uid5, serverCode=s1}]"), sdkCalls("efunPay"));
        assertEquals(List.of("7: PAYFAIL,"), lua());

        // When billing answers paid, Lua gets PAYSUCCEED; the finally restores the unpaid answer
        // for later tests.
        EfunSDK.getInstance().answerPaid(true);
        try {
            Chinesehero.doPay("order77", "GID", "gems100", "role9", "uid5", "Hero", "12", "S one", "s1", "4.99", "1", "0",
                    "payload");
        } finally {
            EfunSDK.getInstance().answerPaid(false);
        }
        assertEquals("7: PAYSUCCEED,", lua().get(1));
    }

    @Test
    public void shareTrackingAndLanguageReachTheSdk() {
        // An empty picture URL is replaced by a fixed default picture URL, while a non-empty one
        // is passed through. Both shares use EFUN_SHARE_FACEBOOK with localPicture false.
        callSdk("efunShare", "desc", "link", "https://example.com/game", "");
        callSdk("efunShare", "desc", "link", "https://example.com/game", "https://example.com/p.png");
        List<String> shares = sdkCalls("efunShare");
        assertEquals("[{shareType=EFUN_SHARE_FACEBOOK, shareDescrition=desc, shareLinkName=link,"
                + " shareLinkUrl=https://example.com/game, sharePictureUrl=http://pic.example/2016-08-11/1470910345979_image.png,"
                + " localPicture=false}]", shares.get(0));
        assertTrue(shares.get(1).contains("sharePictureUrl=https://example.com/p.png,"));

        // Both bridge calls log as efunTrackingEvent. The first sends the fixed event
        // newRole_finishguide with role and level; the second sends parent and child events
        // instead.
        callSdk("efunTrackEvent", "role9", "3");
        callSdk("efunTrackEventGameRoleID", "role9", "4", "guide", "step2");
        assertEquals(List.of("[{event=newRole_finishguide, roleId=role9, roleLevel=3}]",
                "[{roleId=role9, roleLevel=4, parentEvent=guide, childEvent=step2}]"), sdkCalls("efunTrackingEvent"));

        // zh-Hans maps to zh_CH and en to en_US, and userCenter sets zh_CH again.
        callSdk("efunSetLanguage", "zh-Hans");
        callSdk("efunSetLanguage", "en");
        Chinesehero.userCenter();
        assertEquals(List.of("[zh_CH]", "[en_US]", "[zh_CH]"), sdkCalls("efunSetLanguage"));
    }

    @Test
    public void platformStatusAndThirdPayCarryTheLoggedInUid() {
        Chinesehero.doLogin();
        int before = Logs.of("EfunSDK").size();
        // An unknown method name reaches the SDK not at all, so the log length stays the same.
        callSdk("noSuchMethod", "x");
        assertEquals(before, Logs.of("EfunSDK").size());

        // Both calls take role, level, name and server and add the uid from the login above. The
        // status call also uses the role id as creditId, an empty remark and status 1. The pay
        // call uses PAY_THIRD_PLATFORM.
        callSdk("efunShowPlatform", "role9", "12", "Hero", "s1");
        callSdk("efunThirdPay", "role9", "12", "Hero", "s1");
        assertEquals(List.of("[{roleId=role9, roleLevel=12, roleName=Hero, serverCode=s1, userId=" + Chinesehero.uid
                + ", creditId=role9, remark=, platformStatu=1}]"), sdkCalls("efunPlatformByStatu"));
        assertEquals(List.of("[{creditId=role9, payType=PAY_THIRD_PLATFORM, roleId=role9, roleLevel=12, roleName=Hero,"
                + " userId=" + Chinesehero.uid + ", serverCode=s1}]"), sdkCalls("efunPay"));
    }
}
