/*
 * Drives the player screen end to end under Robolectric: launcher grid, then the detail screen,
 * then an episode click that starts the player. ShadowMediaPlayer gets media info per stream URL,
 * and every test advances the main looper by a set number of milliseconds to move through
 * preparation, playback and completion. HeaderShadow records the last player and the headers it
 * was given, so the tests can check which stream and Referer each switch loaded. The parses helper
 * reads the test server's request log to see which parse requests an episode switch sent.
 * AppConfig is static and shared, so the tests set signKey and skipIntro directly.
 */
package tv.youknow.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi", shadows = PlayerScreenTest.HeaderShadow.class)
public class PlayerScreenTest {
    /** ShadowMediaPlayer drops the request headers: this one keeps them and the last player. */
    @Implements(MediaPlayer.class)
    public static class HeaderShadow extends ShadowMediaPlayer {
        /**
         * Static and reset to null in setUp, so it always points at the player created most
         * recently in the current test.
         */
        static HeaderShadow last;
        Map<String, String> headers;

        @Implementation
        protected void setDataSource(Context context, Uri uri, Map<String, String> headers) throws IOException {
            last = this;
            this.headers = headers;
            // Still passes the call on to ShadowMediaPlayer, so its media-info lookup and state
            // machine behave as usual.
            super.setDataSource(context, uri, headers);
        }
    }

    private String server;
    private ActivityController<PlayDetailActivity2> detailController;
    private PlayDetailActivity2 detail;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        server = TestSupport.server().url();
        HeaderShadow.last = null;
    }

    /** Browse grid, first title (bde4 b101, 6 episodes) → detail → click an episode → the player, preparing. */
    private ActivityController<PlayDetailActivity> openPlayer(int episode, int durationMs) {
        VideoBrowseActivity browse = browse();
        GridView grid = browse.findViewById(R.id.slotB15);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        detailController = Robolectric.buildActivity(PlayDetailActivity2.class, shadowOf(browse).getNextStartedActivity()).setup();
        detail = detailController.get();
        GridView episodes = detail.findViewById(R.id.slotC26);
        assertTrue(TestSupport.waitFor(() -> episodes.getChildCount() == 6));
        // Media info is keyed by URL plus headers, so it is registered with the same Referer the
        // player sends; each entry has a 1000 ms preparation delay.
        for (int e = 1; e <= 6 && durationMs > 0; e++) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(detail, Uri.parse(stream(e)), referer()),
                    new ShadowMediaPlayer.MediaInfo(durationMs, 1000));
        }
        episodes.performItemClick(episodes.getChildAt(episode), episode, episode);
        return startedPlayer();
    }

    /** The launcher with its grid, logged in as a passed check of the saved id leaves it. */
    private static VideoBrowseActivity browse() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        VideoBrowseActivity browse = Robolectric.buildActivity(VideoBrowseActivity.class, launch).setup().get();
        GridView grid = browse.findViewById(R.id.slotB15);
        assertTrue(TestSupport.waitFor(() -> grid.getChildCount() > 0));
        AppConfig.loggedIn = true;
        AppConfig.accountName = PlayDataUtils.getPreference("id");
        return browse;
    }

    private ActivityController<PlayDetailActivity> startedPlayer() {
        // Waits until the detail screen has started the player, then builds that intent's activity
        // through setup so the player is already preparing.
        assertTrue(TestSupport.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null));
        return Robolectric.buildActivity(PlayDetailActivity.class, shadowOf(detail).getNextStartedActivity()).setup();
    }

    private String stream(int episode) {
        return server + "/stream/bde4-b101-1-" + episode + ".mp4";
    }

    private Map<String, String> referer() {
        return Collections.singletonMap("Referer", server + "/bde4");
    }

    private static void idle(int ms) {
        // Runs main-looper work and delayed messages up to the given number of milliseconds, which
        // also moves the shadow player's clock forward.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static String text(PlayDetailActivity player, int id) {
        return ((TextView) player.findViewById(id)).getText().toString();
    }

    @Test
    public void playsParsedStreamWithRefererAndOsd() {
        PlayDetailActivity player = openPlayer(0, 2_700_000).get();
        assertEquals(Uri.parse(stream(1)), HeaderShadow.last.getSourceUri());
        // The player must send the Referer built from the server plus the source; without it the
        // registered media info would not match.
        assertEquals(referer(), HeaderShadow.last.headers);
        assertEquals("星海远航1 - 第1集", text(player, R.id.slotD07));
        assertEquals(View.VISIBLE, player.findViewById(R.id.slotD08).getVisibility());
        // 1000 ms covers the preparation delay, so playback starts and the loading view goes away.
        idle(1000);
        assertTrue(player.playerView.GetHSPlayer().isPlaying());
        assertEquals(View.GONE, player.findViewById(R.id.slotD08).getVisibility());
        // Once prepared, the title gains the video size, which is 0x0 under the shadow.
        assertEquals("星海远航1 - 第1集 - 0x0", text(player, R.id.slotD07));
        // 2_700_000 ms is 45 minutes, shown as 00:45:00.
        assertEquals("00:00:00 | 00:45:00", text(player, R.id.slotD04));
    }

    @Test
    public void unplayableStreamShowsErrorAndCloses() {
        PlayDetailActivity player = openPlayer(0, 0).get();
        // With no media info for the stream the player cannot play it, so it shows the stream URL
        // in a toast and finishes.
        assertEquals("播放失败：\n" + stream(1), ShadowToast.getTextOfLatestToast());
        assertTrue(player.isFinishing());
    }

    @Test
    public void remoteKeysSeekPauseAndToggleOsd() {
        PlayDetailActivity player = openPlayer(0, 2_700_000).get();
        // Preparation takes 1000 ms of this, so playback is at 100 s when the keys are sent.
        idle(101_000);
        key(player, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.ACTION_DOWN);
        // Key down only previews the seek, 30 s forward: 100 s becomes 130 s, which is 00:02:10.
        assertEquals("00:02:10 | 00:45:00", text(player, R.id.slotD04));
        key(player, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.ACTION_UP);
        // Key up commits the preview, so the player really sits at 130 s; left then goes back 30 s
        // to 100 s the same way.
        assertEquals(130, position(player) / 1000);
        key(player, KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.ACTION_DOWN);
        assertEquals("00:01:40 | 00:45:00", text(player, R.id.slotD04));
        key(player, KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.ACTION_UP);
        assertEquals(100, position(player) / 1000);

        // As a remote sends them: down, then up to the focused view.
        key(player, KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.ACTION_DOWN);
        key(player, KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.ACTION_UP);
        assertFalse(player.playerView.GetHSPlayer().isPlaying());
        assertEquals(View.VISIBLE, player.findViewById(R.id.slotD02).getVisibility());
        assertEquals("按 【OK】键 继续播放", text(player, R.id.slotD02));
        key(player, KeyEvent.KEYCODE_ENTER, KeyEvent.ACTION_DOWN);
        key(player, KeyEvent.KEYCODE_ENTER, KeyEvent.ACTION_UP);
        assertTrue(player.playerView.GetHSPlayer().isPlaying());
        assertEquals(View.GONE, player.findViewById(R.id.slotD02).getVisibility());
        // Clicking the video view toggles pause just as the OK key does.
        player.playerView.GetView().performClick();
        assertFalse(player.playerView.GetHSPlayer().isPlaying());
        player.playerView.GetView().performClick();
        assertTrue(player.playerView.GetHSPlayer().isPlaying());

        int[] osd = {R.id.slotD03, R.id.slotD04, R.id.slotD05, R.id.slotD06, R.id.slotD07};
        key(player, KeyEvent.KEYCODE_MENU, KeyEvent.ACTION_DOWN);
        for (int id : osd) {
            assertEquals(View.GONE, player.findViewById(id).getVisibility());
        }
        // MENU only reacts to key down, and each press flips all five on-screen views together.
        key(player, KeyEvent.KEYCODE_MENU, KeyEvent.ACTION_DOWN);
        for (int id : osd) {
            assertEquals(View.VISIBLE, player.findViewById(id).getVisibility());
        }
    }

    @Test
    public void upDownRequestNeighbourEpisode() {
        // Grid position 1 is episode 2, so one up and one down stay inside the six episodes.
        PlayDetailActivity player = openPlayer(1, 2_700_000).get();
        idle(1000);
        // The log is cleared here so parses() sees only the requests sent by the key presses
        // below.
        TestSupport.server.requests.clear();
        key(player, KeyEvent.KEYCODE_DPAD_UP, KeyEvent.ACTION_DOWN);
        // episodeName changes at once, before the new stream has loaded.
        assertEquals("第1集", AppConfig.episodeName);
        assertTrue(TestSupport.waitFor(() -> Uri.parse(stream(1)).equals(HeaderShadow.last.getSourceUri())));
        assertEquals(List.of(parse(1)), parses());
        key(player, KeyEvent.KEYCODE_DPAD_UP, KeyEvent.ACTION_DOWN);
        // Already on episode 1, so up only shows a toast and sends no parse request, which keeps
        // the list at two below.
        assertEquals("当前已是第一集", ShadowToast.getTextOfLatestToast());
        key(player, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.ACTION_DOWN);
        assertEquals("第2集", AppConfig.episodeName);
        assertTrue(TestSupport.waitFor(() -> Uri.parse(stream(2)).equals(HeaderShadow.last.getSourceUri())));
        assertEquals(List.of(parse(1), parse(2)), parses());

        // A source resolved by episode url sends the url and the page index instead.
        AppConfig.signKey = "qq";
        key(player, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.ACTION_DOWN);
        assertTrue(TestSupport.waitFor(() -> Uri.parse(stream(3)).equals(HeaderShadow.last.getSourceUri())));
        key(player, KeyEvent.KEYCODE_DPAD_UP, KeyEvent.ACTION_DOWN);
        assertTrue(TestSupport.waitFor(() -> Uri.parse(stream(2)).equals(HeaderShadow.last.getSourceUri())));
        assertEquals(List.of(parse(1), parse(2), urlParse(3), urlParse(2)), parses());
    }

    @Test
    public void autoNextEpisodeAtTheEnd() {
        openPlayer(0, 400_000);
        idle(1000);
        TestSupport.server.requests.clear();
        // The episode is 400 s long, so this runs it past its end; completion requests and plays
        // episode 2.
        idle(400_000);
        assertTrue(TestSupport.waitFor(() -> Uri.parse(stream(2)).equals(HeaderShadow.last.getSourceUri())));
        assertEquals(List.of(parse(2)), parses());
        assertEquals("第2集", AppConfig.episodeName);

        AppConfig.signKey = "qq";
        // 402 s covers episode 2's 1 s preparation plus its 400 s playback, with a spare second.
        idle(402_000);
        assertTrue(TestSupport.waitFor(() -> Uri.parse(stream(3)).equals(HeaderShadow.last.getSourceUri())));
        assertEquals(List.of(parse(2), urlParse(3)), parses());
    }

    @Test
    public void skipIntroAndEndingWhenSwitchOn() {
        PlayDetailActivity player = openPlayer(0, 400_000).get();
        AppConfig.skipIntro = true;
        idle(1000);
        // Turning on skipIntro before preparation ends makes playback start at 95 s rather than 0.
        assertEquals(95, position(player) / 1000);
        assertEquals("跳过片头", ShadowToast.getTextOfLatestToast());
        // 95 s plus 183 s is 278 s, still short of the 280 s where the last 120 s of a 400 s
        // episode begin.
        idle(183_000);
        assertFalse(ShadowToast.showedToast("跳过片尾"));
        TestSupport.server.requests.clear();
        // Two more seconds reach 280 s, so the ending is skipped and episode 2 is requested.
        idle(2000);
        assertTrue(ShadowToast.showedToast("跳过片尾"));
        assertEquals("第2集", AppConfig.episodeName);
        assertTrue(TestSupport.waitFor(() -> parses().equals(List.of(parse(2)))));
    }

    @Test
    public void watchRecordPast90sAndResumePosition() {
        PlayDetailActivity player = openPlayer(1, 2_700_000).get();
        idle(1000);
        key(player, KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.ACTION_DOWN);
        // Paused first, so the position set here stays put while the looper runs.
        HeaderShadow.last.setCurrentPosition(89_000);
        // Ten seconds is long enough for the periodic save to run; at 89 s nothing is stored.
        idle(10_000);
        assertEquals("", PlayDataUtils.loadLastPlay("bde4", "b101"));
        // Past 90 s the record is written as "episode,position", and later ticks overwrite it.
        HeaderShadow.last.setCurrentPosition(91_000);
        idle(10_000);
        assertEquals("第2集,91000", PlayDataUtils.loadLastPlay("bde4", "b101"));
        HeaderShadow.last.setCurrentPosition(101_000);
        idle(10_000);
        assertEquals("第2集,101000", PlayDataUtils.loadLastPlay("bde4", "b101"));

        player.onBackPressed();
        // Cycles the detail screen through pause and resume, as returning to it does, before its
        // continue button is used.
        detailController.pause().resume();
        detail.m_BtnContinue.GetView().performClick();
        PlayDetailActivity resumed = startedPlayer().get();
        idle(1000);
        // The new player resumes at the saved 101 000 ms.
        assertEquals(101, position(resumed) / 1000);
    }

    @Test
    public void lifecyclePausesAndResumesAndBackReleases() {
        ActivityController<PlayDetailActivity> controller = openPlayer(0, 2_700_000);
        PlayDetailActivity player = controller.get();
        idle(1000);
        controller.pause();
        assertFalse(player.playerView.GetHSPlayer().isPlaying());
        // Pausing the activity pauses the underlying MediaPlayer.
        assertEquals(ShadowMediaPlayer.State.PAUSED, HeaderShadow.last.getState());
        controller.resume();
        assertTrue(player.playerView.GetHSPlayer().isPlaying());
        key(player, KeyEvent.KEYCODE_BACK, KeyEvent.ACTION_DOWN);
        key(player, KeyEvent.KEYCODE_BACK, KeyEvent.ACTION_UP);
        // Back releases the player, which the shadow reports as END, and then closes the screen.
        assertEquals(ShadowMediaPlayer.State.END, HeaderShadow.last.getState());
        assertTrue(player.isFinishing());
    }

    @Test
    public void nearEndRuleNeedsMoreThan180sAndTheLast120s() {
        // A 180 s episode is not longer than 180 s, so even its very end must not trigger the
        // skip.
        PlayDetailActivity player = openPlayer(0, 180_000).get();
        // Episode 2 gets 400 s, so its near-end point is 400 − 120 = 280 s.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(detail, Uri.parse(stream(2)), referer()),
                new ShadowMediaPlayer.MediaInfo(400_000, 1000));
        AppConfig.skipIntro = true;
        idle(1000);
        assertNoSkipAt(player, 180_000);
        // resumed at its end: it completes, and without the near-end flag nothing follows
        key(player, KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.ACTION_DOWN);
        assertEquals(ShadowMediaPlayer.State.PLAYBACK_COMPLETED, HeaderShadow.last.getState());
        assertEquals("第1集", AppConfig.episodeName);
        assertFalse(player.isFinishing());

        key(player, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.ACTION_DOWN);
        assertTrue(TestSupport.waitFor(() -> Uri.parse(stream(2)).equals(HeaderShadow.last.getSourceUri())));
        idle(1000);
        TestSupport.server.requests.clear();
        // One millisecond before 280 s no skip happens, so the boundary is exact.
        assertNoSkipAt(player, 279_999);
        // At 280 s the rule holds and the tick skips straight to episode 3.
        HeaderShadow.last.setCurrentPosition(280_000);
        idle(1000);
        assertTrue(ShadowToast.showedToast("跳过片尾"));
        assertTrue(TestSupport.waitFor(() -> parses().equals(List.of(parse(3)))));
    }

    /** Paused at that position, the next progress tick must not skip the ending. */
    private static void assertNoSkipAt(PlayDetailActivity player, int positionMs) {
        // The first centre press pauses; it also freezes the position set next until the progress
        // tick runs.
        key(player, KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.ACTION_DOWN);
        HeaderShadow.last.setCurrentPosition(positionMs);
        idle(1000);
        assertFalse(ShadowToast.showedToast("跳过片尾"));
    }

    @Test
    public void lastEpisode_downSaysLastAndTheEndClosesScreen() {
        // Grid position 5 is the sixth and last episode.
        PlayDetailActivity player = openPlayer(5, 400_000).get();
        idle(1000);
        key(player, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.ACTION_DOWN);
        assertEquals("当前已是最后一集", ShadowToast.getTextOfLatestToast());
        assertEquals("第6集", AppConfig.episodeName);
        assertTrue(player.playerView.GetHSPlayer().isPlaying());
        // The end of the last episode has nothing to follow, so the player closes.
        idle(400_000);
        assertTrue(player.isFinishing());
    }

    @Test
    public void live_noRefererNoEpisodeSwitchNoRecord() {
        VideoBrowseActivity browse = browse();
        browse.liveButton.GetView().performClick();
        ListView channels = browse.findViewById(R.id.slotB16);
        assertTrue(TestSupport.waitFor(() -> channels.getChildCount() > 0));
        String live = server + "/stream/live-1.m3u8";
        // Registered without headers, since a live channel is opened with none.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(live), new ShadowMediaPlayer.MediaInfo(2_700_000, 1000));
        channels.performItemClick(channels.getChildAt(0), 0, 0);
        PlayDetailActivity player = Robolectric.buildActivity(PlayDetailActivity.class, shadowOf(browse).getNextStartedActivity()).setup().get();
        idle(1000);
        assertTrue(player.playerView.GetHSPlayer().isPlaying());
        assertEquals(Uri.parse(live), HeaderShadow.last.getSourceUri());
        assertNull(HeaderShadow.last.headers);
        // Up and down are expected to do nothing on a live channel; the toasts checked below would
        // show otherwise.
        key(player, KeyEvent.KEYCODE_DPAD_UP, KeyEvent.ACTION_DOWN);
        key(player, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.ACTION_DOWN);
        // Two minutes of playback is well past the 90 s after which episodes get a record, yet
        // none is written for live.
        idle(120_000);
        assertFalse(ShadowToast.showedToast("开始加载上一集,请稍候..."));
        assertFalse(ShadowToast.showedToast("开始加载下一集,请稍候..."));
        assertEquals("CCTV-1 综合", AppConfig.episodeName);
        assertEquals("", PlayDataUtils.loadLastPlay(AppConfig.signKey, AppConfig.videoId));
    }

    private static void key(PlayDetailActivity player, int code, int action) {
        player.dispatchKeyEvent(new KeyEvent(action, code));
        // Idling after each key lets any work posted by the handler run before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static long position(PlayDetailActivity player) {
        return player.playerView.GetHSPlayer().getCurrentPosition();
    }

    private static List<String> parses() {
        // Copies the server's shared log before filtering, so the log itself keeps its other
        // requests.
        List<String> parses = new ArrayList<>(TestSupport.server.requests);
        parses.removeIf(request -> !request.startsWith("/parse/"));
        return parses;
    }

    private String parse(int episode) {
        // The pid form, built from the episode page path plus AppConfig.secretKey.
        return "/parse/bde4?tk=" + AppConfig.secretKey + "&pid=/play/b101-1-" + episode + ".html";
    }

    private String urlParse(int episode) {
        return "/parse/bde4?tk=" + AppConfig.secretKey + "&url=/play/b101-1-" + episode + ".html&idx=" + AppConfig.pageIndex;
    }
}
