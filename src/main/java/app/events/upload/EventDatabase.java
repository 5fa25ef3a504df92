package app.events.upload;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.json.JSONObject;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * SQLite table of stored events: the store ID and the event's parameters as a JSON object.
 */
class EventDatabase extends SQLiteOpenHelper {
    private static final String TABLE = "events";

    EventDatabase(Context context) {
        // The file name and version 1 set which database is opened. Changing either opens or
        // expects a different schema.
        super(context, "WTEvents.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE events (id INTEGER PRIMARY KEY, params TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The lowest and highest stored IDs, or null when nothing is stored. */
    List<Long> getBounds() {
        // On an empty table MIN and MAX still return one row holding NULLs, which is why column 0
        // is checked for null.
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT MIN(id), MAX(id) FROM events", null)) {
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                return Arrays.asList(cursor.getLong(0), cursor.getLong(1));
            }
            return null;
        }
    }

    boolean insert(QueryParams params, long id) {
        ContentValues values = new ContentValues();
        // The caller chooses the ID. As the primary key, a duplicate makes insert return -1, which
        // becomes false here.
        values.put("id", id);
        values.put("params", new JSONObject(params).toString());
        return getWritableDatabase().insert(TABLE, null, values) != -1;
    }

    /** Deletes the events with IDs first to last, both included. */
    boolean deleteRange(long first, long last) {
        // True is returned even when no row was in the range.
        getWritableDatabase().delete(TABLE, "id BETWEEN ? AND ?", new String[]{String.valueOf(first), String.valueOf(last)});
        return true;
    }

    EventBatch getRange(long first, long last) {
        EventBatch batch = new EventBatch();
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"id", "params"}, "id BETWEEN ? AND ?",
                new String[]{String.valueOf(first), String.valueOf(last)}, null, null, "id")) {
            while (cursor.moveToNext()) {
                JSONObject json = new JSONObject(cursor.getString(1));
                QueryParams params = new QueryParams();
                for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    // Every value comes back as a string, whatever type it was stored with.
                    params.put(key, json.getString(key));
                }
                batch.add(cursor.getLong(0), params);
            }
        } catch (Exception e) {
            // On a failure the events read so far are returned, so the batch may be empty.
            DebugLog.logException("Unable to read events", e);
        }
        return batch;
    }
}
