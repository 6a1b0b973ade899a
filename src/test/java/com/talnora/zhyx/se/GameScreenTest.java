/*
 * Drives the game activity through its lifecycle, its web page overlay and its external links.
 * Results are read from log tags and from Robolectric's shadows of the started intents and the
 * WebView.
 */
package com.talnora.zhyx.se;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.google.android.gms.common.ConnectionResult;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {
    /**
     * One back-key press, reused for each onKeyDown call.
     */
    private static final KeyEvent BACK = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

    @Test
    public void lifecycleAndResultsReachTheSdkAndTalkingData() {
        ActivityController<Chinesehero> controller = Robolectric.buildActivity(Chinesehero.class).setup();
        Intent data = new Intent("picked");
        // The request code, result code and the same Intent object are forwarded to the SDK
        // unchanged, with -1 being RESULT_OK.
        controller.get().onActivityResult(5, -1, data);
        // The restart makes the SDK log onRestart, then onStart and onResume. TalkingData logs
        // only the resumes and pauses.
        controller.pause().stop().restart().resume().pause().stop().destroy();

        assertEquals(List.of("efunChannelType [CHANNEL_GOOGLE]", "efunAds [Chinesehero]", "onStart [Chinesehero]",
                "onResume [Chinesehero]", "onActivityResult [5, -1, " + data + "]", "onPause [Chinesehero]",
                "onStop [Chinesehero]", "onRestart [Chinesehero]", "onStart [Chinesehero]", "onResume [Chinesehero]",
                "onPause [Chinesehero]", "onStop [Chinesehero]", "onDestroy [Chinesehero]"), Logs.of("EfunSDK"));
        // Two resumes and two pauses, one pair for each time the activity was resumed in this run.
        assertEquals(List.of("init [YOUR_TALKINGDATA_APP_ID, ANDROID_GOOGLE]", "onResume [Chinesehero]",
                "onPause [Chinesehero]", "onResume [Chinesehero]", "onPause [Chinesehero]"), Logs.of("TalkingData"));
        // This start, stop and restart cycle logs exactly two GooglePlayServices messages.
        assertEquals(2, Logs.of("GooglePlayServices").size());

        // The failure is logged under the ConnectionResult tag; the test checks only that the
        // status name appears in it.
        controller.get().onConnectionFailed(new ConnectionResult(ConnectionResult.SERVICE_MISSING));
        assertTrue(Logs.of("ConnectionResult").get(0).contains("SERVICE_MISSING"));
    }

    @Test
    public void webPageShowsLoadsAndGoesAway() {
        Chinesehero game = Robolectric.buildActivity(Chinesehero.class).setup().get();
        LinearLayout webLayout = (LinearLayout) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(1);
        // With no page shown, back returns true, so the key is consumed.
        assertTrue(game.onKeyDown(KeyEvent.KEYCODE_BACK, BACK));

        // The four numbers become the WebView's left margin, top margin, width and height: 10, 20,
        // 300 and 200 here.
        game.displayWebView(10, 20, 300, 200);
        game.updateURL("https://example.com/notice");
        WebView web = (WebView) webLayout.getChildAt(0);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) web.getLayoutParams();
        assertEquals(List.of(10, 20, 300, 200), List.of(params.leftMargin, params.topMargin, params.width, params.height));
        // A background colour of 0 is fully transparent, so the game shows around the page.
        assertEquals(0, shadowOf(web).getBackgroundColor());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertEquals("https://example.com/notice", shadowOf(web).getLastLoadedUrl());
        // While the page is shown, back returns false, so the key is left to default handling.
        assertFalse(game.onKeyDown(KeyEvent.KEYCODE_BACK, BACK));

        // A second remove finds no page and must not throw.
        game.removeWebView();
        game.removeWebView();
        assertEquals(0, webLayout.getChildCount());
        // The WebView is destroyed, not only detached.
        assertTrue(shadowOf(web).wasDestroyCalled());
        assertTrue(game.onKeyDown(KeyEvent.KEYCODE_BACK, BACK));
    }

    @Test
    public void directUrlOpensTheLinkOutsideAndIgnoresEmpty() {
        Chinesehero game = Robolectric.buildActivity(Chinesehero.class).setup().get();
        // Null and empty URLs start nothing, so the only started intent is the VIEW intent for the
        // forum link.
        Chinesehero.directURL(null);
        Chinesehero.directURL("");
        Chinesehero.directURL("https://example.com/forum");

        Intent opened = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse("https://example.com/forum"), opened.getData());
        assertNull(shadowOf(game).getNextStartedActivity());
    }
}
