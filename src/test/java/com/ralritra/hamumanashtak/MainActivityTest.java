/*
 * Robolectric tests that drive MainActivity and check what it shows and does. Before each test,
 * launch() tells the shadow media player that the bundled track lasts 3000 ms, then creates and
 * resumes a fresh activity. The tests click views and check the results: the text and ad on
 * screen, play and pause with icon swaps, and a playback position that follows the main looper's
 * simulated clock. They also check that the player is released on destroy and which intents the
 * rate and share buttons start.
 */
package com.ralritra.hamumanashtak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Both the rate and share tests expect this exact link.
     */
    private static final String STORE_LINK = "https://play.google.com/store/apps/details?id=com.example.ashtak";

    /**
     * The controller is kept so closingReleasesPlayer can move the activity through pause, stop
     * and destroy.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void launch() {
        // Robolectric's host plays no audio file: it is told the bundled track's length instead.
        ShadowMediaPlayer.addMediaInfo(
                DataSource.toDataSource("android.resource://com.ralritra.hamumanashtak/" + R.raw.ashtak),
                new ShadowMediaPlayer.MediaInfo(3000, 0));
        // setup() runs create, start and resume, so the views and the media player exist before
        // any test body runs.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    @Test
    public void screenOpens() {
        assertEquals(activity.title, ((TextView) activity.findViewById(R.id.txt)).getText().toString());
        assertEquals(activity.verses, ((TextView) activity.findViewById(R.id.txt1)).getText().toString());
        View ad = activity.findViewById(R.id.adView1);
        assertTrue(ad instanceof AdView);
        assertTrue(ad.isShown());
    }

    @Test
    public void playPausesAndResumes() {
        View play = activity.findViewById(R.id.playbutton);
        // The shadow exposes the simulated playback position and player state.
        ShadowMediaPlayer player = shadowOf(activity.mp);

        play.performClick();
        assertTrue(activity.mp.isPlaying());
        assertEquals(R.drawable.icon_pause_white, shadowOf(play.getBackground()).getCreatedFromResId());

        // Advancing the main looper by 1000 ms moves the simulated playback, so the pause should
        // land at 1000 ms or later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        play.performClick();
        assertFalse(activity.mp.isPlaying());
        assertEquals(R.drawable.icon_play_whtie, shadowOf(play.getBackground()).getCreatedFromResId());
        int pausedAt = player.getCurrentPositionRaw();
        assertTrue(pausedAt >= 1000);

        // While paused, 500 ms of looper time must leave the position unchanged.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(pausedAt, player.getCurrentPositionRaw());
        play.performClick();
        assertTrue(activity.mp.isPlaying());
        int resumedAt = player.getCurrentPositionRaw();
        // The upper bound checks that playback resumed from the pause point.
        assertTrue(resumedAt >= pausedAt && resumedAt < pausedAt + 500);

        // Idling 3000 ms outlasts what is left of the 3000 ms track, because at least 1000 ms has
        // already played. Playback completes, the icon must return to play, and a further click
        // starts playing again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertFalse(activity.mp.isPlaying());
        assertEquals(R.drawable.icon_play_whtie, shadowOf(play.getBackground()).getCreatedFromResId());
        play.performClick();
        assertTrue(activity.mp.isPlaying());
        assertEquals(R.drawable.icon_pause_white, shadowOf(play.getBackground()).getCreatedFromResId());
    }

    @Test
    public void closingReleasesPlayer() {
        ShadowMediaPlayer player = shadowOf(activity.mp);
        controller.pause().stop().destroy();
        // END is the shadow state reached once the player has been released.
        assertEquals(ShadowMediaPlayer.State.END, player.getState());
    }

    @Test
    public void rateOpensStoreLink() {
        activity.findViewById(R.id.rate).performClick();
        // Robolectric records the started intent instead of launching another activity.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(STORE_LINK, started.getDataString());
    }

    @Test
    public void shareOffersLinkThroughChooser() {
        activity.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share Via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(STORE_LINK, send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(STORE_LINK, send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
