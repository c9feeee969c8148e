/*
 * Keeps favourites and watch records in two SQLite tables behind one lazily opened static
 * connection, and string settings in one SharedPreferences file. Writers such as addCollect and
 * saveRecord, and readers such as isCollected and loadLastPlay, all reach the database through
 * db(). The list loaders read rows through select, newest first, and hand each one to a caller's
 * rg_zdylbk. The delete methods reuse them to rebuild that list. The remaining static methods are
 * stateless text and time helpers.
 */
package tv.youknow.com;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import hsh.anzh.jb.rg_yychx;
import hsh.anzh.jb.rg_zdylbk;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Favourites and watch records in the app's SQLite database, settings in its SharedPreferences,
 * and the small text helpers the screens share. Favourites and records are kept one per source
 * and video.
 */
public class PlayDataUtils {
    /**
     * Opened once per process by db() and never closed here; every table method shares it.
     */
    private static SQLiteDatabase db;

    /**
     * Opens or creates playdata.db on the first call and runs the CREATE statements only then; if
     * openOrCreateDatabase throws, db stays null and the next call tries again.
     */
    private static SQLiteDatabase db() {
        if (db == null) {
            db = rg_yychx.sApp.openOrCreateDatabase("playdata.db", Context.MODE_PRIVATE, null);
            // UNIQUE (source, videoId) is what makes addCollect refuse a second favourite and
            // saveRecord overwrite, so the same id under two sources is two rows.
            db.execSQL("CREATE TABLE IF NOT EXISTS collect (videoId TEXT, title TEXT, episodeIndex TEXT, source TEXT, time TEXT, imageUrl TEXT, apiUrl TEXT, infoUrl TEXT, UNIQUE (source, videoId))");
            db.execSQL("CREATE TABLE IF NOT EXISTS record (videoId TEXT, title TEXT, episodeName TEXT, episodeIndex TEXT, playPosition TEXT, source TEXT, time TEXT, imageUrl TEXT, apiUrl TEXT, infoUrl TEXT, UNIQUE (source, videoId))");
        }
        return db;
    }

    /**
     * Forces the lazy open; any RuntimeException from it, such as an SQLiteException, is reported
     * as false instead of thrown.
     */
    public static boolean canInitialize() {
        try {
            return db().isOpen();
        } catch (RuntimeException e) {
            return false;
        }
    }

    private static SharedPreferences preferences() {
        return rg_yychx.sApp.getSharedPreferences("playdata", Context.MODE_PRIVATE);
    }

    public static void savePreference(String key, String value) {
        // apply() writes to disk in the background, but getPreference sees the new value at once.
        preferences().edit().putString(key, value).apply();
    }

    public static boolean hasPreference(String key) {
        // A key saved as "" counts as absent, the same as one never saved.
        return !getPreference(key).equals("");
    }

    public static String getPreference(String key) {
        return preferences().getString(key, "");
    }

    /**
     * Undoes the "\/" escaping of JSON text, so "http:\/\/a" reads "http://a".
     */
    public static String normalizeUrl(String text) {
        return text.replace("\\/", "/");
    }

    public static Matcher matchRegex(String pattern, String text) {
        // The pattern is compiled on every call and a bad one throws PatternSyntaxException; the
        // caller must run find() or matches() before reading groups.
        return Pattern.compile(pattern).matcher(text);
    }

    /**
     * The separator is taken literally, not as a pattern.
     */
    public static String[] safeSplit(String text, String separator, int limit) {
        // limit follows String.split: for "a|b||" split on "|", 0 gives [a, b], -1 keeps the
        // trailing empties [a, b, "", ""], and 2 gives [a, b||].
        return text.split(Pattern.quote(separator), limit);
    }

    /**
     * For example, 3725000 ms reads "01:02:05".
     */
    public static String formatDuration(int ms) {
        // Hours are not wrapped, so 90000000 ms gives "25:00:00"; integer division drops leftover
        // milliseconds.
        int seconds = ms / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /**
     * Local time as yyyyMMddHHmmss, cut to the first digits.
     */
    public static String currentTimeString(int digits) {
        // 14 keeps the seconds and 12 stops at minutes; a value below 0 or above 14 throws
        // StringIndexOutOfBoundsException.
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date()).substring(0, digits);
    }

    /**
     * Answers false when the video of that source is already a favourite.
     */
    public static boolean addCollect(String videoId, String title, String episodeIndex, String source, String time, String imageUrl, String apiUrl, String infoUrl) {
        // SQLiteDatabase.insert returns -1 instead of throwing when the UNIQUE constraint rejects
        // the row, so that case gives false and leaves the stored favourite unchanged.
        return db().insert("collect", null, values(new String[]{"videoId", "title", "episodeIndex", "source", "time", "imageUrl", "apiUrl", "infoUrl"},
                new String[]{videoId, title, episodeIndex, source, time, imageUrl, apiUrl, infoUrl})) != -1;
    }

    public static boolean isCollected(String source, String videoId) {
        // Only existence matters, so the query selects a constant; try-with-resources closes the
        // cursor on every path.
        try (Cursor cursor = db().rawQuery("SELECT 1 FROM collect WHERE source = ? AND videoId = ?", new String[]{source, videoId})) {
            return cursor.moveToFirst();
        }
    }

    /**
     * Newest first; the source "all" lists every source.
     */
    public static void loadCollects(String source, rg_zdylbk list) {
        // The time column is used only for ordering in select and is not copied into CollectItem.
        try (Cursor cursor = select("collect", source)) {
            while (cursor.moveToNext()) {
                CollectItem collect = new CollectItem();
                collect.videoId = text(cursor, "videoId");
                collect.title = text(cursor, "title");
                collect.episodeIndex = text(cursor, "episodeIndex");
                collect.source = text(cursor, "source");
                collect.imageUrl = text(cursor, "imageUrl");
                collect.apiUrl = text(cursor, "apiUrl");
                collect.infoUrl = text(cursor, "infoUrl");
                // Each row is handed on as soon as it is read, so the list receives rows in select
                // order.
                list.rg_n4040().rg_n2629(collect, -1, true);
            }
        }
    }

    /**
     * An empty videoId deletes every favourite of that source. The list then shows all that are
     * left.
     */
    public static void deleteCollect(String source, String videoId, rg_zdylbk list) {
        delete("collect", source, videoId);
        // rg_n2600(true) is called before the reload, so the reloaded rows come after it; the
        // reload always uses "all", whatever source was passed.
        list.rg_n4040().rg_n2600(true);
        loadCollects("all", list);
    }

    /**
     * Replaces the record that the source and video already have.
     */
    public static void saveRecord(String videoId, String title, String episodeName, String episodeIndex, String playPosition, String source, String time, String imageUrl, String apiUrl, String infoUrl) {
        // replace deletes the row with the same source and videoId and inserts this one, so it
        // gets a fresh rowid and sorts first among rows with equal time.
        db().replace("record", null, values(new String[]{"videoId", "title", "episodeName", "episodeIndex", "playPosition", "source", "time", "imageUrl", "apiUrl", "infoUrl"},
                new String[]{videoId, title, episodeName, episodeIndex, playPosition, source, time, imageUrl, apiUrl, infoUrl}));
    }

    public static void loadRecords(String source, rg_zdylbk list) {
        try (Cursor cursor = select("record", source)) {
            while (cursor.moveToNext()) {
                // Every field, playPosition included, stays the stored text; nothing is parsed
                // here.
                DisplayInfo record = new DisplayInfo();
                record.videoId = text(cursor, "videoId");
                record.title = text(cursor, "title");
                record.episodeName = text(cursor, "episodeName");
                record.episodeIndex = text(cursor, "episodeIndex");
                record.playPosition = text(cursor, "playPosition");
                record.source = text(cursor, "source");
                record.imageUrl = text(cursor, "imageUrl");
                record.apiUrl = text(cursor, "apiUrl");
                record.infoUrl = text(cursor, "infoUrl");
                list.rg_n4040().rg_n2629(record, -1, true);
            }
        }
    }

    public static void deleteRecord(String source, String videoId, rg_zdylbk list) {
        delete("record", source, videoId);
        list.rg_n4040().rg_n2600(true);
        loadRecords("all", list);
    }

    /**
     * "episodeName,playPosition" of the record, or "" when there is none.
     */
    public static String loadLastPlay(String source, String videoId) {
        try (Cursor cursor = db().rawQuery("SELECT episodeName, playPosition FROM record WHERE source = ? AND videoId = ?", new String[]{source, videoId})) {
            // For example, a record of 第1集 at 65000 reads "第1集,65000"; no matching record gives ""
            // rather than null.
            return cursor.moveToFirst() ? cursor.getString(0) + "," + cursor.getString(1) : "";
        }
    }

    /**
     * columns and values are parallel arrays read by position; values must be at least as long as
     * columns, or the loop throws ArrayIndexOutOfBoundsException.
     */
    private static ContentValues values(String[] columns, String[] values) {
        ContentValues row = new ContentValues();
        for (int i = 0; i < columns.length; i++) {
            row.put(columns[i], values[i]);
        }
        return row;
    }

    private static Cursor select(String table, String source) {
        // Times compare as text, which matches time order for digit strings of equal length from
        // currentTimeString; rowid DESC breaks ties so the later insert comes first.
        return source.equals("all")
                ? db().rawQuery("SELECT * FROM " + table + " ORDER BY time DESC, rowid DESC", null)
                : db().rawQuery("SELECT * FROM " + table + " WHERE source = ? ORDER BY time DESC, rowid DESC", new String[]{source});
    }

    private static void delete(String table, String source, String videoId) {
        // Only the exact empty string selects the whole-source delete; any other videoId must
        // match exactly.
        if (videoId.equals("")) {
            db().delete(table, "source = ?", new String[]{source});
        } else {
            db().delete(table, "source = ? AND videoId = ?", new String[]{source, videoId});
        }
    }

    private static String text(Cursor cursor, String column) {
        // SELECT * returns every column, so getColumnIndexOrThrow throws IllegalArgumentException
        // only for a misspelt name.
        return cursor.getString(cursor.getColumnIndexOrThrow(column));
    }
}
