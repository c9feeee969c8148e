package tv.youknow.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.GridView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class BrowseScreenTest {
    private VideoBrowseActivity screen;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        TestSupport.server();
    }

    private VideoBrowseActivity launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(VideoBrowseActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(VideoBrowseActivity.class, launch).setup().get();
    }

    @Test
    public void launcherOpensWithAllItsViews() {
        screen = launch();
        for (Object view : new Object[]{screen.rootContainer, screen.layoutTop, screen.categorySpinner, screen.searchInput,
                screen.searchButton, screen.favoriteButton, screen.historyButton, screen.liveButton, screen.clockView,
                screen.swipeRefresh, screen.episodeContainer, screen.videoGrid, screen.resultList}) {
            assertNotNull(view);
        }
        assertTrue(TestSupport.waitFor(() -> ((GridView) screen.findViewById(R.id.slotB15)).getCount() > 0));
    }
}
