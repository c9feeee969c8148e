/*
 * Robolectric tests that drive VideoBrowseActivity on a landscape TV configuration against a local
 * StandInServer. Each test starts from TestSupport.reset() and an emptied request log. Most tests
 * then call start(), so the first page of 12 titles is in place before they act. Assertions read
 * the server's request list, shown toasts, dialogs and popups, the grid and list adapters, and the
 * fields the screen sets on AppConfig. settle() runs after every test and waits for the screen's
 * thread pool to drain, so its poster downloads can't land in the next test.
 */
package tv.youknow.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import hsh.anzh.jb.rg_xllbxm;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowGradientDrawable;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import standin.StandInServer;

/**
 * The qualifiers give a 960 by 540 dp landscape screen at mdpi, so dp equal pixels; the 840 px
 * grid width in gridColumnsCellSizeAndHighlight depends on this.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class BrowseScreenTest {
    /**
     * Set by launch() or start(); settle() skips the wait when a test never launched.
     */
    private VideoBrowseActivity screen;
    /**
     * Shared across tests, so setUp clears its request log and requested() sees only the current
     * test's traffic.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        server = TestSupport.server();
        server.requests.clear();
    }

    /** Lets the screen's poster downloads end, so none reaches the stand-in server in a later test. */
    @After
    public void settle() {
        if (screen != null) {
            // Waits until no task is running and none is queued; columnCountFollowsScreenHeight
            // also calls this between its launches.
            TestSupport.waitFor(() -> screen.threadPool.getActiveCount() == 0 && screen.threadPool.getQueue().isEmpty());
        }
    }

    private VideoBrowseActivity launch() {
        Context context = RuntimeEnvironment.getApplication();
        // Resolving the launcher intent proves VideoBrowseActivity is the package's entry
        // activity.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(VideoBrowseActivity.class.getName(), launch.getComponent().getClassName());
        // setup() drives the activity through create, start and resume and makes it visible, so
        // views are laid out before the test reads them.
        return Robolectric.buildActivity(VideoBrowseActivity.class, launch).setup().get();
    }

    /** Launches and waits for the first page of the first source (bde4 电视剧: 12 of 33 titles). */
    private void start() {
        screen = launch();
        // Both counts are needed: getCount is the adapter size, while getChildCount shows that
        // cells have been laid out.
        await(() -> grid().getCount() == 12 && grid().getChildCount() > 0);
    }

    private static void await(BooleanSupplier condition) {
        // Turns a timed-out wait into a test failure.
        assertTrue(TestSupport.waitFor(condition));
    }

    private GridView grid() {
        return screen.videoGrid.GetGridView();
    }

    private ListView list() {
        return (ListView) screen.resultList.GetView();
    }

    private VideoItem item(int position) {
        return (VideoItem) grid().getAdapter().getItem(position);
    }

    private String cellTitle(int child) {
        // Child 1 of a grid cell is its title TextView; child 0 is the poster ImageView, which
        // postersDownloadIntoTheirCells reads.
        return ((TextView) ((ViewGroup) grid().getChildAt(child)).getChildAt(1)).getText().toString();
    }

    private String row(int child) {
        // List rows use the same layout, with the row text at child 1.
        return ((TextView) ((ViewGroup) list().getChildAt(child)).getChildAt(1)).getText().toString();
    }

    private void awaitRows(int count) {
        // Waits for both the adapter size and the laid-out rows, so row() can read every row
        // afterwards.
        await(() -> list().getAdapter().getCount() == count && list().getChildCount() == count);
    }

    private void select(int position) {
        // Idling the main looper lets the screen react to the selection before the next assertion.
        grid().setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void clickRow(int position) {
        // Goes through the ListView's item click path, with view, position and id all taken from
        // position.
        list().performItemClick(list().getChildAt(position), position, position);
    }

    private boolean requested(String request) {
        return server.requests.contains(request);
    }

    private void login() {
        // Sets AppConfig as the gated clicks expect after a login, without any request to the
        // server.
        AppConfig.loggedIn = true;
        AppConfig.accountName = "ACT0001";
    }

    private String started() {
        // getNextStartedActivity consumes the intent, so each call sees only a newer start, or
        // null.
        Intent intent = shadowOf(screen).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private void pressKey(int code) {
        // Both halves of the press are sent, as a remote sends them; the idle then runs whatever
        // the screen posted.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launcherOpensWithAllItsViews() {
        screen = launch();
        for (Object view : new Object[]{screen.rootContainer, screen.layoutTop, screen.categorySpinner, screen.searchInput,
                screen.searchButton, screen.favoriteButton, screen.historyButton, screen.liveButton, screen.clockView,
                screen.swipeRefresh, screen.episodeContainer, screen.videoGrid, screen.resultList}) {
            assertNotNull(view);
        }
        // slotB15 is the grid's id; here any loaded item is enough.
        assertTrue(TestSupport.waitFor(() -> ((GridView) screen.findViewById(R.id.slotB15)).getCount() > 0));
    }

    @Test
    public void startUpFillsSourcesAndSavesFreeId() {
        start();
        assertTrue(requested("/user/api.php"));
        List<String> sources = new ArrayList<>();
        for (int i = 0; i < screen.categorySpinner.GetAdapterView().getCount(); i++) {
            sources.add(((rg_xllbxm) screen.categorySpinner.GetAdapterView().getItemAtPosition(i)).rg_n3931);
        }
        // The spinner lists the five source keys in exactly this order.
        assertEquals(List.of("bde4", "1090", "ckmv", "libv", "xmkk"), sources);
        // The id the start-up exchange produced is saved under the preference key "id"; the login
        // test later sees FREE0001 sent.
        assertEquals("FREE0001", PlayDataUtils.getPreference("id"));
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Since the server's version is not newer here, no shown dialog may carry the
            // new-version notice.
            assertFalse(String.valueOf(shadowOf((AlertDialog) dialog).getMessage()).contains("发现新版本"));
        }
    }

    @Test
    public void newerServerVersionShowsNoticeAndStops() {
        // server.ver is shared by all tests, so the finally block restores it even when an
        // assertion fails.
        String version = server.ver;
        server.ver = "1.6";
        try {
            screen = launch();
            await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            // The notice shows the version and a download address on the same server.
            assertEquals("发现新版本：1.6\n下载地址：" + server.url() + "/download/app-latest.apk",
                    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
            // No sources are filled and no login is sent, because the notice stops start-up.
            assertEquals(0, screen.categorySpinner.GetAdapterView().getCount());
            assertTrue(requested("/user/api.php"));
            assertFalse(server.requests.toString().contains("/user/login.php"));
        } finally {
            server.ver = version;
        }
    }

    @Test
    public void autoLoginWithSavedIdThenActivationDialogSendsTypedId() {
        start();
        assertTrue(AppConfig.accountPassword.length() > 0);
        // The key sent is the password with all whitespace removed; for example "a b\n" would be
        // sent as "ab".
        String key = "&key=" + AppConfig.accountPassword.replaceAll("\\s", "");
        assertTrue(requested("/user/login.php?id=FREE0001" + key));
        // 101 is the id of the EditText in the activation dialog; waiting for it ensures that
        // dialog is up before it is used.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().findViewById(101) != null);
        assertEquals("欢迎使用影视TV，请先激活本设备", shadowOf((AlertDialog) ShadowDialog.getShownDialogs().get(0)).getMessage().toString());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(101)).setText("ABC123");
        // The positive button sends the typed id with the same key; the server rejects ABC123, so
        // the invalid-code toast shows and loggedIn stays false.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> "激活码无效，请重新输入".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(requested("/user/login.php?id=ABC123" + key));
        assertFalse(AppConfig.loggedIn);
    }

    @Test
    public void loginReplyOutsideThePatternIsShownRaw() {
        start();
        // The stand-in's login always matches the pattern: a numeric code is the reply it never gives.
        String body = "{\"code\":200,\"id\":\"ABC123\",\"tk\":\"t\",\"msg\":\"ok\"}";
        // Calls the response handler directly with the login tag and status 200, as the client
        // would deliver a reply.
        screen.onApiResponse(screen.apiClient, 0, body, null, "登录", 200);
        // A body the login pattern doesn't match is toasted verbatim and logs nothing in.
        assertEquals(body, ShadowToast.getTextOfLatestToast());
        assertFalse(AppConfig.loggedIn);
    }

    @Test
    public void choosingSourceShowsItsCategoriesAndFirstPage() {
        start();
        // Robolectric's Spinner.setSelection(int) calls the listener once more than a device does;
        // setSelection(int, false) selects as a device does.
        ((Spinner) screen.categorySpinner.GetAdapterView()).setSelection(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        // Source 1090 has three titles, so its whole first page is three cells.
        await(() -> grid().getCount() == 3 && grid().getChildCount() == 3 && cellTitle(0).equals("周末厨房1"));
        // 15 completed tasks match the 12 poster downloads of the first page plus the 3 of this
        // one, since the pool's count runs from launch.
        await(() -> screen.threadPool.getCompletedTaskCount() == 15);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, grid().getCount());
        assertTrue(requested("/1090/list/1-1.html"));
        ViewGroup buttons = screen.episodeContainer.GetViewGroup();
        // 1090 has two category buttons, replacing bde4's set.
        assertEquals(2, buttons.getChildCount());
        assertEquals("剧集", ((TextView) buttons.getChildAt(0)).getText().toString());
        assertEquals("综艺", ((TextView) buttons.getChildAt(1)).getText().toString());
        assertEquals("1090", item(2).source);
        assertEquals("周末厨房3", item(2).title);
    }

    @Test
    public void categoryButtonLoadsItsFirstPage() {
        start();
        ViewGroup buttons = screen.episodeContainer.GetViewGroup();
        assertEquals("动漫", ((TextView) buttons.getChildAt(2)).getText().toString());
        buttons.getChildAt(2).performClick();
        // The request that follows, /bde4/list/2-1.html, is page 1 of this category's list;
        // pagingLoadsNextPageFromLastRow shows that the second number is the page.
        await(() -> grid().getCount() == 4 && grid().getChildCount() == 4 && cellTitle(0).equals("小猫侦探1"));
        assertTrue(requested("/bde4/list/2-1.html"));
        assertEquals("b204", item(3).videoId);
    }

    @Test
    public void pagingLoadsNextPageFromLastRow() {
        start();
        // With 5 columns and 12 items, cell 6 is in the second row, not the last, so no page-2
        // toast may appear yet.
        select(6);
        assertFalse("加载第  2  页".equals(ShadowToast.getTextOfLatestToast()));
        // Cell 10 starts the last row, which holds 10 and 11, so selecting it loads page 2.
        select(10);
        await(() -> grid().getCount() == 24);
        assertTrue(requested("/bde4/list/1-2.html"));
        assertEquals("加载第  2  页", ShadowToast.getTextOfLatestToast());
        // Page 2 is appended, so positions 12 to 23 hold titles 13 to 24.
        assertEquals("星海远航13", item(12).title);
        assertEquals("星海远航24", item(23).title);
    }

    @Test
    public void gridColumnsCellSizeAndHighlight() {
        start();
        await(() -> screen.threadPool.getCompletedTaskCount() == 12);
        shadowOf(Looper.getMainLooper()).idle();
        // Worked numbers: 960 minus 120 gives an 840 px grid; 840 / 5 columns = 168, and minus 20
        // gives the 148 cell width.
        assertEquals(840, grid().getMeasuredWidth());
        assertEquals(5, grid().getNumColumns());
        assertEquals(148, screen.cellWidth);
        assertEquals(246, screen.cellHeight);
        assertEquals(148, grid().getChildAt(0).getLayoutParams().width);
        assertEquals(246, grid().getChildAt(0).getLayoutParams().height);
        // Selecting 3 and then 4 checks that the old cell loses the highlight: the selected cell
        // gets a 2 px white stroke, the others a 1 px stroke of color 0.
        select(3);
        select(4);
        ShadowGradientDrawable on = shadowOf((GradientDrawable) grid().getChildAt(4).getBackground());
        assertEquals(2, on.getStrokeWidth());
        assertEquals(0xFFFFFFFF, on.getStrokeColor());
        ShadowGradientDrawable off = shadowOf((GradientDrawable) grid().getChildAt(3).getBackground());
        assertEquals(1, off.getStrokeWidth());
        assertEquals(0, off.getStrokeColor());
    }

    @Test
    public void columnCountFollowsScreenHeight() {
        // Each triple is width, height and expected columns: heights up to 1080 and exactly 2160
        // give 5, heights from 1081 to 2159 give 7, and 2161 gives 9.
        int[][] sizes = {{960, 540, 5}, {1280, 720, 5}, {1920, 1080, 5}, {1922, 1081, 7}, {3838, 2159, 7}, {3840, 2160, 5}, {3842, 2161, 9}};
        for (int[] size : sizes) {
            // setQualifiers changes the configuration for the next launch, and start() then builds
            // a fresh activity.
            RuntimeEnvironment.setQualifiers("w" + size[0] + "dp-h" + size[1] + "dp-land-mdpi");
            start();
            assertEquals("height " + size[1], size[2], grid().getNumColumns());
            // The same width rule holds at every size; for example, 1922 wide with 7 columns gives
            // (1922 - 120) / 7 = 257, and minus 20 gives 237.
            assertEquals("height " + size[1], (size[0] - 120) / size[2] - 20, screen.cellWidth);
            // Drains the previous screen's pool before the next start() replaces screen.
            settle();
        }
    }

    @Test
    public void postersDownloadIntoTheirCells() {
        start();
        await(() -> screen.threadPool.getCompletedTaskCount() == 12);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 12; i++) {
            assertTrue(item(i).coverBytes.length > 0);
        }
        // Only laid-out cells have views, at least two rows of five; each must show a decoded
        // bitmap.
        assertTrue(grid().getChildCount() >= 10);
        for (int i = 0; i < grid().getChildCount(); i++) {
            assertTrue(((ImageView) ((ViewGroup) grid().getChildAt(i)).getChildAt(0)).getDrawable() instanceof BitmapDrawable);
        }
        assertTrue(requested("/bde4/img/b101.png"));
        assertTrue(requested("/bde4/img/b112.png"));
    }

    @Test
    public void searchShowsBoxThenSearchesAndListsResults() {
        start();
        View box = screen.searchInput.GetView();
        // The box starts INVISIBLE: the first click only shows it, and the second runs the search.
        assertEquals(View.INVISIBLE, box.getVisibility());
        screen.searchButton.GetView().performClick();
        assertEquals(View.VISIBLE, box.getVisibility());
        screen.searchInput.GetTextView().setText("小猫");
        screen.searchButton.GetView().performClick();
        assertEquals("搜索中,请稍候...", ShadowToast.getTextOfLatestToast());
        // Starting a search hides the box again before any result arrives.
        assertEquals(View.INVISIBLE, box.getVisibility());
        awaitRows(4);
        // The typed word is sent URL-encoded in UTF-8.
        assertTrue(requested("/api/search.php?wd=%E5%B0%8F%E7%8C%AB"));
        // Results replace the grid with the list; a row joins id, title, update note and source
        // with "  |  ".
        assertEquals(View.GONE, grid().getVisibility());
        assertEquals(View.VISIBLE, list().getVisibility());
        assertEquals("b201  |  小猫侦探1  |  更新至4集  |  bde4", row(0));
    }

    @Test
    public void searchWithEmptyBoxOnlyHidesIt() {
        start();
        screen.searchButton.GetView().performClick();
        // A second click with nothing typed only hides the box, so the grid stays and no search is
        // sent.
        screen.searchButton.GetView().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, screen.searchInput.GetView().getVisibility());
        assertEquals(View.VISIBLE, grid().getVisibility());
        assertEquals(View.GONE, list().getVisibility());
        assertFalse(server.requests.toString().contains("/api/search.php"));
    }

    @Test
    public void liveListAndChannelOpensPlayer() {
        start();
        screen.liveButton.GetView().performClick();
        awaitRows(3);
        assertTrue(requested("/api/live.txt"));
        // Live rows show 直播 and then the channel name.
        assertEquals("直播  |  CCTV-1 综合", row(0));
        assertEquals("直播  |  湖南卫视", row(1));
        login();
        // After login, clicking row 1 sets live mode, the second channel's stream and its name,
        // and then opens PlayDetailActivity rather than the detail screen.
        clickRow(1);
        assertEquals(PlayDetailActivity.class.getName(), started());
        assertTrue(AppConfig.liveMode);
        assertEquals(server.url() + "/stream/live-2.m3u8", AppConfig.streamUrl);
        assertEquals("湖南卫视", AppConfig.episodeName);
    }

    @Test
    public void favouritesListAndClearMenu() {
        start();
        // The two favourites have different time strings, so c001, the later one, lists first.
        PlayDataUtils.addCollect("b101", "午夜列车1", "2", "bde4", "20240101120000", "/img/b101.png", "api", "info");
        PlayDataUtils.addCollect("c001", "星河往事1", "1", "ckmv", "20240102120000", "/img/c001.png", "api", "info");
        screen.favoriteButton.GetView().performClick();
        assertEquals("按 菜单键 可编辑列表", ShadowToast.getTextOfLatestToast());
        awaitRows(2);
        assertEquals("c001  |  星河往事1  |  1  |  ckmv", row(0));
        assertEquals("b101  |  午夜列车1  |  2  |  bde4", row(1));
        pressKey(KeyEvent.KEYCODE_MENU);
        assertEquals("清空收藏", ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(1).getTitle().toString());
        // Item 1 removes b101 and keeps c001, as the remaining row and isCollected show.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(1, 0);
        awaitRows(1);
        assertEquals("c001  |  星河往事1  |  1  |  ckmv", row(0));
        assertFalse(PlayDataUtils.isCollected("bde4", "b101"));
    }

    @Test
    public void historyListAndClearMenu() {
        start();
        PlayDataUtils.saveRecord("b101", "午夜列车1", "第2集", "1", "3725000", "bde4", "20240101120000", "/img/b101.png", "api", "info");
        PlayDataUtils.saveRecord("l001", "山海奇谈1", "第1集", "0", "65000", "libv", "20240102120000", "/img/l001.png", "api", "info");
        screen.historyButton.GetView().performClick();
        awaitRows(2);
        // History rows show playPosition as formatDuration text: 65000 ms is 00:01:05 and 3725000
        // ms is 01:02:05.
        assertEquals("l001  |  山海奇谈1  |  第1集  |  00:01:05  |  0  |  libv", row(0));
        assertEquals("b101  |  午夜列车1  |  第2集  |  01:02:05  |  1  |  bde4", row(1));
        pressKey(KeyEvent.KEYCODE_MENU);
        assertEquals("清空记录", ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(1).getTitle().toString());
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(1, 0);
        awaitRows(1);
        // loadLastPlay gives "" once a record is gone, and "name,position" for the record that is
        // kept.
        assertEquals("", PlayDataUtils.loadLastPlay("bde4", "b101"));
        assertEquals("第1集,65000", PlayDataUtils.loadLastPlay("libv", "l001"));
    }

    @Test
    public void gridVideoOpensDetailOnlyWhenLoggedIn() {
        start();
        // Without login, the click only shows the login toast and starts nothing.
        grid().performItemClick(grid().getChildAt(1), 1, 1);
        assertEquals("请登录后再执行此操作!", ShadowToast.getTextOfLatestToast());
        assertNull(started());
        login();
        grid().performItemClick(grid().getChildAt(1), 1, 1);
        // After login, the click fills AppConfig from the cell's VideoItem and its source's
        // settings, then starts PlayDetailActivity2, with [vid] left in the template.
        assertEquals(PlayDetailActivity2.class.getName(), started());
        assertEquals("b102", AppConfig.videoId);
        assertEquals("bde4", AppConfig.signKey);
        assertEquals("/img/b102.png", AppConfig.coverUrl);
        assertEquals(server.url() + "/parse/bde4", AppConfig.parseApiUrl);
        assertEquals(server.url() + "/bde4/detail/[vid].html", AppConfig.detailUrlTemplate);
        assertFalse(AppConfig.liveMode);
    }

    @Test
    public void listVideosOpenDetailBehindTheSameGate() {
        start();
        // Opened from favourites, episodeIndex "2" becomes lineIndex 2, apiUrl becomes the parse
        // address, and autoPlay stays false.
        PlayDataUtils.addCollect("c001", "星河往事1", "2", "ckmv", "20240102120000", "/img/c001.png", "capi", "cinfo");
        PlayDataUtils.saveRecord("l001", "山海奇谈1", "第3集", "3", "65000", "libv", "20240102120000", "/img/l001.png", "lapi", "linfo");
        screen.favoriteButton.GetView().performClick();
        awaitRows(1);
        clickRow(0);
        assertEquals("请登录后再执行此操作!", ShadowToast.getTextOfLatestToast());
        assertNull(started());
        login();
        clickRow(0);
        assertEquals(PlayDetailActivity2.class.getName(), started());
        assertEquals("c001", AppConfig.videoId);
        assertEquals(2, AppConfig.lineIndex);
        assertEquals("capi", AppConfig.parseApiUrl);
        assertFalse(AppConfig.autoPlay);
        screen.historyButton.GetView().performClick();
        awaitRows(1);
        // Opened from history, infoUrl becomes the detail template, playPosition the resume point,
        // and autoPlay is set.
        clickRow(0);
        assertEquals(PlayDetailActivity2.class.getName(), started());
        assertEquals("l001", AppConfig.videoId);
        assertEquals("linfo", AppConfig.detailUrlTemplate);
        assertEquals(65000, AppConfig.resumePosition);
        assertTrue(AppConfig.autoPlay);
        // Opened from search, the source settings follow the result's source, 1090, not the grid's
        // source.
        screen.searchButton.GetView().performClick();
        screen.searchInput.GetTextView().setText("周末厨房2");
        screen.searchButton.GetView().performClick();
        awaitRows(1);
        clickRow(0);
        assertEquals(PlayDetailActivity2.class.getName(), started());
        assertEquals("s102", AppConfig.videoId);
        assertEquals("1090", AppConfig.signKey);
        assertEquals(server.url() + "/parse/1090", AppConfig.parseApiUrl);
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() throws InterruptedException {
        start();
        // The toast count lets the second press show it toasted again rather than exiting.
        int toasts = ShadowToast.shownToastCount();
        pressKey(KeyEvent.KEYCODE_BACK);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // The app reads System.currentTimeMillis, which the sandbox leaves on the real clock.
        Thread.sleep(2100);
        // More than two seconds after the first press, this press counts as a first press again:
        // it toasts and doesn't finish.
        pressKey(KeyEvent.KEYCODE_BACK);
        assertEquals(toasts + 2, ShadowToast.shownToastCount());
        assertFalse(screen.isFinishing());
        // A third press within two seconds of the second finishes the screen.
        pressKey(KeyEvent.KEYCODE_BACK);
        assertTrue(screen.isFinishing());
    }
}
