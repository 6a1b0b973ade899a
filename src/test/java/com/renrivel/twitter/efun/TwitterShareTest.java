/*
 * Checks the Twitter share path. EfunTwitterPlatform starts TwitterShare with the message and file
 * as extras. TwitterShare sends an ACTION_SEND composer intent and runs the callback once when it
 * closes. shareIntent and composed chain these steps. The Twitter app's presence is switched
 * through Robolectric's shadow package manager.
 */
package com.renrivel.twitter.efun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import com.renrivel.twitter.efun.platform.EfunTwitterPlatform;
import com.renrivel.twitter.efun.share.TwitterShare;
import com.renrivel.twitter.efun.twittercallback.TwitterCallBack;
import com.talnora.zhyx.se.Chinesehero;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TwitterShareTest {
    /**
     * Counts callback runs; JUnit makes a new test instance per method, so it starts at 0 in each
     * test.
     */
    private int closed;
    private final TwitterCallBack callBack = () -> closed++;

    /**
     * Uses the three-argument overload, so no callback is stored, and returns the intent that the
     * game started.
     */
    private static Intent shareIntent(String fileName) {
        Chinesehero game = Robolectric.buildActivity(Chinesehero.class).setup().get();
        EfunTwitterPlatform.getInstance().TwitterShare(game, "I won!", fileName);
        return shadowOf(game).getNextStartedActivity();
    }

    /** The intent that the composer sent, from a TwitterShare activity started with fileName. */
    private static Intent composed(String fileName) {
        TwitterShare share = Robolectric.buildActivity(TwitterShare.class, shareIntent(fileName)).setup().get();
        return shadowOf(share).getNextStartedActivity();
    }

    @Test
    public void shareStartsTheActivityWithMessageFileAndCallback() {
        Chinesehero game = Robolectric.buildActivity(Chinesehero.class).setup().get();
        EfunTwitterPlatform.getInstance().TwitterShare(game, "I won!", "content://shots/1.png", callBack);
        // The four-argument overload stores the callback on the platform singleton; the
        // three-argument call below replaces it with null.
        assertSame(callBack, EfunTwitterPlatform.getInstance().getTwitterCallBack());

        Intent started = shadowOf(game).getNextStartedActivity();
        assertEquals(TwitterShare.class.getName(), started.getComponent().getClassName());
        // The message travels under the extra key "mssage", which this assertion pins.
        assertEquals("I won!", started.getStringExtra("mssage"));
        assertEquals("content://shots/1.png", started.getStringExtra("fileName"));

        EfunTwitterPlatform.getInstance().TwitterShare(game, "again", "");
        assertNull(EfunTwitterPlatform.getInstance().getTwitterCallBack());
    }

    @Test
    public void composerGetsTheImageOnlyWithTheTwitterAppAndAFile() {
        // No com.twitter.android package is installed yet, so the composer gets only the text and
        // no EXTRA_STREAM.
        Intent withoutApp = composed("content://shots/1.png");
        assertEquals(Intent.ACTION_SEND, withoutApp.getAction());
        assertEquals("I won!", withoutApp.getStringExtra(Intent.EXTRA_TEXT));
        assertFalse(withoutApp.hasExtra(Intent.EXTRA_STREAM));

        PackageInfo twitter = new PackageInfo();
        twitter.packageName = "com.twitter.android";
        // Once a package of that name is installed, a non-empty file name is attached as a parsed
        // Uri; an empty file name still attaches nothing.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(twitter);
        assertEquals(Uri.parse("content://shots/1.png"),
                composed("content://shots/1.png").getParcelableExtra(Intent.EXTRA_STREAM));
        assertFalse(composed("").hasExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void activityFinishesAfterTheComposerAndReportsClosing() {
        Chinesehero game = Robolectric.buildActivity(Chinesehero.class).setup().get();
        EfunTwitterPlatform.getInstance().TwitterShare(game, "I won!", "", callBack);
        ActivityController<TwitterShare> share =
                Robolectric.buildActivity(TwitterShare.class, shadowOf(game).getNextStartedActivity()).setup();
        // Right after setup the activity stays open while the composer runs.
        assertFalse(share.get().isFinishing());

        // A pause followed by a resume makes the activity finish.
        share.pause().resume();
        assertTrue(share.get().isFinishing());
        share.pause().stop().destroy();
        // Destroying it runs the stored callback exactly once.
        assertEquals(1, closed);

        // shareIntent stored no callback, so this destroy leaves the count at 1.
        Robolectric.buildActivity(TwitterShare.class, shareIntent("")).setup().destroy();
        assertEquals(1, closed);
    }
}
