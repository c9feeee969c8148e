/*
 * Launches whichever activity the manifest marks as the launcher. It runs under Robolectric on a
 * 960x540dp landscape mdpi screen with native rendering, after TestSupport.server() has pointed
 * AppConfig.serverUrl at the StandInServer. The main looper is then idled through
 * TestSupport.waitFor until the GridView slotB15 has an adapter with items and at least one child
 * view. It is idled again for two wall-clock seconds so that work posted back from other threads
 * can land. Finally the decor view is drawn into a bitmap saved as PNG, and the visible texts are
 * printed in view-tree order.
 */
package tv.youknow.com;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: runs the launcher activity that the manifest names on a TV-sized screen against the
 * stand-in server, writes the screen to target/start.png and prints its texts. Not a test; the
 * default test run leaves it out (mvn test -Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // Called before the activity is built, so AppConfig.serverUrl already names the server
        // when the activity is created.
        TestSupport.server();
        Context context = RuntimeEnvironment.getApplication();
        // Resolves the manifest's MAIN/LAUNCHER activity; with no such entry this is null and the
        // next line throws a NullPointerException.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws ClassCastException if the launcher class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() drives create, start, post-create, resume and visible, and passing the launch
        // intent makes it the activity's getIntent().
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        View screen = activity.getWindow().getDecorView();
        TestSupport.waitFor(() -> {
            GridView grid = activity.findViewById(R.id.slotB15);
            // All three checks are needed: an adapter can report items before the grid has laid
            // out any child views, and the screenshot needs the children.
            return grid.getAdapter() != null && grid.getAdapter().getCount() > 0 && grid.getChildCount() > 0;
        });
        // Posters download on the pool after the grid fills: give them two seconds.
        long posters = System.currentTimeMillis() + 2000;
        // The deadline uses the real clock, so each waitFor pass (an idle plus a 20 ms sleep)
        // counts toward it; about 100 passes cover the 2 s, and the result is ignored.
        TestSupport.waitFor(() -> System.currentTimeMillis() > posters);
        // At mdpi one dp is one pixel, so with these qualifiers and a decor view filling the
        // display this is 960 by 540 pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        // Real pixels come out only because of GraphicsMode NATIVE; Robolectric's legacy graphics
        // would leave the bitmap blank.
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream throws
        // FileNotFoundException if the target folder does not exist.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + png.getAbsolutePath());
        printTexts(screen);
    }

    /**
     * Walks the tree depth-first, parent before children. A TextView (buttons included) prints
     * only if it and all its ancestors are shown and its text is non-empty. Hidden groups are
     * still descended into, but their children fail isShown().
     */
    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
