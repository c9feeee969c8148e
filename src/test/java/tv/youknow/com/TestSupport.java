/*
 * Holds the helpers that the Robolectric runs share. server() starts one StandInServer on first
 * use and points AppConfig.serverUrl at it on every call. reset() puts the non-final statics of
 * three app classes back to the values it first saw. waitFor() drives the paused main looper in
 * bounded passes. reset() and server() both touch AppConfig statics, so a caller wanting both runs
 * reset() first; otherwise the restore would undo the URL.
 */
package tv.youknow.com;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/** Runs the stand-in server once per sandbox and lets the main looper work until a result shows. */
final class TestSupport {
    /**
     * Null until the first server() call; later calls in the same sandbox reuse the running server
     * instead of starting another.
     */
    static StandInServer server;
    /**
     * Filled on the first reset() call only; later calls restore from these captured values.
     */
    private static final Map<Field, Object> initial = new HashMap<>();

    static StandInServer server() throws IOException {
        if (server == null) {
            server = StandInServer.start();
        }
        // Assigned on every call, not just on first start, because reset() puts AppConfig's
        // statics, this field included, back to their first-seen values.
        AppConfig.serverUrl = server.url();
        return server;
    }

    /**
     * Puts the app's process-wide statics back as a new process has them: the sandbox keeps them
     * from one test to the next. Lists start empty, and the database is opened anew.
     */
    static void reset() throws ReflectiveOperationException {
        // Only these three classes are restored; statics anywhere else carry over between tests.
        for (Class<?> type : new Class<?>[]{AppConfig.class, VideoBrowseActivity.class, PlayDataUtils.class}) {
            for (Field field : type.getDeclaredFields()) {
                // Final statics are skipped: Field.set on a static final field throws
                // IllegalAccessException.
                if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                    field.setAccessible(true);
                    if (!initial.containsKey(field)) {
                        // The value seen on the first reset() becomes the restore point, so that
                        // first call must come before anything changes these statics.
                        initial.put(field, field.get(null));
                    }
                    Object value = initial.get(field);
                    // A captured ArrayList is the same object the app fills, so restoring it would
                    // bring its items back; a fresh empty list is used instead, while other values
                    // are restored by reference.
                    field.set(null, value instanceof ArrayList ? new ArrayList<>() : value);
                }
            }
        }
    }

    /** Idles the main looper until the condition holds, for at most 10 s. */
    static boolean waitFor(BooleanSupplier condition) {
        // Counted, not timed: the sandbox's clock stands still while the looper idles.
        for (int i = 0; i < 500; i++) {
            // idle() runs only the main-looper tasks due at the sandbox's current time.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                // The real sleep lets worker threads progress and post to the looper; 500 passes
                // of 20 ms make the 10 s limit, plus whatever the idles themselves take.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait with false, the same result as running out of passes.
                return false;
            }
        }
        return false;
    }
}
