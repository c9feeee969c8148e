package tv.youknow.com;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/** Runs the stand-in server once per sandbox and lets the main looper work until a result shows. */
final class TestSupport {
    static StandInServer server;

    static StandInServer server() throws IOException {
        if (server == null) {
            server = StandInServer.start();
        }
        AppConfig.serverUrl = server.url();
        return server;
    }

    /** Idles the main looper until the condition holds, for at most 10 s. */
    static boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return false;
    }
}
