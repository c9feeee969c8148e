/*
 * Checks PlayDataUtils' favourites and watch records against the launcher's resultList. Each test
 * writes entries through the collect and record helpers, loads them into the list and compares the
 * shown source/videoId keys. Entries are keyed by source plus video id and listed newest first.
 * Deleting with an empty video id removes every entry of that source.
 */
package tv.youknow.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import hsh.anzh.jb.rg_zdylbk;
import hsh.anzh.jb.rg_zdyshpq;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class PlayDataTest {
    private rg_zdylbk list;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        TestSupport.server();
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launcher is built only to get a real resultList for the load and delete calls to
        // fill; it runs after TestSupport.reset so each test starts from that state.
        list = Robolectric.buildActivity(VideoBrowseActivity.class, launch).setup().get().resultList;
    }

    /** "source/videoId" of each entry the list shows, top first. */
    private List<String> shown() {
        rg_zdyshpq items = list.rg_n4040();
        List<String> keys = new ArrayList<>();
        for (int i = 0; i < items.rg_n2595(); i++) {
            Object item = items.rg_n2621(i);
            // Favourites arrive as CollectItem and records as DisplayInfo, so both shapes are
            // read; an item of any other type would fail the cast.
            keys.add(item instanceof CollectItem ? ((CollectItem) item).source + "/" + ((CollectItem) item).videoId
                    : ((DisplayInfo) item).source + "/" + ((DisplayInfo) item).videoId);
        }
        return keys;
    }

    private static boolean collect(String source, String videoId, String time) {
        // Title and image path are derived from the video id, so calls differ only in source, id
        // and time; the result tells whether a new favourite was stored.
        return PlayDataUtils.addCollect(videoId, "t" + videoId, "0", source, time, "/img/" + videoId + ".png", "api", "info");
    }

    private static void record(String source, String videoId, String episode, String position, String time) {
        PlayDataUtils.saveRecord(videoId, "t" + videoId, episode, "0", position, source, time, "", "api", "info");
    }

    @Test
    public void favouritesOnePerSourceAndVideoNewestFirstAndClearedPerSource() {
        assertTrue(collect("bde4", "b101", "202401010900"));
        // The same source and id is refused even with a later time, while the same id under ckmv
        // counts as a separate favourite.
        assertFalse(collect("bde4", "b101", "202401011000"));
        assertTrue(collect("ckmv", "b101", "202401010800"));
        assertTrue(collect("bde4", "b102", "202401011100"));
        PlayDataUtils.loadCollects("all", list);
        // Sorted by time, latest first: b102 has the latest time, and bde4/b101 still has a later
        // time than ckmv/b101.
        assertEquals(List.of("bde4/b102", "bde4/b101", "ckmv/b101"), shown());
        list.rg_n4040().rg_n2600(true);
        PlayDataUtils.loadCollects("ckmv", list);
        assertEquals(List.of("ckmv/b101"), shown());

        PlayDataUtils.deleteCollect("bde4", "b102", list);
        assertEquals(List.of("bde4/b101", "ckmv/b101"), shown());
        // An empty video id removes every bde4 favourite at once and refreshes the list.
        PlayDataUtils.deleteCollect("bde4", "", list);
        assertEquals(List.of("ckmv/b101"), shown());
        assertFalse(PlayDataUtils.isCollected("bde4", "b101"));
        assertTrue(PlayDataUtils.isCollected("ckmv", "b101"));
    }

    @Test
    public void recordsReplacedPerSourceAndVideoLastPlayAndClearedPerSource() {
        assertEquals("", PlayDataUtils.loadLastPlay("bde4", "b101"));
        record("bde4", "b101", "第1集", "95000", "202401010900");
        record("libv", "b101", "第4集", "91000", "202401010900");
        record("bde4", "b102", "第1集", "99000", "202401010900");
        // Saving bde4/b101 again replaces its episode and position instead of adding a row, which
        // loadLastPlay returns as "episode,position".
        record("bde4", "b101", "第3集", "125000", "202401010900");
        assertEquals("第3集,125000", PlayDataUtils.loadLastPlay("bde4", "b101"));
        assertEquals("第4集,91000", PlayDataUtils.loadLastPlay("libv", "b101"));
        assertEquals("", PlayDataUtils.loadLastPlay("ckmv", "b101"));
        // Same time: the record saved last comes first.
        PlayDataUtils.loadRecords("all", list);
        // All three share one time, so the newest save leads: bde4/b101 was saved last, then
        // bde4/b102, then libv/b101.
        assertEquals(List.of("bde4/b101", "bde4/b102", "libv/b101"), shown());

        PlayDataUtils.deleteRecord("bde4", "", list);
        assertEquals(List.of("libv/b101"), shown());
        assertEquals("", PlayDataUtils.loadLastPlay("bde4", "b101"));
        PlayDataUtils.deleteRecord("libv", "b101", list);
        assertEquals(List.of(), shown());
    }
}
