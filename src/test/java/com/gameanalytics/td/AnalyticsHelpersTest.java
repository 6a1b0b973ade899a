/*
 * Checks that DCApplication's static analytics calls are logged under the TalkingData tag in call
 * order. Each line holds the call name and, for account calls, the whole account state after that
 * call, so one assertion checks both the mapping and what each setter keeps.
 */
package com.gameanalytics.td;

import static org.junit.Assert.assertEquals;

import com.talnora.zhyx.se.Logs;

import java.util.List;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;

/**
 * Lua's analytics calls reach the TalkingData stand-in, read from its log after the host's init.
 * The account is static, so the test that starts with no account runs first.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AnalyticsHelpersTest {
    /**
     * Asserts and then removes the init line at index 0, so a changed init fails here instead of
     * shifting every later comparison by one.
     */
    private static List<String> calls() {
        List<String> calls = Logs.of("TalkingData");
        assertEquals("init [YOUR_TALKINGDATA_APP_ID, ANDROID_GOOGLE]", calls.remove(0));
        return calls;
    }

    @Test
    public void a_accountIsCreatedOnFirstUseAndKeepsWhatIsSet() {
        // setLevel with no account yet first logs a setAccount line for an account with an empty
        // id and type ANONYMOUS, then logs the level 2 on that account.
        DCApplication.setLevel(2);
        // The named account starts again at level 0, so the earlier level 2 is not carried over.
        DCApplication.setAccount("player1");
        DCApplication.setAccountType(1);
        // Code 1 maps to REGISTERED, but code 99 leaves no line at all: nine calls give nine lines
        // only because of the extra setAccount line above.
        DCApplication.setAccountType(99);
        DCApplication.setAccountName("Hero");
        // Gender code 2 logs FEMALE, and code 0 below logs MALE.
        DCApplication.setGender(2);
        DCApplication.setAge(30);
        DCApplication.setGender(0);
        DCApplication.setGameServer("s1");

        assertEquals(List.of(
                "setAccount [account  type=ANONYMOUS name=null level=0 gender=null age=0 server=null]",
                "setLevel [account  type=ANONYMOUS name=null level=2 gender=null age=0 server=null]",
                "setAccount [account player1 type=ANONYMOUS name=null level=0 gender=null age=0 server=null]",
                "setAccountType [account player1 type=REGISTERED name=null level=0 gender=null age=0 server=null]",
                "setAccountName [account player1 type=REGISTERED name=Hero level=0 gender=null age=0 server=null]",
                "setGender [account player1 type=REGISTERED name=Hero level=0 gender=FEMALE age=0 server=null]",
                "setAge [account player1 type=REGISTERED name=Hero level=0 gender=FEMALE age=30 server=null]",
                "setGender [account player1 type=REGISTERED name=Hero level=0 gender=MALE age=30 server=null]",
                "setGameServer [account player1 type=REGISTERED name=Hero level=0 gender=MALE age=30 server=s1]"),
                calls());
    }

    @Test
    public void currencyItemsMissionsAndEventsAreRecorded() {
        DCApplication.onChargeRequest("order1", "gems100", 4.5f, "USD", 100f, "google");
        // The onChargeRequst spelling logs the same onChargeRequest name as the other spelling.
        DCApplication.onChargeRequst("order2", "gems500", 20f, "USD", 500f, "google");
        DCApplication.onChargeSuccess("order1");
        DCApplication.onReward(5f, "daily");
        DCApplication.onPurchase("sword", 1, 50f);
        DCApplication.onUse("potion", 2);
        DCApplication.onBegin("m1");
        DCApplication.onCompleted("m1");
        DCApplication.onFailed("m2", "timeout");
        // The last two arguments become a one-entry map, logged as {open=7}.
        DCApplication.onEvent("shop", "open", "7");

        assertEquals(List.of("onChargeRequest [order1, gems100, 4.5, USD, 100.0, google]",
                "onChargeRequest [order2, gems500, 20.0, USD, 500.0, google]", "onChargeSuccess [order1]",
                "onReward [5.0, daily]", "onPurchase [sword, 1, 50.0]", "onUse [potion, 2]", "onBegin [m1]",
                "onCompleted [m1]", "onFailed [m2, timeout]", "onEvent [shop, {open=7}]"), calls());
    }
}
