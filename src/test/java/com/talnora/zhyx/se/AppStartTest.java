/*
 * Starts the app the way the host does, through the application class and the package's launch
 * intent, then checks what the game activity sets up on its first run. Each service writes to its
 * own log tag. TalkingData's init comes from the application before any activity exists; the SDK's
 * channel, ads and lifecycle calls follow.
 */
package com.talnora.zhyx.se;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.gameanalytics.td.DCApplication;

import java.util.List;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The host starts the app from its manifest: README's start command runs this test. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void hostLaunchesTheGameWithItsApplication() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof DCApplication);
        // Before the activity is built, only the application's init is logged.
        assertEquals(List.of("init [YOUR_TALKINGDATA_APP_ID, ANDROID_GOOGLE]"), Logs.of("TalkingData"));

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(Chinesehero.class.getName(), launch.getComponent().getClassName());
        // The manifest's launch intent resolves to Chinesehero, and the game is built from that
        // intent.
        Chinesehero game = Robolectric.buildActivity(Chinesehero.class, launch).setup().get();

        assertSame(game, Chinesehero.getJavaActivity());
        ViewGroup content = game.findViewById(android.R.id.content);
        // The content view holds the GL surface first and a full-size LinearLayout second, which
        // later holds the web page.
        assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        LinearLayout webLayout = (LinearLayout) content.getChildAt(1);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, webLayout.getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, webLayout.getLayoutParams().height);
        assertTrue((game.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertEquals(List.of("init Chinesehero"), Logs.of("PSNative"));
        assertEquals(List.of("debug true", "info true"), Logs.of("EfunLogUtil"));
        assertEquals(List.of("efunChannelType [CHANNEL_GOOGLE]", "efunAds [Chinesehero]", "onStart [Chinesehero]",
                "onResume [Chinesehero]"), Logs.of("EfunSDK"));
        assertEquals(List.of("init [YOUR_TALKINGDATA_APP_ID, ANDROID_GOOGLE]", "onResume [Chinesehero]"),
                Logs.of("TalkingData"));
        // Only the first GooglePlayServices message is checked, and only that it is all digits.
        assertTrue(Logs.of("GooglePlayServices").get(0).matches("\\d+"));
    }
}
