/*
 * SQLite store for analytics events saved as JSON text, each keyed by the hash code of that text
 * and stamped with its save time. The constructor opens the database and drops rows older than two
 * days. saveEvent writes a row and returns its key. loadEvents reads all rows oldest first through
 * closeCursor, readEvents and addEventFromCursor into key/JSON pairs, and deleteEvent removes a
 * row by that key. Each public path returns early when the database is not open.
 */
package fi.fenravo.kit.sanomakit_analytics_sac;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteCantOpenDatabaseException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import fi.fenravo.kit.sanomakit_base.FenravoLog;

import java.util.ArrayList;
import java.util.List;
import java.util.MissingFormatArgumentException;

import org.json.JSONException;
import org.json.JSONObject;

public class EventDatabase extends SQLiteOpenHelper
{
	/**
	 * Raising this number makes onUpgrade run on the next open, and onUpgrade drops every stored
	 * event.
	 */
	private final static int DATABASE_VERSION = 2;

	private static String DATABASE_NAME = "sac_database";
	private static final String TABLE_NAME = "sac_messages";
	private static final String COLUMN_NAME_MESSAGE_ID = "message_id";
	private static final String COLUMN_NAME_MESSAGE = "message";
	private static final String COLUMN_NAME_TIMESTAMP = "timestamp";

	public EventDatabase(Context context)
	{
		super(context, DATABASE_NAME, null, DATABASE_VERSION);

		// 1000 * 60 * 60 * 24 * 2 = 172,800,000 ms, which is two days and fits in an int. Calling
		// getWritableDatabase here creates or opens the database as soon as the object is built.
		deleteOlderThan(System.currentTimeMillis() - (1000 * 60 * 60 * 24 * 2));
	}

	/**
	 * Read the events from the cursor and close the cursor afterwards.
	 *
	 * @param cursor    A cursor to read and close
	 * @param arrayList The list the read events are added to
	 */
	private void closeCursor(final Cursor cursor, final ArrayList<Pair<Integer, JSONObject>> arrayList)
	{
		if (cursor == null)
		{
			return;
		}
		try
		{
			readEvents(cursor, arrayList);
		} catch (IllegalStateException | SQLiteCantOpenDatabaseException e)
		{
			FenravoLog.logWithThrowable(FenravoLog.LogLevel.ERROR, "Failed to open database to query messages.", e);
		} finally
		{
			// The cursor is closed in the finally block even when readEvents throws, so a failed
			// read still releases it. The list keeps whatever rows were read before the failure.
			try
			{
				cursor.close();
			} catch (final Exception e)
			{
				Log.e("FenravoKit", "Failed to close cursor.", e);
			}
		}
	}

	/**
	 * Returns the stored key, or -1 when the database is not open or the insert throws
	 * IllegalStateException.
	 */
	Integer saveEvent(final JSONObject jsonObject)
	{
		int columnId = -1;

		final SQLiteDatabase database = getWritableDatabase();
		if (!database.isOpen())
		{
			return columnId;
		}

		final ContentValues values = new ContentValues();
		// The key is derived from the JSON text, so saving identical text again reuses the same
		// key. CONFLICT_REPLACE then overwrites that row and refreshes its timestamp instead of
		// adding a duplicate.
		columnId = jsonObject.toString().hashCode();
		values.put(COLUMN_NAME_MESSAGE_ID, columnId);
		values.put(COLUMN_NAME_MESSAGE, jsonObject.toString());
		values.put(COLUMN_NAME_TIMESTAMP, System.currentTimeMillis());

		// If saving fails, return -1
		try
		{
			database.insertWithOnConflict(TABLE_NAME,
				null,
				values,
				SQLiteDatabase.CONFLICT_REPLACE);

			logEvent(columnId, jsonObject);
		} catch (IllegalStateException e)
		{
			FenravoLog.logWithThrowable(FenravoLog.LogLevel.ERROR, "Failed to save event to database.", e);

			columnId = -1;
		}

		return columnId;
	}

	@Override
	public void onCreate(final SQLiteDatabase db)
	{
		// message_id is an INTEGER PRIMARY KEY. The message is declared BLOB but is written as a
		// String and read back with getString.
		final String CREATE_MESSAGES_TABLE = "CREATE TABLE " + TABLE_NAME + " (" +
			COLUMN_NAME_MESSAGE_ID + " INTEGER PRIMARY KEY, " +
			COLUMN_NAME_MESSAGE + " BLOB, " +
			COLUMN_NAME_TIMESTAMP + " INTEGER" +
			");";
		db.execSQL(CREATE_MESSAGES_TABLE);
	}

	@Override
	public void onUpgrade(final SQLiteDatabase db,
		final int oldVersion,
		final int newVersion)
	{
		// just drop the table
		final String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME + ";";
		// Any version change discards all rows and rebuilds the table with the same schema as
		// onCreate, so the two statements must be kept identical.
		db.execSQL(DROP_TABLE);

		final String CREATE_MESSAGES_TABLE = "CREATE TABLE " + TABLE_NAME + " (" +
			COLUMN_NAME_MESSAGE_ID + " INTEGER PRIMARY KEY, " +
			COLUMN_NAME_MESSAGE + " BLOB, " +
			COLUMN_NAME_TIMESTAMP + " INTEGER" +
			");";
		db.execSQL(CREATE_MESSAGES_TABLE);
	}

	void deleteEvent(final Integer hash)
	{
		final SQLiteDatabase database = getWritableDatabase();
		if (!database.isOpen())
		{
			return;
		}

		final String whereClause = COLUMN_NAME_MESSAGE_ID + "=?";

		// The key is bound as a string argument and compared against the integer key column.
		final String[] whereArgs = new String[]{String.valueOf(hash)};

		final int count = database.delete(TABLE_NAME,
			whereClause,
			whereArgs);
		FenravoLog.log(FenravoLog.LogLevel.DEBUG, String.format("Deleted {count = %d, hash = %d}", count, hash));
	}

	private void deleteOlderThan(final long timestamp)
	{
		final SQLiteDatabase database = getWritableDatabase();
		if (!database.isOpen())
		{
			return;
		}

		// The cutoff is concatenated into the SQL as a number. Using <= also removes a row whose
		// timestamp equals the cutoff exactly.
		final String whereClause = COLUMN_NAME_TIMESTAMP + "<=" + timestamp;

		final int count = database.delete(TABLE_NAME,
			whereClause,
			null);
		FenravoLog.log(FenravoLog.LogLevel.DEBUG, "Deleted " + count + " messages");
	}

	List<Pair<Integer, JSONObject>> loadEvents()
	{
		final SQLiteDatabase database = getReadableDatabase();
		if (!database.isOpen())
		{
			return new ArrayList<>();
		}

		final String[] columns = new String[]{COLUMN_NAME_MESSAGE_ID,
			COLUMN_NAME_MESSAGE,
			COLUMN_NAME_TIMESTAMP};

		// Ascending order returns the oldest events first.
		final String orderBy = COLUMN_NAME_TIMESTAMP + " ASC";

		Cursor cursor;
		try
		{
			cursor = database.query(TABLE_NAME,
				columns,
				null,
				null,
				null,
				null,
				orderBy);
		} catch (IllegalStateException e)
		{
			// A query failure yields an empty list rather than an exception for the caller.
			FenravoLog.logWithThrowable(FenravoLog.LogLevel.ERROR, "Failed to retrieve events from database.", e);

			return new ArrayList<>();
		}

		final ArrayList<Pair<Integer, JSONObject>> retList = new ArrayList<>();

		closeCursor(cursor, retList);

		return retList;
	}

	private void readEvents(final Cursor cursor, final ArrayList<Pair<Integer, JSONObject>> retList)
	{
		// Without a cursor, don't query events.
		if (cursor == null)
		{
			FenravoLog.log(FenravoLog.LogLevel.INFO, "Cursor is closed. Won't query messages.");
			return;
		}

		while (cursor.moveToNext())
		{
			try
			{
				// Index 1 is the message column, following the order of the columns array. A row
				// whose text is not valid JSON is logged and skipped, and the loop goes on with
				// the next row.
				final JSONObject jsonObject = new JSONObject(cursor.getString(1));
				addEventFromCursor(cursor, jsonObject, retList);
			} catch (IllegalStateException | JSONException e)
			{
				FenravoLog.logWithThrowable(FenravoLog.LogLevel.ERROR, "Failed to open database to query messages.", e);

				continue;
			}
		}
	}

	private void addEventFromCursor(final Cursor cursor,
		final JSONObject json,
		final ArrayList<Pair<Integer, JSONObject>> retList)
	{
		if (json == null)
		{
			return;
		}

		// Index 0 is message_id, the key that deleteEvent expects.
		final int hash = cursor.getInt(0);
		logEvent(hash, json);

		retList.add(new Pair<>(hash, json));
	}

	/**
	 * Used both after a save and during a load. A MissingFormatArgumentException is logged here
	 * instead of being passed to the caller.
	 */
	private void logEvent(int hash, JSONObject json)
	{
		try
		{

			final String strMessage = json.toString();
			if (!TextUtils.isEmpty(strMessage))
			{
				String message = strMessage.replaceAll("%", "%%");
				FenravoLog.log(FenravoLog.LogLevel.DEBUG, String.format("Got {hash = %d} %s", hash, message));
			}

			else
			{
				FenravoLog.log(FenravoLog.LogLevel.WARNING, "JSON does not contain valid information.");
			}
		} catch (final MissingFormatArgumentException e)
		{
			final String message = e.getLocalizedMessage();
			FenravoLog.logWithThrowable(FenravoLog.LogLevel.ERROR, message, e);
		}
	}
}
