/*
 * Robolectric tests for PlayDetailActivity2, reached the way a user reaches it. browse() launches
 * VideoBrowseActivity, marks AppConfig as logged in and may pick a source. openCell then clicks a
 * grid cell and builds the detail activity from the intent the browse screen started. Every test
 * resets shared state, turns off touch mode and enables real spinner selection, so both screens
 * behave as under a TV remote. Assertions check the detail text and cover, line and episode lists,
 * parse requests and the player start, favourites, history resume, stored settings, episode
 * highlight and back.
 */
package tv.youknow.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import hsh.anzh.jb.rg_anzhwlczl;
import hsh.anzh.jb.rg_wbk;
import hsh.anzh.jb.rg_xllbxm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.IntSupplier;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class DetailScreenTest {
    private StandInServer server;
    private VideoBrowseActivity browse;
    /**
     * Kept from openCell so show() can build the same detail screen again and check what a second
     * visit reads back.
     */
    private Intent detailIntent;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        server = TestSupport.server();
        server.requests.clear();
        // A TV: no touch mode; spinners select as on a device (Robolectric's shadow reports a selection twice).
        ShadowInstrumentation.getInstrumentation().setInTouchMode(false);
        // A system property is JVM-wide, so tearDown clears it to keep it from reaching later
        // tests.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @After
    public void tearDown() {
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    /** Launches the browse screen, passes the login gate as a passed check leaves it, picks source i. */
    private void browse(int source) {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        browse = Robolectric.buildActivity(VideoBrowseActivity.class, launch).setup().get();
        GridView grid = browse.findViewById(R.id.slotB15);
        // The page is in once onPageLoaded has counted it.
        assertTrue(TestSupport.waitFor(() -> VideoBrowseActivity.loadedItemCount > 0));
        AppConfig.loggedIn = true;
        // The saved id becomes the account name, so the detail screen sees the account that
        // start-up used.
        AppConfig.accountName = PlayDataUtils.getPreference("id");
        // Source 0 is already shown after launch, so only later sources need a selection.
        if (source > 0) {
            chooseSource(source);
        }
    }

    private void chooseSource(int source) {
        Spinner spinner = (Spinner) browse.categorySpinner.GetView();
        // The key is read first so the wait can tell the new source's page from the old one still
        // in the grid.
        String key = ((rg_xllbxm) spinner.getItemAtPosition(source)).rg_n3931;
        spinner.setSelection(source);
        GridView grid = browse.findViewById(R.id.slotB15);
        assertTrue(TestSupport.waitFor(() -> grid.getCount() > 0
                && ((VideoItem) grid.getItemAtPosition(0)).source.equals(key) && VideoBrowseActivity.loadedItemCount > 0));
    }

    /** Clicks grid cell i of the browse screen and opens the detail screen the app starts. */
    private PlayDetailActivity2 openCell(int cell) {
        GridView grid = browse.findViewById(R.id.slotB15);
        assertTrue(TestSupport.waitFor(() -> grid.getChildAt(cell) != null));
        grid.performItemClick(grid.getChildAt(cell), cell, cell);
        // Robolectric records started intents without launching them, so the test builds the
        // activity itself from the recorded intent.
        detailIntent = shadowOf(browse).getNextStartedActivity();
        assertEquals(PlayDetailActivity2.class.getName(), detailIntent.getComponent().getClassName());
        return show(detailIntent);
    }

    private static PlayDetailActivity2 show(Intent intent) {
        PlayDetailActivity2 detail = Robolectric.buildActivity(PlayDetailActivity2.class, intent).setup().get();
        // Returns only once the episode grid has items, so callers can pick cells.
        assertTrue(TestSupport.waitFor(() -> episodes(detail).getCount() > 0));
        return detail;
    }

    /** Selects episode i as the remote does and gives its cell. */
    private static View cell(PlayDetailActivity2 detail, int i) {
        GridView grid = episodes(detail);
        grid.setSelection(i);
        // getChildAt counts from the first visible position, so the index is shifted; for example,
        // position 149 with 70 first visible is child 79.
        assertTrue(TestSupport.waitFor(() -> grid.getChildAt(i - grid.getFirstVisiblePosition()) != null));
        return grid.getChildAt(i - grid.getFirstVisiblePosition());
    }

    private static GridView episodes(PlayDetailActivity2 detail) {
        return detail.m_GridEpisodes.GetGridView();
    }

    private static TextView episodeText(PlayDetailActivity2 detail, int i) {
        return (TextView) ((ViewGroup) cell(detail, i)).getChildAt(0);
    }

    private static String text(rg_wbk view) {
        return view.GetTextView().getText().toString();
    }

    private static String parseRequest(String episode) {
        // For example, b101-1-2 gives tk=<secretKey> and pid=/play/b101-1-2.html.
        return "/parse/bde4?tk=" + AppConfig.secretKey + "&pid=/play/" + episode + ".html";
    }

    private List<String> parses() {
        // Holds the list's monitor while streaming it, since requests can arrive on other threads
        // during the test.
        synchronized (server.requests) {
            return server.requests.stream().filter(r -> r.startsWith("/parse/")).collect(Collectors.toList());
        }
    }

    private String url(String path) {
        return server.url() + path;
    }

    /** Waits for the player the app starts. */
    private static void startedPlayer(PlayDetailActivity2 detail) {
        Intent[] started = new Intent[1];
        // The array lets the lambda keep the intent it polled, because getNextStartedActivity
        // consumes it.
        assertTrue(TestSupport.waitFor(() -> (started[0] = shadowOf(detail).getNextStartedActivity()) != null));
        assertEquals(PlayDetailActivity.class.getName(), started[0].getComponent().getClassName());
    }

    @Test
    public void detailPageOfEachSourceWithCover() throws InterruptedException {
        browse(0);
        // Per source: key, first title, label text, and the description shown after the title.
        String[][] expected = {
                {"bde4", "星海远航1", "2024", "一支远航船队在星海中寻找新家园。"},
                {"1090", "周末厨房1", "2024", "每周一道家常菜。"},
                {"ckmv", "山城雾语1", "2023", "雾中山城里的一桩旧案。"},
                {"libv", "机甲少年1", "2024", "少年驾驶机甲守护城市。"},
                {"xmkk", "大河之源1", "2021", "追寻大河的源头。"}};
        for (int s = 0; s < expected.length; s++) {
            if (s > 0) {
                // Source 0 is already shown by browse(0).
                chooseSource(s);
            }
            PlayDetailActivity2 detail = openCell(0);
            String[] e = expected[s];
            assertEquals(e[0], AppConfig.signKey);
            assertEquals(e[0], e[1], text(detail.m_LabelVideoTitle));
            assertEquals(e[0], e[2], text(detail.m_TxtLabel));
            assertEquals(e[0], e[1] + "：" + e[3], text(detail.m_TxtDecs));
            ImageView cover = (ImageView) detail.m_ImgCover.GetView();
            // The stand-in's poster is 40 px wide, the loading picture 16.
            IntSupplier width = () -> cover.getDrawable() instanceof BitmapDrawable
                    ? ((BitmapDrawable) cover.getDrawable()).getBitmap().getWidth() : 0;
            if (e[0].equals("xmkk")) {
                // Its cover is fetched over https, which the stand-in server doesn't speak: once
                // that fetch has failed (OkHttp's 10 s timeout), the loading picture stays.
                Thread[] fetch = new Thread[1];
                // The lambda stores the thread coverFetch found, so the test can join that thread
                // afterwards.
                assertTrue(TestSupport.waitFor(() -> (fetch[0] = coverFetch()) != null));
                // Joining for up to 20 s covers the 10 s timeout, and isAlive false proves the
                // fetch ended.
                fetch[0].join(20_000);
                assertFalse(fetch[0].isAlive());
                // Idling delivers whatever the ended fetch posted to the main thread before the
                // width is read.
                shadowOf(Looper.getMainLooper()).idle();
                assertEquals(16, width.getAsInt());
            } else {
                assertTrue(e[0], TestSupport.waitFor(() -> width.getAsInt() == 40));
            }
        }
    }

    /** The detail screen's thread that is downloading its cover. */
    private static Thread coverFetch() {
        // A thread matches when its stack holds an rg_anzhwlczl frame and a frame whose class name
        // starts with PlayDetailActivity2's, which includes its nested classes.
        return Thread.getAllStackTraces().entrySet().stream()
                .filter(t -> Arrays.stream(t.getValue()).anyMatch(f -> f.getClassName().equals(rg_anzhwlczl.class.getName()))
                        && Arrays.stream(t.getValue()).anyMatch(f -> f.getClassName().startsWith(PlayDetailActivity2.class.getName())))
                .map(Map.Entry::getKey).findFirst().orElse(null);
    }

    @Test
    public void chooseLineFillsEpisodesAndParallelLists() {
        browse(2);
        PlayDetailActivity2 detail = openCell(0);
        Spinner lines = (Spinner) detail.m_SpinnerLine.GetView();
        assertTrue(TestSupport.waitFor(() -> lines.getCount() == 3));
        assertEquals("/play/c101-1-1.html", AppConfig.episodeUrls.get(0));
        // The screen lays out line 1's cells by itself: no selection or forced layout first.
        assertTrue(TestSupport.waitFor(() -> shownCells(detail).equals(cells(1))));
        // Selecting position 1 refills episodeUrls and episodeNames in step, index for index, and
        // sets lineIndex to 1.
        lines.setSelection(1);
        assertEquals("线路2", ((rg_xllbxm) lines.getSelectedItem()).rg_n3931);
        assertTrue(TestSupport.waitFor(() -> "/play/c101-2-1.html".equals(AppConfig.episodeUrls.get(0))));
        assertEquals(1, AppConfig.lineIndex);
        assertEquals(Arrays.asList("/play/c101-2-1.html", "/play/c101-2-2.html", "/play/c101-2-3.html", "/play/c101-2-4.html"),
                AppConfig.episodeUrls);
        assertEquals(Arrays.asList("第1集", "第2集", "第3集", "第4集"), AppConfig.episodeNames);
        assertTrue(TestSupport.waitFor(() -> shownCells(detail).equals(cells(2))));
    }

    /** The episode cells of line 'line' of ckmv's c101, as text and the address kept in the hint. */
    private static List<String> cells(int line) {
        return Arrays.asList(1, 2, 3, 4).stream()
                .map(e -> "第" + e + "集 /play/c101-" + line + "-" + e + ".html").collect(Collectors.toList());
    }

    /** What the episode grid draws: its laid-out cells. */
    private static List<String> shownCells(PlayDetailActivity2 detail) {
        GridView grid = episodes(detail);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView text = (TextView) ((ViewGroup) grid.getChildAt(i)).getChildAt(0);
            shown.add(text.getText() + " " + text.getHint());
        }
        return shown;
    }

    @Test
    public void episodeClickParsesThenOpensPlayer() {
        browse(0);
        PlayDetailActivity2 detail = openCell(0);
        // Clicking episode 2 sends exactly one parse request. The player then gets the parsed
        // stream, the source's referer, and the episode and video names.
        episodes(detail).performItemClick(cell(detail, 1), 1, 1);
        startedPlayer(detail);
        assertEquals(Arrays.asList(parseRequest("b101-1-2")), parses());
        assertEquals(url("/stream/bde4-b101-1-2.mp4"), AppConfig.streamUrl);
        assertEquals(url("/bde4"), AppConfig.referer);
        assertEquals("第2集", AppConfig.episodeName);
        assertEquals("星海远航1", AppConfig.videoTitle);
    }

    @Test
    public void parseReplyWithoutRefererOrHttpAddressIsShownAsText() {
        browse(0);
        PlayDetailActivity2 detail = openCell(0);
        // A link the parse API doesn't know: its error reply has no Referer.
        ((TextPair) episodes(detail).getItemAtPosition(0)).label = "/play/b101-1-99.html";
        episodes(detail).performItemClick(cell(detail, 0), 0, 0);
        assertTrue(TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast().contains("解析失败")));
        assertEquals("{\"code\":404,\"msg\":\"解析失败\"}", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(detail).getNextStartedActivity());
        // A Referer but no http address.
        String reply = "{\"type\":\"m3u8\",\"url\":\"rtmp:\\/\\/live\\/1\",\"Referer\":\"x\"}";
        // Called directly as the client delivers a reply; the toast shows the body with \/ turned
        // back into /.
        detail.handleParseResponse(detail.m_HttpClient, 0, reply, null, "开始解析", 200);
        assertEquals("{\"type\":\"m3u8\",\"url\":\"rtmp://live/1\",\"Referer\":\"x\"}", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(detail).getNextStartedActivity());
        // No match: the stream address left from the last parse must not open the player.
        AppConfig.streamUrl = url("/stream/bde4-b101-1-1.mp4");
        detail.handleParseResponse(detail.m_HttpClient, 0, "{\"msg\":\"Referer missing\"}", null, "开始解析", 200);
        assertEquals("{\"msg\":\"Referer missing\"}", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void favouriteButtonStoresAndShowsCollected() {
        browse(0);
        PlayDetailActivity2 detail = openCell(0);
        assertEquals("收藏", text(detail.m_BtnCollect));
        // The click stores the favourite at once and relabels the button; a new screen for the
        // same intent reads the state back from the database.
        detail.m_BtnCollect.GetView().performClick();
        assertEquals("已收藏", text(detail.m_BtnCollect));
        assertTrue(PlayDataUtils.isCollected("bde4", "b101"));
        PlayDetailActivity2 again = show(detailIntent);
        assertEquals("已收藏", text(again.m_BtnCollect));
    }

    @Test
    public void autoPlayFromHistoryAndContinuePlay() {
        // A record from an earlier run, stored as the player stores it at 125 s of episode 2.
        PlayDataUtils.saveRecord("b101", "星海远航1", "第2集", "0", "125000", "bde4", PlayDataUtils.currentTimeString(12),
                "/img/b101.png", url("/parse/bde4"), url("/bde4/detail/[vid].html"));
        browse(0);
        // Cell 1 is a title without a record, so its continue button stays GONE.
        PlayDetailActivity2 other = openCell(1);
        assertEquals(View.GONE, other.m_BtnContinue.GetView().getVisibility());
        browse.historyButton.GetView().performClick();
        ListView history = (ListView) browse.resultList.GetView();
        assertTrue(TestSupport.waitFor(() -> history.getChildCount() == 1));
        // Opening from history sets autoPlay, so the detail screen parses the recorded episode 2
        // and starts the player without a click.
        history.performItemClick(history.getChildAt(0), 0, 0);
        assertTrue(AppConfig.autoPlay);
        PlayDetailActivity2 detail = show(shadowOf(browse).getNextStartedActivity());
        startedPlayer(detail);
        assertEquals(Arrays.asList(parseRequest("b101-1-2")), parses());
        assertEquals(125000, AppConfig.resumePosition);

        assertEquals(View.VISIBLE, detail.m_BtnContinue.GetView().getVisibility());
        // The position is formatted as formatDuration does: 125000 ms reads 00:02:05.
        assertEquals("| 播放记录:第2集 | 00:02:05", text(detail.m_LabelRecord));
        // The flags and the request log are cleared, so the continue button alone must set them
        // again.
        AppConfig.autoPlay = false;
        AppConfig.resumePosition = 0;
        server.requests.clear();
        detail.m_BtnContinue.GetView().performClick();
        startedPlayer(detail);
        assertEquals(Arrays.asList(parseRequest("b101-1-2")), parses());
        assertTrue(AppConfig.autoPlay);
        assertEquals(125000, AppConfig.resumePosition);
    }

    @Test
    public void skipIntroSwitch() {
        browse(0);
        PlayDetailActivity2 detail = openCell(0);
        Switch skip = (Switch) detail.m_SkipOpening.GetView();
        assertFalse(skip.isChecked());
        // Each click flips AppConfig.skipIntro and toasts the new state.
        skip.performClick();
        assertTrue(AppConfig.skipIntro);
        assertEquals("适用于国产剧：跳过片头", ShadowToast.getTextOfLatestToast());
        skip.performClick();
        assertFalse(AppConfig.skipIntro);
        assertEquals("已关闭", ShadowToast.getTextOfLatestToast());
        // The third click turns the switch on again, yet the next screen shows it off and
        // skipIntro false, so creating the screen resets both.
        skip.performClick();
        PlayDetailActivity2 again = show(detailIntent);
        assertFalse(((Switch) again.m_SkipOpening.GetView()).isChecked());
        assertFalse(AppConfig.skipIntro);
    }

    @Test
    public void viewTypeSpinnerStoresChoice() {
        browse(0);
        PlayDetailActivity2 detail = openCell(0);
        Spinner viewType = (Spinner) detail.m_SpinnerViewType.GetView();
        assertEquals(2, viewType.getCount());
        assertEquals("TextureView", ((rg_xllbxm) viewType.getItemAtPosition(0)).rg_n3931);
        assertEquals("SurfaceView", ((rg_xllbxm) viewType.getItemAtPosition(1)).rg_n3931);
        assertEquals(0, viewType.getSelectedItemPosition());
        // The choice lands in AppConfig.defaultViewType, and a new screen opens with it selected.
        viewType.setSelection(1);
        assertTrue(TestSupport.waitFor(() -> AppConfig.defaultViewType.equals("SurfaceView")));
        PlayDetailActivity2 again = show(detailIntent);
        assertEquals(1, ((Spinner) again.m_SpinnerViewType.GetView()).getSelectedItemPosition());
    }

    @Test
    public void episodeHighlightAndFocusReset() {
        browse(0);
        // Category button 0 of bde4 lists five titles.
        browse.episodeContainer.GetViewGroup().getChildAt(0).performClick();
        GridView titles = browse.findViewById(R.id.slotB15);
        assertTrue(TestSupport.waitFor(() -> titles.getChildCount() == 5));
        // 午夜列车1 has 150 episodes: ten rows, of which eight are in view.
        PlayDetailActivity2 detail = openCell(0);
        GridView grid = episodes(detail);
        // Another control takes focus first, so focusing the grid is a real focus change.
        assertTrue(detail.m_BtnCollect.GetView().requestFocus());
        assertTrue(grid.requestFocus());
        TextView third = episodeText(detail, 2);
        // The focused selection has text 0xFF00FF7F and a white stroke; once focus leaves the grid
        // it reverts to white text and a 0xFF888888 stroke.
        assertTrue(TestSupport.waitFor(() -> third.getCurrentTextColor() == 0xFF00FF7F));
        assertEquals(0xFFFFFFFF, shadowOf((GradientDrawable) third.getBackground()).getStrokeColor());
        assertTrue(detail.m_SpinnerLine.GetView().requestFocus());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0xFFFFFFFF, third.getCurrentTextColor());
        assertEquals(0xFF888888, shadowOf((GradientDrawable) third.getBackground()).getStrokeColor());

        // The old selection is out of view when the new one is highlighted.
        assertTrue(grid.requestFocus());
        // Selecting 149 scrolls the grid, so cell 2 has left view by the time the last cell is
        // highlighted.
        TextView last = episodeText(detail, 149);
        assertTrue(grid.getFirstVisiblePosition() > 2);
        assertTrue(TestSupport.waitFor(() -> last.getCurrentTextColor() == 0xFF00FF7F));
        assertEquals(149, detail.m_SelectedEpisode);
        // Scrolled back to the top, the selection is out of view when focus moves.
        for (View control : new View[]{detail.m_BtnCollect.GetView(), detail.m_SpinnerLine.GetView(), detail.m_SkipOpening.GetView()}) {
            // Each pass scrolls to the top, so the selected cell 149 has no view when focus moves
            // to the control, and the screen must still not finish.
            grid.scrollListBy(-10_000);
            assertTrue(grid.getLastVisiblePosition() < 149);
            assertTrue(control.requestFocus());
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(detail.isFinishing());
    }

    @Test
    public void backFinishesDetailScreen() {
        browse(0);
        PlayDetailActivity2 detail = openCell(0);
        // A single back press finishes the detail screen at once, unlike the browse screen's
        // double press.
        detail.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        detail.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(detail.isFinishing());
    }
}
